/*
 * Manages the user's saved instrument list: it shows the list, selects rows for deletion, pins a
 * row to the top and reorders rows by dragging. initData attaches the adapter and a drag helper,
 * then loads rows from the local DAOs on an IO coroutine. Pinning, dragging and deleting each send
 * a request through HttpRequest first. Only when the request succeeds does the code change the
 * adapter, rewrite local storage and post EventBus events for other screens. The adapter's check
 * map holds the current selection, which the all-select toggle, row clicks, computeNum and the
 * delete button all share.
 */
package com.norravio.qihuo.ui.tab1

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.bean.EventBean
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.adapter.OptionalSetAdapter
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.databinding.ActivityOptionalSettingBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.listener.OnDragFinishListener
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.view.MyItemTouchHelperCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class OptionalSettingActivity :
    BaseBindingActivity<ActivityOptionalSettingBinding>(ActivityOptionalSettingBinding::inflate) {

    companion object {
        /**
         * No extras are passed, so the screen builds its list only from local storage in initData.
         */
        fun start(context: Context) {
            val starter = Intent(context, OptionalSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Tracks whether every row is checked. It decides which icon the all-select toggle shows and
     * which branch a tap on the toggle takes, and computeNum recomputes it.
     */
    private var isAllSelect = false

    private val setAdapter by lazy {
        OptionalSetAdapter()
    }

    override fun initView() {
        setNavigationTitle("自选设置")
    }

    override fun initData() {
        binding.rvSet.adapter = setAdapter

        //拖拽事件
        val helper = ItemTouchHelper(MyItemTouchHelperCallback(setAdapter, object : OnDragFinishListener{
            // When a drag ends, the whole id list is rebuilt from setAdapter.data as it stands at
            // that moment. The server is sent the complete new ordering, not just the moved pair.
            override fun onFinish(fromPosition: Int, toPosition: Int) {
                //拖动完成回调
                val list = arrayListOf<String>()
                setAdapter.data.forEach {
                    list.add(it.instrumentId.toString())
                    Log.e("TAG", "onFinish: ${it.instrumentId}", )
                }
                // fromPosition and toPosition are used only in the event posted after the server
                // accepts the new order.
                saveList("drag", list, fromPosition, toPosition)
            }
        }))
        helper.attachToRecyclerView(binding.rvSet)

        // The adapter is attached before queryList fills it, so the rows show as soon as the query
        // returns.
        queryList()
    }

    override fun initListener() {
        //全选
        binding.ivAllCheck.setOnClickListener {
            // Turning the toggle off empties the selection. Turning it on adds every row, keyed by
            // its instrumentId string.
            if (isAllSelect){
                isAllSelect = false
                binding.ivAllCheck.setImageResource(com.norravio.qihuo.R.mipmap.icon_optional_uncheck)
                setAdapter.check.clear()
                setAdapter.notifyDataSetChanged()

            }else{
                isAllSelect = true
                binding.ivAllCheck.setImageResource(com.norravio.qihuo.R.mipmap.icon_check)
                setAdapter.data.forEach {
                    setAdapter.check[it.instrumentId.toString()] = it
                }
                setAdapter.notifyDataSetChanged()
            }
            // Updates the delete button count and the toggle state to match the new selection.
            computeNum()
        }

        //item事件监听
        setAdapter.addChildClickViewIds(com.norravio.qihuo.R.id.ll_check, com.norravio.qihuo.R.id.fl_top)
        setAdapter.setOnItemChildClickListener{ _, view, position ->
            val bean = setAdapter.getItem(position)
            when(view.id){
                //选择事件
                com.norravio.qihuo.R.id.ll_check -> {
                    // Tapping the check area adds or removes this row in the shared selection map.
                    // Only this row is then redrawn, and the count is updated.
                    if (setAdapter.check.containsKey(bean.instrumentId)){
                        setAdapter.check.remove(bean.instrumentId)
                    }else{
                        setAdapter.check[bean.instrumentId.toString()] = bean
                    }
                    setAdapter.notifyItemChanged(position)
                    computeNum()
                }

                //置顶
                com.norravio.qihuo.R.id.fl_top -> {
                    // Builds a full ordering with the tapped id first and every other id after it
                    // in its current order. For example, tapping C in A,B,C gives C,A,B. The row
                    // moves on screen only after the server accepts this order.
                    val list = arrayListOf(bean.instrumentId.toString())
                    setAdapter.data.forEach {
                        if (bean.instrumentId != it.instrumentId){
                            list.add(it.instrumentId.toString())
                        }
                    }
                    // toPosition 0 tells onSuccess to move the tapped row to the first slot.
                    saveList("top", list, position, 0)
                }
            }
        }

        //删除
        binding.btnDelete.setOnClickListener {
            // With nothing selected, no request is sent.
            if (setAdapter.check.size == 0)return@setOnClickListener
            val list = arrayListOf<String>()
            setAdapter.check.forEach {
                list.add(it.key)
            }
            // The selection map's keys are the instrumentId strings sent for deletion.
            removeList(list)
        }

    }

    /**
     * 计算选择数量
     */
    private fun computeNum(){
        // For example, with three rows selected the button reads 删除（3）.
        binding.btnDelete.text = String.format("删除（%s）", setAdapter.check.size.toString())

        // If the list is empty and nothing is selected, both sizes are zero, so the toggle shows
        // as all selected.
        if (setAdapter.check.size == setAdapter.data.size){
            isAllSelect = true
            binding.ivAllCheck.setImageResource(com.norravio.qihuo.R.mipmap.icon_check)
        }else{
            isAllSelect = false
            binding.ivAllCheck.setImageResource(com.norravio.qihuo.R.mipmap.icon_optional_uncheck)
        }
    }

    /**
     * 本地数据库查询列表
     */
    private fun queryList(){
        // The DAO reads run off the main thread. The coroutine stops without changing the list
        // when there is no logged-in user or no saved data.
        lifecycleScope.launch (Dispatchers.IO){
            if (UserInfoUtils.getUserInfo() == null)return@launch
            if (OptionalBeanDao.isExistData()){
                val optionalList = OptionalBeanDao.queryAll()

                val list = arrayListOf<InstrumentValueBean>()
                // Saved entries with no matching InstrumentValueBean are skipped, so the list
                // shown can be shorter than the saved one.
                optionalList.forEach {
                    val bean = InstrumentValueDao.queryDataForInstrumentId(it.instrumentId.toString())
                    bean?.let { it1 -> list.add(it1) }
                }

                // The adapter is changed only on the main thread.
                withContext(Dispatchers.Main){
                    setAdapter.setList(list)
                }
            }
        }
    }

    /**
     * 保存列表
     * type = top 置顶
     */
    private fun saveList(type: String, instrumentIds: ArrayList<String>, fromPosition: Int, toPosition: Int){
        // Both pinning and dragging send the whole ordered id list under instrumentIds.
        HttpRequest.getInstance().saveOptional(HashMap<String, Any>().apply {
            put("instrumentIds", instrumentIds)
        }, object: SimpleHttpCallBack<Any?>{
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
            }

            // On error the adapter and local storage are left unchanged, so the screen keeps its
            // previous order.
            override fun onError(e: ApiException?) {
                Toast.show(e?.message)
                // When the server reports that the login has expired, the stored user info is
                // cleared.
                if ("登录状态过期" == e?.message){
                    UserInfoUtils.setUserInfo(null)
                }
            }

            override fun onSuccess(t: Any?) {
                Toast.show("已更新排序")

                if (type == "top"){
                    // For a pin, the row at fromPosition is removed and reinserted at toPosition.
                    // Moving row 2 to index 0 shifts rows 0 and 1 down by one.
                    setAdapter.data.removeAt(fromPosition).apply {
                        setAdapter.data.add(toPosition, this)
                    }
                    setAdapter.notifyItemMoved(fromPosition, toPosition)
                    setAdapter.notifyDataSetChanged()

                    // The event carries the row's old position.
                    EventBus.getDefault().post(EventBean("action_custom_select_top", fromPosition))

                }else if (type == "drag"){
                    setAdapter.notifyDataSetChanged()
                    // The event carries both positions as one string, for example 3_1 for a row
                    // dragged from 3 to 1.
                    EventBus.getDefault().post(EventBean("action_custom_select_drag", "${fromPosition}_$toPosition"))
                }

                // Saves the new order locally. Each stored entry whose id matches gets seq set to
                // its index in instrumentIds plus one, so the first id gets 1.
                val optionalList = OptionalBeanDao.queryAll()
                instrumentIds.forEachIndexed { index, id ->
                    val seq = index + 1
                    optionalList.forEach {
                        if (id == it.instrumentId){
                            it.seq = seq
                        }
                    }
                }

                // pinnedTop receives the whole stored list with the updated seq values.
                OptionalBeanDao.pinnedTop(optionalList)
            }

        })
    }

    /**
     * 删除列表
     */
    private fun removeList(instrumentIds: ArrayList<String>){
        // The selected ids are sent in one request, and nothing changes locally until it succeeds.
        HttpRequest.getInstance().removeOptionalList(HashMap<String ,Any>().apply {
            put("instrumentIds", instrumentIds)
        }, object: SimpleHttpCallBack<Any?>{
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
            }

            override fun onError(e: ApiException?) {
                Toast.show(e?.message)
                if ("登录状态过期" == e?.message){
                    UserInfoUtils.setUserInfo(null)
                }
            }

            override fun onSuccess(t: Any?) {
                // For each deleted id, the local record and the adapter row are removed. An event
                // is then posted so other screens can drop that instrument too.
                instrumentIds.forEach {
                    OptionalBeanDao.deleteForInstrumentId(it)
                    setAdapter.data.removeIf { bean ->
                        bean.instrumentId == it
                    }
                    EventBus.getDefault().post(EventBean("action_cancel_custom_add", it))
                }

                // The selection is cleared because the selected rows no longer exist.
                setAdapter.check.clear()
                setAdapter.notifyDataSetChanged()

                ToastUtils.showLong("删除成功")
                // The button text is reset here without a count, because computeNum is not called
                // after a delete.
                binding.btnDelete.text = "删除"

                // Resets the toggle so the next tap selects all rows again.
                if (isAllSelect){
                    isAllSelect = false
                    binding.ivAllCheck.setImageResource(com.norravio.qihuo.R.mipmap.icon_optional_uncheck)
                }
            }

        })
    }
}
