/*
 * LitePal-persisted category holding a code, a name and string values.
 */
package com.norravio.qihuo.bean

import java.util.ArrayList
import org.litepal.crud.LitePalSupport

data class BourseCategoryBean(
    var code: String? = null,
    var data: ArrayList<String>? = null,
    var name: String? = null,
) : LitePalSupport()
