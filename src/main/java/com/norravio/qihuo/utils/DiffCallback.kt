/*
 * Tells RecyclerView's DiffUtil how two lists of instrument quotes differ. Rows match by
 * instrumentId and are compared with the bean's equals, and a changed row is described by a Bundle
 * holding only the quote fields that moved.
 */
package com.norravio.qihuo.utils

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.norravio.qihuo.bean.InstrumentValueBean

class DiffCallback(
    val oldList: ArrayList<InstrumentValueBean>,
    val newList: ArrayList<InstrumentValueBean>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Items match by instrument id, so a changed quote is the same item with new contents.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].instrumentId == newList[newItemPosition].instrumentId
    }

    /**
     * This uses InstrumentValueBean's equals. DiffUtil asks for a payload only for matched pairs
     * where this returns false.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition] == newList[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldQuotation = oldList[oldItemPosition]
        val nweQuotation = newList[newItemPosition]
        // A key is added only when its field differs, and a null new value is stored as zero. For
        // example, lastPrice moving from 10.5 to 10.6 with nothing else changed yields only
        // KEY_LASTPRICE = 10.6. If only unchecked fields differ, the bundle stays empty.
        val bundle = Bundle()
        if (oldQuotation.lastPrice != nweQuotation.lastPrice) {
            bundle.putDouble("KEY_LASTPRICE", nweQuotation.lastPrice?:0.0)
        }
        if (oldQuotation.preSettlementPrice != nweQuotation.preSettlementPrice) {
            bundle.putDouble("KEY_PRESETTLEMENTPRICE", nweQuotation.preSettlementPrice?:0.0)
        }
        if (oldQuotation.volume != nweQuotation.volume) {
            bundle.putInt("KEY_VOLUME", nweQuotation.volume?:0)
        }
        if (oldQuotation.openInterest != nweQuotation.openInterest) {
            bundle.putDouble("KEY_OPENINTEREST", nweQuotation.openInterest?:0.0)
        }
        if (oldQuotation.preClosePrice != nweQuotation.preClosePrice) {
            bundle.putDouble("KEY_PRECLOSEPRICE", nweQuotation.preClosePrice?:0.0)
        }
        return bundle
    }
}
