/*
 * Shows a sortable quote table for one category of instruments at a time, with a horizontal strip
 * of category tabs above it. Choosing a category calls queryData, which fetches quotes for that
 * category's ids over HTTP and joins each quote with its static InstrumentBean to copy name,
 * isDominant and priceTick. It then saves each row, rebuilds the table through setData and
 * re-subscribes the app's market WebSocket to those ids. Live ticks arrive as EventBus events and
 * replace single rows in place, while stopping a scroll narrows the subscription to the visible
 * rows. Seven header columns share one sort state that setData reapplies after every reload, and a
 * long press opens a popup to add or remove the row from the optional list or post it to the deal
 * tab.
 */
package com.norravio.qihuo.ui.tab1

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.bean.EventBean
import com.example.libbase.util.GridItemDecoration
import com.example.libbase.util.getView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.DialogTypeAdapter
import com.norravio.qihuo.adapter.InstrumentAdapter
import com.norravio.qihuo.adapter.TypeAdapter
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.BourseCategoryBean
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.OptionalBean
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.FragmentMainStrengthBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.listener.OnClickListener
import com.norravio.qihuo.listener.OnTabLongClickListener
import com.norravio.qihuo.listener.OnTabScrollViewListener
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.utils.computeInstrumentDiff
import com.norravio.qihuo.utils.HeadHqUtils
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.view.CustomizeScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import per.goweii.anylayer.AnyLayer

class MainStrengthFragment :
    BaseBindingFragment<FragmentMainStrengthBinding>(FragmentMainStrengthBinding::inflate) {

    /**
     * Column N pairs with headSeqMap key N. At most one of the seven columnNSort fields is
     * non-zero at a time, because each header's click handler zeroes the other six when it leaves
     * state 0, and the cancel button zeroes all seven.
     */
    private var column1Sort = 0 //0未排序 1降序 2升序
    private var column2Sort = 0
    private var column3Sort = 0
    private var column4Sort = 0
    private var column5Sort = 0
    private var column6Sort = 0
    private var column7Sort = 0
    var isRequestSocket = false

    /**
     * adapterSort sets this to true and only the cancel button clears it. setData reads it to
     * reapply the active sort after each reload, and both category click handlers check it.
     */
    var isSort = false
    /**
     * True only while setTableHead runs. onResume skips its reload when it finds this set.
     */
    private var isUpdateHeadShow = false

    private var screenHeight: Int = 0
    /**
     * screenWidth decides whether the long-press popup opens to the left or the right of the touch
     * point.
     */
    private var screenWidth: Int = 0

    //类型数据
    var typeList = ArrayList<BourseCategoryBean>()
    /**
     * Static instrument records. queryData scans them by instrumentId to attach instrumentName,
     * isDominant and priceTick to each fetched quote.
     */
    var instrumentNameList = ArrayList<InstrumentBean>()
    /**
     * Ids of the category shown now. queryData replaces this list, and onResume, onHiddenChanged
     * and the subscribe event reuse it to reload or resubscribe the same category.
     */
    var instrumentIds = ArrayList<String>()

    //头部排序
    var headSeqMap = linkedMapOf(
        1 to "zxj",
        2 to "zd",
        3 to "zdf",
        4 to "cjl",
        5 to "ccl",
        6 to "zsp",
        7 to "zjs"
    ) //不包含合约

    //合约列表
    val instrumentAdapter: InstrumentAdapter by lazy {
        // Besides the rows, the adapter holds recyclerViewHolder (the bound holders whose columns
        // are scrolled together), offestX, and the last touch point downX/downY that the popup is
        // placed from.
        InstrumentAdapter()
    }
    /**
     * queryData fills this in category order after clearing it. setData and the cancel-sort button
     * pass it to the adapter.
     */
    private var instrumentValueList = ArrayList<InstrumentValueBean>()

    //类型
    private val typeAdapter: TypeAdapter by lazy { TypeAdapter() }

    /**
     * onTickData applies ticks only while both flags are true. isResume is cleared when a query
     * starts and in onPause. It is set again by setData, onResume and onHiddenChanged, and after a
     * failed query it takes the Fragment's isResumed value.
     */
    private var isPageVisible = true
    private var isResume = true

    /**
     * Caches the screen size and attaches the row adapter and the horizontal category strip to
     * their RecyclerViews.
     */
    override fun initView() {
        initEventBus()
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
        binding.contentRecyclerView.adapter = instrumentAdapter
        binding.rvType.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvType.adapter = typeAdapter
    }

    /**
     * Builds the header columns' visibility and titles and hands the same layout to the row
     * adapter before any rows arrive.
     */
    override fun initData() {
        setTableHead()
    }

    /**
     * Wires three groups of behaviour. The first keeps the header and every row's horizontal
     * scroll in step. The second opens the contract screen or the popup from a row. The third
     * covers the seven header sort toggles, the cancel button and the two ways of picking a
     * category.
     */
    override fun initListener() {
        // Posts action_reset_request as a plain String event. Neither String handler in this class
        // acts on it, because updateHead and onSubscribeInstrument match other values.
        binding.tvNoData.setOnClickListener {
            isRequestSocket = true
            EventBus.getDefault().post("action_reset_request")
        }
        // When the header scrolls horizontally, every held row's stockScrollView is moved to the
        // same x, so the columns stay under their titles.
        binding.headScrollView.setViewListener { left, _, _, _ ->
            instrumentAdapter.recyclerViewHolder.forEach {
                it.getView<CustomizeScrollView>(R.id.stockScrollView).scrollTo(left, 0)
            }
        }
        binding.flScreenType.setOnClickListener {
            screenDialog()
        }
        // This is the reverse direction: a row that scrolls moves the header to the same x, and
        // the header listener then moves the other rows.
        instrumentAdapter.setOnTabScrollViewListener(object : OnTabScrollViewListener {
            override fun scrollTo(l: Int, t: Int) {
                binding.headScrollView.scrollTo(l, 0)
            }
        })
        // The pressed row's ll_root is tinted by showPopupWindow. The popup is placed at the
        // adapter's last recorded touch point rather than at the view's own position.
        instrumentAdapter.setOnItemLongClickListener { adapter, _, position ->
            val instrumentBean =
                instrumentAdapter.getItem(position)
            val view = instrumentAdapter.getViewByPosition(position, R.id.ll_root)!!
            showPopupWindow(
                instrumentBean,
                view,
                instrumentAdapter.downX,
                instrumentAdapter.downY
            )
            // Returning true consumes the long press, so lifting the finger opens no contract screen.
            return@setOnItemLongClickListener true
        }
        // A long press on a row's scrolling cells arrives through this separate listener. Like the
        // item long click, it places the popup at the adapter's downX and downY.
        instrumentAdapter.setOnTabLongClickListener(object : OnTabLongClickListener {
            override fun onLongClick(bean: InstrumentValueBean, view: View, x: Int, y: Int) {
                showPopupWindow(bean, view, instrumentAdapter.downX, instrumentAdapter.downY)
            }
        })
        // A tap on a row's scrolling cells and a tap on the row itself both open the contract
        // screen for that row's bean.
        instrumentAdapter.setOnClickListener(object : OnClickListener {
            override fun onClick(bean: InstrumentValueBean) {
                SingleContractActivity.start(requireActivity(), bean)
            }
        })
        instrumentAdapter.setOnItemClickListener { adapter, _, position ->
            val instrumentBean = instrumentAdapter.getItem(position)
            SingleContractActivity.start(requireActivity(), instrumentBean)
        }
        // Tapping the category that is already checked does nothing. A new category is checked and
        // the strip redrawn, then the loading indicator shows and its id list (an empty list when
        // data is null) is queried against instrumentNameList.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            if (isSort && position == typeAdapter.check) {
                return@setOnItemClickListener
            }
            if (position == typeAdapter.check) return@setOnItemClickListener
            val categoryBean = typeAdapter.getItem(position)
            typeAdapter.check = position
            typeAdapter.notifyDataSetChanged()
            showLoading()
            queryData(categoryBean.data ?: ArrayList(), instrumentNameList)
        }
        // Each vertical scroll can bring newly bound rows on screen, so every held holder is set
        // to the adapter's offestX to line up with the rest.
        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (instrumentAdapter.recyclerViewHolder.size > 0) {
                    instrumentAdapter.recyclerViewHolder.forEach {
                        it.getView<CustomizeScrollView>(R.id.stockScrollView)
                            .scrollTo(instrumentAdapter.offestX, 0)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the socket subscription is narrowed to the rows on screen.
                // For example, with rows 10 to 24 visible, those 15 ids are passed to
                // resetSubscribe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (instrumentAdapter.data.size > 0) {
                        //获取第一个可见item的position
                        val firstVisiblePosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        //获取最后一个可见item的position
                        val lastVisiblePosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
//                指定位置选中订阅
                        val subscribeLiTemIds = ArrayList<String>()
                        for (i in firstVisiblePosition..lastVisiblePosition) {
                            subscribeLiTemIds.add(instrumentAdapter.data[i].instrumentId.toString())
                        }
                        resetSubscribe(subscribeLiTemIds)
                    }
                }
            }
        })
        // Clears every column's sort state and arrow, and shows each column's plain title view
        // again. It then gives instrumentValueList back to the adapter, and later reloads keep
        // this unsorted state because isSort is false.
        binding.tvCancelSort.setOnClickListener {
            isSort = false
            column1Sort = 0
            column2Sort = 0
            column3Sort = 0
            column4Sort = 0
            column5Sort = 0
            column6Sort = 0
            column7Sort = 0
            binding.tvCancelSort.visibility = View.GONE
            binding.llTab1.visibility = View.VISIBLE
            binding.ivTab1Sort.visibility = View.GONE
            binding.llTab2.visibility = View.VISIBLE
            binding.ivTab2Sort.visibility = View.GONE
            binding.llTab3.visibility = View.VISIBLE
            binding.ivTab3Sort.visibility = View.GONE
            binding.llTab4.visibility = View.VISIBLE
            binding.ivTab4Sort.visibility = View.GONE
            binding.llTab5.visibility = View.VISIBLE
            binding.ivTab5Sort.visibility = View.GONE
            binding.llTab6.visibility = View.VISIBLE
            binding.ivTab6Sort.visibility = View.GONE
            binding.llTab7.visibility = View.VISIBLE
            binding.ivTab7Sort.visibility = View.GONE
            instrumentAdapter.setRefreshLayout(true)
            instrumentAdapter.setList(instrumentValueList)
        }
        //排序
        binding.rlTab1.setOnClickListener {
            // Each header cycles 0 -> 1 (down arrow, descending) -> 2 (up arrow, ascending) -> 1.
            // Leaving 0 also resets the six other columns and swaps this column's title view for
            // its arrow. For example, three taps give descending, ascending and descending again.
            when (column1Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 1
                    binding.llTab1.visibility = View.GONE
                    binding.ivTab1Sort.visibility = View.VISIBLE
                    binding.ivTab1Sort.setImageResource(R.mipmap.icon_down_sort)
                    column2Sort = 0
                    binding.llTab2.visibility = View.VISIBLE
                    binding.ivTab2Sort.visibility = View.GONE
                    column3Sort = 0
                    binding.llTab3.visibility = View.VISIBLE
                    binding.ivTab3Sort.visibility = View.GONE
                    column4Sort = 0
                    binding.llTab4.visibility = View.VISIBLE
                    binding.ivTab4Sort.visibility = View.GONE
                    column5Sort = 0
                    binding.llTab5.visibility = View.VISIBLE
                    binding.ivTab5Sort.visibility = View.GONE
                    column6Sort = 0
                    binding.llTab6.visibility = View.VISIBLE
                    binding.ivTab6Sort.visibility = View.GONE
                    column7Sort = 0
                    binding.llTab7.visibility = View.VISIBLE
                    binding.ivTab7Sort.visibility = View.GONE
                }
                1 -> {
                    column1Sort = 2
                    binding.ivTab1Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column1Sort = 1
                    binding.ivTab1Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            // headSeqMap key 1 supplies the sort code for this column. rlTab2 to rlTab7 follow the
            // same pattern with keys 2 to 7.
            adapterSort(headSeqMap[1], column1Sort)
        }
        binding.rlTab2.setOnClickListener {
            when (column2Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 0
                    binding.llTab1.visibility = View.VISIBLE
                    binding.ivTab1Sort.visibility = View.GONE
                    column2Sort = 1
                    binding.llTab2.visibility = View.GONE
                    binding.ivTab2Sort.visibility = View.VISIBLE
                    binding.ivTab2Sort.setImageResource(R.mipmap.icon_down_sort)
                    column3Sort = 0
                    binding.llTab3.visibility = View.VISIBLE
                    binding.ivTab3Sort.visibility = View.GONE
                    column4Sort = 0
                    binding.llTab4.visibility = View.VISIBLE
                    binding.ivTab4Sort.visibility = View.GONE
                    column5Sort = 0
                    binding.llTab5.visibility = View.VISIBLE
                    binding.ivTab5Sort.visibility = View.GONE
                    column6Sort = 0
                    binding.llTab6.visibility = View.VISIBLE
                    binding.ivTab6Sort.visibility = View.GONE
                    column7Sort = 0
                    binding.llTab7.visibility = View.VISIBLE
                    binding.ivTab7Sort.visibility = View.GONE
                }
                1 -> {
                    column2Sort = 2
                    binding.ivTab2Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column2Sort = 1
                    binding.ivTab2Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[2], column2Sort)
        }
        binding.rlTab3.setOnClickListener {
            when (column3Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 0
                    binding.llTab1.visibility = View.VISIBLE
                    binding.ivTab1Sort.visibility = View.GONE
                    column2Sort = 0
                    binding.llTab2.visibility = View.VISIBLE
                    binding.ivTab2Sort.visibility = View.GONE
                    column3Sort = 1
                    binding.llTab3.visibility = View.GONE
                    binding.ivTab3Sort.visibility = View.VISIBLE
                    binding.ivTab3Sort.setImageResource(R.mipmap.icon_down_sort)
                    column4Sort = 0
                    binding.llTab4.visibility = View.VISIBLE
                    binding.ivTab4Sort.visibility = View.GONE
                    column5Sort = 0
                    binding.llTab5.visibility = View.VISIBLE
                    binding.ivTab5Sort.visibility = View.GONE
                    column6Sort = 0
                    binding.llTab6.visibility = View.VISIBLE
                    binding.ivTab6Sort.visibility = View.GONE
                    column7Sort = 0
                    binding.llTab7.visibility = View.VISIBLE
                    binding.ivTab7Sort.visibility = View.GONE
                }
                1 -> {
                    column3Sort = 2
                    binding.ivTab3Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column3Sort = 1
                    binding.ivTab3Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[3], column3Sort)
        }
        binding.rlTab4.setOnClickListener {
            when (column4Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 0
                    binding.llTab1.visibility = View.VISIBLE
                    binding.ivTab1Sort.visibility = View.GONE
                    column2Sort = 0
                    binding.llTab2.visibility = View.VISIBLE
                    binding.ivTab2Sort.visibility = View.GONE
                    column3Sort = 0
                    binding.llTab3.visibility = View.VISIBLE
                    binding.ivTab3Sort.visibility = View.GONE
                    column4Sort = 1
                    binding.llTab4.visibility = View.GONE
                    binding.ivTab4Sort.visibility = View.VISIBLE
                    binding.ivTab4Sort.setImageResource(R.mipmap.icon_down_sort)
                    column5Sort = 0
                    binding.llTab5.visibility = View.VISIBLE
                    binding.ivTab5Sort.visibility = View.GONE
                    column6Sort = 0
                    binding.llTab6.visibility = View.VISIBLE
                    binding.ivTab6Sort.visibility = View.GONE
                    column7Sort = 0
                    binding.llTab7.visibility = View.VISIBLE
                    binding.ivTab7Sort.visibility = View.GONE
                }
                1 -> {
                    column4Sort = 2
                    binding.ivTab4Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column4Sort = 1
                    binding.ivTab4Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[4], column4Sort)
        }
        binding.rlTab5.setOnClickListener {
            when (column5Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 0
                    binding.llTab1.visibility = View.VISIBLE
                    binding.ivTab1Sort.visibility = View.GONE
                    column2Sort = 0
                    binding.llTab2.visibility = View.VISIBLE
                    binding.ivTab2Sort.visibility = View.GONE
                    column3Sort = 0
                    binding.llTab3.visibility = View.VISIBLE
                    binding.ivTab3Sort.visibility = View.GONE
                    column4Sort = 0
                    binding.llTab4.visibility = View.VISIBLE
                    binding.ivTab4Sort.visibility = View.GONE
                    column5Sort = 1
                    binding.llTab5.visibility = View.GONE
                    binding.ivTab5Sort.visibility = View.VISIBLE
                    binding.ivTab5Sort.setImageResource(R.mipmap.icon_down_sort)
                    column6Sort = 0
                    binding.llTab6.visibility = View.VISIBLE
                    binding.ivTab6Sort.visibility = View.GONE
                    column7Sort = 0
                    binding.llTab7.visibility = View.VISIBLE
                    binding.ivTab7Sort.visibility = View.GONE
                }
                1 -> {
                    column5Sort = 2
                    binding.ivTab5Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column5Sort = 1
                    binding.ivTab5Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[5], column5Sort)
        }
        binding.rlTab6.setOnClickListener {
            when (column6Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 0
                    binding.llTab1.visibility = View.VISIBLE
                    binding.ivTab1Sort.visibility = View.GONE
                    column2Sort = 0
                    binding.llTab2.visibility = View.VISIBLE
                    binding.ivTab2Sort.visibility = View.GONE
                    column3Sort = 0
                    binding.llTab3.visibility = View.VISIBLE
                    binding.ivTab3Sort.visibility = View.GONE
                    column4Sort = 0
                    binding.llTab4.visibility = View.VISIBLE
                    binding.ivTab4Sort.visibility = View.GONE
                    column5Sort = 0
                    binding.llTab5.visibility = View.VISIBLE
                    binding.ivTab5Sort.visibility = View.GONE
                    column6Sort = 1
                    binding.llTab6.visibility = View.GONE
                    binding.ivTab6Sort.visibility = View.VISIBLE
                    binding.ivTab6Sort.setImageResource(R.mipmap.icon_down_sort)
                    column7Sort = 0
                    binding.llTab7.visibility = View.VISIBLE
                    binding.ivTab7Sort.visibility = View.GONE
                }
                1 -> {
                    column6Sort = 2
                    binding.ivTab6Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column6Sort = 1
                    binding.ivTab6Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[6], column6Sort)
        }
        binding.rlTab7.setOnClickListener {
            when (column7Sort) {
                0 -> {
                    binding.tvCancelSort.visibility = View.VISIBLE
                    column1Sort = 0
                    binding.llTab1.visibility = View.VISIBLE
                    binding.ivTab1Sort.visibility = View.GONE
                    column2Sort = 0
                    binding.llTab2.visibility = View.VISIBLE
                    binding.ivTab2Sort.visibility = View.GONE
                    column3Sort = 0
                    binding.llTab3.visibility = View.VISIBLE
                    binding.ivTab3Sort.visibility = View.GONE
                    column4Sort = 0
                    binding.llTab4.visibility = View.VISIBLE
                    binding.ivTab4Sort.visibility = View.GONE
                    column5Sort = 0
                    binding.llTab5.visibility = View.VISIBLE
                    binding.ivTab5Sort.visibility = View.GONE
                    column6Sort = 0
                    binding.llTab6.visibility = View.VISIBLE
                    binding.ivTab6Sort.visibility = View.GONE
                    column7Sort = 1
                    binding.llTab7.visibility = View.GONE
                    binding.ivTab7Sort.visibility = View.VISIBLE
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_down_sort)
                }
                1 -> {
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_up_sort)
                    column7Sort = 2
                }
                2 -> {
                    column7Sort = 1
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[7], column7Sort)
        }
    }

    /**
     * Sorts the adapter's current rows in place by the field that code names: descending for sort
     * 1, ascending for 2. Any other code or sort value leaves the order as it is but still sets
     * isSort and redraws. Kotlin's sortBy and sortByDescending are stable, so tied rows, such as
     * several with null fields, keep their previous relative order.
     */
    private fun adapterSort(code: String?, sort: Int) {
        isSort = true
        when (code) {
            "zxj" -> {
                when (sort) {
                    1 -> {
                        // Sort keys are the values HeadHqUtils shows in the column, and a null
                        // field counts as 0.
                        instrumentAdapter.data.sortByDescending {
                            if (it.lastPrice == null) 0.0 else it.lastPrice
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            if (it.lastPrice == null) 0.0 else it.lastPrice
                        }
                    }
                }
            }
            "zd" -> {
                when (sort) {
                    1 -> {
                        instrumentAdapter.data.sortByDescending {
                            // zd orders rows by computeInstrumentDiff of lastPrice and
                            // preSettlementPrice. zdf below divides this same difference.
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice)
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice)
                        }
                    }
                }
            }
            "zdf" -> {
                when (sort) {
                    1 -> {
                        instrumentAdapter.data.sortByDescending {
                            // zdf orders by the difference relative to preSettlementPrice. For
                            // example, a diff of 2.0 over a preSettlementPrice of 100.0 gives a
                            // key of 0.02.
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0)
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0)
                        }
                    }
                }
            }
            "cjl" -> {
                when (sort) {
                    1 -> {
                        instrumentAdapter.data.sortByDescending {
                            // A null volume sorts as 0, alongside rows whose volume is 0.
                            if (it.volume == null) 0 else it.volume
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            if (it.volume == null) 0 else it.volume
                        }
                    }
                }
            }
            "ccl" -> {
                when (sort) {
                    1 -> {
                        instrumentAdapter.data.sortByDescending {
                            if (it.openInterest == null) 0.0 else it.openInterest
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            if (it.openInterest == null) 0.0 else it.openInterest
                        }
                    }
                }
            }
            "zsp" -> {
                when (sort) {
                    1 -> {
                        instrumentAdapter.data.sortByDescending {
                            if (it.preClosePrice == null) 0.0 else it.preClosePrice
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            if (it.preClosePrice == null) 0.0 else it.preClosePrice
                        }
                    }
                }
            }
            "zjs" -> {
                when (sort) {
                    1 -> {
                        instrumentAdapter.data.sortByDescending {
                            if (it.preSettlementPrice == null) 0.0 else it.preSettlementPrice
                        }
                    }
                    2 -> {
                        instrumentAdapter.data.sortBy {
                            if (it.preSettlementPrice == null) 0.0 else it.preSettlementPrice
                        }
                    }
                }
            }
        }
        // The adapter's refresh flag is set before each full redraw in this class, as in setData
        // and the cancel button.
        instrumentAdapter.setRefreshLayout(true)
        instrumentAdapter.notifyDataSetChanged()
    }


    /**
     * Highlights the pressed row and builds a popup with an optional-list toggle and an order
     * button. The popup's bottom edge sits at the touch y, and it is placed horizontally by which
     * half of the screen was touched.
     */
    private fun showPopupWindow(
        instrumentValueBean: InstrumentValueBean,
        view: View,
        x: Int,
        y: Int
    ) {
        // The tint marks the row while the popup is open, and the dismiss listener sets the row
        // back to white however the popup closes.
        view.setBackgroundColor(Color.parseColor("#FFECEE"))
        val contentView =
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_content_screen, null)
        // The last argument makes the popup focusable, so it receives the back key that dismisses
        // it.
        val popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.setOnDismissListener {
            view.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        val tvAddSelect = contentView.getView<TextView>(R.id.tv_add_select)
        val tvTakeOrder = contentView.getView<TextView>(R.id.tv_take_order)

        // isExistOptional is read from OptionalBeanDao once, when the popup opens. For a
        // logged-out user it stays false and the label keeps its layout text, so a tap dismisses
        // the popup and opens the login screen.
        var isExistOptional = false
        if (UserInfoUtils.getUserInfo() != null) {
            isExistOptional =
                OptionalBeanDao.isExistOptional(instrumentValueBean.instrumentId.toString())
            tvAddSelect.text = if (isExistOptional) "取消自选" else "添加到自选"
        }
        tvAddSelect.setOnClickListener {
            if (isExistOptional) {
                cancelCustomSelect(popupWindow, instrumentValueBean.instrumentId.toString())
            } else {
                if (UserInfoUtils.getUserInfo() == null) {
                    popupWindow.dismiss()
                    LoginActivity.start(requireActivity(), "")
                    return@setOnClickListener
                }
                addCustomSelect(popupWindow, instrumentValueBean)
            }
        }
        // The order button dismisses the popup and posts the row's bean on LiveEventBus under
        // action_jump_to_tab_deal.
        tvTakeOrder.setOnClickListener {
            popupWindow.dismiss()
            LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java)
                .post(
                    instrumentValueBean
                )
        }
        val location = IntArray(2)
        // Measuring with UNSPECIFIED specs gives the popup's natural width and height before it is
        // shown, which the placement below needs.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth
        // The popup's bottom edge is placed at the touch y, so it appears just above the finger.
        location[1] = y - popupHeight

        // On the right half the popup extends leftward from the touch point. For example, a touch
        // at (800, 1200) on a 1080-wide screen with a 300x150 popup gives x = 800 - 300 + 20 = 520
        // and y = 1200 - 150 = 1050.
        if (x > screenWidth / 2) {
            location[0] = x - popupWidth
        } else {
            location[0] = x
        }
        // The 20 pixel shift to the right is applied on both sides of the screen.
        location[0] = location[0] + 20
        // With TOP|START gravity, the location is an offset from the window's top-left corner.
        popupWindow.showAtLocation(
            view, Gravity.TOP or Gravity.START, location[0], location[1]
        )
    }

    /**
     * 添加自选
     */
    private fun addCustomSelect(
        popupWindow: PopupWindow,
        instrumentValueBean: InstrumentValueBean
    ) {
        // Repeats the caller's login check, so a call made without a user sends no request.
        if (UserInfoUtils.getUserInfo() == null) {
            return
        }
        // Only the instrumentId is sent. The loading indicator shows on start, and onCompleted
        // hides it and dismisses the popup.
        HttpRequest.getInstance().addOptional(hashMapOf<String, Any>().apply {
            this["instrumentId"] = instrumentValueBean.instrumentId.toString()
        }, object : SimpleHttpCallBack<Any> {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                popupWindow.dismiss()
            }

            // Each failure message is shown as a toast. When the message equals the login-expired
            // text, the stored user is cleared, so later getUserInfo checks treat the user as
            // logged out.
            override fun onError(e: ApiException?) {
                ToastUtils.showLong(e?.message)
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            // On success the local OptionalBeanDao record is saved first, and then
            // action_custom_add carries the whole bean to EventBus subscribers.
            override fun onSuccess(t: Any?) {
                Toast.show("已添加到自选")
                val optionalBean = OptionalBean(instrumentId = instrumentValueBean.instrumentId.toString())
                OptionalBeanDao.save(optionalBean)
                EventBus.getDefault().post(EventBean("action_custom_add",instrumentValueBean))
            }
        })
    }

    /**
     * 取消自选
     */
    private fun cancelCustomSelect(popupWindow: PopupWindow, instrumentId: String) {
        // Mirrors addCustomSelect, with the same login guard, loading handling and expired-login
        // handling.
        if (UserInfoUtils.getUserInfo() == null) {
            return
        }
        HttpRequest.getInstance().removeOptional(hashMapOf<String, Any>().apply {
            this["instrumentId"] = instrumentId.toString()
        }, object : SimpleHttpCallBack<Any> {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                popupWindow.dismiss()
            }

            override fun onError(e: ApiException?) {
                ToastUtils.showLong(e?.message)
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            // On success the local record is deleted by id, and action_cancel_custom_add carries
            // the id string rather than the bean.
            override fun onSuccess(t: Any?) {
                Toast.show("已取消自选")
                OptionalBeanDao.deleteForInstrumentId(instrumentId)
                EventBus.getDefault().post(EventBean("action_cancel_custom_add",instrumentId))
            }
        })
    }

    /**
     * Opens a bottom dialog with a three-column grid of the same categories as the strip. Outside
     * taps and the back key do not close it; fl_close and picking a new category do.
     */
    private fun screenDialog() {
        AnyLayer.dialog()
            .backgroundDimDefault()
            .gravity(Gravity.BOTTOM)
            .swipeDismiss(8)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.adapter_screen_type)
            .onClickToDismiss(R.id.fl_close)
            .bindData {
                val dialogTypeAdapter = DialogTypeAdapter()
                // The dialog starts with the strip's current selection checked.
                dialogTypeAdapter.check = typeAdapter.check
                it.getView<RecyclerView>(R.id.rv_list)?.apply {
                    addItemDecoration(GridItemDecoration(3, 20, true, true))
                    layoutManager = GridLayoutManager(requireActivity(), 3)
                    adapter = dialogTypeAdapter
                }
                dialogTypeAdapter.setList(typeList)
                dialogTypeAdapter.setOnItemClickListener { adapter, view, position ->
                    if (isSort && position == typeAdapter.check) {
                        return@setOnItemClickListener
                    }
                    if (position == typeAdapter.check) return@setOnItemClickListener
                    val categoryBean = dialogTypeAdapter.getItem(position)
                    binding.rvType.scrollToPosition(position)
                    typeAdapter.check = position
                    typeAdapter.notifyDataSetChanged()
                    queryData(categoryBean.data ?: ArrayList(), instrumentNameList)
                    dialogTypeAdapter.check = position
                    dialogTypeAdapter.notifyDataSetChanged()
                    it.dismiss()
                }
            }.show()
    }

    /**
     * Only moves the checked mark back to the first category. It neither redraws the strip nor
     * queries data.
     */
    fun resetIndex() {
        typeAdapter.check = 0
    }

    /**
     * Reloads the category strip from typeList. queryData calls this after each successful fetch.
     */
    fun setTypeData() {
        typeAdapter.setList(typeList)
    }

    /**
     * Puts instrumentValueList into the adapter and sets isResume, so ticks apply again. It then
     * reapplies the active column sort. Because at most one columnNSort is non-zero, at most one
     * adapterSort runs; for example, with column4Sort = 2, headSeqMap[4] is cjl and the new rows
     * sort ascending by volume.
     */
    fun setData() {
        instrumentAdapter.setRefreshLayout(true)
        instrumentAdapter.setList(instrumentValueList)
        instrumentAdapter.notifyDataSetChanged()
        isResume = true
        if (isSort) {
            if (column1Sort != 0) adapterSort(headSeqMap[1], column1Sort)
            if (column2Sort != 0) adapterSort(headSeqMap[2], column2Sort)
            if (column3Sort != 0) adapterSort(headSeqMap[3], column3Sort)
            if (column4Sort != 0) adapterSort(headSeqMap[4], column4Sort)
            if (column5Sort != 0) adapterSort(headSeqMap[5], column5Sort)
            if (column6Sort != 0) adapterSort(headSeqMap[6], column6Sort)
            if (column7Sort != 0) adapterSort(headSeqMap[7], column7Sort)
        }
    }

    /**
     * Loads one category. It stores the ids, clears the adapter's held row holders and requests
     * quotes for those ids. It then builds rows in the order of instrumentIdList. isResume stays
     * false while the request runs, so onTickData drops ticks until setData or a failure sets it
     * again.
     */
    fun queryData(
        instrumentIdList: ArrayList<String>,
        instrumentList: ArrayList<InstrumentBean>
    ) {
        isResume = false
        instrumentIds = instrumentIdList
        instrumentAdapter.recyclerViewHolder.clear()
        HttpRequest.getInstance().queryInstrumentList(
            hashMapOf<String, Any>()
                .apply {
                    this["instrumentIds"] = instrumentIdList
                }, object : SimpleHttpCallBack<Any> {
                override fun onError(e: ApiException?) {
                    hideLoading()
                    // isResumed is the Fragment's own lifecycle state, so after a failure ticks
                    // resume only if the fragment is resumed at that moment.
                    isResume = isResumed
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: Any?) {
                    instrumentValueList.clear()
                    // The response is turned into a JSON string and parsed back into a map keyed
                    // by instrumentId. Each value is parsed again below into an
                    // InstrumentValueBean.
                    val quotesById = JSON.parseObject(
                        JSON.toJSONString(t),
                        HashMap::class.java
                    ) as Map<String, Any?>
                    binding.tvNoData.visibility = View.GONE
                    //设置名称和小数精度
                    for (instrumentId in instrumentIdList) {
                        for (bean in instrumentList) {
                            if (instrumentId == bean.instrumentId) {
                                val instrumentValueBean =
                                    JSON.parseObject(
                                        quotesById[bean.instrumentId].toString(),
                                        InstrumentValueBean::class.java
                                    )
                                // Each quote gets name, isDominant and priceTick from its static
                                // record, is saved through InstrumentValueDao, and is then added
                                // to the list.
                                instrumentValueBean?.apply {
                                    this.instrumentName = bean.instrumentName
                                    this.isDominant = bean.isDominant
                                    this.priceTick = bean.priceTick
                                    InstrumentValueDao.save(instrumentValueBean)
                                    instrumentValueList.add(instrumentValueBean)
                                }
                            }
                        }
                    }
                    // Once all rows are built, this hides loading, refreshes the strip, redraws
                    // the rows with the kept sort and moves the socket subscription to all of this
                    // category's ids.
                    hideLoading()
                    setTypeData()
                    setData()
                    resetSubscribe(instrumentIds)
                }
            })
    }

    /**
     * Works on the Application's shared market socket client: it unsubscribes first, then
     * subscribes the given ids. It must run while the fragment is attached, since requireActivity
     * throws otherwise.
     */
    fun resetSubscribe(instrumentId: ArrayList<String>) {
        val app = requireActivity().application as App
        app.marketWebSocketClient.apply {
            unSubScribe()
            subScribe(instrumentId)
        }
    }

    /**
     * When the fragment is shown again, both flags turn true and the current category is reloaded.
     * When it is hidden, both turn false, which stops tick updates.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e("MainStrengthFragment", "onHiddenChanged: $hidden")
        isPageVisible = !hidden
        isResume = !hidden
        if (isPageVisible&&isResume){
            queryData(instrumentIds, instrumentNameList)
        }
    }

    /**
     * Reloads the current category on each resume unless setTableHead is running at that moment.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        if (!isUpdateHeadShow){
            queryData(instrumentIds, instrumentNameList)
        }

    }

    /**
     * Asks HeadHqUtils which codes in headSeqMap are shown. It sets each header cell's visibility
     * and title for keys 1 to 7, then passes the same map and flags to the adapter so the row
     * cells match the header. Only a true flag shows a cell, so a code missing from headerShow is
     * hidden.
     */
    private fun setTableHead() {
        isUpdateHeadShow = true
        val headerShow = HeadHqUtils.setHeadIsShow(headSeqMap)
        binding.rlTab1.visibility =
            if (headerShow[headSeqMap[1]] == true) View.VISIBLE else View.GONE
        binding.tvTab1.text = HeadHqUtils.getStringOfHead(headSeqMap[1].toString())
        binding.rlTab2.visibility =
            if (headerShow[headSeqMap[2]] == true) View.VISIBLE else View.GONE
        binding.tvTab2.text = HeadHqUtils.getStringOfHead(headSeqMap[2].toString())
        binding.rlTab3.visibility =
            if (headerShow[headSeqMap[3]] == true) View.VISIBLE else View.GONE
        binding.tvTab3.text = HeadHqUtils.getStringOfHead(headSeqMap[3].toString())
        binding.rlTab4.visibility =
            if (headerShow[headSeqMap[4]] == true) View.VISIBLE else View.GONE
        binding.tvTab4.text = HeadHqUtils.getStringOfHead(headSeqMap[4].toString())
        binding.rlTab5.visibility =
            if (headerShow[headSeqMap[5]] == true) View.VISIBLE else View.GONE
        binding.tvTab5.text = HeadHqUtils.getStringOfHead(headSeqMap[5].toString())
        binding.rlTab6.visibility =
            if (headerShow[headSeqMap[6]] == true) View.VISIBLE else View.GONE
        binding.tvTab6.text = HeadHqUtils.getStringOfHead(headSeqMap[6].toString())
        binding.rlTab7.visibility =
            if (headerShow[headSeqMap[7]] == true) View.VISIBLE else View.GONE
        binding.tvTab7.text = HeadHqUtils.getStringOfHead(headSeqMap[7].toString())
        instrumentAdapter.updateHead(headSeqMap, headerShow)
        isUpdateHeadShow = false
    }


    /**
     * Stores the pause time in mmkv under action_record_time. It also clears isResume, so ticks
     * are ignored until setData, onResume or onHiddenChanged sets it again.
     */
    override fun onPause() {
        super.onPause()
        lifecycleScope.launch {
        }
        mmkv.encode("action_record_time", System.currentTimeMillis())
        isResume = false
    }

    /**
     * String events for header visibility or header position rebuild the header. Other strings are
     * ignored here.
     */
    @Subscribe
    fun updateHead(type: String) {
        if ("action_hq_head_show" == type || "action_hq_head_position" == type) {
            setTableHead()
        }
    }

    /**
     * Applies one live quote to its row. It runs only for action_hq_tick_data while the page is
     * shown and resumed, and only when rows have been fetched.
     */
    @Subscribe
    fun onTickData(eventBean: EventBean) {
        if ("action_hq_tick_data" == eventBean.type && isPageVisible && isResume) {
            if (instrumentValueList.size <= 0) return
            //找到需要更新的合约和price
            val instrumentValueBean = eventBean.content as InstrumentValueBean
            // The tick is applied on the main thread after a one second delay on an IO thread, and
            // the row is looked up again by instrumentId after that delay, so a list replaced in
            // the meantime is matched by id rather than by a stale position.
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) { delay(1000) }
                val index = instrumentAdapter.data.indexOfFirst {
                    it.instrumentId == instrumentValueBean.instrumentId
                }
                if (index >= 0){
                    // The incoming bean takes name, isDominant and priceTick from the row it
                    // replaces before taking its place, and only that row is redrawn.
                    val instrumentBean = instrumentAdapter.data[index]
                    instrumentValueBean.instrumentName = instrumentBean.instrumentName
                    instrumentValueBean.isDominant = instrumentBean.isDominant
                    instrumentValueBean.priceTick = instrumentBean.priceTick
                    instrumentAdapter.data[index] = instrumentValueBean
                    instrumentAdapter.notifyItemChanged(index)
                    // Only the DAO save goes to an IO thread.
                    withContext(Dispatchers.IO) {
                        InstrumentValueDao.save(instrumentValueBean)
                    }
                }
            }
        }
    }

    /**
     * Resubscribes to every id of the current category, which undoes any narrowing to the visible
     * rows made when scrolling stopped.
     */
    @Subscribe
    fun onSubscribeInstrument(type: String) {
        if ("action_hq_instrument_subscribe" == type) {
            resetSubscribe(instrumentIds)
        }
    }

}
