/*
 * Shows one contract's quote summary, a list of its transactions with open holdings, and a chart
 * that stacks K-line, volume, MACD and time-bar child charts over one shared list of bars.
 * onResume and the period tabs call queryKLine, which asks the server for a date window and, on an
 * empty answer, retries with a window reaching further back. Each result may get the current
 * dynamic bar appended and then reaches loadLastData, which pads the first page with empty flag-1
 * bars, replaces or left-appends the chart's bars and subscribes the market socket for the period.
 * EventBus handlers then keep the chart live, gated by isShow and isDataLoad: tick events add
 * daily bars, dynamic-bar events rewrite the live bar and closed-bar events insert finished bars.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils.millis2String
import com.blankj.utilcode.util.TimeUtils.string2Millis
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.bean.EventBean
import com.example.libbase.util.subStr
import com.github.wangyiqian.stockchart.StockChartConfig
import com.github.wangyiqian.stockchart.childchart.base.HighlightLabelConfig
import com.github.wangyiqian.stockchart.childchart.macdchart.MacdChartConfig
import com.github.wangyiqian.stockchart.childchart.macdchart.MacdChartFactory
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig
import com.github.wangyiqian.stockchart.entities.Highlight
import com.github.wangyiqian.stockchart.entities.IKEntity
import com.github.wangyiqian.stockchart.listener.OnHighlightListener
import com.github.wangyiqian.stockchart.listener.OnLoadMoreListener
import com.github.wangyiqian.stockchart.util.DimensionUtil
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.TransactionDetailsAdapter
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.DynamicBarBean
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.SimpleBarBean
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.databinding.FragmentTabContract2Binding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.listener.OnDynamicKLineListener
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.utils.computeInstrumentDiff
import com.norravio.qihuo.utils.coverItem2
import com.norravio.qihuo.utils.setMoreDialogData
import com.norravio.qihuo.utils.setNormalData
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.view.LoopingLinearLayoutManager
import com.norravio.qihuo.view.kChart.kChart.Index
import com.norravio.qihuo.view.kChart.kChart.KChartConfig
import com.norravio.qihuo.view.kChart.kChart.KChartFactory
import com.norravio.qihuo.view.kChart.time.TimeChartFactory
import com.norravio.qihuo.view.kChart.volume.VolumeChartConfig
import com.norravio.qihuo.view.kChart.volume.VolumeChartFactory
import com.norravio.qihuo.view.kChart.volume.volume
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * instrumentValueBean supplies priceTick, instrumentId and the summary values and may be null;
 * isKShrink gives the starting state of the transaction list panel.
 */
class TabContract2Fragment(
    val instrumentValueBean: InstrumentValueBean?,
    isKShrink: Boolean
) :
    BaseBindingFragment<FragmentTabContract2Binding>(FragmentTabContract2Binding::inflate) {

    var TAG: String? = "TabContract2Fragment"
    /**
     * Set from the bean in initData and left empty when there is none; it goes into every request
     * and the socket subscription and is matched against each incoming event.
     */
    private var instrumentId = ""
    /**
     * True shows the transaction list with the shrink icon, false hides it with the unfold icon;
     * the toggle in initListener flips it together with SingleContractActivity.isKShrink.
     */
    var isKShrink = isKShrink

    val detailsAdapter by lazy {
        TransactionDetailsAdapter()
    }

    /**
     * Owns the bar list shared by every child chart; switchTime clears it, loadLastData and
     * computeDate fill it, and the event handlers modify or insert into it.
     */
    val stockChartConfig = StockChartConfig()
    /**
     * Its index carries the current interval, which switchTime updates whenever the period tab
     * changes.
     */
    private val kChartConfig = KChartConfig(kChartType = KChartConfig.KChartType.HOLLOW())
    private val volumeChartConfig = VolumeChartConfig()
    private val macdChartConfig = MacdChartConfig()
    private val timeBarConfig = TimeBarConfig()

    /**
     * One of "1m", "5m", "15m", "30m" or "1d". It picks the look-back days, the time-bar type and
     * the socket subscription, and it filters dynamic bars by their inr and closed bars by their
     * event type.
     */
    var interval: String = "1m"

    /**
     * Created by the init methods, which initStockChart calls before addChildCharts dereferences
     * these with !!.
     */
    private var kChartFactory: KChartFactory? = null
    private var volumeChartFactory: VolumeChartFactory? = null
    private var macdChartFactory: MacdChartFactory? = null
    private var timeBarFactory: TimeChartFactory? = null

    /**
     * True from the start of the popup's show until it starts dismissing; both phases of each
     * listener set it.
     */
    var isDialog = false
    /**
     * Gates every event handler; onHiddenChanged, onPause and onDestroy clear it and onResume sets
     * it.
     */
    private var isShow = true
    /**
     * Last page number that loaded or was retried; a left over-scroll asks for curPage + 1.
     */
    private var curPage = 1
    var startTs: String = ""
    var endTs: String = ""

    /**
     * Start of the last request window; the next older page ends one minute before it.
     */
    var startTsMillis: Long = 0L
    var endTsMillis: Long = 0L
    /**
     * End time kept while empty pages are retried, so a retry widens the window backward without
     * moving its end; a non-empty page resets it to 0.
     */
    var cacheEndTimeMillis: Long = 0L
    /**
     * True only while a chain of retries after empty pages is running; any fresh request resets it
     * to false first.
     */
    var goOnLoading = false
    /**
     * Page that started the current request chain; it stays fixed while goOnLoading, so a chain
     * that began at page 1 still loads as page 1.
     */
    private var chainPage = 1

    /**
     * Passed to coverItem2 for every price label; it stays "0" when there is no bean or the bean
     * has no tick.
     */
    var priceTick = "0"
    /**
     * The first page is padded with empty flag-1 bars up to this count; the event handlers treat a
     * bar list of this size or fewer as one that may still hold padding.
     */
    private var kEmptySize = 30
    /**
     * Set by loadLastData after the first load; until then the bar event handlers do nothing.
     */
    private var isDataLoad: Boolean = false

    /**
     * These nineteen fields point at views in the more-data popup; unfoldMoreDataDialog binds
     * them, so they stay null until the popup is first shown.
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
     * Registers for events first, then applies the starting shrink state, then builds the charts,
     * which needs binding to exist already.
     */
    override fun initView() {
        initEventBus()
        if (isKShrink) {
            binding.ivShrink.setImageResource(R.mipmap.icon_shrink)
            binding.llList.visibility = View.VISIBLE
        } else {
            binding.ivShrink.setImageResource(R.mipmap.icon_unfold)
            binding.llList.visibility = View.GONE
        }
        initStockChart()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // With a null bean nothing here runs, so priceTick stays "0" and instrumentId stays empty.
        instrumentValueBean?.let {
            priceTick = it.priceTick ?: "0"
            this.instrumentId = it.instrumentId ?: ""
            setNormalData(
                it, priceTick,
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
                binding.tvValue13
            )
        }
        val loopingLinearLayoutManager = LoopingLinearLayoutManager(requireActivity())
        binding.rvList.layoutManager = loopingLinearLayoutManager
        binding.rvList.adapter = detailsAdapter

        // The sign of the value computed from lastPrice and preSettlementPrice picks the adapter
        // type: above 0 gives 1, below 0 gives 2, exactly 0 gives 0.
        val computeInstrumentDiff =
            computeInstrumentDiff(
                instrumentValueBean?.lastPrice,
                instrumentValueBean?.preSettlementPrice
            )
        detailsAdapter.type = if (computeInstrumentDiff > 0) 1 else if (computeInstrumentDiff < 0) 2 else 0
        detailsAdapter.priceTick = priceTick

        // Transactions load here once; onResume loads them again each time the fragment comes
        // back.
        queryList()
    }

    override fun initListener() {
        // Each period tab passes a position from 1 to 5 that switchTime uses to highlight that
        // tab, together with the interval string.
        binding.ivUnfold.setOnClickListener { unfoldMoreDataDialog() }
        binding.rl1Minute.setOnClickListener { switchTime(1, "1m") }
        binding.rl5Minute.setOnClickListener { switchTime(2, "5m") }
        binding.rl15Minute.setOnClickListener { switchTime(3, "15m") }
        binding.rl30Minute.setOnClickListener { switchTime(4, "30m") }
        binding.rl1Day.setOnClickListener { switchTime(5, "1d") }

        // Each tap flips the list panel and its icon, then asks the chart to redraw after the
        // layout change.
        binding.rlShrink.setOnClickListener {
            if (isKShrink) {
                isKShrink = false
                SingleContractActivity.isKShrink = false
                binding.ivShrink.setImageResource(R.mipmap.icon_unfold)
                binding.llList.visibility = View.GONE
                binding.stockChart.notifyChanged()
            } else {
                isKShrink = true
                SingleContractActivity.isKShrink = true
                binding.ivShrink.setImageResource(R.mipmap.icon_shrink)
                binding.llList.visibility = View.VISIBLE
                binding.stockChart.notifyChanged()
            }
        }
    }

    /**
     * Sets the new interval, highlights only the tapped tab, empties the chart and loads page 1 of
     * the new period. For example, tapping 15m passes 3, so only tv15Minute takes the main color
     * and only view15Minute is shown.
     */
    private fun switchTime(index: Int, typeStr: String) {
        interval = typeStr
        binding.tv1Minute.setTextColor(ColorUtils.getColor(if (1 == index) R.color.main else R.color.color_666666))
        binding.view1Minute.visibility = if (1 == index) View.VISIBLE else View.GONE
        binding.tv5Minute.setTextColor(ColorUtils.getColor(if (2 == index) R.color.main else R.color.color_666666))
        binding.view5Minute.visibility = if (2 == index) View.VISIBLE else View.GONE
        binding.tv15Minute.setTextColor(ColorUtils.getColor(if (3 == index) R.color.main else R.color.color_666666))
        binding.view15Minute.visibility = if (3 == index) View.VISIBLE else View.GONE
        binding.tv30Minute.setTextColor(ColorUtils.getColor(if (4 == index) R.color.main else R.color.color_666666))
        binding.view30Minute.visibility = if (4 == index) View.VISIBLE else View.GONE
        binding.tv1Day.setTextColor(ColorUtils.getColor(if (5 == index) R.color.main else R.color.color_666666))
        binding.view1Day.visibility = if (5 == index) View.VISIBLE else View.GONE
        // Bars of the old period are removed before the request so they never mix with the new
        // ones; a live bar of the old period is then rejected in updateLastData by its inr.
        stockChartConfig.getKEntities().clear()
        binding.stockChart.notifyChanged()
        kChartConfig.index?.interval = interval
        showLoading()
        // With goOnLoading false, queryKLine starts a fresh chain with chainPage set to 1.
        goOnLoading = false
        queryKLine(1)
    }

    private fun unfoldMoreDataDialog() {
        // Opens a popup under viewTop with popup_stock_instrument, dims the background, closes
        // from iv_close and tracks its own visibility in isDialog.
        AnyLayer.popup(binding.viewTop)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            .contentView(R.layout.popup_stock_instrument)
            .onClickToDismiss(R.id.iv_close)
            .onShowListener(object : Layer.OnShowListener {
                override fun onShowing(layer: Layer) {
                    isDialog = true
                }

                override fun onShown(layer: Layer) {
                    isDialog = true
                }
            }).onDismissListener(object : Layer.OnDismissListener {
                override fun onDismissing(layer: Layer) {
                    isDialog = false
                }

                override fun onDismissed(layer: Layer) {
                    isDialog = false
                }
            })
            .bindData { helper ->
                tvValue1 = helper.getView(R.id.tv_value1)
                tvValue2 = helper.getView(R.id.tv_value2)
                tvValue3 = helper.getView(R.id.tv_value3)
                tvValue4 = helper.getView(R.id.tv_value4)
                tvValue5 = helper.getView(R.id.tv_value5)
                tvValue6 = helper.getView(R.id.tv_value6)
                tvValue7 = helper.getView(R.id.tv_value7)
                tvValue8 = helper.getView(R.id.tv_value8)
                tvValue9 = helper.getView(R.id.tv_value9)
                tvValue10 = helper.getView(R.id.tv_value10)
                tvValue11 = helper.getView(R.id.tv_value11)
                tvValue12 = helper.getView(R.id.tv_value12)
                tvValue13 = helper.getView(R.id.tv_value13)
                tvValue14 = helper.getView(R.id.tv_value14)
                tvValue15 = helper.getView(R.id.tv_value15)
                tvValue16 = helper.getView(R.id.tv_value16)
                tvValue17 = helper.getView(R.id.tv_value17)
                tvValue18 = helper.getView(R.id.tv_value18)
                tvValue19 = helper.getView(R.id.tv_value19)

                // Fills the nineteen popup views from the bean each time the popup binds; with a
                // null bean they keep their layout text.
                instrumentValueBean?.let {
                    setMoreDialogData(
                        it, priceTick,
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

    // 查询交易记录
    @SuppressLint("NotifyDataSetChanged")
    private fun queryList() {
        // Asks for the instrument's transactions with period "1"; the result replaces the adapter
        // list.
        HttpRequest.getInstance().queryInstrumentTransactionList(hashMapOf<String, Any>().apply {
            this["instrumentId"] = instrumentId
            this["period"] = "1"
        }, object : SimpleHttpCallBack<ArrayList<InstrumentValueBean>> {
            // Shows the server message; when it equals the session-expired text the saved user
            // info is cleared as well.
            override fun onError(e: ApiException?) {
                super.onError(e)
                ToastUtils.showLong(e?.message)
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            override fun onSuccess(t: ArrayList<InstrumentValueBean>?) {
                // Keeps only entries whose onHand is above 0, and a null onHand counts as 0.
                val filter = t?.filter {
                    (it.onHand ?: 0) > 0
                }
                detailsAdapter.setList(filter)
                // Scrolls to the newest entry: 4 kept entries scroll to position 3, while an empty
                // or null result scrolls to 0.
                binding.rvList.smoothScrollToPosition(if (filter.isNullOrEmpty()) 0 else filter.size - 1)
            }
        })
    }

    /**
     * 初始化k线图表
     */
    private fun initStockChart() {
        // The four factories must exist before addChildCharts below, which dereferences them with
        // !!.
        initKChart()
        initVolumeChart()
        initMacdChart()
        initTimeBar()

        //所有的子图应该都有一个相同的背景色
        stockChartConfig.setBackgroundColor(Color.parseColor("#ffffff"))
        //所有的子图添加到config中
        stockChartConfig.addChildCharts(
            kChartFactory!!,
            volumeChartFactory!!,
            macdChartFactory!!,
            timeBarFactory!!
        )

        //highlightVerticalLine(高亮线)应该都有相同的样式，所以在config中配置
        stockChartConfig.setHighlightVerticalLineColor(Color.BLACK)
        stockChartConfig.setHighlightHorizontalLineColor(Color.BLACK)
        //缩放
        stockChartConfig.setScaleAble(true)
        //左右滑动
        stockChartConfig.setScrollAble(true)
        //是否有过度滚动效果
        stockChartConfig.setOverScrollAble(true)
        //过度滚动触发加载更多的距离
        stockChartConfig.setOverScrollOnLoadMoreDistance(50)
        //是否平滑滚动
        stockChartConfig.setScrollSmoothly(false)
        //最大放大倍数为原来的x倍
        stockChartConfig.setScaleFactorMax(2f)
        //最小放大倍数为原来的x倍
        stockChartConfig.setScaleFactorMin(1f)
        //竖直网格线数量
        stockChartConfig.setGridVerticalLineCount(3)
        //水平网格线数量
        stockChartConfig.setGridHorizontalLineCount(4)
        //最右侧留出间距，否则蜡烛柱子会挨着边框，影响美观
        stockChartConfig.setChartMainDisplayAreaPaddingRight(20f)
        //横竖网格线的颜色
        stockChartConfig.setGridLineColor(Color.parseColor("#EAEAEA"))
        // A left over-scroll asks for the next older page; goOnLoading is reset so that page
        // starts a new chain.
        stockChartConfig.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLeftLoadMore() {
                goOnLoading = false
                showLoading()
                queryKLine(curPage + 1)
            }

            override fun onRightLoadMore() {
            }
        })
        binding.stockChart.config = stockChartConfig

        // Sizes the child charts once the container has been laid out, replacing the dp heights
        // set in the init methods, then removes itself so it runs only once. A 1000 px container
        // gives 550 px to the K chart and 200 px each to volume and MACD.
        binding.rlChartContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.rlChartContainer.height
                kChartConfig.height = (height * 0.55).toInt()
                volumeChartConfig.height = (height * 0.2).toInt()
                val macd = (height * 0.2).toInt()
                macdChartConfig.setHeight(macd)
                binding.rlChartContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 初始化主体
     */
    private fun initKChart() {
        // The factory receives kChartConfig, so every later setting on that config shapes this
        // chart.
        kChartFactory = KChartFactory(binding.stockChart, kChartConfig)
        // Moving averages over the periods 1, 5, 10, 20 and 60. The label formatter maps the line
        // index to the same list, so index 2 with value 3.5 prints MA10 and 3.5 formatted by
        // priceTick, and a null value prints a dash.
        kChartConfig.index = Index.MA(
            "1,5,10,20,60",
            "均线",
            Color.parseColor("#000000"),
            interval,
            labelFormatter = { index, value ->
                "MA${"1,5,10,20,60".split(",").map { it.trim() }[index]}:${
                    value?.let { coverItem2(it.toDouble(), priceTick) } ?: "——"
                }"
            })
        // Five colors, one for each moving-average period in the same order.
        kChartConfig.indexColors = listOf(
            Color.parseColor("#000000"),
            Color.parseColor("#666666"),
            Color.parseColor("#FFD700"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#800080")
        )
        kChartConfig.indexStrokeWidth = DimensionUtil.dp2px(requireActivity(), 0.5f).toFloat()
        kChartConfig.barSpaceRatio = 0.2f

        //平均线是否显示
        kChartConfig.showAvgLine = false
        kChartConfig.onHighlightListener = object : OnHighlightListener {
            override fun onHighlightBegin() {
            }

            override fun onHighlightEnd() {
            }

            override fun onHighlight(highlight: Highlight) {
            }
        }

        // Starting height; the layout listener in initStockChart replaces it with 55% of the
        // container.
        kChartConfig.height = DimensionUtil.dp2px(requireActivity(), 250f)

        // Only logged; the real sizing happens in the layout listener once the container has a
        // height.
        val height = binding.rlChartContainer.height
        Log.e(TAG, "initView: $height")

        // Five left-axis labels, each price formatted by priceTick.
        kChartConfig.leftLabelConfig = KChartConfig.LabelConfig(
            5,
            format = { value: Float ->
                coverItem2(value.toDouble(), priceTick)
            }, textSize = DimensionUtil.sp2px(requireActivity(), 8f).toFloat(),
            textColor = Color.parseColor("#666666"),
            paddingEnd = DimensionUtil.dp2px(requireActivity(), 5f).toFloat(),
            paddingTop = DimensionUtil.dp2px(requireActivity(), 10f).toFloat(),
            paddingBottom = DimensionUtil.dp2px(requireActivity(), 10f).toFloat()
        )

        kChartConfig.highlightLabelLeft = HighlightLabelConfig(
            bgColor = Color.parseColor("#A3A3A3"),
            padding = DimensionUtil.dp2px(requireActivity(), 5f).toFloat(),
            textSize = DimensionUtil.sp2px(requireActivity(), 10f).toFloat(),
        )

        kChartConfig.hollowChartLineStrokeWidth =
            DimensionUtil.dp2px(requireActivity(), 1f).toFloat()
    }

    /**
     * 初始化量图
     */
    private fun initVolumeChart() {
        // The factory receives volumeChartConfig, so the settings below apply to the volume chart.
        volumeChartFactory = VolumeChartFactory(binding.stockChart, volumeChartConfig)
        volumeChartConfig.setIndexStrokeWidth(DimensionUtil.dp2px(requireActivity(), 0.5f))
        // Label 0 shows the amount and later labels map i - 1 onto the periods 5, 10 and 20, so i
        // = 2 prints MA10; a null value prints a dash.
        volumeChartConfig.index = volume(
            labelFormatter = { i: Int, f: Float? ->
                if (i == 0) {
                    "额:${
                        if (f != null) coverItem2(f.toDouble(), priceTick) else "——"
                    }"
                } else {
                    "MA${"5,10,20".split(",").map { it.trim() }[i - 1]}:${
                        if (f != null) coverItem2(f.toDouble(), priceTick) else "——"
                    }"
                }
            }
        )
        volumeChartConfig.volumeChartType = VolumeChartConfig.VolumeChartType.HOLLOW()
        volumeChartConfig.barSpaceRatio = 0.2f

        volumeChartConfig.height = DimensionUtil.dp2px(requireActivity(), 130f)
        // The highlight label drops the fraction, so 1234.9 shows as 1234.
        volumeChartConfig.highlightLabelLeft = HighlightLabelConfig(
            bgColor = Color.parseColor("#A3A3A3"),
            padding = DimensionUtil.dp2px(requireActivity(), 5f).toFloat(),
            textSize = DimensionUtil.sp2px(requireActivity(), 10f).toFloat(),
            textFormat = { value: Float -> value.toLong().toString() }
        )

        volumeChartConfig.hollowChartLineStrokeWidth =
            DimensionUtil.dp2px(requireActivity(), 1f).toFloat()
    }

    /**
     * 初始化MACD图
     */
    private fun initMacdChart() {
        // The 130 dp height is temporary; the layout listener later sets it to 20% of the
        // container.
        macdChartFactory = MacdChartFactory(binding.stockChart, macdChartConfig)
        macdChartConfig.setHeight(DimensionUtil.dp2px(requireActivity(), 130f))
        macdChartConfig.setBarSpaceRatio(0.2f)
        macdChartConfig.setDifLineColor(Color.parseColor("#666666"))
        macdChartConfig.setDeaLineColor(Color.parseColor("#ECC37D"))
        macdChartConfig.setHighlightLabelLeft(
            HighlightLabelConfig(
                bgColor = Color.parseColor("#A3A3A3"),
                padding = DimensionUtil.dp2px(requireActivity(), 5f).toFloat(),
                textSize = DimensionUtil.sp2px(requireActivity(), 10f).toFloat(),
            )
        )
    }

    /**
     * 初始化时间
     */
    private fun initTimeBar() {
        // Starts as one-minute to match the default interval; loadLastData resets the type for
        // each period after every load.
        timeBarFactory = TimeChartFactory(binding.stockChart, timeBarConfig)
        timeBarConfig.setType(TimeBarConfig.Type.OneMinute())
        timeBarConfig.setBackGroundColor(Color.parseColor("#F8F8F8"))
        timeBarConfig.setHighlightLabelBgColor(Color.parseColor("#A3A3A3"))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun queryKLine(page: Int) {
        // The creation date comes from the local instrument table. A missing instrument or date
        // gives an empty string, and onSuccess treats a negative parsed value as having no
        // creation date.
        val bean = InstrumentDao.queryOneOfNull(instrumentId)
        val createDate =
            if (bean == null) "" else bean.createDate ?: ""
        val createDateMillis = string2Millis(createDate, "yyyyMMdd")
        // A new chain records its starting page; during retries chainPage keeps the page the chain
        // began with.
        if (!goOnLoading) chainPage = page
        val firstPage = chainPage

        // Page 1 ends now. Later pages end one minute before the previous start, so if the last
        // window began at T, this one ends at T - 60000.
        if (1 == page) {
            endTsMillis = System.currentTimeMillis()
            endTs = millis2String(endTsMillis)
            Log.e(TAG, "接口入参结束时间 --> $endTs")
        } else {
            endTsMillis = startTsMillis - 1000 * 60
            endTs = millis2String(endTsMillis)
        }
        // Look-back in days for each period; an unknown interval falls back to 3 days like 1m.
        val days = when (interval) {
            "1m" -> -3  // 向前推3天
            "5m" -> -5  // 向前推5天
            "15m" -> -10  // 向前推10天
            "30m" -> -15  // 向前推15天
            "1d" -> -120  // 向前推120天
            else -> -3
        }
        // Midnight of the end day, moved back by the look-back; for 5m that is midnight five days
        // before the end day.
        val beginOfDay = Calendar.getInstance().apply {
            timeInMillis = string2Millis(
                millis2String(endTsMillis, "yyyy-MM-dd 00:00:00"),
                "yyyy-MM-dd 00:00:00"
            )
            add(Calendar.DAY_OF_MONTH, days)
        }
        val lookBackStartMillis = beginOfDay.timeInMillis
        // 开始时间不早于合约创建日期
        startTsMillis = if (lookBackStartMillis > createDateMillis) {
            lookBackStartMillis
        } else {
            createDateMillis
        }
        startTs = millis2String(startTsMillis, "yyyy-MM-dd 00:00:00")

        // In a retry the start was already moved back from the previous start above, and the end
        // is now restored, so the window grows toward the past while keeping the same end.
        if (goOnLoading) {
            // 继续加载时沿用缓存的结束时间
            endTsMillis = cacheEndTimeMillis
            endTs = millis2String(endTsMillis)
        }


        // The request sends the window as formatted strings together with the interval; paging
        // works only by moving this window.
        HttpRequest.getInstance()
            .queryKLineList(hashMapOf<String, Any>().apply {
                this@apply["instrumentId"] = instrumentId  // 合约id
                this@apply["startTs"] = startTs  // 开始时间
                this@apply["endTs"] = endTs  // 结束时间
                this@apply["interval"] = interval  // 周期

            }, object : SimpleHttpCallBack<ArrayList<MinuteParent>> {

                // Hides the loader and shows the message; the same session-expired check as in
                // queryList clears the user info.
                override fun onError(e: ApiException?) {
                    hideLoading()
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: ArrayList<MinuteParent>?) {
                    // An empty page either stops paging, when the start already reached the
                    // creation date or there is no creation date, or retries one page further
                    // back with the cached end time; a retry of the first page loads as page 1.
                    if (t.isNullOrEmpty()) {
                        if (startTsMillis <= createDateMillis || createDateMillis < 0) {
                            goOnLoading = false
                            hideLoading()
                            Toast.show("没有更多数据了！")
                            return
                        }
                        goOnLoading = true
                        curPage = page + 1
                        cacheEndTimeMillis = endTsMillis
                        queryKLine(curPage)
                        return
                    }

                    // Data arrived, so the chain ends, curPage records this page and the cached
                    // end is cleared.
                    goOnLoading = false
                    curPage = page
                    cacheEndTimeMillis = 0
                    // A chain that began at page 1 and found data on page 3 still gives loadPage
                    // 1, so the bars replace the chart's list instead of being appended on the
                    // left.
                    val loadPage = if (1 == firstPage) 1 else page

                    // Only a first page asks for the current dynamic bar; if that call fails, the
                    // page loads without it.
                    if (1 == loadPage) {
                        queryDynamic(t.last().time,
                            object : OnDynamicKLineListener {
                                override fun done(bar: SimpleBarBean?) {
                                    // 追加最新的动态K线后加载
                                    if (bar != null) {
                                        t.add(MinuteParent.convertData(bar))
                                    }
                                    loadLastData(bean, loadPage, t)
                                }

                                override fun failed(time: Long) {
                                    loadLastData(bean, loadPage, t)
                                }
                            }
                        )
                    } else {
                        // Older pages skip the dynamic bar and go straight to the chart.
                        loadLastData(bean, loadPage, t)
                    }
                }

            })
    }

    /**
     * 加载数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadLastData(bean: InstrumentBean?, page: Int, t: ArrayList<MinuteParent>) {

        // Puts the fetched bars into the chart: a first page replaces the list, older pages are
        // prepended. Intraday periods above one minute go through computeDate to be retimed first.
        // It then sets the time-bar type, redraws, marks data as loaded and resubscribes the
        // socket.
        Log.e(TAG, "接口查询数据量: ${t.size}")
        when (interval) {
            "1m" -> {
                if (1 == page) {

                    // 给默认数据
                    t.apply {
                        // Fills the list up to kEmptySize with flag-1 bars whose values and time
                        // are all 0: 12 fetched bars get 18 empty ones, for 30 in all.
                        if (size < kEmptySize) {
                            for (i in 0 until (kEmptySize - size)) {
                                val minuteParent = MinuteParent().apply {
                                    highPrice = 0f
                                    lowPrice = 0f
                                    openPrice = 0f
                                    closePrice = 0f
                                    volume = 0
                                    turnover = 0.0
                                    time = 0
                                    avgPrice = null
                                    flag = 1
                                }
                                add(minuteParent)
                            }
                        }
                    }

                    // Shows the last 60 entries; with 100 entries the visible range is 40 to 99,
                    // and with fewer than 60 it starts at 0.
                    stockChartConfig.setKEntities(
                        t,
                        if (t.size < 60) 0 else t.size - 60,
                        if (t.size == 0) 0 else t.size - 1
                    )
                } else {
                    // Older bars go to the left of the ones already shown.
                    stockChartConfig.appendLeftKEntities(t)
                }
            }
            "5m", "15m", "30m" -> {
                computeDate(
                    bean, page, t
                )
            }
            "1d" -> {
                // The daily period pads and places bars exactly as the 1m branch does.
                if (1 == page) {
                    // 给默认数据
                    t.apply {
                        if (size < kEmptySize) {
                            for (i in 0 until (kEmptySize - size)) {
                                val minuteParent = MinuteParent().apply {
                                    highPrice = 0f
                                    lowPrice = 0f
                                    openPrice = 0f
                                    closePrice = 0f
                                    volume = 0
                                    turnover = 0.0
                                    time = 0
                                    avgPrice = null
                                    flag = 1
                                }
                                add(minuteParent)
                            }
                        }
                    }
                    Log.e(TAG, "1d 第一页 添加完空数据后的数量: ${t.size}")
                    stockChartConfig.setKEntities(
                        t,
                        if (t.size < 60) 0 else t.size - 60,
                        if (t.size == 0) 0 else t.size - 1
                    )
                } else {
                    stockChartConfig.appendLeftKEntities(t)
                }
            }
        }

        // 5m, 15m and 30m all use the five-minute time bar.
        when (interval) {
            "1m" -> {
                timeBarConfig.setType(TimeBarConfig.Type.OneMinute())
            }
            "5m", "15m", "30m" -> {
                timeBarConfig.setType(TimeBarConfig.Type.FiveMinutes())
            }
            "1d" -> {
                timeBarConfig.setType(TimeBarConfig.Type.Day())
            }
        }
        hideLoading()
        binding.stockChart.notifyChanged()

        // From here on the event handlers may modify the chart's bars.
        isDataLoad = true

        (requireActivity().application as App).apply {
            // Drops the previous subscription and subscribes K-line updates for this instrument at
            // the current interval.
            marketWebSocketClient.unSubScribe()
            marketWebSocketClient.kLineSubScribe(interval, arrayListOf(instrumentId))
        }
    }

    /**
     * 查询动态合约行情数据
     * @param listener OnDynamicKLineListener
     */
    private fun queryDynamic(time: Long, listener: OnDynamicKLineListener) {
        // Requests every dynamic bar of the instrument and passes on the one whose inr equals the
        // interval; singleOrNull gives null when no bar or more than one bar matches.
        HttpRequest.getInstance()
            .queryDynamicKLineList(hashMapOf<String, Any>().apply {
                this["instrumentId"] = instrumentId  // 合约id
            }, object : SimpleHttpCallBack<ArrayList<SimpleBarBean>> {

                @SuppressLint("NotifyDataSetChanged")
                override fun onError(e: ApiException?) {
                    // The time of the last fetched bar goes back so the caller can continue
                    // without a dynamic bar.
                    listener.failed(time)
                }

                override fun onSuccess(t: ArrayList<SimpleBarBean>?) {
                    listener.done(t?.singleOrNull { it.inr == interval })
                }

            })
    }

    /**
     * 重新赋值时间
     */
    private fun computeDate(
        bean: InstrumentBean?,
        page: Int,
        it: ArrayList<MinuteParent>
    ) {
        // Only real bars (flag 0) are retimed, each moved from its opening time to its closing
        // time.
        it.forEachIndexed { index, bar ->
            if (bar.flag == 0) {
                // The last bar has no next bar, so its period is added to its own time of day
                // while the date part comes from the unshifted time: a 5m bar at 10:00 becomes
                // 10:05.
                if (index.plus(1) == it.size) {
                    // 最后一个点：时间往后移一个周期
                    var s =
                        millis2String(bar.time, "yyyy-MM-dd HH:mm").subStr(0, 10)
                    val m: Int = when (interval) {
                        "30m" -> {
                            30
                        }
                        "15m" -> {
                            15
                        }
                        else -> {
                            5
                        }
                    }
                    s = "$s ${
                        millis2String(
                            bar.time + m * 60 * 1000,
                            "HH:mm"
                        )
                    }"
                    bar.time = string2Millis(s, "yyyy-MM-dd HH:mm")
                } else {
                    // Within one trading day the next bar's start is this bar's close; across
                    // trading days the last five characters of the instrument's trading-time
                    // string give the close, so a string ending in 15:00 sets this bar to 15:00 on
                    // its own date.
                    val next = it[index + 1]
                    if (bar.tradingDay == next.tradingDay) {
                        // 同一交易日，使用下一个点的时间
                        bar.dateTime = next.dateTime
                        bar.time = string2Millis(
                            next.dateTime,
                            "yyyy-MM-dd HH:mm"
                        )
                    } else {
                        // 跨交易日，取交易时间末尾的收盘时刻
                        val tradingTime =
                            if (bean?.tradingTime.isNullOrEmpty()) null else bean?.tradingTime
                        var s = tradingTime?.subStr(tradingTime.length - 5, tradingTime.length)
                        s = "${
                            millis2String(
                                bar.time,
                                "yyyy-MM-dd"
                            )
                        } $s"
                        bar.time = string2Millis(s, "yyyy-MM-dd HH:mm")
                    }
                }
            }
        }

        // Once retimed, the bars are padded and placed the same way as in loadLastData.
        if (1 == page) {

            // 给默认数据
            it.apply {
                if (size < kEmptySize) {
                    for (i in 0 until (kEmptySize - size)) {
                        val minuteParent = MinuteParent().apply {
                            highPrice = 0f
                            lowPrice = 0f
                            openPrice = 0f
                            closePrice = 0f
                            volume = 0
                            time = 0
                            turnover = 0.0
                            avgPrice = null
                            flag = 1
                        }
                        add(minuteParent)
                    }
                }
            }

            stockChartConfig.setKEntities(
                it,
                if (it.size < 60) 0 else it.size - 60,
                if (it.size == 0) 0 else it.size - 1
            )
        } else {
            stockChartConfig.appendLeftKEntities(it)
        }

    }

    /**
     * 更新数据
     */
    private fun updateLastData(
        barForm: SimpleBarBean,
        size: Int,
        kEntity2: IKEntity
    ) {
        // Runs on the main thread because it edits the chart's bars, which the event handlers also
        // edit from there.
        requireActivity().runOnUiThread {
            // A live bar picked before a period switch cleared the bars is dropped.
            if (barForm.inr != interval || size >= stockChartConfig.getKEntitiesSize()) return@runOnUiThread
            // For 5m, 15m and 30m the live bar is stamped one period after the base bar: a base at
            // 10:05 with 5m gives 10:10 on the base bar's date, matching the closing times that
            // computeDate gave the loaded bars.
            if (interval == "5m" || interval == "15m" || interval == "30m") {
                var time =
                    millis2String(kEntity2.getTime(), "yyyy-MM-dd HH:mm").subStr(0, 10)
                val m: Int = when (interval) {
                    "30m" -> {
                        30
                    }
                    "15m" -> {
                        15
                    }
                    else -> {
                        5
                    }
                }
                time = "$time ${
                    millis2String(
                        kEntity2.getTime() + m * 60 * 1000,
                        "HH:mm"
                    )
                }"

                barForm.dt = time
            }

            // The converted bar replaces the entry at size, so the live slot is rewritten rather
            // than a new bar added.
            val bar = MinuteParent.convertData(barForm)

            stockChartConfig.modifyKEntity(
                size,
                bar
            )

            binding.stockChart.notifyChanged()
        }
    }

    /**
     * Hiding the fragment stops event handling, and showing it again restarts it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "onHiddenChanged: $hidden")
        isShow = !hidden
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: K线")
        isShow = true
        showLoading()
        goOnLoading = false
        queryKLine(1)
        queryList()
        (requireActivity().application as App).apply {
            marketWebSocketClient.unSubScribe()
            marketWebSocketClient.kLineSubScribe(interval, arrayListOf(instrumentId))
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

    // 行情数据
    @Subscribe
    fun onTickData(eventBean: EventBean) {
        // Only ticks for this instrument are handled, and only while the fragment is shown. The
        // daily bar check runs on the IO dispatcher, and every chart or view change switches to
        // the main dispatcher.
        if ("action_hq_tick_data" == eventBean.type) {
            val content = eventBean.content as InstrumentValueBean
            if (isShow && instrumentId == content.instrumentId) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Only the daily period creates bars from ticks; the other periods grow
                    // through the dynamic and closed-bar events.
                    if ("1d" == interval) {
                        if (isDataLoad) {
                            if (stockChartConfig.getKEntitiesSize() > 0) {
                                // 日k刷新规则就是看最后一个数据如果小于当前时间，添加一个新数据
                                val format =
                                    millis2String(
                                        string2Millis(
                                            content.tradingDay,
                                            "yyyyMMdd"
                                        ),
                                        "yyyy-MM-dd 00:00"
                                    )
                                // The first flag 1 padding bar, if any; the last real bar is the one before it.
                                val pad = stockChartConfig.getKEntities().indexOfFirst { it.getFlag() == 1 }
                                // The comparison uses the bar just before the first padding slot,
                                // or the last entry when the list has no padding or its first
                                // entry is padding. With padding starting at 20 the tick is
                                // compared against entry 19 and the new bar replaces entry 20.
                                if (string2Millis(format, "yyyy-MM-dd HH:mm")
                                    > stockChartConfig.getKEntities()[if (pad > 0) pad - 1 else stockChartConfig.getKEntitiesSize() - 1].getTime()
                                ) {
                                    // A new daily bar is added only when the tick's trading day
                                    // starts after the last real bar's time, so repeated ticks on
                                    // the same day never add a second bar. It takes the first
                                    // padding slot when there is one, else it is appended.
                                    val bar =
                                        MinuteParent.convertData2(
                                            content,
                                            format
                                        )
                                    withContext(Dispatchers.Main) {
                                        if (pad >= 0) stockChartConfig.modifyKEntity(pad, bar) else stockChartConfig.insertKEntities(
                                            stockChartConfig.getKEntitiesSize(),
                                            arrayListOf(bar)
                                        )
                                        binding.stockChart.notifyChanged()
                                    }
                                }
                            }
                        }
                    }
                    // 刷新行情数据
                    withContext(Dispatchers.Main) {
                        // Runs for every interval, after any daily bar change has been posted.
                        updateTickData(content)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onBarDataDynamic(eventBean: EventBean) {
        // Rewrites the live bar from a dynamic-bar event for this instrument, using the bar whose
        // inr matches the interval; singleOrNull drops the event when none or several match.
        if ("action_hq_bar_data_dynamic" == eventBean.type) {
            if (isShow) {
                if (isDataLoad) {
                    val content = eventBean.content as DynamicBarBean
                    if (instrumentId == content.i) {
                        val dynamicBean = content.ds?.singleOrNull {
                            it.inr == interval
                        }
                        if (dynamicBean != null) {
                            if (stockChartConfig.getKEntitiesSize() > 0) {
                                // With kEmptySize entries or fewer, the live bar is the last real
                                // entry: either the final entry when it is real or the real one
                                // followed by padding. With real bars 0 to 11 and padding from 12,
                                // entry 11 is rewritten using entry 10 as the time base.
                                if (stockChartConfig.getKEntitiesSize() <= kEmptySize) {
                                    stockChartConfig.getKEntities()
                                        .forEachIndexed { index, kEntity ->
                                            if (stockChartConfig.getKEntities().size - 1 == index) {
                                                if (kEntity.getFlag() == 0) {
                                                    this.updateLastData(
                                                        dynamicBean,
                                                        index,
                                                        stockChartConfig.getKEntities()[index - 1]
                                                    )
                                                }
                                            } else {
                                                val kEntity2 =
                                                    stockChartConfig.getKEntities()[index + 1]
                                                // 找到最新的一个数据
                                                if (kEntity.getFlag() == 0 && 1 == kEntity2.getFlag()) {
                                                    // With no bar before it, the live bar's own
                                                    // opening time is the time base.
                                                    this.updateLastData(
                                                        dynamicBean,
                                                        index,
                                                        if (index > 0) stockChartConfig.getKEntities()[index - 1] else MinuteParent.convertData(dynamicBean)
                                                    )
                                                }
                                            }
                                        }
                                } else {
                                    // Above kEmptySize there is no padding, so the last entry is
                                    // the live bar and the one before it supplies the time base
                                    // passed to updateLastData. The slot is taken on the main
                                    // thread, after a closed bar posted before it is inserted.
                                    requireActivity().runOnUiThread {
                                        val size = stockChartConfig.getKEntitiesSize() - 1
                                        val kEntity2 =
                                            stockChartConfig.getKEntities()[size - 1]
                                        this.updateLastData(dynamicBean, size, kEntity2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 动态的历史数据
    @Subscribe
    fun onBarDynamic(eventBean: EventBean) {
        // The event type carries the period of the closed bar, so bars of other periods are
        // ignored.
        if (eventBean.type == interval) {
            val content = eventBean.content as MinuteParent
            // A closed 5m/15m/30m bar takes its closing time, as computeDate gave the loaded ones.
            if (interval == "5m" || interval == "15m" || interval == "30m") content.time += interval.dropLast(1).toLong() * 60 * 1000
            if (isShow) {
                if (isDataLoad) {
                    if (instrumentId == content.instrumentId) {
                        if (stockChartConfig.getKEntitiesSize() > 0) {
                            // With padding present, an incoming history bar is inserted right
                            // after the first real bar that is earlier than it and followed by
                            // a later bar; the last entry compares against 0, so it never matches
                            // there.
                            if (stockChartConfig.getKEntitiesSize() <= kEmptySize) {
                                stockChartConfig.getKEntities().forEachIndexed { index, kEntity ->
                                    if (kEntity.getFlag() == 0) {
                                        val i =
                                            if (stockChartConfig.getKEntitiesSize() - 1 == index) 0L else {
                                                val kEntity2 =
                                                    stockChartConfig.getKEntities()[index + 1]

                                                kEntity2.getTime()
                                            }
                                        // 如果找到了两个点中间的一个有数据的，那么就插入进去
                                        if (content.time > kEntity.getTime()) {
                                            // With real bars at 10:05 and 10:15, a closed bar at
                                            // 10:10 is inserted at the index after 10:05. The
                                            // insert runs later on the main dispatcher, after this
                                            // scan has finished.
                                            if (content.time < i) {
                                                val list = ArrayList<MinuteParent>()
                                                list.add(content)
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    stockChartConfig.insertKEntities(
                                                        index + 1,
                                                        list
                                                    )
                                                    binding.stockChart.notifyChanged()
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Above kEmptySize the last entry is the live bar. A closed bar
                                // later than the entry before it and equal in time to the live bar
                                // is inserted in front of it: with 100 entries it goes to index
                                // 99, and the live bar moves to 100.
                                val kEntity =
                                    stockChartConfig.getKEntities()[stockChartConfig.getKEntitiesSize() - 2]
                                val kEntity2 =
                                    stockChartConfig.getKEntities()[stockChartConfig.getKEntitiesSize() - 1]
                                if (content.time > kEntity.getTime()) {
                                    if (content.time == kEntity2.getTime()) {
                                        val list = ArrayList<MinuteParent>()
                                        list.add(content)
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            // The index is read when the coroutine runs, so it
                                            // counts any insert that ran before it.
                                            stockChartConfig.insertKEntities(
                                                stockChartConfig.getKEntitiesSize() - 1,
                                                list
                                            )
                                            binding.stockChart.notifyChanged()
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
