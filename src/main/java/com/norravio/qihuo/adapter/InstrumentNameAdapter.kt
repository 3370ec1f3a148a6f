/*
 * A ListView adapter that lists each instrument's name, code and a dominant-contract marker. Rows
 * are reused through convertView, with a NameViewHolder stored in the view tag, and setData must
 * supply the context before the first getView.
 */
package com.norravio.qihuo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.norravio.qihuo.R
import com.norravio.qihuo.bean.InstrumentValueBean

class InstrumentNameAdapter : BaseAdapter() {
    private var list = arrayListOf<InstrumentValueBean>()
    private lateinit var context: Context
    fun setData(context: Context, data: ArrayList<InstrumentValueBean>) {
        this.context = context
        list = data
        notifyDataSetChanged()
    }

    val data: ArrayList<InstrumentValueBean> get() {
        return list
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids do not follow items when the data changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val viewHolder: NameViewHolder
        val view: View
        // A row is inflated and its holder attached as the tag only when there is no view to
        // recycle.
        if (convertView == null) {
            viewHolder = NameViewHolder()
            // With a null root, the layout_ attributes on the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_instrument_name, null)
            viewHolder.tvName = view.findViewById(R.id.tv_name)
            viewHolder.tvCode = view.findViewById(R.id.tv_code)
            viewHolder.ivMain = view.findViewById(R.id.iv_main)
            //为view设置标签
            view.tag = viewHolder
        } else {
            //取出holder
            view = convertView
            // This cast relies on every recycled view having been inflated and tagged by this
            // adapter.
            viewHolder = view.tag as NameViewHolder
        }

        val bean = list[position]
        viewHolder.tvName?.text = bean.instrumentName ?: ""
        viewHolder.tvCode?.text = bean.instrumentId ?: ""
        // Only isDominant equal to 1 shows the marker; any other value hides it with GONE, so it
        // takes no space.
        viewHolder.ivMain?.visibility = if (bean.isDominant == 1) View.VISIBLE else View.GONE

        return view

    }

    class NameViewHolder {
        var tvName: TextView? = null
        var tvCode: TextView? = null
        var ivMain: ImageView? = null
    }
}
