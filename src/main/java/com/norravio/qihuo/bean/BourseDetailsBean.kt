/*
 * LitePal-persisted middle level linking a BourseBean's details to their categories.
 */
package com.norravio.qihuo.bean

import java.util.ArrayList
import org.litepal.crud.LitePalSupport

data class BourseDetailsBean(
    var categories: ArrayList<BourseCategoryBean>? = null,
    var code: String? = null,
    var name: String? = null,
) : LitePalSupport()
