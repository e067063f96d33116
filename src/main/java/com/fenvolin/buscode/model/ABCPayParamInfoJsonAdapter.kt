/*
 * Moshi adapter that reads and writes ABCPayParamInfo by hand. It matches names against a fixed
 * options table and sends both fields through one nullable string adapter.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ABCPayParamInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ABCPayParamInfo>() {

    /**
     * The index order here is what selectName returns: 0 is paymentURL and 1 is orderNo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentURL", "orderNo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentURL")

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ABCPayParamInfo")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ABCPayParamInfo {
        var paymentURL: String? = null
        var orderNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key leaves the field null, and a repeated key keeps its
                // last value.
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

    override fun toJson(writer: JsonWriter, value: ABCPayParamInfo?) {
        if (value == null) {
            // Only the value itself must be non-null; both of its fields may still be written as
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentURL")
        nullableStringAdapter.toJson(writer, value.paymentURL)
        writer.name("orderNo")
        nullableStringAdapter.toJson(writer, value.orderNo)
        writer.endObject()
    }
}
