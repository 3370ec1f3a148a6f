/*
 * A quick-adapter for tick-by-tick trade rows. The time is split from tickTs into minutes and
 * seconds, the price is formatted with priceTick, and the row shows the volume, a Chinese label
 * for openCloseType and the open-interest change. One adapter-wide type colours the price on every
 * row.
 */
package com.norravio.qihuo.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.libbase.util.removeTrailingZeros
import com.example.libbase.util.subStr
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.coverItem2

class TransactionDetailsAdapter :
    BaseQuickAdapter<InstrumentValueBean, BaseViewHolder>(R.layout.adapter_transaction_details) {
    /**
     * Type 1 gives red, 2 gives green and any other value gives gray, for all rows; set it before
     * notifying.
     */
    var type = 0
    /**
     * This is passed to coverItem2 to format each row's lastPrice.
     */
    var priceTick: String = "0"
    override fun convert(holder: BaseViewHolder, item: InstrumentValueBean) {
        // Offsets 11 to 16 and 16 to 19 of tickTs are adjacent, so the hour-minute and seconds
        // views are both cut from one timestamp.
        holder?.setText(
            R.id.tv_hour_minute,
            item.tickTs.subStr(11, 16)
        )
        holder?.setText(
            R.id.tv_value,
            coverItem2(item.lastPrice ?: 0.0, priceTick)
        )
        holder?.setText(
            R.id.tv_num,
            "${item?.onHand ?: ""}"
        )
        holder?.setText(
            R.id.tv_second,
            item.tickTs.subStr(16, 19)
        )
        // Unlisted or null openCloseType values show an empty label.
        holder?.setText(
            R.id.tv_name, when(item.openCloseType){
                "OPEN"->"开仓"
                "OPEN_LONG"->"多开"
                "OPEN_SHORT"->"空开"
                "CLOSE"->"平仓"
                "CLOSE_LONG"->"多平"
                "CLOSE_SHORT"->"空平"
                "CHANGE_HANDLE"->"换手"
                "SWAP_SHORT"->"空换"
                "SWAP_LONG"->"多换"
                "DOUBLE_CLOSE"->"双平"
                "DOUBLE_OPEN"->"双开"
                else ->""
            }
        )
        holder?.setText(
            R.id.tv_name_num,
            item.diffInterest?.removeTrailingZeros()?:""
        )
        holder.setTextColor(R.id.tv_value, when(type) {
            1 -> Color.parseColor("#FF2525")
            2 -> Color.parseColor("#27B148")
            0 -> Color.parseColor("#666666")
            else -> Color.parseColor("#666666")
        })
    }
}
