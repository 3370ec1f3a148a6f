/*
 * Shows the signed-in user's watchlist as a table whose up to seven data columns scroll sideways
 * together with a shared header. queryLeftData fetches the watchlist and stores it in
 * OptionalBeanDao. queryInstrument then fetches quotes, merges them with the watchlist entries,
 * fills contentAdapter and resubscribes the market socket, and onTickData later replaces single
 * rows with live ticks. Header taps sort contentAdapter.data in place, using one three-state field
 * per column, and the cancel button reloads the stored order. Long presses open a popup that
 * removes an entry or forwards it elsewhere, while isResume and isPageVisible decide when reloads
 * run and when ticks are applied.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.bean.EventBean
import com.example.libbase.util.getView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.InstrumentAdapter
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.OptionalBean
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.FragmentOptionalBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.http.PageResponse
import com.norravio.qihuo.listener.OnClickListener
import com.norravio.qihuo.listener.OnTabLongClickListener
import com.norravio.qihuo.listener.OnTabScrollViewListener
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
import org.greenrobot.eventbus.Subscribe

/**
 * The binding is created through FragmentOptionalBinding::inflate, and initView, initData and
 * initListener override hooks of BaseBindingFragment; every binding view used below comes from
 * that layout.
 */
class OptionalFragment : BaseBindingFragment<FragmentOptionalBinding>(
    FragmentOptionalBinding::inflate
) {

    /**
     * Holds the ids last sent for quotes; queryInstrument replaces it, and the same list is then
     * passed to the market socket subscription.
     */
    var instrumentIds: ArrayList<String> = ArrayList()
    /**
     * Created on first use; initView attaches it to rvContent, and the methods below sort, reorder
     * and replace its data list in place.
     */
    val contentAdapter: InstrumentAdapter by lazy {
        InstrumentAdapter()
    }

    /**
     * Filled in initView from the display metrics; showPopupWindow compares the touch x with half
     * of screenWidth to choose which side of the finger the popup opens on.
     */
    private var screenWidth = 0

    private var screenHeight = 0

    /**
     * Sort state of header slot 1: 0 is unsorted, 1 is descending with the down icon, 2 is
     * ascending with the up icon. The other six fields follow the same rule, and after any tap
     * handler at most one of the seven is non-zero.
     */
    private var column1Sort = 0

    private var column2Sort = 0

    private var column3Sort = 0

    private var column4Sort = 0

    private var column5Sort = 0

    private var column6Sort = 0

    private var column7Sort = 0

    /**
     * True only while live ticks may be applied. onPause and queryLeftData clear it; onResume,
     * onHiddenChanged and a successful quote load set it; failed or empty loads copy the
     * Fragment's isResumed state back.
     */
    private var isResume = false

    /**
     * Set by the header events in queryData; onResume then rebuilds the header once and clears the
     * flag.
     */
    private var isUpdateHeadShow = false

    /**
     * Maps header slots 1 to 7 onto the column keys that adapterSort switches on and that
     * HeadHqUtils uses for visibility and label text; the click handler for slot n always sorts by
     * headSeqMap[n].
     */
    var headSeqMap: LinkedHashMap<Int, String> =
        linkedMapOf(
            Pair(1, "zxj"),
            Pair(2, "zd"),
            Pair(3, "zdf"),
            Pair(4, "cjl"),
            Pair(5, "ccl"),
            Pair(6, "zsp"),
            Pair(7, "zjs")
        )

    /**
     * Mirrors onHiddenChanged; while it is false, onResume skips the server reload and onTickData
     * ignores ticks.
     */
    private var isPageVisible = true

    override fun initView() {
        initEventBus()
        // The screen width stored here is what showPopupWindow later uses for placement.
        val outMetrics = resources.displayMetrics
        screenHeight = outMetrics.heightPixels
        screenWidth = outMetrics.widthPixels

        // Rows are stacked vertically; horizontal movement happens inside each row's own
        // stockScrollView.
        binding.rvContent.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvContent.adapter = contentAdapter
    }

    override fun initData() {
        // The header is built once at start; after that it is rebuilt only from onResume, once a
        // header event has set isUpdateHeadShow.
        setTableHead()
    }

    override fun initListener() {
        // Keeps the header and every row at one horizontal offset: when the header strip scrolls
        // to l, each row holder the adapter tracks has its stockScrollView scrolled to the same l,
        // with y held at 0.
        binding.csvScroll.setViewListener { l, _, _, _ ->
            contentAdapter.recyclerViewHolder.forEach {
                it.getView<CustomizeScrollView>(R.id.stockScrollView).scrollTo(
                    l,
                    0
                )
            }
        }
        // After each vertical scroll, every tracked row holder is moved to the adapter's offestX,
        // so rows that came into view line up with the rest.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                contentAdapter.recyclerViewHolder.forEach {
                    it.getView<CustomizeScrollView>(R.id.stockScrollView).scrollTo(
                        contentAdapter.offestX,
                        0
                    )
                }
            }
        })
        binding.rlName.setOnClickListener {
            OptionalSettingActivity.start(requireActivity())
        }
        // This is the reverse link: when a row scrolls sideways, the adapter reports l and the
        // header strip follows it, and t is dropped.
        contentAdapter.setOnTabScrollViewListener(object : OnTabScrollViewListener {
            override fun scrollTo(l: Int, t: Int) {
                binding.csvScroll.scrollTo(l, 0)
            }
        })
        contentAdapter.setOnItemLongClickListener { _, _, position ->
            val item = contentAdapter.getItem(position)
            // The long-pressed row is resolved to its ll_root view so that it can be highlighted;
            // the listener returns true, so the long press is consumed and no tap follows.
            val view = contentAdapter.getViewByPosition(position, R.id.ll_root)!!
            // The popup is placed from the adapter's recorded downX and downY, which is the touch
            // point, not from the row view's position.
            showPopupWindow(item, view, contentAdapter.downX, contentAdapter.downY)
            true
        }
        // The x and y passed in are not used; like the row long-press, this listener takes
        // contentAdapter.downX and downY.
        contentAdapter.setOnTabLongClickListener(object : OnTabLongClickListener {
            override fun onLongClick(bean: InstrumentValueBean, view: View, x: Int, y: Int) {
                showPopupWindow(bean, view, contentAdapter.downX, contentAdapter.downY)
            }
        })
        // The adapter's own click callback and the row click both open SingleContractActivity for
        // the tapped bean, so either path leads to the same screen.
        contentAdapter.setOnClickListener(object : OnClickListener {
            override fun onClick(bean: InstrumentValueBean) {
                SingleContractActivity.start(requireActivity(), bean)
            }
        })
        contentAdapter.setOnItemClickListener { _, _, position ->
            val item = contentAdapter.getItem(position)
            SingleContractActivity.start(requireActivity(), item)
        }
        // Clears every column's sort state and arrow, then reloads rows from the entries stored in
        // OptionalBeanDao. The sorts reorder contentAdapter.data in place, so this reload is what
        // brings back the stored order.
        binding.tvCancelSort.setOnClickListener {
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
            queryInstrument(OptionalBeanDao.queryAll())
        }

        // A first tap on a column in state 0 makes it the only sorted one: state 1, down icon, its
        // label hidden and the other six reset. Later taps flip between 1 and 2, so the sequence
        // is 0, 1, 2, 1. A tap never returns a column to 0; only the cancel button or a logged-out
        // onResume does.
        binding.rlTab1.setOnClickListener {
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
            // headSeqMap[1] picks the key for slot 1, so the field that gets sorted depends on the
            // map, not on the view.
            adapterSort(headSeqMap[1], column1Sort)
        }
        // This is the same three-state cycle as slot 1, applied to slot 2; the handlers for slots
        // 3 to 7 below repeat it for their own slot.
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
                    column7Sort = 2
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2 -> {
                    column7Sort = 1
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[7], column7Sort)
        }
    }

    // columnSort: 1 = descending, 2 = ascending
    private fun adapterSort(columnValue: String?, columnSort: Int) {
        // Sorting works directly on contentAdapter.data. A key not listed below, including a null
        // from headSeqMap, or a state other than 1 or 2, leaves the order unchanged, but the list
        // is still redrawn. Kotlin's sortBy and sortByDescending are stable, so rows with equal
        // values keep their current relative order. A null key sorts before every value when
        // ascending and after every value when descending.
        when (columnValue) {
            "zxj" ->
                when (columnSort) {
                    1 -> contentAdapter.data.sortByDescending { it.lastPrice }
                    2 -> contentAdapter.data.sortBy { it.lastPrice }
                }
            "zd" -> when (columnSort) {
                // "zd" orders rows by computeInstrumentDiff of the last price and the previous
                // settlement price; the selector runs again for each comparison instead of being
                // cached.
                1 -> contentAdapter.data.sortByDescending { computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) }
                2 -> contentAdapter.data.sortBy { computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) }
            }
            "zdf" -> when (columnSort) {
                // "zdf" divides that same difference by the previous settlement price, using 0.0
                // when that price is null.
                1 -> contentAdapter.data.sortByDescending { computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0) }
                2 -> contentAdapter.data.sortBy { computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0) }
            }
            "cjl" -> when (columnSort) {
                1 -> contentAdapter.data.sortByDescending { it.volume }
                2 -> contentAdapter.data.sortBy { it.volume }
            }
            "ccl" -> when (columnSort) {
                1 -> contentAdapter.data.sortByDescending { it.openInterest }
                2 -> contentAdapter.data.sortBy { it.openInterest }
            }
            "zsp" -> when (columnSort) {
                1 -> contentAdapter.data.sortByDescending { it.preClosePrice }
                2 -> contentAdapter.data.sortBy { it.preClosePrice }
            }
            "zjs" -> when (columnSort) {
                1 -> contentAdapter.data.sortByDescending { it.preSettlementPrice }
                2 -> contentAdapter.data.sortBy { it.preSettlementPrice }
            }
        }
        // The adapter's refreshLayout flag is set before the full notifyDataSetChanged, as
        // queryInstrument also does before it loads new rows.
        contentAdapter.refreshLayout = true
        contentAdapter.notifyDataSetChanged()
    }

    private fun showPopupWindow(
        instrumentValueBean: InstrumentValueBean,
        anchorView: View,
        x: Int,
        y: Int
    ) {
        // The anchor row keeps this tint while the popup is open, and the dismiss listener
        // restores white on every dismiss.
        anchorView.setBackgroundColor(Color.parseColor("#FFECEE"))
        val popupWindow: PopupWindow
        val view: View = LayoutInflater.from(requireActivity())
            .inflate(R.layout.dialog_content_screen, null)
        // The popup wraps its content, and the fourth argument creates it as focusable.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setOnDismissListener {
            anchorView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        val tvAddSelect = view.getView<TextView>(R.id.tv_add_select)
        val tvTakeOrder = view.getView<TextView>(R.id.tv_take_order)
        // The first action gets fixed text and removes this instrument from the watchlist;
        // cancelCustomSelect receives the popup and dismisses it in onCompleted.
        tvAddSelect.text = "取消自选"
        tvAddSelect.setOnClickListener {
            cancelCustomSelect(popupWindow, instrumentValueBean.instrumentId.toString())
        }
        // Closes the popup and posts the bean under the LiveEventBus key action_jump_to_tab_deal,
        // for whoever observes that key.
        tvTakeOrder.setOnClickListener {
            popupWindow.dismiss()
            LiveEventBus.get("action_jump_to_tab_deal",
                InstrumentValueBean::class.java).post(
                instrumentValueBean)
        }

        val location = IntArray(2)
        // measure(0, 0) passes unspecified size specs, so measuredWidth and measuredHeight give
        // the content's natural size before the popup is shown.
        view.measure(0, 0)
        val height = view.measuredHeight
        val width = view.measuredWidth
        // The popup's top edge sits one popup height above the touch point, and on the right half
        // of the screen it shifts left by its own width. For example, with screenWidth 1080, a
        // touch at (800, 900) and a 300 by 200 popup, x becomes 500 and y becomes 700.
        location[1] = y - height
        val xAnchor = when (x > screenWidth / 2) {
            true -> x - width
            false -> x
        }
        val yAnchor = location[1]
        location[0] = xAnchor
        // With START or TOP gravity the values act as offsets from the window's top-left corner;
        // the extra 20 pixels move it right in both cases, so the example above is shown at x 520.
        popupWindow.showAtLocation(anchorView, Gravity.START or Gravity.TOP, location[0] + 20, yAnchor)
    }

    /**
     * 取消加自选
     */
    private fun cancelCustomSelect(popupWindow: PopupWindow, instrumentId: String) {
        // Without stored user info the method returns at once, with no request and no message.
        UserInfoUtils.getUserInfo() ?: return
        // Only instrumentId is sent, and the loading indicator is tied to onStart and onCompleted.
        HttpRequest.getInstance().removeOptional(HashMap<String, Any>().apply {
            put("instrumentId", instrumentId)
        }, object : SimpleHttpCallBack<Any?> {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                popupWindow.dismiss()
            }

            override fun onError(e: ApiException?) {
                ToastUtils.showLong(e?.message)
                // The error text is always shown. When it equals this fixed session message, the
                // stored user info is also cleared, which makes the next onResume reset the table.
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            override fun onSuccess(t: Any?) {
                Toast.show("已取消自选")
                // On success the local copy is removed first and then the row. The loop keeps the
                // last index whose id matches, and the list is left alone when no row matches.
                OptionalBeanDao.deleteForInstrumentId(instrumentId)
                var removeIndex = -1
                contentAdapter.data.forEachIndexed { index, instrumentValueBean ->
                    if (instrumentId == instrumentValueBean.instrumentId)
                        removeIndex = index
                }
                if (removeIndex >= 0) contentAdapter.removeAt(removeIndex)
            }

        })
    }

    /**
     * Starts the full reload chain: the watchlist comes from the server, then its quotes through
     * queryInstrument. isResume stays false while the request runs, so ticks are ignored until the
     * rows are rebuilt.
     */
    private fun queryLeftData() {
        UserInfoUtils.getUserInfo() ?: return
        isResume = false
        HttpRequest.getInstance().queryOptionalList(
            HashMap<String, Any>().apply {
                // A single page of up to 10000 entries is requested, so the whole watchlist
                // arrives in one response as long as it holds no more than that.
                put("pageNo", 1)
                put("pageSize", 10000)
                put("params", "")
                put("orderBy", "")
            }, object : SimpleHttpCallBack<PageResponse<ArrayList<OptionalBean>>> {
                override fun onError(e: ApiException?) {
                    // isResumed is the Fragment's own lifecycle state, so ticks resume after an
                    // error only if the fragment is still resumed at that moment.
                    isResume = isResumed
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: PageResponse<ArrayList<OptionalBean>>?) {
                    Log.e("TAG", "onSuccess: " + t)
                    // A null or empty result stops here, and both the stored list and the rows on
                    // screen stay as they were.
                    if (t?.result.isNullOrEmpty()) {
                        isResume = isResumed
                        return
                    }
                    // The result is saved locally before quotes are fetched, so the cancel
                    // button's reload from OptionalBeanDao works from this same list.
                    OptionalBeanDao.save(t?.result ?: arrayListOf())
                    queryInstrument(t?.result ?: arrayListOf())
                }

            })
    }

    /**
     * Loads quotes for the given watchlist entries and rebuilds the table in the order of
     * optionalList; queryLeftData and the cancel button call it.
     */
    fun queryInstrument(optionalList: ArrayList<OptionalBean>) {
        val dataList = ArrayList<InstrumentValueBean>()
        // The local instrumentIds shadows the field and is also stored in it; onSuccess below
        // iterates the local list.
        val instrumentIds = optionalList.map { it.instrumentId } as ArrayList<String>
        this.instrumentIds = instrumentIds
        contentAdapter.refreshLayout = true
        // This empties the holder list that the scroll listeners walk before new rows arrive.
        contentAdapter.recyclerViewHolder.clear()
        HttpRequest.getInstance().queryInstrumentList(HashMap<String, Any>().apply {
            put("instrumentIds", instrumentIds)
        }, object : SimpleHttpCallBack<Any?> {
            override fun onError(e: ApiException?) {
                isResume = isResumed
                ToastUtils.showLong(e?.message)
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                    // On the session message the user info is cleared and any rows shown are
                    // dropped; other errors keep the current rows.
                    if (contentAdapter.data.isNotEmpty()) {
                        contentAdapter.setList(null)
                    }
                }
            }

            override fun onSuccess(t: Any?) {
                // The untyped response is written back to JSON and read as a map from instrument
                // id to quote, so each quote can be parsed into InstrumentValueBean by itself.
                val jsonString = JSON.toJSONString(t)
                val quotesById = JSON.parseObject(jsonString, HashMap::class.java) as HashMap<String, Any?>

                // Rows follow the order of instrumentIds, which is the order of optionalList, and
                // a quote that parses to null adds no row.
                instrumentIds.forEach { id ->
                    optionalList.forEach { bean ->
                        if (id == bean.instrumentId) {
                            val quoteJson = quotesById[bean.instrumentId].toString()
                            val quote = JSON.parseObject(quoteJson, InstrumentValueBean::class.java)
                            quote?.run {
                                // Name, dominant flag and price tick come from the watchlist entry
                                // rather than the quote, and the merged bean is saved to
                                // InstrumentValueDao before it is added.
                                instrumentName = bean.instrumentName
                                isDominant = bean.isDominant
                                priceTick = bean.priceTick
                                InstrumentValueDao.save(this)
                                dataList.add(this)
                            }
                        }
                    }
                }
                contentAdapter.setList(dataList)
                // Ticks are accepted again only after the new rows are set.
                isResume = true
                requireActivity().application.apply {
                    this as App
                    // The market socket drops its earlier subscription and then subscribes to the
                    // ids now stored in the field.
                    marketWebSocketClient.unSubScribe()
                    marketWebSocketClient.subScribe(this@OptionalFragment.instrumentIds)
                }
            }

        })
    }

    /**
     * Runs on every resume. The header is rebuilt if a header event arrived in the meantime; then
     * a logged-in user on a visible page triggers a full reload, while a logged-out user gets
     * every sort reset and an empty table.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        if (isUpdateHeadShow) {
            setTableHead()
            isUpdateHeadShow = false
        }
        if (UserInfoUtils.getUserInfo() != null) {
            if (isPageVisible) {
                queryLeftData()
            }
        } else {
            // This is the same reset as the cancel button but without a reload; the list is only
            // emptied when it has rows.
            binding.tvCancelSort.visibility = View.GONE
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
            column7Sort = 0
            binding.llTab7.visibility = View.VISIBLE
            binding.ivTab7Sort.visibility = View.GONE
            if (contentAdapter.data.isNotEmpty()){
                contentAdapter.setList(null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Tick handling stops while the fragment is paused.
        isResume = false
    }

    private fun setTableHead() {
        // setHeadIsShow returns a flag per column key, and a slot is shown only when its flag is
        // exactly true, so a missing or null entry hides it. The same map goes to
        // contentAdapter.updateHead together with headSeqMap.
        val map = HeadHqUtils.setHeadIsShow(headSeqMap)
        binding.rlTab1.visibility =
            if (map[headSeqMap[1]] == true) View.VISIBLE else View.GONE
        binding.tvTab1.text = HeadHqUtils.getStringOfHead(headSeqMap[1].toString())

        binding.rlTab2.visibility =
            if (map[headSeqMap[2]] == true) View.VISIBLE else View.GONE
        binding.tvTab2.text = HeadHqUtils.getStringOfHead(headSeqMap[2].toString())

        binding.rlTab3.visibility =
            if (map[headSeqMap[3]] == true) View.VISIBLE else View.GONE
        binding.tvTab3.text = HeadHqUtils.getStringOfHead(headSeqMap[3].toString())

        binding.rlTab4.visibility =
            if (map[headSeqMap[4]] == true) View.VISIBLE else View.GONE
        binding.tvTab4.text = HeadHqUtils.getStringOfHead(headSeqMap[4].toString())

        binding.rlTab5.visibility =
            if (map[headSeqMap[5]] == true) View.VISIBLE else View.GONE
        binding.tvTab5.text = HeadHqUtils.getStringOfHead(headSeqMap[5].toString())

        binding.rlTab6.visibility =
            if (map[headSeqMap[6]] == true) View.VISIBLE else View.GONE
        binding.tvTab6.text = HeadHqUtils.getStringOfHead(headSeqMap[6].toString())

        binding.rlTab7.visibility =
            if (map[headSeqMap[7]] == true) View.VISIBLE else View.GONE
        binding.tvTab7.text = HeadHqUtils.getStringOfHead(headSeqMap[7].toString())

        contentAdapter.updateHead(headSeqMap, map)
    }

    /**
     * Receives plain String actions: a page-entry action reloads from the server right away, while
     * header changes are only noted and applied on the next onResume.
     */
    @Subscribe
    fun queryData(action: String) {
        when (action) {
            "action_optional_page_into" -> queryLeftData()  //一级页面：自选
            "action_hq_head_show",
            "action_hq_head_position" -> isUpdateHeadShow = true  //更新自选表头
        }
    }

    /**
     * Every EventBean posted reaches both this method and onTickData; each acts only on its own
     * type values, and unknown types do nothing. Each type expects one content type, for example
     * an Int position for the top action.
     */
    @Subscribe
    fun loadData(eventBean: EventBean) {
        //更新自选列表(增删改查)：
        when (eventBean.type) {
            "action_custom_add" -> {  //添加自选
                val t = eventBean.content as InstrumentValueBean
                // A new entry is appended at the end of the current order, whatever column sort is
                // active.
                contentAdapter.addData(t)
            }
            "action_cancel_custom_add" -> {  //删除自选
                val instrumentId = eventBean.content as String
                // Every row with that id is removed, not only the first.
                contentAdapter.data.removeIf { it.instrumentId == instrumentId }
                contentAdapter.notifyDataSetChanged()
            }
            "action_custom_select_top" -> {  //自定义自选页：置顶
                val position = eventBean.content as Int
                // The row at position moves to index 0 and the rows before it shift down by one;
                // position must be a valid index in the current list.
                val item = contentAdapter.data.removeAt(position)
                contentAdapter.data.add(0, item)
                contentAdapter.notifyDataSetChanged()
            }
            "action_custom_select_drag" -> {  //自定义自选页：拖拽
                // The content's text is split on "_" into old and new positions, so "3_0" moves
                // the row at index 3 to index 0; the new index applies to the list after the
                // removal.
                val pList = (eventBean.content.toString()).split("_")
                val oldPosition = pList[0].toInt()
                val newPosition = pList[1].toInt()
                val item = contentAdapter.data.removeAt(oldPosition)
                contentAdapter.data.add(newPosition, item)
                contentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Hiding sets both flags to false. Showing sets both to true and reloads from the server,
     * apart from any onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isPageVisible = !hidden
        isResume = !hidden
        if (isPageVisible && isResume) {
            queryLeftData()
        }
    }

    @Subscribe
    fun onTickData(eventBean: EventBean) {
        if ("action_hq_tick_data" == eventBean.type) {
            // Ticks are dropped while the page is hidden, paused or reloading, or while the table
            // is empty; a tick for an id not in the list is dropped after the pause.
            if (isPageVisible && isResume) {
                if (contentAdapter.data.size > 0){
                    var instrumentValueBean = eventBean.content as InstrumentValueBean
                    // The tick is handled after a one-second pause on an IO thread, so the row is
                    // looked up again by instrumentId rather than trusting any earlier position;
                    // the list is changed on the main thread and only the save runs on IO.
                    lifecycleScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) { delay(1000) }
                        val findIndexOf = contentAdapter.data.indexOfFirst {
                            it.instrumentId == instrumentValueBean.instrumentId
                        }
                        if (findIndexOf >= 0) {
                            val row = contentAdapter.data[findIndexOf]
                            // The tick bean takes the row's name, dominant flag and price tick,
                            // the same three fields queryInstrument copies from the watchlist
                            // entry, before it replaces the row.
                            instrumentValueBean.instrumentName = row.instrumentName
                            instrumentValueBean.isDominant = row.isDominant
                            instrumentValueBean.priceTick = row.priceTick //非基本数据，需要更新
                            contentAdapter.data.set(findIndexOf, instrumentValueBean)
                            contentAdapter.notifyItemChanged(findIndexOf)
                            withContext(Dispatchers.IO) {
                                InstrumentValueDao.save(instrumentValueBean)
                            }
                        }
                    }
                }
            }
        }
    }

}
