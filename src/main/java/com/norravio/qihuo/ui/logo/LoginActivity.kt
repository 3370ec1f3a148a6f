/*
 * Signs a user in with an account and password. On opening, it pre-fills the fields from MMKV
 * storage, and the user can toggle password visibility and a remember-password flag. On login it
 * AES-encrypts and Base64-encodes the password before sending it through the login request. On
 * success it stores the credentials and user info, then posts to EventBus and LiveEventBus. It
 * also flags the deal websocket for reconnection and closes.
 */
package com.norravio.qihuo.ui.logo

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.UserInfoBean
import com.norravio.qihuo.databinding.ActivityLogoBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.webSocket.WebSocketDealClient
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 *登录页
 */
class LoginActivity : BaseBindingActivity<ActivityLogoBinding>(ActivityLogoBinding::inflate) {

    /**
     * Whether the password is shown in plain text; pwdSwitch flips it together with the
     * transformation method and the eye icon.
     */
    var passwordShow = false

    /**
     * Caller-supplied tag; only the value "action_optional_page_into" causes an EventBus post
     * after a successful login.
     */
    private var type = ""

    companion object {
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // toString on a missing extra yields the text "null", so type is never null.
        type = intent.getStringExtra("type").toString()
    }

    override fun initData() {
        val account = mmkv.decodeString("login_account", "")
        binding.etPhone.setText(account)
        val rememberPwd = mmkv.decodeBool("login_remember_password", false)
        val pwd = mmkv.decodeString("login_password", "")
        // The password is saved on every successful login, but it is only filled back in when the
        // remember flag is set.
        if (rememberPwd) {
            binding.ivCheck.setImageResource(R.mipmap.icon_check)
            binding.etPwd.setText(pwd)
        } else {
            binding.ivCheck.setImageResource(R.mipmap.icon_uncheck)
        }
    }

    override fun initListener() {
        binding.ivCheck.setOnClickListener {
            rememberPwd()
        }
        binding.tvCheck.setOnClickListener {
            rememberPwd()
        }
        binding.ivEya.setOnClickListener {
            pwdSwitch()
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
    }

    private fun pwdSwitch() {
        if (passwordShow) {
            passwordShow = false
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivEya.setImageResource(R.mipmap.icon_eye_close)
        } else {
            passwordShow = true
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivEya.setImageResource(R.mipmap.icon_eye)
        }
        //使光标始终在最后
        binding.etPwd.setSelection(binding.etPwd.text.length)
    }

    /**
     * Reads the flag from storage instead of a field, so icon and stored value stay in step; a
     * stored false shows the checked icon and writes true.
     */
    private fun rememberPwd() {
        val rememberPwd = mmkv.decodeBool("login_remember_password", false)
        if (rememberPwd) {
            binding.ivCheck.setImageResource(R.mipmap.icon_uncheck)
        } else {
            binding.ivCheck.setImageResource(R.mipmap.icon_check)
        }
        mmkv.encode("login_remember_password", !rememberPwd)
    }

    private fun login() {
        val account = binding.etPhone.text.toString()

        val pwd = binding.etPwd.text.toString()

        // Only empty input is rejected; whitespace-only values still go to the request.
        if (account.isEmpty()) {
            ToastUtils.showLong("请输入交易账号")
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showLong("请输入登录密码")
            return
        }
        // Encrypts with AES in CFB mode with PKCS7 padding using the fixed key and IV below.
        // Base64.DEFAULT wraps lines and appends a newline, which is part of the sent value.
        val pwdBytes: ByteArray? = pwd.toByteArray()
        val aesKey = "YOUR_AES_KEY2024".toByteArray()
        val aesIv = "3kf93mg02ga56zbb".toByteArray()
        val aes_cfb = "AES/CFB/PKCS7Padding"
        val encrypt = EncryptUtils.encryptAES(pwdBytes, aesKey, aes_cfb, aesIv)
        val encryptedPwd = Base64.encodeToString(encrypt, Base64.DEFAULT)
        HttpRequest.getInstance().login(HashMap<String, Any>().apply {
            put("account", account)
            put("password", encryptedPwd)
            put("client", 2)
        }, object : SimpleHttpCallBack<UserInfoBean> {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
            }

            override fun onError(e: ApiException?) {
                Toast.show(e?.message)
            }

            // A null body saves nothing and leaves the screen open.
            override fun onSuccess(t: UserInfoBean?) {
                t?.let {
                    mmkv.encode("login_account", account)
                    mmkv.encode("login_password", pwd)
                    UserInfoUtils.setUserInfo(t)

                    if ("action_optional_page_into" == type) {
                        EventBus.getDefault().post(type)
                    }

                    // Marks the websocket client for reconnection and posts true on the
                    // "dealrefresh" key so its subscribers are notified of the new login.
                    WebSocketDealClient.isResetConnect = true
                    val event = LiveEventBus.get("dealrefresh", Boolean::class.java)
                    event.post(true)

                    finish()
                }

            }
        })

    }

}
