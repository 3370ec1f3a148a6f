/*
 * Shows the market-quote settings screen: two number fields for the loss and profit require-times,
 * a three-way style toggle and a link to tab-head settings. For a logged-in user, initData loads
 * the saved configuration into the fields, and afterwards each accepted edit is sent to the server
 * as a single-key update. The first flag links these steps: it stays 0 until the load ends, so
 * text set while loading is not sent back. Values above 4 are reset to 4 before anything is sent.
 */
package com.norravio.qihuo.ui.tab1

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.ConfigurationBean
import com.norravio.qihuo.databinding.ActivityHangQingSetBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils

/**
 * dec: 行情设置
 */
class HangQingSetActivity :
    BaseBindingActivity<ActivityHangQingSetBinding>(ActivityHangQingSetBinding::inflate) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HangQingSetActivity::class.java))
        }
    }

    /**
     * Gate for the text watchers: 0 until query ends with an error or a non-null bean, then 1;
     * edits are only sent while it is 1.
     */
    var first: Int = 0

    override fun initView() {
        setNavigationTitle("行情设置")
    }

    override fun initData() {
        // Logged out: the sections are hidden and query never runs, so first stays 0 and edits are
        // never sent.
        if (UserInfoUtils.getUserInfo() == null) {
            binding.llProfitLoss.visibility = View.GONE
            binding.tvAttention.visibility = View.GONE
        } else {
            query()
        }
    }

    override fun initListener() {
        // setStyle only recolors the three items; no setting is stored or sent here.
        binding.tvItem1.setOnClickListener { setStyle(1) }
        binding.tvItem2.setOnClickListener { setStyle(2) }
        binding.tvItem3.setOnClickListener { setStyle(3) }
        binding.llTabHeadSet.setOnClickListener { TabHeadSetActivity.start(this) } // tab头设置

        binding.etSunNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A cleared field is neither clamped nor sent.
                if (s.isNullOrEmpty()) {
                    return
                }
                // Non-numeric or overflowing text counts as Int.MAX_VALUE. For example, "7"
                // becomes "4", and that setText runs this watcher again, which then takes the else
                // branch.
                if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) > 4) {
                    binding.etSunNum.setText("4")
                } else {
                    if (first == 1) {
                        // Parsing and re-printing drops leading zeros, so "03" is sent as "3".
                        update("lossRequireTimes", s.toString().toInt().toString())
                    }
                }
            }
        })
        binding.etYingNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    return
                }
                // Same clamp and gate as the loss field, sent under profitRequireTimes.
                if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) > 4) {
                    binding.etYingNum.setText("4")
                } else {
                    if (first == 1) {
                        update("profitRequireTimes", s.toString().toInt().toString())
                    }
                }
            }
        })
    }

    private fun setStyle(type: Int) {
        // The matching item gets white text on red, using rounded drawables at the ends and a
        // plain color in the middle; the others turn grey on transparent. A type outside 1..3
        // clears all three.
        binding.tvItem1.setTextColor(Color.parseColor(if (1 == type) "#ffffff" else "#666666"))
        binding.tvItem1.setBackgroundResource(if (1 == type) R.drawable.shape_red_left_4_bg else 0)
        binding.tvItem2.setTextColor(Color.parseColor(if (2 == type) "#ffffff" else "#666666"))
        binding.tvItem2.setBackgroundColor(Color.parseColor(if (2 == type) "#C42733" else "#00000000"))
        binding.tvItem3.setTextColor(Color.parseColor(if (3 == type) "#ffffff" else "#666666"))
        binding.tvItem3.setBackgroundResource(if (3 == type) R.drawable.shape_red_right_4_bg else 0)
    }

    /**
     * 获取配置
     */
    private fun query() {
        HttpRequest.getInstance()
            .queryConfig(object : SimpleHttpCallBack<ConfigurationBean> {
                override fun onStart() {
                    showLoading()
                }

                override fun onCompleted() {
                    hideLoading()
                }

                override fun onError(e: ApiException?) {
                    Toast.show(e?.message)
                    // An error still opens the gate, so later edits are sent even though the
                    // fields were not filled.
                    first = 1
                }

                override fun onSuccess(t: ConfigurationBean?) {
                    // A null bean leaves first at 0, so edits are never sent.
                    if (t != null) {
                        // These setText calls run the watchers while first is still 0, so loaded
                        // values are not sent back; a stored value above 4 is only shown as "4".
                        binding.etSunNum.setText(t.lossRequireTimes ?: "")
                        binding.etYingNum.setText(t.profitRequireTimes ?: "")
                        first = 1
                    }
                }
            })
    }

    /**
     * 更新配置
     */
    private fun update(key: String, value: String) {
        HttpRequest.getInstance()
            .updateConfig(hashMapOf<String, Any>(key to value), object : SimpleHttpCallBack<Any> {
                override fun onStart() {
                    showLoading()
                }

                override fun onCompleted() {
                    hideLoading()
                }

                override fun onError(e: ApiException?) {
                    // The field keeps the typed value after a failed update.
                    ToastUtils.showLong(e?.message)
                }

                override fun onSuccess(t: Any?) {
                    Toast.show("更新成功")
                }
            })
    }
}
