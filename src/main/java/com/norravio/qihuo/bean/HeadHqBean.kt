/*
 * Stores a header row (id, name, show flag, seq) in the database through LitePal.
 */
package com.norravio.qihuo.bean

import org.litepal.crud.LitePalSupport

data class HeadHqBean(
    var headId: String = "",
    var headName: String = "",
    var show: Boolean = true,
    var seq: Int = 0
) : LitePalSupport()
