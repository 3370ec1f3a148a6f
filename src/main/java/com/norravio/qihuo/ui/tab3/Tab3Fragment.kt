/*
 * Account tab screen that shows the app version, the signed-in user's name and account, and three
 * capital figures loaded from the server. On each resume it redraws the header from the stored
 * user; when one exists, it also starts two separate requests whose callbacks fill the value
 * fields. The stored user in UserInfoUtils is read on every click and refresh, so clearing it
 * changes both the header and where taps lead. A server error carrying the session-expired
 * message, or a confirmed logout, clears that user.
 */
package com.norravio.qihuo.ui.tab3

import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.util.covertDoubleToStringUp
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingFragment
import com.norravio.qihuo.bean.CapitalBean
import com.norravio.qihuo.databinding.FragmentTab3Binding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.utils.UserInfoUtils

import per.goweii.anylayer.AnyLayer

class Tab3Fragment : BaseBindingFragment<FragmentTab3Binding>(FragmentTab3Binding::inflate) {

    override fun initView() {
        setImmerseStatusBar(binding.ivBg)
    }

    override fun initData() {
        // Prefixes the version name, so "1.2.0" shows as "V 1.2.0".
        binding.tvVersion.text = "V %s".format(AppUtils.getAppVersionName())
    }

    override fun initListener() {
        binding.flSurname.setOnClickListener {
            goLogin()
        }

        binding.llName.setOnClickListener {
            goLogin()
        }

        // With no stored user, the capital and statement rows open login (empty second argument)
        // instead of their own screens.
        binding.llZijin.setOnClickListener {
            if (UserInfoUtils.getUserInfo() == null) {
                LoginActivity.start(requireActivity(), "")
            } else {
                MyCapitalActivity.start(requireActivity())
            }
        }

        binding.llCkjsd.setOnClickListener {
            if (UserInfoUtils.getUserInfo() == null) {
                LoginActivity.start(requireActivity(), "")
            } else {
                FinalStatementActivity.start(requireActivity())
            }
        }

        binding.llMySet.setOnClickListener {
        }

        // Logout is only offered while a user is stored; when logged out, the tap does nothing.
        binding.llReturn.setOnClickListener {
            if (UserInfoUtils.getUserInfo() != null) {
                logoutDialog()
            }
        }
    }

    /**
     * Shared by the avatar and name areas; for a logged-in user these taps do nothing.
     */
    private fun goLogin() {
        if (UserInfoUtils.getUserInfo() == null) {
            LoginActivity.start(requireActivity(), "")
        }
    }

    /**
     * Runs each time the tab becomes visible again, so returning from LoginActivity after signing
     * in refreshes the header and fires both queries.
     */
    override fun onResume() {
        super.onResume()

        if (UserInfoUtils.getUserInfo() == null) {
            binding.tvUserName.text = "点击登录/注册"
            binding.tvDescribe.text = "登录明川财富享受个性化服务"
        } else {
            // A null username or account shows as empty text rather than the logged-out prompt.
            binding.tvUserName.text = UserInfoUtils.getUserInfo()?.username ?: ""
            binding.tvDescribe.text = UserInfoUtils.getUserInfo()?.account ?: ""

            queryInfo()
            queryHistory()
        }
    }

    private fun queryInfo() {
        if (UserInfoUtils.getUserInfo() == null) {
            return
        }

        // The user's id is sent as a string; only dynamicEquity from the response is shown, in
        // tvValue1.
        HttpRequest.getInstance()
            .queryUserCapital(UserInfoUtils.getUserInfo()?.id.toString(), object :
                SimpleHttpCallBack<CapitalBean> {
                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)
                    // Only this exact message clears the session and resets the header; any other
                    // error is just toasted.
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)

                        binding.tvUserName.text = "点击登录/注册"
                        binding.tvDescribe.text = "登录明川财富享受个性化服务"
                    }
                }

                override fun onSuccess(t: CapitalBean?) {
                    t?.run {
                        binding.tvValue1.text = t.dynamicEquity.covertDoubleToStringUp(2)
                    }
                }

            })
    }

    private fun queryHistory() {
        if (UserInfoUtils.getUserInfo() == null) {
            return
        }

        // Unlike queryInfo, this request passes no user id.
        HttpRequest.getInstance()
            .queryHistory(object : SimpleHttpCallBack<CapitalBean> {
                override fun onError(e: ApiException?) {
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)

                        binding.tvUserName.text = "点击登录/注册"
                        binding.tvDescribe.text = "登录明川财富享受个性化服务"
                    }
                }

                override fun onSuccess(t: CapitalBean?) {
                    t?.run {
                        binding.tvValue2.text = t.highestEquity.covertDoubleToStringUp(2)
                        // Splits the timestamp at its space, putting the date and the time on two
                        // lines; a null time shows as empty.
                        binding.tvValue3.text = t.highestEquityTime?.replace(" ", "\n") ?: ""
                    }
                }

            })
    }

    /**
     * The dialog cannot be closed by tapping outside or pressing back; cancel just dismisses it.
     */
    private fun logoutDialog() {
        AnyLayer.dialog()
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .contentView(R.layout.dialog_tips)
            .onClickToDismiss(
                R.id.tv_cancel
            )
            .bindData { holder -> //通过 bindXXX 方法为布局上的 View 绑定数据
                holder.getView<TextView>(R.id.tv_content)?.setText("退出登录")
            }
            .onClick({ layer, _ -> //通过自定义的 onClick 方法为布局上的 View 绑定点击监听
                layer.dismiss()

                // Clearing the stored user makes later taps route to login and makes onResume skip
                // both queries.
                UserInfoUtils.setUserInfo(null)

                binding.tvUserName.text = "点击登录/注册"
                binding.tvDescribe.text = "登录明川财富享受个性化服务"
                // The three value fields are zeroed here, whereas a session-expiry error resets
                // only the header.
                binding.tvValue1.text = "0"
                binding.tvValue2.text = "0"
                binding.tvValue3.text = "0"
            }, R.id.tv_confirm)
            .show()
    }

}
