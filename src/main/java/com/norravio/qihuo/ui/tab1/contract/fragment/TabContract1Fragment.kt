/*
 * Shows one instrument's quote panel: header figures, a scrolling transaction list, and an
 * intraday minute chart, and keeps all three live from EventBus events. initData fills the header
 * from the constructor bean, sets up the chart and adapter, then calls queryList. A successful
 * queryList calls queryMinuteList, which loads the chart and sets isDataLoad so the bar handlers
 * start applying updates. onResume reloads the list and subscribes the app's market socket to
 * instrumentId. isShow gates every event handler, and isDialog tells the tick handler whether the
 * popup's captured text views also need refreshing.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.bean.EventBean
import com.example.libbase.util.coverArrayList
import com.example.libbase.util.subStr
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.TransactionDetailsAdapter
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.DynamicBarBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.Minute
import com.norravio.qihuo.bean.MinuteTime
import com.norravio.qihuo.bean.TimeSharingChartBean
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.databinding.FragmentTabContract1Binding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.utils.computeInstrumentDiff
import com.norravio.qihuo.utils.setMoreDialogData
import com.norravio.qihuo.utils.setNormalData
import com.norravio.qihuo.view.LoopingLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * instrumentValueBean may be null; then the header is never filled, instrumentId stays "" and
 * priceTick stays "0". isShrink is the starting state of the list panel and is flipped by the
 * rlShrink click listener.
 */
class TabContract1Fragment(val instrumentValueBean: InstrumentValueBean?, var isShrink: Boolean) :
    BaseBindingFragment<FragmentTabContract1Binding>(FragmentTabContract1Binding::inflate) {

    /**
     * Becomes true only when queryMinuteList succeeds with a non-empty series, and false on its
     * error; an empty success leaves it unchanged. The two bar handlers ignore events while it is
     * false, so chart updates only apply after the base series has been passed to initData.
     */
    private var isDataLoad = false

    /**
     * Set by the popup's show listener and cleared by its dismiss listener; onTickData writes into
     * tvValue1..19 only while it is true.
     */
    var isDialog = false
    /**
     * tvValue1..19 hold the views of the most recently opened popup and are null until it is first
     * opened; after dismissal they still point at the old views but are no longer written because
     * isDialog is false.
     */
    var tvValue1: TextView? = null
    var tvValue2: TextView? = null
    var tvValue3: TextView? = null
    var tvValue4: TextView? = null
    var tvValue5: TextView? = null
    var tvValue6: TextView? = null
    var tvValue7: TextView? = null
    var tvValue8: TextView? = null
    var tvValue9: TextView? = null
    var tvValue10: TextView? = null
    var tvValue11: TextView? = null
    var tvValue12: TextView? = null
    var tvValue13: TextView? = null
    var tvValue14: TextView? = null
    var tvValue15: TextView? = null
    var tvValue16: TextView? = null
    var tvValue17: TextView? = null
    var tvValue18: TextView? = null
    var tvValue19: TextView? = null
    /**
     * Key for both HTTP requests and the socket subscription, and the filter every event handler
     * compares against; "" when the bean or its id is null.
     */
    private var instrumentId = ""
    /**
     * Shared by queryList, which replaces the whole list, and onTickData, which appends single
     * ticks.
     */
    private val detailsAdapter: TransactionDetailsAdapter by lazy {
        TransactionDetailsAdapter()
    }

    /**
     * Starts true; onResume and an unhidden fragment set it true, while hiding, onPause and
     * onDestroy set it false. Events arriving while false are dropped, not queued.
     */
    private var isShow = true

    /**
     * Kept as a string and passed to the header and popup formatters, the adapter and the chart's
     * setPlaceNum.
     */
    var priceTick = "0"
    /**
     * 1 means no addPoint is in flight; onBarDynamicType sets 2 while it builds a point and resets
     * 1 after addPoint, so type events arriving meanwhile are skipped.
     */
    var isLoadStaticOne = 1

    override fun initView() {
        initEventBus()

        // Same icon and visibility mapping as the rlShrink listener: true shows llList with the
        // shrink icon, false hides it with the unfold icon.
        if (isShrink) {
            binding.ivShrink.setImageResource(R.mipmap.icon_shrink)
            binding.llList.visibility = View.VISIBLE
        } else {
            binding.ivShrink.setImageResource(R.mipmap.icon_unfold)
            binding.llList.visibility = View.GONE
        }
    }

    override fun initData() {
        if (instrumentValueBean != null) {
            // priceTick must be set here, before initChart reads it for setPlaceNum and before the
            // adapter receives it below.
            priceTick = instrumentValueBean.priceTick ?: "0"
            instrumentId = instrumentValueBean.instrumentId ?: ""
            setNormalData(
                instrumentValueBean,
                priceTick,
                binding.tvValue1,
                binding.tvValue2,
                binding.tvValue3,
                binding.tvValue4,
                binding.tvValue5,
                binding.tvValue6,
                binding.tvValue7,
                binding.tvValue8,
                binding.tvValue9,
                binding.tvValue10,
                binding.tvValue11,
                binding.tvValue12,
                binding.tvValue13,
            )
        }

        initChart()
        binding.rvList.layoutManager =
            LoopingLinearLayoutManager(requireActivity())
        binding.rvList.adapter = detailsAdapter

        // Only the sign of diff is used. A positive value selects adapter type 1, a negative one
        // type 2, and zero type 0. The inputs are the constructor bean's values, so later ticks do
        // not change the type.
        var diff = computeInstrumentDiff(
            instrumentValueBean?.lastPrice,
            instrumentValueBean?.preSettlementPrice
        )

        detailsAdapter.priceTick = priceTick
        detailsAdapter.type = if (diff > 0.0) 1 else if (diff < 0.0) 2 else 0

        // Starts the load chain; the minute chart is only requested after this list request
        // succeeds.
        queryList()
    }

    override fun initListener() {
        binding.ivUnfold.setOnClickListener {
            unfoldMoreDataDialog()
        }
        // Flips the local flag and mirrors the new state into SingleContractActivity.isShrink,
        // then invalidates the chart so it redraws after llList's visibility changes the layout.
        binding.rlShrink.setOnClickListener {
            if (isShrink) {
                isShrink = false
                SingleContractActivity.isShrink = false
                binding.ivShrink.setImageResource(R.mipmap.icon_unfold)
                binding.llList.visibility = View.GONE
                binding.minuteChartView.invalidate()
            } else {
                isShrink = true
                SingleContractActivity.isShrink = true
                binding.ivShrink.setImageResource(R.mipmap.icon_shrink)
                binding.llList.visibility = View.VISIBLE
                binding.minuteChartView.invalidate()
            }
        }
    }

    //-----------------------------------------------------------------
    // 行情详情弹窗
    //-----------------------------------------------------------------
    private fun unfoldMoreDataDialog() {
        // The popup is filled once from the constructor bean, not from the latest tick, so it
        // shows the initial figures until the next matching tick arrives while it is open.
        AnyLayer.popup(binding.viewTop)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            .contentView(R.layout.popup_stock_instrument)
            .onClickToDismiss(R.id.iv_close)
            .onShowListener(object : Layer.OnShowListener {
                // Both the showing and shown stages set the flag, and both dismissing and
                // dismissed clear it, so ticks stop writing into the popup as soon as dismissal
                // begins.
                override fun onShowing(layer: Layer) {
                    isDialog = true
                }

                override fun onShown(layer: Layer) {
                    isDialog = true
                }
            })
            .onDismissListener(object : Layer.OnDismissListener {
                override fun onDismissing(layer: Layer) {
                    isDialog = false
                }

                override fun onDismissed(layer: Layer) {
                    isDialog = false
                }
            })
            .bindData {
                tvValue1 = it.getView(R.id.tv_value1)
                tvValue2 = it.getView(R.id.tv_value2)
                tvValue3 = it.getView(R.id.tv_value3)
                tvValue4 = it.getView(R.id.tv_value4)
                tvValue5 = it.getView(R.id.tv_value5)
                tvValue6 = it.getView(R.id.tv_value6)
                tvValue7 = it.getView(R.id.tv_value7)
                tvValue8 = it.getView(R.id.tv_value8)
                tvValue9 = it.getView(R.id.tv_value9)
                tvValue10 = it.getView(R.id.tv_value10)
                tvValue11 = it.getView(R.id.tv_value11)
                tvValue12 = it.getView(R.id.tv_value12)
                tvValue13 = it.getView(R.id.tv_value13)
                tvValue14 = it.getView(R.id.tv_value14)
                tvValue15 = it.getView(R.id.tv_value15)
                tvValue16 = it.getView(R.id.tv_value16)
                tvValue17 = it.getView(R.id.tv_value17)
                tvValue18 = it.getView(R.id.tv_value18)
                tvValue19 = it.getView(R.id.tv_value19)

                //填入数据
                instrumentValueBean?.let { it1 ->
                    setMoreDialogData(
                        it1,
                        priceTick,
                        tvValue1,
                        tvValue2,
                        tvValue3,
                        tvValue4,
                        tvValue5,
                        tvValue6,
                        tvValue7,
                        tvValue8,
                        tvValue9,
                        tvValue10,
                        tvValue11,
                        tvValue12,
                        tvValue13,
                        tvValue14,
                        tvValue15,
                        tvValue16,
                        tvValue17,
                        tvValue18,
                        tvValue19
                    )
                }
            }
            .show()
    }

    //-----------------------------------------------------------------
    // 查询成交明细
    //-----------------------------------------------------------------
    private fun queryList() {
        // Requests the instrument's transactions with period "1". On success, only items with
        // onHand above zero are kept; null onHand counts as 0. For example, 5 items with two at 0
        // leave 3 rows and scroll to index 2. A null or empty result scrolls to 0.
        HttpRequest.getInstance()
            .queryInstrumentTransactionList(HashMap<String, Any>().apply {
                put("instrumentId", instrumentId)
                put("period", "1")
            }, object : SimpleHttpCallBack<ArrayList<InstrumentValueBean>> {
                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)

                    // This message text clears the stored user info. On any error queryMinuteList
                    // is not called, so the chart stays unloaded until the next successful
                    // queryList.
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(value: ArrayList<InstrumentValueBean>?) {
                    var array = value?.filter {
                        (it.onHand ?: 0) > 0
                    }

                    detailsAdapter.setList(array)

                    var index =
                        if (array.isNullOrEmpty()) 0 else array.size - 1
                    binding.rvList.smoothScrollToPosition(index)

                    // Chained here so the chart loads after the list; onResume's queryList
                    // therefore reloads the chart too.
                    queryMinuteList()
                }

            })
    }


    //-----------------------------------------------------------------
    // chart数据设置
    //-----------------------------------------------------------------
    private fun initChart() {
        binding.minuteChartView.setGridRows(6)
        binding.minuteChartView.setGridChildRows(4)
        binding.minuteChartView.setPlaceNum(priceTick)
    }

    /**
     * Requests 1m bars. Bars whose dateTime is null or empty are skipped. For the rest, subStr(11,
     * 16) is parsed as HH:mm, so only the time of day reaches the chart. Each missing numeric
     * field becomes "0".
     */
    private fun queryMinuteList() {
        HttpRequest.getInstance().queryMinuteList(HashMap<String, Any>().apply {
            put("instrumentId", instrumentId)
            put("inr", "1m")
        }, object : SimpleHttpCallBack<ArrayList<TimeSharingChartBean>> {
            override fun onError(e: ApiException?) {
                isDataLoad = false
                Toast.show(e?.message)
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            override fun onSuccess(values: ArrayList<TimeSharingChartBean>?) {
                if (values.isNullOrEmpty()) return

                var minuteList = ArrayList<Minute>()
                var minuteTimes = ArrayList<MinuteTime>()

                // Baseline handed to the chart alongside the series; 0f when the bean or its
                // preSettlementPrice is missing.
                val preSettlement = instrumentValueBean?.preSettlementPrice?.toFloat()?: 0f

                values.forEach {

                    //创建对象
                    val minuteBean = Minute()
                    //绑定数据
                    if (!it.dateTime.isNullOrEmpty()) {
                        minuteBean.ruleAt =
                            TimeUtils.string2Date(it.dateTime.subStr(11, 16), "HH:mm")
                        minuteBean.last = it.closePrice?.toString() ?: "0"
                        minuteBean.average = it.settlement?.toString() ?: "0"
                        minuteBean.interest = it.openInterest?.toString() ?: "0"
                        minuteBean.volume = it.volume?.toString() ?: "0"
                        minuteBean.highest = it.highPrice?.toString() ?: "0"
                        minuteBean.lowest = it.lowPrice?.toString() ?: "0"
                        //添加到集合中
                        minuteList.add(minuteBean)
                    }
                }

                // Sessions come from the local instrument record, with "12:00-00:00" used when the
                // record or its tradingTime is absent.
                val instrumentBean = InstrumentDao.queryOneOfNull(instrumentId)
                var tradingTime = instrumentBean?.tradingTime ?: "12:00-00:00"

                var tradingSessions =
                    tradingTime.coverArrayList()

                if (tradingSessions.isNotEmpty()) {
                    tradingSessions.forEach {
                        // Each session is split on "-" into start and end, both parsed as HH:mm;
                        // for example "09:00-10:15" gives start 09:00 and end 10:15.
                        val split = it.split("-")
                        val minuteTime = MinuteTime()
                        minuteTime.start =
                            TimeUtils.string2Date(split[0], "HH:mm")
                        minuteTime.end =
                            TimeUtils.string2Date(split[1], "HH:mm")
                        minuteTimes.add(minuteTime)
                    }
                }

                // The chart is given the open minute, the bars, the sessions and the baseline.
                // Only then does isDataLoad allow live bar events through.
                binding.minuteChartView.setOpenMinute(1)
                binding.minuteChartView.initData(minuteList, minuteTimes, preSettlement)

                isDataLoad = true
            }

        })
    }

    /**
     * Tracks show and hide transactions, which do not trigger onResume or onPause, so isShow still
     * reflects whether the fragment is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e("分时", "onHiddenChanged: $hidden")
        isShow = !hidden
    }

    override fun onResume() {
        super.onResume()
        Log.e("分时", "onResume: 分时")
        isShow = true

        // Refetches the list and, through its success callback, the chart. Ticks missed while
        // paused are replaced by fresh server data.
        queryList()

        (requireActivity().application as App).marketWebSocketClient.apply {
            unSubScribe()
            subScribe(arrayListOf(instrumentId))
        }
    }

    override fun onPause() {
        super.onPause()
        isShow = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isShow = false
    }

    //-----------------------------------------------------------------
    // EventBus
    //-----------------------------------------------------------------
    @Subscribe
    fun onTickData(eventBean: EventBean) {
        // The handler needs the matching event type, isShow, and the same instrumentId. UI work is
        // moved to the main thread through lifecycleScope, because EventBus's default mode
        // delivers on the posting thread. Ticks with onHand above zero are appended, the list
        // scrolls to the last row, and the 13 header views are refreshed. The popup views are
        // refreshed too while it is open.
        if ("action_hq_tick_data" == eventBean.type) {
            var bean = eventBean.content as InstrumentValueBean
            if (isShow) {
                if (instrumentId == bean.instrumentId) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        //成交明细
                        if ((bean.onHand ?: 0) > 0) {
                            detailsAdapter.addData(bean)
                        }

                        var index =
                            if (detailsAdapter.data.isNullOrEmpty()) 0 else detailsAdapter.data.size - 1
                        binding.rvList.smoothScrollToPosition(index)

                        //设置数据
                        setNormalData(
                            bean,
                            priceTick,
                            binding.tvValue1,
                            binding.tvValue2,
                            binding.tvValue3,
                            binding.tvValue4,
                            binding.tvValue5,
                            binding.tvValue6,
                            binding.tvValue7,
                            binding.tvValue8,
                            binding.tvValue9,
                            binding.tvValue10,
                            binding.tvValue11,
                            binding.tvValue12,
                            binding.tvValue13,
                        )

                        //重新设置数据
                        if (isDialog) {
                            setMoreDialogData(
                                bean,
                                priceTick,
                                tvValue1,
                                tvValue2,
                                tvValue3,
                                tvValue4,
                                tvValue5,
                                tvValue6,
                                tvValue7,
                                tvValue8,
                                tvValue9,
                                tvValue10,
                                tvValue11,
                                tvValue12,
                                tvValue13,
                                tvValue14,
                                tvValue15,
                                tvValue16,
                                tvValue17,
                                tvValue18,
                                tvValue19
                            )
                        }
                    }


                }
            }
        }
    }

    @Subscribe
    fun onBarDataDynamic(eventBean: EventBean) {
        // Needs the event type, isShow, and a loaded chart. singleOrNull returns null when ds has
        // no "1m" entry or more than one, and in both cases the event is ignored.
        if ("action_hq_bar_data_dynamic" == eventBean.type && isShow && isDataLoad) {
            var bean = eventBean.content as DynamicBarBean
            if (instrumentId == bean.i) {
                bean.ds?.filter {
                    it.inr == "1m"
                }?.singleOrNull()?.let {
                    //创建对象
                    val minuteBean = Minute()
                    //绑定数据
                    if (!it.dt.isNullOrEmpty()) {
                        // The fields are set only when dt is non-empty, parsed the same way as the
                        // HTTP bars: HH:mm taken from subStr(11, 16), with each null value
                        // becoming "0".
                        minuteBean.ruleAt =
                            TimeUtils.string2Date(it.dt.subStr(11, 16), "HH:mm")

                        minuteBean.last =
                            it.c?.toString() ?: "0"
                        minuteBean.average =
                            it.a?.toString() ?: "0"
                        minuteBean.interest =
                            it.oi?.toString() ?: "0"
                        minuteBean.volume =
                            it.v?.toString() ?: "0"
                        minuteBean.highest =
                            it.h?.toString() ?: "0"
                        minuteBean.lowest =
                            it.l?.toString() ?: "0"
                    }

                    // refreshLastPoint updates the chart's current point instead of appending one,
                    // so repeated events for the same minute change a single point.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.minuteChartView.refreshLastPoint(minuteBean)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onBarDynamicType(eventBean: EventBean) {
        // Each bar of this type is appended as a new point through addPoint. The Minute is built
        // on Dispatchers.IO, and the chart is touched only inside withContext(Dispatchers.Main).
        if ("action_hq_bar_data_type" == eventBean.type) {
            var bean = eventBean.content as TimeSharingChartBean
            if (isShow && isDataLoad) {
                //指定合约
                if (instrumentId == bean.instrumentId && isLoadStaticOne == 1) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        isLoadStaticOne = 2

                        //创建对象
                        val minuteBean = Minute()
                        //绑定数据
                        if (!bean.dateTime.isNullOrEmpty()) {
                            minuteBean.ruleAt =
                                TimeUtils.string2Date(bean.dateTime.subStr(11, 16), "HH:mm")
                            minuteBean.last = bean.closePrice?.toString() ?: "0"
                            minuteBean.average = bean.settlement?.toString() ?: "0"
                            minuteBean.interest = bean.openInterest?.toString() ?: "0"
                            minuteBean.volume = bean.volume?.toString() ?: "0"
                            minuteBean.highest = bean.highPrice?.toString() ?: "0"
                            minuteBean.lowest = bean.lowPrice?.toString() ?: "0"
                        }

                        withContext(Dispatchers.Main) {
                            binding.minuteChartView.addPoint(minuteBean)

                            // Cleared only after addPoint, so the next type event for this
                            // instrument is processed only once the previous point has reached the
                            // chart.
                            isLoadStaticOne = 1
                        }
                    }
                }
            }
        }
    }
}
