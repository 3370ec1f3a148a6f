/*
 * Shows a futures quote table with a horizontal category strip, a fixed left column of instrument
 * names and a horizontally scrolling right table of values whose header scrolls in step with it.
 * Picking a category, from the strip or from the bottom grid dialog, calls queryData. queryData
 * requests values for that category's instrument ids, merges in name, dominant flag and price tick
 * from instrumentNameList, and fills the list fields; setData then hands them to both adapters and
 * reapplies any active column sort. Header taps cycle one column through descending and ascending
 * order, and adapterSort reorders both adapters' data the same way so left and right rows stay
 * aligned. EventBus strings change which header columns are visible, or raise a login-expired flag
 * that onResume turns into a login dialog.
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
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.DialogTypeAdapter
import com.norravio.qihuo.adapter.InstrumentListAdapter
import com.norravio.qihuo.adapter.InstrumentNameAdapter
import com.norravio.qihuo.adapter.TypeAdapter
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.BourseCategoryBean
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.OptionalBean
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.FragmentDemoBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.utils.computeInstrumentDiff
import com.norravio.qihuo.utils.HeadHqUtils
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import per.goweii.anylayer.AnyLayer

/**
 * The base class receives the binding's inflate function, and initView, initData and initListener
 * override its setup hooks, so views are reached through binding and never looked up by hand.
 */
class DemoFragment :BaseBindingFragment<FragmentDemoBinding>(FragmentDemoBinding::inflate){

    /**
     * Sort state per header column: 0 means not sorted, 1 means descending with the down icon, 2
     * means ascending with the up icon. A tap that moves a column out of 0 resets the other six to
     * 0, and tvCancelSort resets all seven, so at most one column is ever non-zero.
     */
    private var column1Sort = 0
    private var column2Sort = 0
    private var column3Sort = 0
    private var column4Sort = 0
    private var column5Sort = 0
    private var column6Sort = 0
    private var column7Sort = 0

    /**
     * Set to 1 by loginFailed when a "login_shixiao" string arrives, and read and cleared in
     * onResume, which is where the login dialog is shown.
     */
    private var isLoingShiXiao = 0  // 行情页是否登录失效
    /**
     * Set true by every adapterSort call and false only by tvCancelSort. setData reads it to
     * decide whether freshly loaded rows must be sorted again.
     */
    var isSort = false // 当前是否选择排序
    /**
     * Set true by updateHead just before setTableHead runs, and set back to false at the end of
     * setTableHead.
     */
    private var isUpdateHeadShow = false
    /**
     * Only screenWidth is used below, in showPopupWindow, to decide which side of the touch point
     * the popup opens on.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    /**
     * Category list shared by the strip and the bottom dialog, so a position means the same
     * category in both. Each bean's data holds the instrument ids of that category.
     */
    var typeList : ArrayList<BourseCategoryBean> = ArrayList()

    /**
     * Per-instrument metadata that queryData copies onto each quote bean. instrumentIds holds the
     * id list of the last query, and onHiddenChanged uses it to refresh the page.
     */
    var instrumentNameList:ArrayList<InstrumentBean> = ArrayList()
    var instrumentIds:ArrayList<String> = ArrayList()

    //表头的key
    var headSeqMap = linkedMapOf<Int, String>(
        1 to "zxj",  // 最新价
        2 to "zd",  // 涨跌
        3 to "zdf",  // 涨跌幅
        4 to "cjl",  // 成交量
        5 to "ccl",  // 持仓量
        6 to "zsp",
        7 to "zjs",  // 昨结算
    )

    //左侧商品名称
    private val nameAdapter : InstrumentNameAdapter by lazy {
        InstrumentNameAdapter()
    }
    /**
     * instrumentLeftNameList feeds nameAdapter, and originalNameList holds the same beans in
     * response order. tvCancelSort hands originalNameList back to the adapter to undo a sort.
     */
    private var instrumentLeftNameList:ArrayList<InstrumentValueBean> = ArrayList()
    private var originalNameList = ArrayList<InstrumentValueBean>()

    //右侧商品列表
    private val listAdapter : InstrumentListAdapter by lazy {
        InstrumentListAdapter()
    }
    /**
     * The same pair for the right table. queryData adds each bean to all four lists, so both
     * columns start with identical row order.
     */
    private var instrumentValueList:ArrayList<InstrumentValueBean> = ArrayList()
    private var originalValueList = ArrayList<InstrumentValueBean>()


    /**
     * typeAdapter.check is the selected category position, and both click paths compare against it
     * before loading anything.
     */
    private val typeAdapter:TypeAdapter by lazy {
        TypeAdapter()
    }


    /**
     * Runs once the view exists: it registers for events, records the screen size, links the
     * scroll containers and attaches all three adapters.
     */
    override fun initView() {
        initEventBus()
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
        // Each horizontal container is handed the other, in both directions, so that header and
        // data columns move together.
        binding.headerHorizontal.setScrollView(binding.dataHorizontal)
        binding.dataHorizontal.setScrollView(binding.headerHorizontal)

        setLeftInstrumentNameAdapter()
        setRightInstrumentListAdapter()

        // type
        binding.rvType.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false)
        binding.rvType.adapter = typeAdapter
    }

    /**
     * Only the table header is prepared here. Row data arrives later, when queryData is called for
     * a category.
     */
    override fun initData() {
        setTableHead()
    }

    override fun initListener() {
        // Opens the bottom grid dialog, which offers the same categories as the strip.
        binding.flScreenType.setOnClickListener {
            screenDialog()
        }

        // Tapping a strip item selects that category and reloads its quotes.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            if (isSort){
                if (position == typeAdapter.check){
                    return@setOnItemClickListener
                }
            }
            // A tap on the category that is already selected returns without reloading, whether or
            // not a sort is active. The isSort branch above reaches the same return.
            if (position == typeAdapter.check){
                return@setOnItemClickListener
            }
            val bean = typeAdapter.getItem(position)
            typeAdapter.check = position
            typeAdapter.notifyDataSetChanged()
            showLoading()
            // A category with null data is queried with an empty id list. The loading indicator
            // started above is hidden in queryData's onError or onSuccess.
            queryData(bean.data ?: ArrayList(), instrumentNameList)
        }

        //右边列表
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    // 当前可见的合约id
                    val visibleIds = ArrayList<String>()
                    for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                        visibleIds.add(listAdapter.data[position].instrumentId.toString())
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // Leaves sort mode: every column state goes back to 0, every header label is shown, every
        // arrow icon is hidden, and both adapters receive the lists kept in response order.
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
            // The original lists hold the beans in the order queryData added them, so rows return
            // to the order of the requested ids.
            nameAdapter.setData(requireActivity(), originalNameList)
            listAdapter.setData(requireActivity(), originalValueList)
        }

        // Column 1 cycles 0→1→2→1: the first tap sorts descending with the down icon and clears
        // the other columns, the second tap sorts ascending, the third descending again. For
        // example, three taps leave column1Sort at 1.
        binding.rlTab1.setOnClickListener{
            when(column1Sort){
                0->{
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

                1->{
                    column1Sort = 2
                    binding.ivTab1Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column1Sort = 1
                    binding.ivTab1Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            // headSeqMap[1] is "zxj", which picks the lastPrice branch in adapterSort.
            adapterSort(headSeqMap[1],column1Sort)
        }
        // Same cycle as column 1, applied to column 2 and keyed by headSeqMap[2] ("zd").
        binding.rlTab2.setOnClickListener {
            when(column2Sort){
                0->{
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
                1->{
                    column2Sort = 2
                    binding.ivTab2Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column2Sort = 1
                    binding.ivTab2Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[2],column2Sort)
        }
        // Same cycle for column 3, keyed "zdf".
        binding.rlTab3.setOnClickListener {
            when(column3Sort){
                0->{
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
                1->{
                    column3Sort = 2
                    binding.ivTab3Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column3Sort = 1
                    binding.ivTab3Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[3],column3Sort)
        }
        // Same cycle for column 4, keyed "cjl".
        binding.rlTab4.setOnClickListener {
            when(column4Sort){
                0->{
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
                1->{
                    column4Sort = 2
                    binding.ivTab4Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column4Sort = 1
                    binding.ivTab4Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[4],column4Sort)
        }
        // Same cycle for column 5, keyed "ccl".
        binding.rlTab5.setOnClickListener {
            when(column5Sort){
                0->{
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
                1->{
                    column5Sort = 2
                    binding.ivTab5Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column5Sort = 1
                    binding.ivTab5Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[5],column5Sort)
        }
        // Same cycle for column 6, keyed "zsp".
        binding.rlTab6.setOnClickListener {
            when(column6Sort){
                0->{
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
                1->{
                    column6Sort = 2
                    binding.ivTab6Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column6Sort = 1
                    binding.ivTab6Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[6],column6Sort)
        }
        // Same cycle for column 7, keyed "zjs".
        binding.rlTab7.setOnClickListener {
            when(column7Sort){
                0->{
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
                1->{
                    column7Sort = 2
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_up_sort)
                }
                2->{
                    column7Sort = 1
                    binding.ivTab7Sort.setImageResource(R.mipmap.icon_down_sort)
                }
            }
            adapterSort(headSeqMap[7],column7Sort)
        }

    }

    /**
     * 适配器排序及数据
     */
    private fun adapterSort(columnValue: String?, columnSort:Int) {
        // The column key picks a selector, and columnSort picks the direction: 1 sorts descending,
        // 2 ascending, anything else leaves the order unchanged. Each branch sorts
        // listAdapter.data and nameAdapter.data in place with the same selector, so the left names
        // stay on the same rows as the right values, as long as both lists held the same beans in
        // the same order. isSort becomes true even when no branch reorders anything.
        isSort = true
        when (columnValue) {
            "zxj" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    // A list of zero or one row cannot change order, so the sort is skipped.
                    // Kotlin's sortBy and sortByDescending are stable, so equal keys keep their
                    // current relative order, and a null key sorts before every value in ascending
                    // order.
                    if (list.size > 1) {
                        // The latest price is compared as a number.
                        list.sortByDescending {
                            it.lastPrice
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            it.lastPrice
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            it.lastPrice
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            it.lastPrice
                        }
                    }
                }
            }
            "zd" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortByDescending {
                            // "zd" orders rows by whatever computeInstrumentDiff returns for the
                            // last price against the previous settlement price.
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice)
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice)
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice)
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice)
                        }
                    }
                }
            }
            "zdf" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortByDescending {
                            // "zdf" divides that difference by the previous settlement price, with
                            // null taken as 0.0. For example, a difference of 20 on a settlement
                            // price of 4000.0 gives a key of 0.005.
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0)
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0)
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0)
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            computeInstrumentDiff(it.lastPrice, it.preSettlementPrice) / (it.preSettlementPrice ?: 0.0)
                        }
                    }
                }
            }
            "cjl" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortByDescending {
                            // "cjl" orders rows by volume.
                            it.volume
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            it.volume
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            it.volume
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            it.volume
                        }
                    }
                }
            }
            "ccl" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortByDescending {
                            // "ccl" orders rows by openInterest.
                            it.openInterest
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            it.openInterest
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            it.openInterest
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            it.openInterest
                        }
                    }
                }
            }
            "zsp" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortByDescending {
                            // "zsp" orders rows by preClosePrice.
                            it.preClosePrice
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            it.preClosePrice
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            it.preClosePrice
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            it.preClosePrice
                        }
                    }
                }
            }
            "zjs" -> {
                if (columnSort == 1) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortByDescending {
                            // "zjs" orders rows by preSettlementPrice.
                            it.preSettlementPrice
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortByDescending {
                            it.preSettlementPrice
                        }
                    }
                } else if (columnSort == 2) {
                    val list = listAdapter.data
                    if (list.size > 1) {
                        list.sortBy {
                            it.preSettlementPrice
                        }
                    }
                    val leftList = nameAdapter.data
                    if (leftList.size > 1) {
                        leftList.sortBy {
                            it.preSettlementPrice
                        }
                    }
                }
            }
            else -> {

            }
        }
        // The sorts above move rows inside the adapters' own data lists, so both adapters must be
        // refreshed for the new order to show. This runs for every key, the else branch included.
        nameAdapter.notifyDataSetChanged()
        listAdapter.notifyDataSetChanged()
    }

    // 弹框
    private fun showPopupWindow( instrumentValue: InstrumentValueBean, clickView: View, rawX: Int, rawY: Int) {
        // The clicked row is tinted while the popup is open, and the dismiss listener below resets
        // its background. The popup is inflated from a layout and created focusable with
        // wrap-content size.
        clickView.setBackgroundColor(Color.parseColor("#FFECEE"))
        val popView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_content_screen, null)
        val popWindow = PopupWindow(popView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true )
        popWindow.setOnDismissListener {
            clickView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        val tvAddSelect = popView.getView<TextView>(R.id.tv_add_select)
        val tvTakeOrder = popView.getView<TextView>(R.id.tv_take_order)

        // The watchlist state is looked up once, when the popup opens, and only for a logged-in
        // user. A logged-out user sees the label the layout sets and follows the login branch on
        // tap.
        var isExistOptional = false
        if (UserInfoUtils.getUserInfo() != null){

            isExistOptional = OptionalBeanDao.isExistOptional(instrumentValue.instrumentId.toString())
            tvAddSelect.text = if (isExistOptional) "取消自选" else "添加到自选"

        }

        // An instrument already on the watchlist is removed. Otherwise a logged-out user is sent
        // to login with the popup dismissed, and a logged-in user has it added.
        tvAddSelect.setOnClickListener {
            if (isExistOptional){
                cancelCustomSelect(popWindow, instrumentValue.instrumentId.toString())
            }else{
                if (UserInfoUtils.getUserInfo() == null){
                    popWindow.dismiss()
                    //跳转登录
                    LoginActivity.start(requireActivity(),"")
                }else{
                    addCustomSelect(popWindow, instrumentValue)
                }
            }

        }

        // 跳转下单
        tvTakeOrder.setOnClickListener {
            popWindow.dismiss()
            // The tapped instrument is posted on the "action_jump_to_tab_deal" LiveEventBus
            // channel for whichever screen listens there.
            LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).post(instrumentValue)
        }

        val location = IntArray(2)
        // Measuring with 0 specs (MeasureSpec.UNSPECIFIED) yields the popup's natural size before
        // it is shown, and that size is needed to place it.
        popView.measure(0, 0)
        val popViewMHeight = popView.measuredHeight
        val popViewMWidth = popView.measuredWidth

        // The popup's bottom edge sits at the touch point. On the right half of the screen its
        // right edge meets the touch, on the left half its left edge does, and both cases are then
        // shifted 20 px right. For example, with width 1080 and a popup 300 wide, rawX 800 gives x
        // 520 and rawX 200 gives x 220.
        location[1] = rawY - popViewMHeight
        val ry = location[1]
        if (rawX > screenWidth / 2) {
            location[0] = rawX - popViewMWidth
        } else {
            location[0] = rawX
        }
        location[0] += 20

        //显示在点击位置上方
        popWindow.showAtLocation(
            clickView,
            Gravity.START or Gravity.TOP,
            location[0],
            ry
        )
    }

    //添加自选
    private fun addCustomSelect(popWindow: PopupWindow, instrumentValue: InstrumentValueBean) {
        // Returns without any request when no user is stored. Loading is shown in onStart, and
        // only onCompleted hides it and closes the popup.
        if (UserInfoUtils.getUserInfo() == null){
            return
        }
        HttpRequest.getInstance()
            .addOptional(hashMapOf<String,Any>().apply {
                put("instrumentId", instrumentValue.instrumentId.toString())
            },object : SimpleHttpCallBack<Any>{
                override fun onStart() {
                    showLoading()
                }

                override fun onCompleted() {
                    hideLoading()
                    popWindow.dismiss()
                }

                // The server message is shown, and the stored user is cleared only when the
                // message equals the expired-login text exactly.
                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message){
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: Any?) {
                    Toast.show("已添加到自选")

                    // On success the local watchlist gets the id too, so the next popup's
                    // isExistOptional check reads "on watchlist", and an EventBean with the bean
                    // is posted for other screens.
                    OptionalBeanDao.save(OptionalBean(instrumentId = instrumentValue.instrumentId.toString()))

                    EventBus.getDefault().post(EventBean("action_custom_add", instrumentValue))
                }

            })
    }

    // 删除自选
    private fun cancelCustomSelect(popWindow: PopupWindow, instrumentId: String) {
        // Mirror of addCustomSelect for removal. The local OptionalBean row is deleted on success,
        // and the event carries only the id string.
        if (UserInfoUtils.getUserInfo() == null){
            return
        }
        HttpRequest.getInstance()
            .removeOptional(hashMapOf<String,Any>().apply {
                put("instrumentId",instrumentId)
            },object : SimpleHttpCallBack<Any>{
                override fun onStart() {
                    showLoading()
                }

                override fun onCompleted() {
                    hideLoading()
                    popWindow.dismiss()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message){
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: Any?) {
                    Toast.show("已取消自选")
                    OptionalBeanDao.deleteForInstrumentId(instrumentId)
                    EventBus.getDefault().post(EventBean("action_cancel_custom_add", instrumentId))
                }

            })
    }

    // 商品类别选择弹框
    private fun screenDialog(){

        // The bottom dialog closes only through fl_close, a swipe, or choosing a category. Outside
        // taps and the back key are ignored.
        AnyLayer.dialog()
            .backgroundDimDefault()
            .gravity(Gravity.BOTTOM)
            .swipeDismiss(8)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.adapter_screen_type)
            .onClickToDismiss(R.id.fl_close)
            .bindData{
                val adapter = DialogTypeAdapter()
                // The dialog adapter starts with the strip's selection, so the same category is
                // highlighted in both.
                adapter.check = typeAdapter.check

                val rvList = it.getView<RecyclerView>(R.id.rv_list)

                rvList?.apply {
                    // The categories are laid out three per row with spacing.
                    addItemDecoration(GridItemDecoration(3, 20,true, true))
                    layoutManager = GridLayoutManager(requireActivity(), 3)
                    this.adapter = adapter
                }

                adapter.setList(typeList)

                // Choosing a category in the dialog scrolls the strip to it, moves the strip's
                // check, reloads quotes, marks it in the dialog and closes the dialog. The
                // position can be used for both adapters because both are filled from typeList.
                adapter.setOnItemClickListener { adapterL, view, position ->
                    if (isSort){
                        if (position == typeAdapter.check){
                            return@setOnItemClickListener
                        }
                    }
                    // The category that is already selected is ignored, the same as in the strip's
                    // click handler.
                    if (position == typeAdapter.check){
                        return@setOnItemClickListener
                    }
                    val bean = adapter.getItem(position)
                    binding.rvType.scrollToPosition(position)
                    typeAdapter.check = position
                    typeAdapter.notifyDataSetChanged()

                    queryData(bean.data ?: ArrayList(), instrumentNameList)

                    // 选中
                    adapter.check = position
                    adapter.notifyDataSetChanged()
                    // 关闭弹框
                    it.dismiss()
                }
            }
            .show()
    }

    private fun setLeftInstrumentNameAdapter(){
        binding.nlvInstrumentName.adapter = nameAdapter
    }

    private fun setRightInstrumentListAdapter(){
        // Nested scrolling is turned off for the right table.
        binding.rvData.isNestedScrollingEnabled = false
        binding.rvData.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvData.adapter = listAdapter
    }

    /**
     * Only the selection index is reset. The strip reflects it once its adapter redraws, for
     * example after setTypeData.
     */
    fun resetIndex(){
        typeAdapter.check = 0
    }

    /**
     * Reloads the strip from typeList. queryData calls it after every successful load.
     */
    fun setTypeData(){
        typeAdapter.setList(typeList)
    }

    //商品列表添加数据, 仅本地
    fun setData() {
        // Both adapters get the freshly filled lists. Any active sort is then applied again, so
        // new quotes keep the order the user chose.
        nameAdapter.setData(requireActivity(), instrumentLeftNameList)
        listAdapter.setData(requireActivity(), instrumentValueList)
        isResume = true

        //原来有排序要重新排序
        if (isSort) {
            // Only one column state can be non-zero, so at most one of these adapterSort calls
            // runs.
            if (column1Sort != 0) {
                adapterSort(headSeqMap[1], column1Sort)
            }
            if (column2Sort != 0) {
                adapterSort(headSeqMap[2], column2Sort)
            }
            if (column3Sort != 0) {
                adapterSort(headSeqMap[3], column3Sort)
            }
            if (column4Sort != 0) {
                adapterSort(headSeqMap[4], column4Sort)
            }
            if (column5Sort != 0) {
                adapterSort(headSeqMap[5], column5Sort)
            }
            if (column6Sort != 0) {
                adapterSort(headSeqMap[6], column6Sort)
            }
            if (column7Sort != 0) {
                adapterSort(headSeqMap[7], column7Sort)
            }
        }
    }

    // 列表数据
    fun queryData(instrumentIdList: ArrayList<String>, instrumentList:ArrayList<InstrumentBean>) {
        // isResume stays false while the request is in flight and becomes true again in setData
        // after a successful load. The ids are kept so that onHiddenChanged can repeat the same
        // query.
        isResume = false
        instrumentIds = instrumentIdList
        HttpRequest.getInstance()
            .queryInstrumentList(hashMapOf<String,Any>().apply {
                // The whole id list is sent under one "instrumentIds" parameter.
                put("instrumentIds", instrumentIdList)
            },object : SimpleHttpCallBack<Any>{

                override fun onStart() {
                    super.onStart()
                }
                override fun onCompleted() {
                    super.onCompleted()
                }
                // Errors hide the loading indicator started by the caller, show the message, and
                // clear the stored user on the expired-login text. The lists keep their previous
                // rows.
                override fun onError(e: ApiException?) {
                    hideLoading()
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message){
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: Any?) {
                    // All four lists are emptied first, so a successful response replaces the rows
                    // rather than adding to them.
                    instrumentLeftNameList.clear()
                    instrumentValueList.clear()
                    originalNameList.clear()
                    originalValueList.clear()
                    // The response is serialised back to JSON and parsed as a map from instrument
                    // id to that instrument's quote JSON.
                    val map = JSON.parseObject(JSON.toJSONString(t), HashMap<String, Any>().javaClass)
                    // The outer loop runs over the requested ids, so rows follow the requested
                    // order. An id with no entry in instrumentList gives no row, and two entries
                    // with the same id give two rows. The cost is ids × instruments comparisons.
                    instrumentIdList.forEach { idOfId ->
                        instrumentList.forEach {
                            if (idOfId == it.instrumentId){
                                val bean = JSON.parseObject(map[it.instrumentId].toString(), InstrumentValueBean::class.java)
                                // A null parse result is skipped. Otherwise the metadata fields
                                // are copied onto the quote before it is stored and listed.
                                bean?.apply {
                                    instrumentName = it.instrumentName
                                    isDominant = it.isDominant
                                    priceTick = it.priceTick

                                    InstrumentValueDao.save(this)
                                    // The same bean object goes into all four lists, so a sort
                                    // reorders references to shared beans and does not work on
                                    // copies.
                                    originalNameList.add(this)
                                    originalValueList.add(this)
                                    instrumentLeftNameList.add(this)
                                    instrumentValueList.add(this)
                                }
                            }
                        }
                    }

                    // Loading is hidden before the adapters are filled, and the strip is reloaded
                    // before setData reapplies any sort.
                    hideLoading()
                    //添加数据
                    setTypeData()
                    setData()
                }
            })

    }

    // 弹框提示登录失效
    private fun loginDialog(){
        // The dialog cannot be dismissed by an outside tap or the back key. tv_cancel only closes
        // it, and tv_confirm closes it and opens LoginActivity.
        AnyLayer.dialog()
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.dialog_shixiao_login)
            .onClickToDismiss(R.id.tv_cancel)
            .onClick({ it, v ->
                it.dismiss()
                LoginActivity.start(requireActivity(),"")
            },R.id.tv_confirm)
            .show()
    }

    /**
     * 页面可见性变化时的回调
     * 当 hidden 为 true 时，说明当前 Fragment 被隐藏了；
     * 当 hidden 为 false 时，说明当前 Fragment 显示出来了（被用户看到了）
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Both flags are set from the same value, so the check below passes exactly when the
        // fragment becomes visible. The last category is then queried again, with an empty list if
        // none has been chosen yet.
        super.onHiddenChanged(hidden)
        isPageVisible = !hidden

        isResume = !hidden
        // 在Fragment变为可见，并且可恢复时刷新数据
        if (isPageVisible && isResume) {
            queryData(instrumentIds, instrumentNameList)
        }
    }

    /**
     * A login-expired event that arrived while the page was in the background is handled here: the
     * flag is cleared first, so the dialog opens once, then the stored user is removed.
     */
    override fun onResume() {
        super.onResume()
        //如果登录失效弹框登录
        if (isLoingShiXiao == 1){
            isLoingShiXiao = 0
            UserInfoUtils.setUserInfo(null)
            loginDialog()
        }
        // onPause sets it false again.
        isResume = true // 标记Fragment可恢复
    }

    /**
     * Both are read only in onHiddenChanged, and isResume is also written by queryData, setData,
     * onResume and onPause.
     */
    private var isPageVisible = true
    private var isResume = true

    /**
     * HeadHqUtils.setHeadIsShow maps each column key to a visibility flag. Each header cell is
     * shown only for a true flag and gets its label from getStringOfHead. listAdapter receives the
     * same map so that row cells match the header.
     */
    private fun setTableHead() {
        // 设置某列表头是否显示
        var map = HeadHqUtils.setHeadIsShow(headSeqMap)

        // `== true` treats both a missing key and false as hidden.
        binding.rlTab1.visibility = if (map[headSeqMap[1]] == true)  View.VISIBLE else View.GONE
        binding.tvTab1.text = HeadHqUtils.getStringOfHead(headSeqMap[1].toString())

        binding.rlTab2.visibility = if (map[headSeqMap[2]] == true)  View.VISIBLE else View.GONE
        binding.tvTab2.text = HeadHqUtils.getStringOfHead(headSeqMap[2].toString())

        binding.rlTab3.visibility = if (map[headSeqMap[3]] == true)  View.VISIBLE else View.GONE
        binding.tvTab3.text = HeadHqUtils.getStringOfHead(headSeqMap[3].toString())

        binding.rlTab4.visibility = if (map[headSeqMap[4]] == true)  View.VISIBLE else View.GONE
        binding.tvTab4.text = HeadHqUtils.getStringOfHead(headSeqMap[4].toString())

        binding.rlTab5.visibility = if (map[headSeqMap[5]] == true)  View.VISIBLE else View.GONE
        binding.tvTab5.text = HeadHqUtils.getStringOfHead(headSeqMap[5].toString())

        binding.rlTab6.visibility = if (map[headSeqMap[6]] == true)  View.VISIBLE else View.GONE
        binding.tvTab6.text = HeadHqUtils.getStringOfHead(headSeqMap[6].toString())

        binding.rlTab7.visibility = if (map[headSeqMap[7]] == true)  View.VISIBLE else View.GONE
        binding.tvTab7.text = HeadHqUtils.getStringOfHead(headSeqMap[7].toString())

        // 列表头需要改变
        listAdapter.updateHead(headSeqMap, map)

        // Runs after the header and row layout have been updated, for both the initData call and
        // the event-driven call.
        isUpdateHeadShow = false

    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * An EventBus subscriber with a String parameter receives every posted String. Only the two
     * header actions rebuild the header, and the others are ignored.
     */
    @Subscribe
    fun updateHead(action:String){
        if ("action_hq_head_show" == action || "action_hq_head_position" == action){
            isUpdateHeadShow = true
            setTableHead()
        }
    }

    /**
     * Every String event is logged. Only "login_shixiao" raises the flag, and the dialog waits for
     * the next onResume and is not shown from inside the event.
     */
    @Subscribe
    fun loginFailed(action:String){
        Log.e("AUTH_FAILED","行情页面登录: 失效")
        if ("login_shixiao" == action){
            isLoingShiXiao = 1
        }
    }
}
