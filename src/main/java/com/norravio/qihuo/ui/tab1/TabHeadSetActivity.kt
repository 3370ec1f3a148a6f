/*
 * Lets the user reorder and hide the columns of the quote list header, saving each change and
 * posting an event about it. On first use the store is empty, so seven default columns are saved
 * and shown; on later runs the saved rows are loaded. Dragging a row renumbers every item's seq in
 * list order and writes the whole list back, then posts "action_hq_head_position". Flipping a
 * row's switch writes only that item's visibility, then posts "action_hq_head_show".
 */
package com.norravio.qihuo.ui.tab1

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.HeadSetAdapter
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.HeadHqBean
import com.norravio.qihuo.dao.HeadHqDao
import com.norravio.qihuo.databinding.ActivityTabHeadSetBinding
import com.norravio.qihuo.listener.OnDragFinishListener
import com.norravio.qihuo.view.HeadItemTouchHelperCallback
import org.greenrobot.eventbus.EventBus

/**
 * 行情列表头部设置
 */
class TabHeadSetActivity :
    BaseBindingActivity<ActivityTabHeadSetBinding>(ActivityTabHeadSetBinding::inflate) {
    /**
     * One adapter instance is shared by the list, the drag helper and the switch handler, so all
     * three work on the same data.
     */
    private val headSetAdapter by lazy { HeadSetAdapter() }

    override fun initView() {
        setNavigationTitle("行情表格抬头设置")
    }

    override fun initData() {
        binding.rvList.adapter = headSetAdapter
        setData()
    }

    override fun initListener() {
        ItemTouchHelper(HeadItemTouchHelperCallback(headSetAdapter, object : OnDragFinishListener {
            override fun onFinish(fromPosition: Int, toPosition: Int) {
                // Sequence numbers start at 1 and follow the adapter's current list order, so
                // three rows get seq 1, 2 and 3 from top to bottom.
                var i = 0
                headSetAdapter.data.forEach {
                    it.seq = ++i
                }
                HeadHqDao.updateHeadSequence(headSetAdapter.data as ArrayList<HeadHqBean>)
                EventBus.getDefault().post("action_hq_head_position")
            }
        })).attachToRecyclerView(binding.rvList)
        headSetAdapter.addChildClickViewIds(R.id.switch_show)
        headSetAdapter.setOnItemChildClickListener { adapter, view, position ->
            val switch = view as SwitchCompat
            // The switch's checked state, read after the click, becomes the item's show flag both
            // in memory and in the store.
            headSetAdapter.data[position].show = switch.isChecked
            val item = headSetAdapter.getItem(position)
            HeadHqDao.updateHeadIsShow(item.headId, switch.isChecked)
            EventBus.getDefault().post("action_hq_head_show")
        }
    }

    private fun setData() {
        if (!HeadHqDao.queryIsExist()) {
            val arrayList = arrayListOf(
                HeadHqBean("zxj", "最新价", true, 1),
                HeadHqBean("zd", "涨跌", true, 2),
                HeadHqBean("zdf", "涨跌幅", true, 3),
                HeadHqBean("cjl", "成交量", true, 4),
                HeadHqBean("ccl", "持仓量", true, 5),
                HeadHqBean("zsp", "昨收盘", true, 6),
                HeadHqBean("zjs", "昨结算", true, 7)
            )
            HeadHqDao.save(arrayList)
            headSetAdapter.setList(arrayList)
        } else {
            val queryAll = HeadHqDao.queryAll()
            headSetAdapter.setList(queryAll)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TabHeadSetActivity::class.java))
        }
    }
}
