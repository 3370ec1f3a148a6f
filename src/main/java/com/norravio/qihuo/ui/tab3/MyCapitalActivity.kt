/*
 * Shows the current trading day and the account's capital figures, fetching both again each time
 * the screen comes back to the foreground. queryDay() and queryInfo() run independently of each
 * other, and only queryInfo() drives the loading dialog. Both show any error as a toast, and a
 * login-expired message also clears the stored user info.
 */
package com.norravio.qihuo.ui.tab3

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.CapitalBean
import com.norravio.qihuo.databinding.ActivityMyCapitalBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.utils.UserInfoUtils

/**
 * 我的资金详情
 */
class MyCapitalActivity :
    BaseBindingActivity<ActivityMyCapitalBinding>(ActivityMyCapitalBinding::inflate) {


    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MyCapitalActivity::class.java)
            )
        }

    }

    override fun initView() {
        setNavigationTitle("资金详情")
    }

    override fun onResume() {
        super.onResume()
        // Running here rather than in initData refreshes the figures whenever the user returns
        // from another screen.
        queryDay()
        queryInfo()
    }
    override fun initData() {

    }

    override fun initListener() {
    }

    private fun queryDay() {
        HttpRequest.getInstance().queryDay(object : SimpleHttpCallBack<String> {
            override fun onError(e: ApiException?) {
                ToastUtils.showLong(e?.message)
                // Only this exact message clears the saved user info; other errors just show the
                // toast.
                if ("登录状态过期" == e?.message)
                    UserInfoUtils.setUserInfo(null)
            }

            override fun onSuccess(t: String?) {
                // The server sends the day as "yyyyMMdd" (8 digits), which is parsed and shown in
                // the dashed "yyyy-MM-dd" form.
                binding.tvValue1.text =
                    TimeUtils.millis2String(TimeUtils.string2Millis(t, "yyyyMMdd"), "yyyy-MM-dd")
            }

        })

    }

    private fun queryInfo() {
        val userInfo = UserInfoUtils.getUserInfo()
        // The account id is read from the stored user info and sent as a string.
        HttpRequest.getInstance()
            .queryUserCapital(userInfo?.id.toString(), object : SimpleHttpCallBack<CapitalBean> {
                override fun onStart() {
                    showLoading()
                }

                // Hiding in onCompleted covers the success and error paths alike, so neither
                // branch has to call hideLoading itself.
                override fun onCompleted() {
                    hideLoading()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message)
                        UserInfoUtils.setUserInfo(null)
                }

                override fun onSuccess(t: CapitalBean?) {
                    // A null bean leaves the previously shown values in place, and any null field
                    // is shown as "0".
                    t?.let {
                        binding.tvValue2.text = it.staticEquity?.toString() ?: "0"
                        binding.tvValue3.text = it.dynamicEquity?.toString() ?: "0"
                        binding.tvValue4.text = it.highestEquity?.toString() ?: "0"
                        binding.tvValue5.text = it.unrealizedPnl?.toString() ?: "0"

                        binding.tvValue6.text = it.realizedPnl?.toString() ?: "0"
                        binding.tvValue7.text = it.fee?.toString() ?: "0"
                        binding.tvValue8.text = it.marginUsed?.toString() ?: "0"
                        binding.tvValue9.text = it.frozenMargin?.toString() ?: "0"

                        binding.tvValue10.text = it.frozenFee?.toString() ?: "0"
                        binding.tvValue11.text = it.availableBalance?.toString() ?: "0"
                        binding.tvValue12.text = it.riskLevel?.toString() ?: "0"

                    }
                }

            })

    }
}
