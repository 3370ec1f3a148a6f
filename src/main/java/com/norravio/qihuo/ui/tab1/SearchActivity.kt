/*
 * Searches locally stored instruments by name as the user types, and opens a contract screen for
 * the chosen one. Each non-empty edit saves the text and reruns a fuzzy database query. Results
 * are marked as optional or not (only when logged in) and labelled with an exchange name from the
 * cached bourse data before going to the adapter. Tapping a result opens the contract page at once
 * if its value record is cached; otherwise the record is fetched over HTTP, saved, then opened.
 */
package com.norravio.qihuo.ui.tab1

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.adapter.SearchAdapter
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.BourseBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.dao.BourseBeanDao
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.ActivitySearchBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.utils.UserInfoUtils

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    private var search: String = ""
    private val searchAdapter: SearchAdapter by lazy { SearchAdapter() }
    /**
     * Loaded once in initData; queryList matches its detail codes against each result's exchange,
     * and a null value leaves every result on the fallback label.
     */
    private var bourseBean: BourseBean? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun initView() {
        binding.rvList.adapter = searchAdapter
    }

    override fun initData() {
        bourseBean = BourseBeanDao.queryBourseBean()

        // Bound to this activity's lifecycle; any post of this event closes the search screen, and
        // its payload is ignored.
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java)
            .observe(this, {
                finish()
            })
    }

    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 显示关闭按钮
                binding.ivClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Empty text, including after the close button clears the field, runs no query, so
                // the list keeps its previous rows.
                if (!s.isNullOrEmpty()) {
                    search = s.toString()
                    queryList()
                }
            }
        })

        binding.ivClose.setOnClickListener {
            binding.etSearch.setText("")
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        searchAdapter.setOnItemClickListener { _, _, position ->
            val bean = searchAdapter.getItem(position)
            // The local cache is checked first; a network request happens only when no value
            // record exists for this id.
            val valueBean = InstrumentValueDao.queryDataForInstrumentId(bean.instrumentId.toString())
            if (valueBean != null) {
                SingleContractActivity.start(this, valueBean)
            } else {
                queryData(bean.instrumentId.toString(), bean.instrumentName.toString(), bean.isDominant)
            }
        }
    }

    // 根据数据库中输入框的字段查询列表数据
    private fun queryList() {
        val list = InstrumentDao.blurQueryForName(search)
        list?.forEach {
            if (UserInfoUtils.getUserInfo() != null) {
                // When no user is logged in, isCustom keeps the value the DAO gave it.
                it.isCustom = OptionalBeanDao.isExistOptional(it.instrumentId.toString())
            }
            val exchange = it.exchange
            val bourseDetailsBean = bourseBean?.detail
            // Every detail is checked with no break, so if two details share the exchange code,
            // the later one's name is the one kept.
            bourseDetailsBean?.forEach { detailsBean ->
                if (exchange == detailsBean.code) {
                    it.name = detailsBean.name
                }
            }
            // A result whose exchange matched no detail, or matched one with an empty name, gets
            // this fallback label.
            if (it.name.isNullOrEmpty()) {
                it.name = "主力"
            }
        }
        // A null or empty result shows the no-result view, and the adapter still receives that
        // list.
        binding.llNoSearch.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        searchAdapter.setList(list)
    }

    private fun queryData(id: String, name: String, isDominant: Int?) {
        val request = HttpRequest.getInstance()
        val map = HashMap<String, Any>()
        // The API takes a list of ids; here it holds just the tapped one.
        map["instrumentIds"] = arrayListOf(id)
        request.queryInstrumentList(map, object : SimpleHttpCallBack<Any> {
            override fun onCompleted() {
                hideLoading()
            }

            override fun onError(e: ApiException?) {
                ToastUtils.showLong(e?.message)
                // 登录过期时清除本地用户信息
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            override fun onSuccess(t: Any?) {
                // The response is serialized again and read as a map keyed by instrument id, and
                // the entry for this id becomes the value bean.
                val jsonObject = JSON.parseObject(JSON.toJSONString(t), HashMap::class.java)
                val valueBean = JSON.parseObject(jsonObject[id].toString(), InstrumentValueBean::class.java)
                // The name and dominant flag come from the tapped row and are stored, so the next
                // tap on this id finds the record in the local cache.
                valueBean.instrumentName = name
                valueBean.isDominant = isDominant
                InstrumentValueDao.save(valueBean)
                SingleContractActivity.start(this@SearchActivity, valueBean)
            }
        })
    }
}
