/*
 * Shows one instrument passed in by intent, with a header (name, code, dominant marker), two chart
 * fragments swapped in one container, and a watchlist toggle. initView reads the bean and sets
 * instrumentId, and initData then uses that id. initData checks the local optional table, fills
 * selectInstrumentList in a background coroutine, and builds both fragments before showFragment(0)
 * adds the first. Picking a contract from the popup replaces instrumentValueBean, rebuilds the
 * fragments and retargets an open flash order dialog. Adding or removing the contract goes through
 * HttpRequest; on success the code updates the icon, the cached list and the DAO, then posts an
 * EventBus event.
 */
package com.norravio.qihuo.ui.tab1.contract

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.bean.EventBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.InstrumentDialogAdapter
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.OptionalBean
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.ActivitySingleContractBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab1.SearchActivity
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract1Fragment
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract2Fragment
import com.norravio.qihuo.ui.tab2.dialog.FlashOrderDialog
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.setAlign
import per.goweii.anylayer.popup.PopupLayer

/** 单个合约 */
class SingleContractActivity :
  BaseBindingActivity<ActivitySingleContractBinding>(ActivitySingleContractBinding::inflate) {

  /**
   * Cache of the user's optional contracts shown in the popup; it is filled from the DAO at start,
   * appended by addCustomSelect and filtered by cancelCustomSelect.
   */
  private val selectInstrumentList = ArrayList<InstrumentValueBean>()
  private var isSelect = false //自选是否被选择
  /**
   * Request parameter and DAO key; it stays empty if the intent carries no bean, and is replaced
   * when another contract is picked in the popup.
   */
  var instrumentId = ""
  /**
   * Set by switchFragment; the popup uses it to choose which rebuilt fragment to show, so picking
   * a contract keeps the current tab.
   */
  private var checkTabIndex = 0
  /**
   * Current contract, handed to the fragments, the flash order dialog and the deal tab event.
   */
  private var instrumentValueBean: InstrumentValueBean? = null

  /**
   * Holds exactly two fragments at indices 0 and 1, matching llItem1 and llItem2; llItem3 finishes
   * the activity instead of showing a fragment.
   */
  private val fragmentList = ArrayList<Fragment>()
  private var currentFragment: Fragment? = null
  var flashOrderDialog: FlashOrderDialog? = null

  /**
   * The fold flags live in the companion, so every instance shares them and passes them to each
   * new pair of fragments.
   */
  companion object {
    var isShrink = true //分时页是否折叠
    var isKShrink = true //K线是否折叠

    @JvmStatic
    fun start(context: Context, instrumentValueBean: InstrumentValueBean) {
      // The bean travels as a Serializable extra under the key that initView reads back.
      context.startActivity(
        Intent(context, SingleContractActivity::class.java)
          .putExtra("data_instrument_details", instrumentValueBean)
      )
    }
  }

  override fun initView() {
    // A missing extra gives null, which skips the header setup and leaves instrumentId empty.
    instrumentValueBean = intent.getSerializableExtra("data_instrument_details") as InstrumentValueBean?
    instrumentValueBean?.let {
      instrumentId = it.instrumentId.toString()
      binding.tvOptional.text = it.instrumentName ?: ""
      binding.tvCode.text = it.instrumentId ?: ""
      // The dominant marker shows only when isDominant equals 1.
      binding.ivMain.visibility = if (1 == it.isDominant) View.VISIBLE else View.GONE
    }
  }

  override fun initData() {
    // When no user is logged in, the star keeps its layout default and the popup list stays empty.
    if (UserInfoUtils.getUserInfo() != null) {
      //是否自选
      isSelect = OptionalBeanDao.isExistOptional(instrumentId)
      binding.ivCustomSelect.setImageResource(if (isSelect) R.mipmap.search_exist else R.mipmap.contract_unexist)

      // DAO reads run on the IO dispatcher; each stored optional id is looked up in the instrument
      // table, and ids with no match are skipped.
      lifecycleScope.launch(Dispatchers.IO) {
        OptionalBeanDao.queryAll().forEach { optionalBean ->
          InstrumentValueDao.queryDataForInstrumentId(optionalBean.instrumentId.toString())?.let { instrument ->
            selectInstrumentList.add(instrument)
          }
        }
      }
    }

    // Both fragments are built up front with the current bean and the shared fold flags, but
    // showFragment(0) adds only the first.
    fragmentList.apply {
      add(TabContract1Fragment(instrumentValueBean, isShrink))
      add(TabContract2Fragment(instrumentValueBean, isKShrink))
    }
    showFragment(0)
  }

  override fun initListener() {
    binding.llSelectInstrument.setOnClickListener {
      selectDialog()
    }
    binding.ivCustomSelect.setOnClickListener {
      // Logged-out users are sent to login instead of toggling the watchlist.
      if (null == UserInfoUtils.getUserInfo()) {
        LoginActivity.start(this, "")
        return@setOnClickListener
      }

      // isSelect picks the request: a selected contract is removed, an unselected one is added.
      if (isSelect) {
        cancelCustomSelect()
      } else {
        addCustomSelect()
      }
    }

    binding.ivSearch.setOnClickListener {
      //搜索
      SearchActivity.start(this)
    }

    binding.llItem1.setOnClickListener { switchFragment(0) }
    binding.llItem2.setOnClickListener { switchFragment(1) }
    // The third tab passes the current contract to the deal tab through LiveEventBus and closes
    // this screen.
    binding.llItem3.setOnClickListener {
      LiveEventBus
        .get("action_jump_to_tab_deal", InstrumentValueBean::class.java)
        .post(instrumentValueBean)
      finish()
    }
    binding.flLightningOrder.setOnClickListener {
      nowTakeOrder()
    }
  }

  /**
   * Opens a flash order dialog for the current contract and keeps the reference so the popup can
   * retarget it; a later "dealrefresh" event dismisses it while this activity is observing.
   */
  private fun nowTakeOrder() {
    if (null == UserInfoUtils.getUserInfo()) {
      LoginActivity.start(this, "")
      return
    }
    flashOrderDialog = FlashOrderDialog(this, instrumentValueBean, this@SingleContractActivity)
    flashOrderDialog!!.show()

    LiveEventBus.get("dealrefresh", Boolean::class.java).observe(this@SingleContractActivity) {
      if (flashOrderDialog != null) {
        if (flashOrderDialog == null) return@observe
        flashOrderDialog!!.dismiss()
      }
    }
  }

  /**
   * Highlights only the tab entry matching index and greys the rest; for example, index 1
   * highlights llItem2 and greys items 1 and 3, then that fragment is shown.
   */
  private fun switchFragment(index: Int) {
    checkTabIndex = index
    binding.ivItem1.setImageResource(if (index == 0) R.mipmap.icon_fenshi else R.mipmap.icon_un_fenshi)
    binding.tvItem1.setTextColor(
      ContextCompat.getColor(
        this,
        if (index == 0) R.color.main else R.color.color_6F6F6F
      )
    )

    binding.ivItem2.setImageResource(if (1 == index) R.mipmap.icon_kxian else R.mipmap.icon_un_kxian)
    binding.tvItem2.setTextColor(
      ContextCompat.getColor(
        this,
        if (1 == index) R.color.main else R.color.color_6F6F6F
      )
    )

    binding.ivItem3.setImageResource(if (2 == index) R.mipmap.tab2_check else R.mipmap.tab2_uncheck)
    binding.tvItem3.setTextColor(
      ContextCompat.getColor(
        this,
        if (2 == index) R.color.main else R.color.color_6F6F6F
      )
    )

    showFragment(index)
  }

  /**
   * 自选合约Dialog
   */
  private fun selectDialog() {
    // The popup is right-aligned below llTop and moved left by half its width; for example, a
    // 720px bar gives a 360px shift.
    val width = binding.llTop.width / 2
    AnyLayer.popup(binding.llTop)
      .setAlign(
        PopupLayer.Align.Direction.VERTICAL,
        PopupLayer.Align.Horizontal.ALIGN_PARENT_RIGHT,
        PopupLayer.Align.Vertical.BELOW,
        false
      )
      .offsetXpx(-width.toFloat())
      .backgroundDimDefault()
      .contentView(R.layout.dialog_select_instrument)
      .bindData { holder: Layer ->
        holder.getView<LinearLayout>(R.id.ll_no_data)?.visibility =
            if (selectInstrumentList.isEmpty()) View.VISIBLE else View.GONE

        val recyclerView = holder.getView<View>(R.id.rv_select) as RecyclerView
        val adapter = InstrumentDialogAdapter()
        adapter.setList(selectInstrumentList)
        recyclerView.adapter = adapter

        // Picking an entry first rechecks login, then moves the header, star, bean and any open
        // flash order dialog to that contract.
        adapter.setOnItemClickListener { _, _, position ->
          if (null == UserInfoUtils.getUserInfo()) {
            holder.dismiss()
            LoginActivity.start(this@SingleContractActivity, "")
            return@setOnItemClickListener
          }

          val item = adapter.getItem(position)
          instrumentId = item.instrumentId.toString()
          binding.tvOptional.text = item.instrumentName ?: ""
          binding.tvCode.text = item.instrumentId ?: ""
          binding.ivMain.visibility = if (1 == item.isDominant) View.VISIBLE else View.GONE
          // every contract in this list is an optional one
          isSelect = true
          binding.ivCustomSelect.setImageResource(R.mipmap.search_exist)
          instrumentValueBean = item

          if (flashOrderDialog != null && flashOrderDialog!!.isShowing()) {
            flashOrderDialog!!.setInstrumentValueBean(instrumentValueBean)
          }

          // New fragments are built for the picked contract, so the current one is removed and the
          // new one at checkTabIndex replaces the container content; the other new fragment is
          // added only when showFragment reaches it.
          val beginTransaction = supportFragmentManager.beginTransaction()
          beginTransaction.remove(currentFragment ?: Fragment())
          beginTransaction.commit()
          fragmentList.clear()
          fragmentList.apply {
            add(TabContract1Fragment(instrumentValueBean, isShrink))
            add(TabContract2Fragment(instrumentValueBean, isKShrink))
          }

          val manager = supportFragmentManager.beginTransaction()
          manager.replace(R.id.fl_container, fragmentList[checkTabIndex])
          manager.commit()
          currentFragment = fragmentList[checkTabIndex]

          holder.dismiss()
        }
      }.show()
  }

  /**
   * The first visit to a position adds its fragment, tagged with the index, to fl_container; later
   * visits only hide the current fragment and show the target, so both fragments keep their state.
   */
  private fun showFragment(position: Int) {
    val fm = supportFragmentManager.beginTransaction()
    if (fragmentList[position].isAdded) {
      fm.hide(currentFragment ?: Fragment()).show(fragmentList[position])
    } else {
      fm.hide(currentFragment ?: Fragment())
        .add(R.id.fl_container, fragmentList[position], "$position")
    }
    // currentFragment now points to the target, so the next call hides it.
    currentFragment = fragmentList[position]
    fm.commit()
  }

  //添加自选
  private fun addCustomSelect() {
    // The icon click has already checked login, but this guard keeps the request from running
    // without a user.
    if (null == UserInfoUtils.getUserInfo()) return
    HttpRequest.getInstance().addOptional(HashMap<String, Any>().apply {
      put("instrumentId", instrumentId)
    }, object : SimpleHttpCallBack<Any> {
      override fun onStart() {
        showLoading()
      }

      override fun onCompleted() {
        hideLoading()
      }

      // The error message is shown, and if it equals the session-expired text the stored user info
      // is cleared, so later login checks treat the user as logged out.
      override fun onError(e: ApiException?) {
        ToastUtils.showLong(e?.message)
        if ("登录状态过期" == e?.message) {
          UserInfoUtils.setUserInfo(null)
        }
      }

      // Local state changes only after the server confirms: icon, popup cache, DAO row, then an
      // EventBus event carrying the bean for other screens.
      override fun onSuccess(info: Any?) {
        Toast.show("已添加到自选")
        isSelect = true
        binding.ivCustomSelect.setImageResource(R.mipmap.search_exist)
        selectInstrumentList.add(instrumentValueBean ?: InstrumentValueBean())

        val optionalBean = OptionalBean(instrumentId = instrumentId)
        OptionalBeanDao.save(optionalBean)

        //合约自选添加广播事件
        EventBus.getDefault().post(EventBean("action_custom_add", instrumentValueBean))
      }
    })
  }

  //取消自选
  private fun cancelCustomSelect() {
    if (null == UserInfoUtils.getUserInfo()) return
    HttpRequest.getInstance().removeOptional(HashMap<String, Any>().apply {
      put("instrumentId", instrumentId)
    }, object : SimpleHttpCallBack<Any> {
      override fun onStart() {
        showLoading()
      }

      override fun onCompleted() {
        hideLoading()
      }

      override fun onError(e: ApiException?) {
        ToastUtils.showLong(e?.message)
        if ("登录状态过期" == e?.message) {
          UserInfoUtils.setUserInfo(null)
        }
      }

      // Removal matches by instrumentId, so every cached entry with that id is dropped; the event
      // carries only the id string.
      override fun onSuccess(info: Any?) {
        Toast.show("已取消自选")
        isSelect = false
        binding.ivCustomSelect.setImageResource(R.mipmap.contract_unexist)
        selectInstrumentList.removeIf { it.instrumentId == instrumentId }
        OptionalBeanDao.deleteForInstrumentId(instrumentId)

        //合约自选删除广播事件
        EventBus.getDefault().post(EventBean("action_cancel_custom_add", instrumentId))
      }
    })
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
