/*
 * Reads an Int that arrives as a JSON string and writes it back as one: "12" gives 12, text that
 * is not a number such as "12a" gives 0, and JSON null stays null.
 */
package com.fenvolin.basemodule.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class IntToStringAdapter : JsonAdapter<Int>() {
    override fun fromJson(reader: JsonReader): Int? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val nextString = reader.nextString()
        return try {
            nextString.toInt()
        } catch (e: NumberFormatException) {
           0
        }
    }

    override fun toJson(writer: JsonWriter, value: Int?) {
        val result = value?.toString()
        writer.value(result)
    }

}
