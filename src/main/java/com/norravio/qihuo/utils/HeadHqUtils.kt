/*
 * Lays out the configurable quote columns of one instrument row. setHeadIsShow reads the saved
 * column layout through HeadHqDao, or falls back to a fixed seven-column default. It writes slot
 * number to column code into the caller's map and returns a separate map from column code to
 * visibility, while getStringOfHead turns a code into its header label. Each
 * getComputeOfAdapterItem overload then takes both maps and one InstrumentValueBean and, for slots
 * 1 to 7, writes the chosen column's formatted value, text colour, background and container
 * visibility into the matching tv_itemN and rl_itemN views. One overload reaches those views by id
 * through a BaseViewHolder, the other through the fields of InstrumentListAdapter.ListViewHolder;
 * with empty maps both leave every view as it was.
 */
package com.norravio.qihuo.utils

import android.graphics.Color
import androidx.core.view.isGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.InstrumentListAdapter
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.dao.HeadHqDao

/**
 * Has no fields of its own. The slot map and the visibility map are owned by the caller and passed
 * into every call, and setHeadIsShow is the only method here that reads stored data.
 */
object HeadHqUtils {
    /**
     * Fills headSeqMap in place with slot number, starting at 1, mapped to column code, and builds
     * and returns a fresh map from column code to its show flag. Keys are written here but never
     * removed, so an entry already in headSeqMap at a slot not written keeps its old code. For
     * example, a map holding seven slots that is refilled from five stored rows still has its
     * previous slots 6 and 7.
     */
    fun setHeadIsShow(headSeqMap: LinkedHashMap<Int, String>): LinkedHashMap<String, Boolean> {
        // A LinkedHashMap keeps insertion order, so iterating the result yields codes in slot
        // order. A code written a second time keeps the position of its first insertion and only
        // its value changes.
        val headShowMap = LinkedHashMap<String, Boolean>()
        // queryAll may yield null as well as an empty list, and both lead into the same default
        // branch below.
        val headUrl = HeadHqDao.queryAll()
        // With no stored layout, each of the seven codes gets a fixed slot and is marked visible,
        // so every column is shown: slot 1 is "zxj" and slot 7 is "zjs".
        if (headUrl.isNullOrEmpty()) {
            headSeqMap[1] = "zxj"
            headShowMap["zxj"] = true
            headSeqMap[2] = "zd"
            headShowMap["zd"] = true
            headSeqMap[3] = "zdf"
            headShowMap["zdf"] = true
            headSeqMap[4] = "cjl"
            headShowMap["cjl"] = true
            headSeqMap[5] = "ccl"
            headShowMap["ccl"] = true
            headSeqMap[6] = "zsp"
            headShowMap["zsp"] = true
            headSeqMap[7] = "zjs"
            // These seven codes are the full set that getStringOfHead and both binders recognise.
            // A new code needs a branch in each slot of both getComputeOfAdapterItem overloads and
            // in getStringOfHead, or its column renders nothing.
            headShowMap["zjs"] = true
        } else {
            // Stored rows map to slots by list position, so the order from queryAll is the column
            // order on screen. Three rows with headIds "zd", "zxj" and "cjl" give slot 1 "zd",
            // slot 2 "zxj" and slot 3 "cjl". Rows after the seventh still get slots 8 and up,
            // which neither binder reads.
            headUrl.forEachIndexed { index, headHqBean ->
                headSeqMap[index + 1] = headHqBean.headId
                // If two rows share a headId, both slots hold that code, but the show map keeps
                // only the later row's flag, and that one flag then governs both slots.
                headShowMap[headHqBean.headId] = headHqBean.show
            }
        }
        // Unlike headSeqMap, the show map is returned rather than filled in place. If a caller
        // drops this value and passes an empty map instead, every show lookup in the binders is
        // null and no container visibility is changed.
        return headShowMap
    }

    /**
     * Maps a column code to its header label, which reads latest price, change, change percentage,
     * volume, open interest, previous close or previous settlement, in the default slot order. Any
     * other code, including one read from HeadHqDao that is not among these seven, yields an empty
     * string rather than an error.
     */
    fun getStringOfHead(value: String): String {
        return when (value) {
            "zxj" -> "最新价"
            "zd" -> "涨跌"
            "zdf" -> "涨跌幅"
            "cjl" -> "成交量"
            "ccl" -> "持仓量"
            "zsp" -> "昨收盘"
            "zjs" -> "昨结算"
            else -> ""
        }
    }

    /**
     * Binds one InstrumentValueBean into a row held by a BaseViewHolder, finding views by id. For
     * each slot from 1 to 7 that is present in headSeqMap, the slot's code chooses the value
     * written to tv_itemN, its colour and background, and whether container rl_itemN shows. The
     * seven slot blocks differ only in view ids, so a rendering change to one column must be
     * repeated in every block here and in the ListViewHolder overload below.
     */
    fun getComputeOfAdapterItem(
        headSeqMap: LinkedHashMap<Int, String>,
        headShowMap: LinkedHashMap<String, Boolean>,
        holder: BaseViewHolder,
        item: InstrumentValueBean
    ) {
        // zd is computed once per row and drives the "zd" value as well as the colours of the
        // "zxj", "zd" and "zdf" columns, so all three agree in sign. It is passed to coverItem2 in
        // the same position as the Double price fields.
        val zd = computeInstrumentDiff(item.lastPrice, item.preSettlementPrice)
        // The ratio divides by the previous settlement price, with null treated as 0.0. With
        // floating-point Doubles a zero divisor does not throw: a nonzero zd gives positive or
        // negative infinity and a zero zd gives NaN. Worked case: zd 20.0 over 3500.0 is about
        // 0.005714, so coverRate later receives about 0.5714.
        val zdf = zd / (item.preSettlementPrice ?: 0.0)
        // A missing slot key skips the whole block. With a six-entry layout, the seventh set of
        // views is not touched and keeps whatever text, colour and visibility it had from an
        // earlier bind.
        headSeqMap[1]?.let {
            // A code that matches none of the branches likewise changes nothing in this slot.
            when (it) {
                "zxj" -> {
                    // The latest price goes to coverItem2 together with the instrument's
                    // priceTick. A null price becomes 0.0 and a null tick becomes the string "0"
                    // before the call.
                    holder.setText(
                        R.id.tv_item1,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    // Visibility comes from the show map rather than the slot map. A true flag
                    // makes rl_item1 visible and false makes it gone, collapsing its space; a code
                    // absent from the show map skips the let and leaves the previous visibility.
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    // Resource 0 clears the background. The same view may have carried the "zdf"
                    // badge on an earlier bind, and without this reset a reused row could keep the
                    // badge behind a plain price.
                    holder.setBackgroundResource(R.id.tv_item1, 0)
                    // The price is coloured by the sign of zd, not by its own value. The branches
                    // take compareTo results -1, 0 and 1 and select "#27B148", "#666666" and
                    // "#FF2525" in turn; a zd of -5.0 picks the first colour even though the price
                    // itself is positive.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    // The change column shows zd itself, formatted through coverItem2 with the
                    // same priceTick argument as the price columns.
                    holder.setText(R.id.tv_item1, coverItem2(zd, item.priceTick ?: "0"))
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    holder.setBackgroundResource(R.id.tv_item1, 0)
                    // Same sign rule as the latest-price branch, so when both columns are present
                    // they share one colour.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    // The rate column passes zdf scaled by 100 to coverRate, so a ratio of -0.0125
                    // arrives as -1.25. This text stays for a nonzero zd but is replaced below
                    // when zd is exactly zero.
                    holder.setText(R.id.tv_item1, coverRate(zdf * 100))
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    // This column does not reset its background to 0; each sign branch sets its
                    // own drawable instead. A nonzero change gets a filled shape with "#ffffff"
                    // text, and zero gets a bordered shape with "#666666" text.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item1, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#ffffff")
                            )
                        }
                        // At zd equal to 0 the ratio is 0, or NaN when the divisor was also zero.
                        // The fixed "0.00%" below replaces whatever coverRate produced, so both
                        // cases read the same.
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item1,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // This must stay after the earlier setText; placed before it, the
                            // computed rate text would win.
                            holder.setText(R.id.tv_item1, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item1, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item1,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    // Volume is converted to Double for coverItem, and a null volume is shown as
                    // 0.0. From this column onward the colour is "#666666" whatever the sign of
                    // zd.
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    holder.setText(R.id.tv_item1, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item1, 0)
                    holder.setTextColor(
                        R.id.tv_item1,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    // Open interest is passed as a Double, with null becoming 0.0. It goes through
                    // coverItem like volume, not through the tick-based coverItem2.
                    holder.setText(R.id.tv_item1, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item1, 0)
                    holder.setTextColor(
                        R.id.tv_item1,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    // The previous close is formatted with priceTick like the latest price, but
                    // its colour is fixed because this branch never reads zd.
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    holder.setText(
                        R.id.tv_item1,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item1, 0)
                    holder.setTextColor(
                        R.id.tv_item1,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    // This is the same field that zdf divides by. A null value shows through
                    // coverItem2 as 0.0 and at the same time pushes the rate column into its
                    // infinity or NaN case.
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item1, !it1) }
                    holder.setText(
                        R.id.tv_item1,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item1, 0)
                    holder.setTextColor(
                        R.id.tv_item1,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
        // Slot 2 applies the slot 1 rules to tv_item2 and rl_item2, and its default code is "zd".
        // Visibility is set before the text here, which has no effect because the two calls touch
        // different views.
        headSeqMap[2]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    holder.setText(
                        R.id.tv_item2,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item2, 0)
                    // Worked case: lastPrice 101.0 with zd 0.0 gives compareTo 0, so the price
                    // shows in "#666666"; a zd of 0.5 would give 1 and "#FF2525".
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    // If priceTick is null, the "0" fallback is what coverItem2 receives for the
                    // change value as well as for the prices.
                    holder.setText(R.id.tv_item2, coverItem2(zd, item.priceTick ?: "0"))
                    holder.setBackgroundResource(R.id.tv_item2, 0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    holder.setText(R.id.tv_item2, coverRate(zdf * 100))
                    // Worked case: zd -3.0 with preSettlementPrice 150.0 gives a ratio of -0.02,
                    // so coverRate receives -2.0 and the view gets shape_green_3_bg with "#ffffff"
                    // text.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item2, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#ffffff")
                            )
                        }
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item2,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // Setting the fixed zero text last means a NaN rate from a zero
                            // divisor is never left on screen when zd is also zero.
                            holder.setText(R.id.tv_item2, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item2, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item2,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    // A null volume reaches coverItem as 0.0, so the column gets formatted text
                    // instead of keeping the previous row's value.
                    holder.setText(R.id.tv_item2, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item2, 0)
                    holder.setTextColor(
                        R.id.tv_item2,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    // Open interest in slot 2 is handled exactly as in slot 1; only the target
                    // view differs.
                    holder.setText(R.id.tv_item2, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item2, 0)
                    holder.setTextColor(
                        R.id.tv_item2,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    // The previous close uses coverItem2 with the same null fallbacks as the
                    // latest price, so a missing preClosePrice is formatted as 0.0.
                    holder.setText(
                        R.id.tv_item2,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item2, 0)
                    holder.setTextColor(
                        R.id.tv_item2,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item2, !it1) }
                    // With preSettlementPrice 0.0 this column shows the formatted zero while a
                    // "zdf" column in another slot receives an infinite or NaN ratio.
                    holder.setText(
                        R.id.tv_item2,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item2, 0)
                    holder.setTextColor(
                        R.id.tv_item2,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
        // Slot 3 binds tv_item3 and rl_item3, and its default code is "zdf", so with no stored
        // layout the rate badge appears in this position.
        headSeqMap[3]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    holder.setText(
                        R.id.tv_item3,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    // Any column can land in any slot, so every slot clears its background in the
                    // non-rate branches. If "zdf" moves out of slot 3, the next bind of this view
                    // must remove the badge it drew.
                    holder.setBackgroundResource(R.id.tv_item3, 0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    holder.setText(R.id.tv_item3, coverItem2(zd, item.priceTick ?: "0"))
                    holder.setBackgroundResource(R.id.tv_item3, 0)
                    // Worked case: zd -12.0 gives compareTo -1 and the change text turns
                    // "#27B148", the same colour applied to the "zxj" column for this row.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    holder.setText(R.id.tv_item3, coverRate(zdf * 100))
                    // Worked case: zd 12.5 over preSettlementPrice 250.0 is 0.05, so coverRate
                    // receives 5.0 and the branch below picks shape_red_3_bg with "#ffffff" text.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item3, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#ffffff")
                            )
                        }
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item3,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // Zero change is the only case here that writes literal text, and it
                            // writes it after the bordered drawable is set.
                            holder.setText(R.id.tv_item3, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item3, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item3,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    holder.setText(R.id.tv_item3, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item3, 0)
                    holder.setTextColor(
                        R.id.tv_item3,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    // Open interest here is a count-type value, so it is formatted by coverItem
                    // without reference to priceTick.
                    holder.setText(R.id.tv_item3, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item3, 0)
                    holder.setTextColor(
                        R.id.tv_item3,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    holder.setText(
                        R.id.tv_item3,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item3, 0)
                    holder.setTextColor(
                        R.id.tv_item3,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item3, !it1) }
                    // The previous settlement in slot 3 uses the same null fallbacks as every
                    // other price column: 0.0 for the value and "0" for the tick.
                    holder.setText(
                        R.id.tv_item3,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item3, 0)
                    holder.setTextColor(
                        R.id.tv_item3,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
        // Slot 4 binds tv_item4 and rl_item4, and its default code is "cjl". A stored layout may
        // place any code here, including the rate badge.
        headSeqMap[4]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    holder.setText(
                        R.id.tv_item4,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item4, 0)
                    // The colour depends only on zd. A row whose latest price is 0.0 because the
                    // field was null still colours by the computed change.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    // Worked case: zd -0.2 gives compareTo -1, so the change text is "#27B148"; zd
                    // 0.0 gives "#666666" and a formatted zero.
                    holder.setText(R.id.tv_item4, coverItem2(zd, item.priceTick ?: "0"))
                    holder.setBackgroundResource(R.id.tv_item4, 0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    // Worked case: zd -0.4 over 8.0 is -0.05, so coverRate receives -5.0; with a
                    // null previous settlement the same zd would give negative infinity.
                    holder.setText(R.id.tv_item4, coverRate(zdf * 100))
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item4, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#ffffff")
                            )
                        }
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item4,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // A rate badge placed in slot 4 still gets the fixed zero text
                            // whenever zd compares equal to 0.
                            holder.setText(R.id.tv_item4, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item4, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item4,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    // The volume conversion happens before the null fallback: a present volume is
                    // turned into a Double, and only a missing one becomes 0.0.
                    holder.setText(R.id.tv_item4, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item4, 0)
                    holder.setTextColor(
                        R.id.tv_item4,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    // Open interest in slot 4 gets the neutral "#666666" colour and no background,
                    // just like volume.
                    holder.setText(R.id.tv_item4, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item4, 0)
                    holder.setTextColor(
                        R.id.tv_item4,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    // A stored layout that puts "zsp" in slot 4 shows the previous close here;
                    // nothing ties a code to one slot.
                    holder.setText(
                        R.id.tv_item4,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item4, 0)
                    holder.setTextColor(
                        R.id.tv_item4,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item4, !it1) }
                    // Previous settlement in slot 4 is formatted with coverItem2, so it uses the
                    // same tick argument as the latest price.
                    holder.setText(
                        R.id.tv_item4,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item4, 0)
                    holder.setTextColor(
                        R.id.tv_item4,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
        // Slot 5 binds tv_item5 and rl_item5, and its default code is "ccl". Its blocks run after
        // slots 1 to 4, but no slot reads what another wrote, so the order does not matter.
        headSeqMap[5]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    holder.setText(
                        R.id.tv_item5,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item5, 0)
                    // Worked case: zd 3.0 gives compareTo 1, so the latest price in this slot is
                    // "#FF2525".
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    // The change value is formatted from zd directly, so a null lastPrice or a
                    // null previous settlement feeds into it only through computeInstrumentDiff.
                    holder.setText(R.id.tv_item5, coverItem2(zd, item.priceTick ?: "0"))
                    holder.setBackgroundResource(R.id.tv_item5, 0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    // Worked case: zd 45.0 over 4500.0 is 0.01, so coverRate receives 1.0 and the
                    // badge is shape_red_3_bg.
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    holder.setText(R.id.tv_item5, coverRate(zdf * 100))
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item5, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#ffffff")
                            )
                        }
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item5,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // When zd is 0 and preSettlementPrice is null, the 0.0 divisor gives
                            // NaN, and this line shows "0.00%" in its place.
                            holder.setText(R.id.tv_item5, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item5, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item5,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    // Volume shows with no badge, because any drawable from an earlier rate bind
                    // of tv_item5 is cleared on the next line.
                    holder.setText(R.id.tv_item5, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item5, 0)
                    holder.setTextColor(
                        R.id.tv_item5,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    // Open interest with a null value reaches coverItem as 0.0 and is coloured
                    // "#666666".
                    holder.setText(R.id.tv_item5, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item5, 0)
                    holder.setTextColor(
                        R.id.tv_item5,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    holder.setText(
                        R.id.tv_item5,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item5, 0)
                    holder.setTextColor(
                        R.id.tv_item5,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item5, !it1) }
                    // Previous settlement in slot 5 shows even when it is 0.0, while the rate
                    // column for the same row falls into its infinity or NaN case.
                    holder.setText(
                        R.id.tv_item5,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item5, 0)
                    holder.setTextColor(
                        R.id.tv_item5,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
        // Slot 6 binds tv_item6 and rl_item6, and its default code is "zsp".
        headSeqMap[6]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    holder.setText(
                        R.id.tv_item6,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item6, 0)
                    // Worked case: lastPrice 88.0 with zd -1.0 gives compareTo -1 and the colour
                    // "#27B148", even though 88.0 is above zero.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    // Change values share the latest price's colour rule, so a flat row shows both
                    // in "#666666".
                    holder.setText(R.id.tv_item6, coverItem2(zd, item.priceTick ?: "0"))
                    holder.setBackgroundResource(R.id.tv_item6, 0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    // Worked case: zd -18.0 over 1200.0 is -0.015, so coverRate receives -1.5 and
                    // the badge is shape_green_3_bg.
                    holder.setText(R.id.tv_item6, coverRate(zdf * 100))
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item6, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#ffffff")
                            )
                        }
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item6,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // The bordered drawable and the fixed "0.00%" appear together only
                            // when zd is exactly zero; any nonzero zd keeps the coverRate text.
                            holder.setText(R.id.tv_item6, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item6, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item6,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    // If the show map holds false for "cjl", rl_item6 is gone, but its text and
                    // colour are still updated here.
                    holder.setText(R.id.tv_item6, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item6, 0)
                    holder.setTextColor(
                        R.id.tv_item6,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    holder.setText(R.id.tv_item6, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item6, 0)
                    holder.setTextColor(
                        R.id.tv_item6,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    // The previous close in slot 6 is the default placement. With no stored layout
                    // this line runs for every row.
                    holder.setText(
                        R.id.tv_item6,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item6, 0)
                    holder.setTextColor(
                        R.id.tv_item6,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item6, !it1) }
                    // A stored layout that moves "zjs" into slot 6 takes this branch, showing the
                    // previous settlement here instead.
                    holder.setText(
                        R.id.tv_item6,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item6, 0)
                    holder.setTextColor(
                        R.id.tv_item6,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
        // Slot 7 is the last slot read. A headSeqMap entry at 8 or higher is ignored by this
        // binder, and the default places "zjs" here.
        headSeqMap[7]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    holder.setText(
                        R.id.tv_item7,
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item7, 0)
                    // Worked case: zd 0.25 gives compareTo 1, so the latest price is "#FF2525" in
                    // this slot too.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    // The zd text uses priceTick, so a null tick sends "0" as the tick string to
                    // coverItem2.
                    holder.setText(R.id.tv_item7, coverItem2(zd, item.priceTick ?: "0"))
                    holder.setBackgroundResource(R.id.tv_item7, 0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#27B148")
                            )
                        }
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#FF2525")
                            )
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    // Worked case: zd 7.0 with a previous settlement of 0.0 gives positive
                    // infinity; it is scaled by 100 and passed to coverRate, and zd's sign still
                    // picks shape_red_3_bg.
                    holder.setText(R.id.tv_item7, coverRate(zdf * 100))
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.setBackgroundResource(R.id.tv_item7, R.drawable.shape_green_3_bg)
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#ffffff")
                            )
                        }
                        0 -> {
                            holder.setBackgroundResource(
                                R.id.tv_item7,
                                R.drawable.shape_border_gray_3_bg
                            )
                            // This zero-case text overrides coverRate's output in slot 7 as it
                            // does in every other slot.
                            holder.setText(R.id.tv_item7, "0.00%")
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#666666")
                            )
                        }
                        1 -> {
                            holder.setBackgroundResource(R.id.tv_item7, R.drawable.shape_red_3_bg)
                            holder.setTextColor(
                                R.id.tv_item7,
                                Color.parseColor("#ffffff")
                            )
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    // Volume in slot 7 uses the same null-to-0.0 rule; rl_item7 visibility comes
                    // from the "cjl" show flag.
                    holder.setText(R.id.tv_item7, coverItem(item.volume?.toDouble() ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item7, 0)
                    holder.setTextColor(
                        R.id.tv_item7,
                        Color.parseColor("#666666")
                    )
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    // Open interest in the last slot gets "#666666" and no background, the same as
                    // in every other slot.
                    holder.setText(R.id.tv_item7, coverItem(item.openInterest ?: 0.0))
                    holder.setBackgroundResource(R.id.tv_item7, 0)
                    holder.setTextColor(
                        R.id.tv_item7,
                        Color.parseColor("#666666")
                    )
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    // The previous close in slot 7 is formatted with priceTick; a null
                    // preClosePrice is shown as 0.0.
                    holder.setText(
                        R.id.tv_item7,
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item7, 0)
                    holder.setTextColor(
                        R.id.tv_item7,
                        Color.parseColor("#666666")
                    )
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.setGone(R.id.rl_item7, !it1) }
                    // The previous settlement is the default content of the last slot. It is the
                    // divisor used for zdf at the top of this method.
                    holder.setText(
                        R.id.tv_item7,
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    )
                    holder.setBackgroundResource(R.id.tv_item7, 0)
                    holder.setTextColor(
                        R.id.tv_item7,
                        Color.parseColor("#666666")
                    )
                }
            }
        }
    }

    /**
     * Applies the same column rules as the BaseViewHolder overload, but takes the views from the
     * ListViewHolder's tvItemN and rlItemN fields instead of looking them up by id, and sets
     * visibility through the isGone extension. Slots, codes, colours and fallbacks match the other
     * overload one to one, so a change in either needs the same change here to keep both bindings
     * alike.
     */
    fun getComputeOfAdapterItem(
        headSeqMap: LinkedHashMap<Int, String>,
        headShowMap: LinkedHashMap<String, Boolean>,
        holder: InstrumentListAdapter.ListViewHolder,
        item: InstrumentValueBean
    ) {
        // zd is recomputed on every call; nothing is kept between rows, so each bind reflects only
        // this item's fields.
        val zd = computeInstrumentDiff(item.lastPrice, item.preSettlementPrice)
        // Same division as in the other overload: a null or 0.0 previous settlement gives infinity
        // for a nonzero zd and NaN for zero. Worked case: zd 2.0 over 400.0 is 0.005, so coverRate
        // receives 0.5.
        val zdf = zd / (item.preSettlementPrice ?: 0.0)
        // An absent slot 1 leaves tvItem1 and rlItem1 exactly as the last bind left them.
        headSeqMap[1]?.let {
            when (it) {
                "zxj" -> {
                    // A null lastPrice is formatted as 0.0 and a null tick is passed as "0".
                    holder.tvItem1.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    // Setting isGone to the negated flag makes rlItem1 GONE when the flag is false
                    // and VISIBLE when it is true, the same effect as setGone in the other
                    // overload. With no flag for "zxj", the let is skipped.
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    // Clears any rate badge this TextView received on an earlier bind.
                    holder.tvItem1.setBackgroundResource(0)
                    // Sign colouring for the price in this overload: -1 gives "#27B148", 0 gives
                    // "#666666" and 1 gives "#FF2525".
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem1.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem1.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    // The change text comes straight from zd, with priceTick as the second
                    // argument to coverItem2.
                    holder.tvItem1.text = coverItem2(zd, item.priceTick ?: "0")
                    headShowMap["zd"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    holder.tvItem1.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem1.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem1.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    // Worked case: zd -1.5 over 300.0 is -0.005, so coverRate receives -0.5 and
                    // the green badge below is chosen.
                    holder.tvItem1.text = coverRate(zdf * 100)
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    // The rate branch sets a drawable in every sign case instead of clearing it,
                    // so tvItem1 always ends with a badge or a border here.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem1.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem1.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem1.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // Assigning text after the drawable and after the earlier coverRate
                            // text makes "0.00%" the final text for a zero change.
                            holder.tvItem1.text = "0.00%"
                            holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem1.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem1.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    // Volume is converted to Double for coverItem, and null is shown as 0.0 in the
                    // neutral colour.
                    holder.tvItem1.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem1.setBackgroundResource(0)
                    holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    // Open interest is passed to coverItem with a 0.0 fallback.
                    holder.tvItem1.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem1.setBackgroundResource(0)
                    holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    // The previous close is formatted with priceTick, and its colour does not
                    // depend on zd.
                    holder.tvItem1.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem1.setBackgroundResource(0)
                    holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem1.isGone = !it1 }
                    // Previous settlement here is the same value used as the zdf divisor above.
                    holder.tvItem1.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem1.setBackgroundResource(0)
                    holder.tvItem1.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // Slot 2 of this overload targets tvItem2 and rlItem2, and its default code is "zd".
        headSeqMap[2]?.let {
            when (it) {
                "zxj" -> {
                    // Visibility is set first in this slot; the later text and colour writes still
                    // run when the container is hidden.
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    holder.tvItem2.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem2.setBackgroundResource(0)
                    // Worked case: zd -0.01 gives compareTo -1, so even a tiny fall colours the
                    // price "#27B148".
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem2.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem2.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    // The change column in slot 2 is formatted exactly like the latest price,
                    // through coverItem2 with the tick fallback "0".
                    holder.tvItem2.text = coverItem2(zd, item.priceTick ?: "0")
                    holder.tvItem2.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem2.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem2.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    // Worked case: zd 9.0 over 900.0 is 0.01, so coverRate receives 1.0 and the
                    // badge is shape_red_3_bg with "#ffffff" text.
                    holder.tvItem2.text = coverRate(zdf * 100)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem2.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem2.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem2.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // Zero change replaces the computed rate text with "0.00%" on tvItem2.
                            holder.tvItem2.text = "0.00%"
                            holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem2.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem2.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    // A null volume becomes 0.0 before coverItem, so the cell gets fresh text
                    // instead of the previous row's.
                    holder.tvItem2.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem2.setBackgroundResource(0)
                    holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    holder.tvItem2.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem2.setBackgroundResource(0)
                    holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    // A missing preClosePrice shows as a formatted 0.0 in slot 2.
                    holder.tvItem2.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem2.setBackgroundResource(0)
                    holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem2.isGone = !it1 }
                    // With the default layout, slot 2 never reaches this branch; it runs only when
                    // a stored layout places "zjs" here.
                    holder.tvItem2.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem2.setBackgroundResource(0)
                    holder.tvItem2.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // Slot 3 targets tvItem3 and rlItem3, and its default code is "zdf".
        headSeqMap[3]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    holder.tvItem3.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    // The reset matters in slot 3 because the default layout puts the rate badge
                    // here; a stored layout that moves another column here must clear it.
                    holder.tvItem3.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem3.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem3.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    holder.tvItem3.text = coverItem2(zd, item.priceTick ?: "0")
                    holder.tvItem3.setBackgroundResource(0)
                    // Worked case: zd 0.0 gives compareTo 0 and "#666666" for the change text,
                    // matching the bordered zero badge of a rate column in the same row.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem3.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem3.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    // Worked case: zd 12.5 over 250.0 is 0.05, so coverRate receives 5.0.
                    holder.tvItem3.text = coverRate(zdf * 100)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem3.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem3.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem3.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // A zero change combined with a null previous settlement would
                            // otherwise show coverRate's rendering of NaN; this fixed text
                            // replaces it.
                            holder.tvItem3.text = "0.00%"
                            holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem3.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem3.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    // Volume in slot 3 follows the same conversion and 0.0 fallback as the other
                    // slots.
                    holder.tvItem3.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem3.setBackgroundResource(0)
                    holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    holder.tvItem3.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem3.setBackgroundResource(0)
                    holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    // Previous close in slot 3, with the same fallbacks of 0.0 for the price and
                    // "0" for the tick.
                    holder.tvItem3.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem3.setBackgroundResource(0)
                    holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem3.isGone = !it1 }
                    // Previous settlement in slot 3, formatted through coverItem2 like the other
                    // price columns.
                    holder.tvItem3.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem3.setBackgroundResource(0)
                    holder.tvItem3.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // Slot 4 targets tvItem4 and rlItem4, and its default code is "cjl".
        headSeqMap[4]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    holder.tvItem4.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem4.setBackgroundResource(0)
                    // The latest price takes its colour from zd alone; the price value itself
                    // plays no part in the choice.
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem4.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem4.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    // Worked case: zd 4.0 gives compareTo 1 and "#FF2525" for the change text.
                    holder.tvItem4.text = coverItem2(zd, item.priceTick ?: "0")
                    holder.tvItem4.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem4.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem4.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    // Worked case: zd -0.4 over 8.0 is -0.05, so coverRate receives -5.0 and the
                    // badge is shape_green_3_bg.
                    holder.tvItem4.text = coverRate(zdf * 100)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem4.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem4.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem4.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // This zero-case override applies to tvItem4 only when this slot holds
                            // "zdf".
                            holder.tvItem4.text = "0.00%"
                            holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem4.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem4.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    // Default content of slot 4: volume converted to Double, with null shown as
                    // 0.0.
                    holder.tvItem4.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem4.setBackgroundResource(0)
                    holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    // Open interest in slot 4 is shown in "#666666" with its background cleared.
                    holder.tvItem4.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem4.setBackgroundResource(0)
                    holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    holder.tvItem4.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem4.setBackgroundResource(0)
                    holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem4.isGone = !it1 }
                    // Previous settlement in slot 4 uses the same 0.0 and "0" fallbacks as the
                    // other price columns.
                    holder.tvItem4.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem4.setBackgroundResource(0)
                    holder.tvItem4.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // Slot 5 targets tvItem5 and rlItem5, and its default code is "ccl".
        headSeqMap[5]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    holder.tvItem5.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem5.setBackgroundResource(0)
                    // Worked case: zd 3.0 gives compareTo 1 and the latest price turns "#FF2525".
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem5.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem5.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    // If computeInstrumentDiff returns 0.0, this text is the formatted zero in
                    // "#666666".
                    holder.tvItem5.text = coverItem2(zd, item.priceTick ?: "0")
                    holder.tvItem5.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem5.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem5.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    // Worked case: zd 45.0 over 4500.0 is 0.01, so coverRate receives 1.0.
                    holder.tvItem5.text = coverRate(zdf * 100)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem5.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem5.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem5.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // "0.00%" is assigned last in the zero branch, so it is the text that
                            // remains.
                            holder.tvItem5.text = "0.00%"
                            holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem5.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem5.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    // Volume in slot 5 goes through coverItem with the same 0.0 fallback.
                    holder.tvItem5.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem5.setBackgroundResource(0)
                    holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    holder.tvItem5.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem5.setBackgroundResource(0)
                    holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    // The previous close in slot 5 keeps a neutral colour whatever the row's
                    // change.
                    holder.tvItem5.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem5.setBackgroundResource(0)
                    holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem5.isGone = !it1 }
                    holder.tvItem5.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem5.setBackgroundResource(0)
                    holder.tvItem5.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // Slot 6 targets tvItem6 and rlItem6, and its default code is "zsp".
        headSeqMap[6]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    holder.tvItem6.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    // Clearing the background keeps a rate badge from an earlier layout or row off
                    // the price text.
                    holder.tvItem6.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem6.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem6.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    // Worked case: zd -1.0 gives compareTo -1 and the change text is "#27B148".
                    holder.tvItem6.text = coverItem2(zd, item.priceTick ?: "0")
                    holder.tvItem6.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem6.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem6.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    // Worked case: zd -18.0 over 1200.0 is -0.015, so coverRate receives -1.5 and
                    // the badge is shape_green_3_bg.
                    holder.tvItem6.text = coverRate(zdf * 100)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem6.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem6.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem6.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // A zero change shows the bordered drawable with "0.00%" in slot 6 as
                            // in the other slots.
                            holder.tvItem6.text = "0.00%"
                            holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem6.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem6.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    // Volume in slot 6 has no sign colouring; "#666666" is set on the following
                    // lines whatever zd is.
                    holder.tvItem6.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem6.setBackgroundResource(0)
                    holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    holder.tvItem6.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem6.setBackgroundResource(0)
                    holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    // Default content of slot 6: the previous close, formatted with priceTick.
                    holder.tvItem6.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem6.setBackgroundResource(0)
                    holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem6.isGone = !it1 }
                    // The previous settlement in slot 6 is also the divisor behind any rate column
                    // in the same row.
                    holder.tvItem6.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem6.setBackgroundResource(0)
                    holder.tvItem6.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // Slot 7 is the last slot this overload reads, and its default code is "zjs". Entries at 8
        // or higher are ignored.
        headSeqMap[7]?.let {
            when (it) {
                "zxj" -> {
                    headShowMap["zxj"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    holder.tvItem7.text =
                        coverItem2(item.lastPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem7.setBackgroundResource(0)
                    // Worked case: zd 0.25 gives compareTo 1 and the price is "#FF2525".
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem7.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem7.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zd" -> {
                    headShowMap["zd"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    // The change text in slot 7 uses priceTick with the "0" fallback.
                    holder.tvItem7.text = coverItem2(zd, item.priceTick ?: "0")
                    holder.tvItem7.setBackgroundResource(0)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem7.setTextColor(Color.parseColor("#27B148"))
                        }
                        0 -> {
                            holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem7.setTextColor(Color.parseColor("#FF2525"))
                        }
                    }
                }
                "zdf" -> {
                    headShowMap["zdf"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    // Worked case: zd -7.0 with a null previous settlement divides by 0.0, giving
                    // negative infinity; it is scaled by 100 for coverRate, and zd's sign picks
                    // shape_green_3_bg.
                    holder.tvItem7.text = coverRate(zdf * 100)
                    when (zd.compareTo(0)) {
                        -1 -> {
                            holder.tvItem7.setBackgroundResource(R.drawable.shape_green_3_bg)
                            holder.tvItem7.setTextColor(Color.parseColor("#ffffff"))
                        }
                        0 -> {
                            holder.tvItem7.setBackgroundResource(R.drawable.shape_border_gray_3_bg)
                            // The zero override also covers the 0.0 over 0.0 case, where zdf is
                            // NaN.
                            holder.tvItem7.text = "0.00%"
                            holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                        }
                        1 -> {
                            holder.tvItem7.setBackgroundResource(R.drawable.shape_red_3_bg)
                            holder.tvItem7.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
                "cjl" -> {
                    headShowMap["cjl"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    // Volume in slot 7, shown in "#666666" with no background.
                    holder.tvItem7.text = coverItem(item.volume?.toDouble() ?: 0.0)
                    holder.tvItem7.setBackgroundResource(0)
                    holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                }
                "ccl" -> {
                    headShowMap["ccl"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    // Open interest in slot 7, with a null value shown as 0.0.
                    holder.tvItem7.text = coverItem(item.openInterest ?: 0.0)
                    holder.tvItem7.setBackgroundResource(0)
                    holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                }
                "zsp" -> {
                    headShowMap["zsp"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    // The previous close in slot 7 is shown only when a stored layout places "zsp"
                    // here.
                    holder.tvItem7.text =
                        coverItem2(item.preClosePrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem7.setBackgroundResource(0)
                    holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                }
                "zjs" -> {
                    headShowMap["zjs"]?.let { it1 -> holder.rlItem7.isGone = !it1 }
                    // Default content of the last slot: the previous settlement, formatted with
                    // coverItem2 and coloured "#666666".
                    holder.tvItem7.text =
                        coverItem2(item.preSettlementPrice ?: 0.0, item.priceTick ?: "0")
                    holder.tvItem7.setBackgroundResource(0)
                    holder.tvItem7.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }
}
