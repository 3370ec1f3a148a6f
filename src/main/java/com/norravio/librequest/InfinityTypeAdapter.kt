/*
 * Gson type adapter for Double that writes infinities as 0.0 and reads the strings "Infinity" and
 * "-Infinity" as 0.0 and -0.0.
 */
package com.norravio.librequest

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class InfinityTypeAdapter :TypeAdapter<Double?>(){
    override fun write(out: JsonWriter?, value: Double?) {
        if (value == Double.POSITIVE_INFINITY) {
            out?.value(0.0)
        } else if (value == Double.NEGATIVE_INFINITY) {
            out?.value(0.0)
        } else {
            out?.value(value as Number?)
        }
    }

    /**
     * A JSON null is consumed and returned as null; any other token is read as text, so the number
     * 12.5 arrives as "12.5" and converts to 12.5.
     */
    override fun read(jsonReader: JsonReader?): Double? {
        if (jsonReader?.peek() == JsonToken.NULL) {
            jsonReader?.nextNull()
            return null
        }
        val number: String? = jsonReader?.nextString()
        return if ("Infinity" == number) { // 当返回值为"Infinity"字符串时，代表无穷大
            0.0
        } else if ("-Infinity" == number) { // 当返回值为"-Infinity"字符串时，代表无穷小
            -0.0
        } else number?.toDouble() ?: 0.0
    }

}
