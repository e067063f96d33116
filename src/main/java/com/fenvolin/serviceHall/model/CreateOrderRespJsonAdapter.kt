/*
 * Converts CreateOrderResp to and from a JSON object with the keys params and payAmt. fromJson
 * fills each field from its key and skips all other keys. Both fields are nullable, so an empty
 * object gives CreateOrderResp(null, null). toJson writes both keys in fixed order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateOrderRespJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderResp>(){
    private val options: JsonReader.Options = JsonReader.Options.of("params", "payAmt")

    /**
     * Uses Moshi's adapter for Any, so params takes its shape from the JSON: objects become maps,
     * arrays become lists, and numbers become Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "params")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "payAmt")

    override fun fromJson(reader: JsonReader): CreateOrderResp {
        var params: Any? = null
        var payAmt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    params = nullableAnyAdapter.fromJson(reader)
                }
                1 -> {
                    payAmt = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Neither field is required, so no missing-property checks are needed before construction.
        return CreateOrderResp(params, payAmt)
    }

    override fun toJson(writer: JsonWriter, value: CreateOrderResp?) {
        if (value == null) {
            // Writing null is refused; callers wanting a nullable adapter must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        nullableAnyAdapter.toJson(writer, value.params)
        writer.name("payAmt")
        nullableStringAdapter.toJson(writer, value.payAmt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateOrderResp)"
    }
}
