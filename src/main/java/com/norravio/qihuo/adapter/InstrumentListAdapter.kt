/*
 * A RecyclerView adapter that shows one row per InstrumentValueBean, and each row has seven cell
 * slots. Filling and sizing those cells is handed to HeadHqUtils.getComputeOfAdapterItem, which
 * gets the adapter's current header maps together with the holder and the bean. setData replaces
 * the rows and the context, and updateHead replaces the header maps; both redraw every row.
 * setData must run before any view holder is created, because onCreateViewHolder inflates with the
 * lateinit context.
 */
package com.norravio.qihuo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.norravio.qihuo.R
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.databinding.AdapterInstrumentListBinding
import com.norravio.qihuo.utils.HeadHqUtils

class InstrumentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list = arrayListOf<InstrumentValueBean>()
    /**
     * This is assigned only in setData, so inflating rows before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    //定义外部的需要展示的内层list的标识
    private var headSeqMap = linkedMapOf<Int, String>()
    /**
     * Both header maps start empty until updateHead replaces them, and they are passed unchanged
     * to HeadHqUtils on every bind.
     */
    private var headShowMap = linkedMapOf<String, Boolean>()
    /**
     * This is overwritten on each onCreateViewHolder, so it holds only the most recently inflated
     * row; each holder keeps its own view references.
     */
    private lateinit var binding: AdapterInstrumentListBinding
    fun setData(context: Context, data: ArrayList<InstrumentValueBean>) {
        this.context = context
        // The caller's ArrayList itself is stored rather than a copy, so later changes the caller
        // makes show up on the next bind.
        this.list = data
        notifyDataSetChanged()
    }

    /**
     * This returns the same list instance the adapter draws from.
     */
    val data: ArrayList<InstrumentValueBean> get() {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_instrument_list,
            parent,
            false
        )
        val view = binding.root
        return ListViewHolder(view)
    }

    /**
     * The seven layout/text pairs are looked up once per inflated row, so HeadHqUtils can reach
     * every cell without searching the view on each bind.
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rlChildItem: RelativeLayout = view.findViewById(R.id.rl_child_item)
        val rlItem1: RelativeLayout = view.findViewById(R.id.rl_item1)
        val tvItem1: TextView = view.findViewById(R.id.tv_item1)
        val rlItem2: RelativeLayout = view.findViewById(R.id.rl_item2)
        val tvItem2: TextView = view.findViewById(R.id.tv_item2)
        val rlItem3: RelativeLayout = view.findViewById(R.id.rl_item3)
        val tvItem3: TextView = view.findViewById(R.id.tv_item3)
        val rlItem4: RelativeLayout = view.findViewById(R.id.rl_item4)
        val tvItem4: TextView = view.findViewById(R.id.tv_item4)
        val rlItem5: RelativeLayout = view.findViewById(R.id.rl_item5)
        val tvItem5: TextView = view.findViewById(R.id.tv_item5)
        val rlItem6: RelativeLayout = view.findViewById(R.id.rl_item6)
        val tvItem6: TextView = view.findViewById(R.id.tv_item6)
        val rlItem7: RelativeLayout = view.findViewById(R.id.rl_item7)
        val tvItem7: TextView = view.findViewById(R.id.tv_item7)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // A non-empty payload takes the same HeadHqUtils path as a full bind, and the payload
        // contents are never read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is ListViewHolder) {
                // 首先设置内层list的尺寸
                val bean = list[position]
                HeadHqUtils.getComputeOfAdapterItem(
                    headSeqMap,
                    headShowMap,
                    holder, bean
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListViewHolder) {
            // 首先设置内层list的尺寸
            val bean = list[position]
            HeadHqUtils.getComputeOfAdapterItem(
                headSeqMap,
                headShowMap,
                holder, bean
            )
        }
    }

    //更新显示表头的函数
    @SuppressLint("NotifyDataSetChanged")
    fun updateHead(
        headSeqMap: LinkedHashMap<Int, String>,
        headShowMap: LinkedHashMap<String, Boolean>,
    ) {
        // The maps are kept by reference, so mutating them afterwards changes what the next bind
        // shows.
        this.headSeqMap = headSeqMap
        this.headShowMap = headShowMap
        // A header change can affect every row, so the whole list is rebound.
        notifyDataSetChanged()
    }
}
