/*
 * Gson deserializer that turns a JSON value into a finite Double, replacing infinities, NaN and
 * unparsable strings with 0.0.
 */
package com.norravio.librequest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InfinityDeserializer : JsonDeserializer<Double?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double? {
        // db changes only at the takeIf line, so a null json or a failed parse returns 0.0; "1.5"
        // gives 1.5, while "Infinity" parses to infinity and becomes 0.0.
        var db: Double? = 0.0
        try {
           json?.let {
               db = json.asDouble.takeIf { d -> d.isFinite() } ?: 0.0
           }
        } catch (e: Exception) {
            e.printStackTrace()
            if (json!!.asString.equals("Infinity", ignoreCase = true)) {
                return 0.0
            } else if (json.asString.equals("-Infinity", ignoreCase = true)) {
                return 0.0
            } else if (json.asString.equals("NaN", ignoreCase = true)) {
                return 0.0
            }
        }
        return db
    }
}
