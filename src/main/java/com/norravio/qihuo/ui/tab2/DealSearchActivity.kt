/*
 * Search screen that filters instruments by name as the user types and hands the chosen one back
 * through LiveEventBus. It is launched through start with a "types" int, which is copied onto the
 * picked item before it is posted on "action_search_instrument" and the screen closes. Each
 * non-empty edit reruns a fuzzy DAO query on the current text. Each result is marked as custom
 * when an optional record exists, and gets its name from the exchange list loaded once in
 * initData.
 */
package com.norravio.qihuo.ui.tab2

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.adapter.SearchAdapter
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.BourseBean
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.dao.BourseBeanDao
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.ActivitySearchDealBinding

class DealSearchActivity : BaseBindingActivity<ActivitySearchDealBinding>(ActivitySearchDealBinding::inflate) {

    companion object {

        @JvmStatic
        fun start(context: Context, types: Int) {

            context.startActivity(
                Intent(
                    context,
                    DealSearchActivity::class.java
                ).putExtra("types", types)
            )

        }
    }

    private var bourseBean: BourseBean? = null
    private var types = 0
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter()
    }
    private var search = ""
    override fun initView() {
        // Falls back to 0 when the launcher passed no "types" extra.
        types = intent.getIntExtra("types", 0)
    }

    override fun initData() {
        binding.rvList.adapter = searchAdapter
        // May stay null; queryList then skips the exchange-name lookup and every result gets the
        // fallback name.
        bourseBean = BourseBeanDao.queryBourseBean()
    }

    override fun initListener() {


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

                binding.ivClose.visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Clearing the field only hides the close icon, because queryList is not called on
                // empty text, so the last results stay on screen.
                if (!p0.isNullOrEmpty()) {
                    search = p0.toString()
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


        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val item = searchAdapter.getItem(position)
            // Stamps the launcher's types value on the item so the receiver of the event can tell
            // which caller the pick belongs to.
            item.types = types
            LiveEventBus.get("action_search_instrument", InstrumentBean::class.java)
                .post(item)
            finish()
        }

    }


    private fun queryList() {
        val list = InstrumentDao.blurQueryForName(search)


        // A null list marks nothing, shows the no-result view and hands null to setList.
        list?.forEach { bean ->

            bean.isCustom = OptionalBeanDao.isExistOptional(bean.instrumentId.toString())

            val exchange = bean.exchange

            // Scans every detail with no break, so if several share the exchange code the last
            // one's name wins.
            bourseBean?.detail?.forEach { detail ->

                if (exchange == detail.code) {

                    bean.name = detail.name
                }
            }

            // Results whose exchange matched no detail, or matched one with an empty name, get
            // this fixed label.
            if (bean.name.isNullOrEmpty()) {
                bean.name = "主力"
            }

        }
        binding.llNoSearch.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE

        searchAdapter.setList(list)
    }


}
