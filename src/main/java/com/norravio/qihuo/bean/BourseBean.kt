/*
 * LitePal-persisted record pairing a trading day with its detail entries.
 */
package com.norravio.qihuo.bean

import java.util.ArrayList
import org.litepal.crud.LitePalSupport

data class BourseBean(
    var tradingDay: String? = null,
    var detail: ArrayList<BourseDetailsBean>? = null,
) : LitePalSupport()
