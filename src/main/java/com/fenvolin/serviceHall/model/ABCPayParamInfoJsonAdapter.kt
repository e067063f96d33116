/*
 * Moshi adapter that reads and writes ABCPayParamInfo as a JSON object with two nullable string
 * fields. fromJson walks the object's names, and toJson writes both names in a fixed order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ABCPayParamInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ABCPayParamInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentURL", "orderNo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentURL")

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ABCPayParamInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ABCPayParamInfo {
        var paymentURL: String? = null
        var orderNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, 0 or 1, or -1 for any other name; an absent
            // key leaves null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> paymentURL = nullableStringAdapter.fromJson(reader)
                1 -> orderNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ABCPayParamInfo(
                paymentURL = paymentURL,
                orderNo = orderNo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ABCPayParamInfo?) {
        // Null values must be wrapped by nullSafe, because writing null here throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentURL")
        nullableStringAdapter.toJson(writer, value_.paymentURL)
        writer.name("orderNo")
        nullableStringAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }
}
