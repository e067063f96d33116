/*
 * Maps OrderListResp to and from a JSON object holding a single records array. Converting each
 * element is left to the list adapter Moshi builds for List<RechargeOrderInfo>, so record parsing
 * follows whatever adapter Moshi resolves for RechargeOrderInfo.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderListRespJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("records")
    /**
     * The parameterized List type is what lets Moshi produce a list adapter instead of an adapter
     * for one RechargeOrderInfo.
     */
    private val nullableListOfRechargeOrderInfoAdapter =
        moshi.adapter<List<RechargeOrderInfo>?>(
            Types.newParameterizedType(
                List::class.java, RechargeOrderInfo::class.java),
            emptySet(), "records")

    override fun toString(): String = "GeneratedJsonAdapter(OrderListResp)"

    /**
     * A missing records key or a JSON null leaves records null rather than an empty list, and any
     * other keys are skipped.
     */
    override fun fromJson(reader: JsonReader): OrderListResp {
        var records: List<RechargeOrderInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> records = nullableListOfRechargeOrderInfoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return OrderListResp(records = records)
    }

    override fun toJson(writer: JsonWriter, value_: OrderListResp?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("records"); nullableListOfRechargeOrderInfoAdapter.toJson(writer, value_.records)
        writer.endObject()
    }
}
