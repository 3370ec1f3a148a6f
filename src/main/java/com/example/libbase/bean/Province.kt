/*
 * Three nested beans (province, city and area) each hold a name and a code, and the two upper
 * levels also hold a nullable child list. The shown text is the name, or empty when the name is
 * null.
 */
package com.example.libbase.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * A province of assets/city.json with its cities and their areas, parsed with Gson for the city picker.
 */
class Province(var name: String? = null, var code: String? = null, var cityList: List<CityBean>? = null) : IPickerViewData {

    override fun getPickerViewText(): String = name ?: ""

    class CityBean(var name: String? = null, var code: String? = null, var areaList: List<AreaBean>? = null) {
        override fun toString(): String = name ?: ""

        class AreaBean(var name: String? = null, var code: String? = null) {
            override fun toString(): String = name ?: ""
        }
    }
}
