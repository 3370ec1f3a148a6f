/*
 * Hosts two child fragments in one container and switches between them with the two top tabs,
 * while loading exchange and instrument data that feeds the main-strength child. initData adds
 * both children, selects tab 2 and calls queryList. queryList fetches a ResourceBean, and setData
 * then downloads the classify file and, only after its callback, the instrument file. The results
 * are saved to the DAOs and pushed into mainStrengthFragment. onResume and an EventBus action can
 * start the same reload, and checkPosition and bourseList are shared between the reload and the
 * exchange popup.
 */
package com.norravio.qihuo.ui.tab1

import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.BourseDialogAdapter
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.BourseBean
import com.norravio.qihuo.bean.BourseDetailsBean
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.ResourceBean
import com.norravio.qihuo.dao.BourseBeanDao
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.databinding.FragmentTab1Binding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.listener.OnFileSaveToLocalListener
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.utils.DealDataUtils
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import per.goweii.anylayer.AnyLayer

class Tab1Fragment :
    BaseBindingFragment<FragmentTab1Binding>(FragmentTab1Binding::inflate) {

    /**
     * Index of the exchange chosen in the popup. It starts at 0, and every completed reload puts
     * it back to 0.
     */
    private var checkPosition = 0
    /**
     * The tag lookup reuses a child the FragmentManager has already restored. That makes the
     * isAdded checks in initData skip it, so no second copy is added under the same tag.
     */
    private val optionalFragment: OptionalFragment by lazy {
        childFragmentManager.findFragmentByTag("tab1_optional") as? OptionalFragment
            ?: OptionalFragment()
    }
    private val mainStrengthFragment: MainStrengthFragment by lazy {
        childFragmentManager.findFragmentByTag("tab1_main_strength") as? MainStrengthFragment
            ?: MainStrengthFragment()
    }
    /**
     * Stays null until the first setData completes, so a popup opened earlier gets a null list.
     */
    private var bourseList: ArrayList<BourseDetailsBean>? = null

    override fun initView() {
        initEventBus()
        setImmerseStatusBar(binding.llTop)
    }

    override fun initData() {
        childFragmentManager.beginTransaction().apply {
            // Both children sit in the same container, and the setStyle(2) call right after this
            // hides the optional one.
            if (!optionalFragment.isAdded) add(R.id.fl_container, optionalFragment, "tab1_optional")
            if (!mainStrengthFragment.isAdded) add(R.id.fl_container, mainStrengthFragment, "tab1_main_strength")
        }.commit()
        setStyle(2)
        queryList()
    }

    override fun initListener() {
        binding.rlOptional.setOnClickListener {
            setStyle(1)
        }
        binding.rlMainPower.setOnClickListener {
            // viewMainPower is visible only while tab 2 is already selected. So the first tap on
            // this tab only switches to it, and a second tap opens the exchange popup.
            if (View.VISIBLE == binding.viewMainPower.visibility) {//本身状态
                bourseDialog()
            }
            setStyle(2)
        }
        binding.ivMainPower.setOnClickListener {
            bourseDialog()
        }
        binding.ivSearch.setOnClickListener {
            SearchActivity.start(requireActivity())
        }
        binding.ivSet.setOnClickListener {
            HangQingSetActivity.start(requireActivity())
        }
    }

    private fun setStyle(type: Int) {
        // Without user info, login is started, but the code goes on and still selects and shows
        // the optional tab.
        if (1 == type && null == UserInfoUtils.getUserInfo()) {//自选页面
            LoginActivity.start(requireActivity(), "action_optional_page_into")
        }

        binding.tvOptional.setTextColor(
            ColorUtils.getColor(
                if (1 == type) {
                    R.color.main
                } else {
                    R.color.tab1_tab
                }
            )
        )
        binding.viewOptional.visibility = if (1 == type) View.VISIBLE else View.GONE
        binding.tvMainPower.setTextColor(
            ColorUtils.getColor(
                if (2 == type) {
                    R.color.main
                } else {
                    R.color.tab1_tab
                }
            )
        )
        binding.viewMainPower.visibility = if (2 == type) View.VISIBLE else View.GONE
        binding.ivMainPower.visibility = if (2 == type) View.VISIBLE else View.GONE

        childFragmentManager.beginTransaction().apply {
            // hide and show in one transaction keep exactly one child visible; for any type other
            // than 1 or 2 mainStrengthFragment is hidden and optionalFragment shown, yet both tab
            // labels take the unselected color.
            hide(if (1 == type) mainStrengthFragment else optionalFragment)
            show(if (2 == type) mainStrengthFragment else optionalFragment)
        }.commit()
    }

    /**
     * Opens a popup anchored at the top bar that lists bourseList and highlights the row at
     * checkPosition. Picking a different row updates the header and re-queries
     * mainStrengthFragment with that exchange's first category data.
     */
    private fun bourseDialog() {
        AnyLayer.popup(binding.llTop)
            .gravity(Gravity.TOP)
            .backgroundDimDefault()
            .contentView(R.layout.dialog_bourse)
            .bindData {
                val adapter = BourseDialogAdapter()
                it.getView<RecyclerView?>(R.id.rv_list)?.let {
                    it.adapter = adapter
                    adapter.check = checkPosition
                    adapter.setList(bourseList)
                }
                // A tap on the already-checked exchange returns before dismiss, so the popup stays
                // open and no reload happens; both branches return for that case whatever
                // mainStrengthFragment.isSort is.
                adapter.setOnItemClickListener { _, _, position ->
                    if (mainStrengthFragment.isSort && checkPosition == position) {
                        return@setOnItemClickListener
                    } else if (checkPosition == position) {
                        return@setOnItemClickListener
                    }
                    // The popup closes before any state changes, so the new query runs with the
                    // popup already gone.
                    it.dismiss()
                    checkPosition = position
                    val item = adapter.getItem(position)
                    binding.tvMainPower.text = item.name ?: ""
                    // An exchange without categories queries with an empty list.
                    mainStrengthFragment.typeList = item.categories ?: ArrayList()
                    mainStrengthFragment.resetIndex()
                    mainStrengthFragment.queryData(
                        mainStrengthFragment.typeList.firstOrNull()?.data
                            ?: ArrayList(), mainStrengthFragment.instrumentNameList
                    )
                }
            }
            .show()
    }

    /**
     * Public entry for a full reload. It is called from initData, from queryDay when the day
     * changed, and from the reset event.
     */
    fun queryList() {
        HttpRequest.getInstance()
            .getJson(object : SimpleHttpCallBack<ResourceBean?> {
                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onStart() {
                    // Loading is hidden in onError or at the end of setData's inner callback, not
                    // in onCompleted.
                    showLoading()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)
                    hideLoading()
                    // This exact server message clears the stored user info, so later checks such
                    // as the one in setStyle treat the user as logged out.
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: ResourceBean?) {
                    t?.let {
                        setData(it)
                    }
                }

            })
    }

    /**
     * The two downloads are nested, so the instrument file is requested only after the classify
     * callback. Their results are cast to BourseBean and ArrayList<InstrumentBean> according to
     * the type argument passed, 1 or 2.
     */
    private fun setData(t: ResourceBean) {
        DealDataUtils.downUrlToLocal(
            requireActivity(),
            1,
            t.classifyUrl ?: "",
            "classify.json",
            object : OnFileSaveToLocalListener {
                override fun onCallBack(data1: Any) {
                    // Stops the chain if the fragment is detached, since requireActivity below
                    // would throw when there is no attached activity.
                    if (!isAdded) return
                    val bean = data1 as BourseBean
                    DealDataUtils.downUrlToLocal(
                        requireActivity(),
                        2,
                        t.instrumentUrl ?: "",
                        "instrument.json",
                        object : OnFileSaveToLocalListener {
                            override fun onCallBack(data2: Any) {
                                val list = data2 as ArrayList<InstrumentBean>
                                // Only the saves run on the IO dispatcher; the fields and
                                // mainStrengthFragment updates below stay on the callback's
                                // thread and do not wait for the saves to finish.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    // Saved in this order: exchanges first, then instruments.
                                    // BourseBeanDao is also what queryDay later reads to decide
                                    // whether to reload.
                                    BourseBeanDao.save(bean)
                                    InstrumentDao.save(list)
                                }
                                // The saves above are launched even when this guard returns, but
                                // the view and child updates are skipped.
                                if (!isAdded || view == null) return
                                bourseList = bean.detail
                                mainStrengthFragment.instrumentNameList = list
                                // The header and the popup's check go back to the first exchange
                                // with the list.
                                if (0 != checkPosition) {
                                    checkPosition = 0
                                    binding.tvMainPower.text = bean.detail?.firstOrNull()?.name ?: ""
                                }
                                // The first exchange's categories are shown after a reload; a null
                                // or empty detail gives an empty typeList, which queries with an
                                // empty list.
                                mainStrengthFragment.typeList = bean.detail?.firstOrNull()?.categories
                                    ?: ArrayList()
                                // Loading is hidden here, at the end of the chain, rather than
                                // when the first request succeeds.
                                hideLoading()
                                // The freshly downloaded list is passed directly instead of
                                // reading instrumentNameList back.
                                mainStrengthFragment.queryData(
                                    mainStrengthFragment.typeList.firstOrNull()?.data
                                        ?: ArrayList(), list
                                )
                            }
                        })
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab checks whether the data day has changed.
        queryDay()
    }

    private fun queryDay() {
        HttpRequest.getInstance()
            .queryDay(object : SimpleHttpCallBack<String?> {
                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onStart() {
                    super.onStart()
                }

                // Errors only toast here, because no loading indicator was shown for this request.
                override fun onError(e: ApiException?) {
                    Toast.show(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: String?) {
                    // The stored day is read on the callback's thread. A null response counts as
                    // an empty string. If the server returns a day that differs from the stored
                    // one, a full queryList reload follows; if they are equal, nothing is
                    // requested.
                    val queryDay = BourseBeanDao.queryDay()
                    if ((t ?: "") != queryDay) {
                        queryList()
                    }
                }
            })
    }

    /**
     * Receives every String event posted on the EventBus. Only "action_reset_request" triggers a
     * reload, and all other strings are ignored.
     */
    @Subscribe
    fun onRequestData(action: String) {
        when (action) {
            "action_reset_request" -> {
                queryList()
            }
        }
    }
}
