/*
 * Lists the user's stop-profit/stop-loss orders and lets each row be edited, started or stopped,
 * or deleted through server requests. One page of up to 100 orders is loaded at start, on
 * pull-to-refresh, on a "PROFIT_LOSS_ORDER" bus event, and after each successful start/stop or
 * delete. Editing first fetches the positions to find the matching holding, then closes this
 * screen, posts a "finish" event and opens StopProfitLossActivity. Every request clears the stored
 * user info when the error message equals the login-expired text.
 */
package com.norravio.qihuo.ui.tab2.stop

import android.content.Context
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.ReceiveBean2
import com.norravio.qihuo.databinding.ActivityLossprofitStopManageBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.abpter.LossprofitStopManageAdapter
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.ui.tab2.dialog.ReminderDialog
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils

/**
 * 止盈止损管理
 */
class StopLossProfitManageActivity :
    BaseBindingActivity<ActivityLossprofitStopManageBinding>(ActivityLossprofitStopManageBinding::inflate) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, because it loads everything itself from the
            // server.
            context.startActivity(Intent(context, StopLossProfitManageActivity::class.java))
        }
    }

    private val listAdapter by lazy {
        LossprofitStopManageAdapter()
    }

    override fun initView() {
        setNavigationTitle("止盈止损管理")
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, and the event payload is ignored:
        // any event just reloads page 1.
        LiveEventBus.get("PROFIT_LOSS_ORDER", ReceiveBean2::class.java)
            .observe(this) {
                queryList(1)
            }
        binding.rvList.adapter = listAdapter
        listAdapter.setEmptyView(2131427387)
        // With this set, the empty view is shown whenever the loaded list has no items.
        listAdapter.isUseEmpty = true
        // This loading indicator is hidden in queryList's onCompleted.
        showLoading()
        queryList(1)
    }

    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener { queryList(1) }
        // The child-click listener below fires only for views whose ids are registered here.
        listAdapter.addChildClickViewIds(R.id.tab1,R.id.tab2,R.id.tab3)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position)
            when(view.id){
                R.id.tab1 -> {
                    queryChiCangList(item.id,item.instrumentId,item.direction,item.profitLossType)
                }
                R.id.tab2 -> {
                    // The status is passed on as text, so a null status becomes "null" and is
                    // treated like any status other than "RUNNING".
                    initStartStopOrder(item.id.toString(),item.status.toString())
                }
                R.id.tab3 -> {
                    // Falls back to the instrument id when the display name is null or empty, so
                    // the dialog always names the contract.
                    var name=item.instrumentName
                    if (name.isNullOrEmpty()) {
                        name=item.instrumentId
                    }
                    ReminderDialog(
                        this,
                        "确认要删除${name}的止盈止损单吗?"
                    ).apply {
                        show()
                        // The delete request is sent only when the user confirms in the dialog.
                        setOnClickListening {
                            deleteOrder(item.id.toString())
                        }
                    }

                }
            }
        }
    }

    /**
     * Every caller passes 1 and the page size is fixed at 100, so only the first 100 orders are
     * ever shown.
     */
    private fun queryList(pageNum: Int) {
        HttpRequest.getInstance().profitLossOrderList(
            hashMapOf(
                "pageNum" to pageNum,
                "pageSize" to 100
            ), object : SimpleHttpCallBack<ConditionOrderBean> {
                override fun onSuccess(result: ConditionOrderBean?) {
                    // The loaded page replaces the whole adapter list rather than being appended
                    // to it.
                    listAdapter.setList(result?.result)
                }

                override fun onError(e: ApiException?) {
                    // Unlike the start/stop and delete requests, a failed list load shows no
                    // toast.
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onCompleted() {
                    // Stops the pull-to-refresh animation and hides the loading indicator shown by
                    // initData.
                    binding.srlRefresh.finishRefresh()
                    hideLoading()
                }
            })
    }

    private fun initStartStopOrder(id: String, status: String) {
        HttpRequest.getInstance()
            .startStopProfitLossOrder(
                hashMapOf("id" to id, "opt" to if ("RUNNING" == status) 0 else 1),
                object : SimpleHttpCallBack<Any> {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onCompleted() {
                        hideLoading()
                    }

                    override fun onSuccess(result: Any?) {
                        queryList(1)
                    }

                    override fun onError(e: ApiException?) {
                        Toast.show(e?.message)
                        if ("登录状态过期" == e?.message) {
                            UserInfoUtils.setUserInfo(null)
                        }
                    }
                })
    }

    /**
     * 查询持仓
     */
    private fun queryChiCangList(
        id: String,
        instrumentId: String,
        direction: String,
        profitLossType: String,
    ) {
        // Only the first 100 positions are searched, so a holding beyond them is reported as not
        // found.
        HttpRequest.getInstance().positionsList(
            hashMapOf(
                "pageNum" to 1,
                "pageSize" to 100
            ), object : SimpleHttpCallBack<List<DealListBean>> {
                override fun onSuccess(result: List<DealListBean>?) {
                    // If several positions match both the instrument and the direction, the last
                    // one in the list is used.
                    val dealListBean = result?.findLast {
                        instrumentId == it.instrumentId && direction == it.direction
                    }
                    if (dealListBean == null) {
                        Toast.show(
                            "查询不到${instrumentId}合约${if ("LONG" == direction) "多头" else "空头"}的持仓"
                        )
                    } else {
                        // This screen closes and the "finish" event is posted before the editor is
                        // opened, so the editor is not stacked on top of it.
                        finish()
                        LiveEventBus.get("finish", Boolean::class.java)
                            .post(true)
                        // The type code is 0 for "STOP_LOSS", 1 for "STOP_PROFIT" and -1 for
                        // anything else.
                        StopProfitLossActivity.start(
                            this@StopLossProfitManageActivity,
                            dealListBean, id, true,
                            when (profitLossType) {
                                "STOP_LOSS" -> 0
                                "STOP_PROFIT" -> 1
                                else -> -1
                            }
                        )
                    }
                }

                override fun onError(e: ApiException?) {
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }
            })
    }

//删除单子
    private fun deleteOrder(id: String) {
        HttpRequest.getInstance()
            .deleteProfitLossOrder(hashMapOf("id" to id), object : SimpleHttpCallBack<Any> {
                override fun onSuccess(result: Any?) {
                    // After a successful delete, the list is reloaded and 0 is posted on
                    // "deleteOrder" to notify its observers.
                    queryList(1)
                    LiveEventBus.get("deleteOrder", Int::class.java).post(0)
                }
                override fun onStart() {
                    showLoading()
                }

                override fun onCompleted() {
                    hideLoading()
                }

                override fun onError(e: ApiException?) {
                    Toast.show(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }
            })
    }

}
