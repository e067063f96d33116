/*
 * Reads and writes OrderListResp as a JSON object with one key, records, whose elements go through
 * the Moshi instance's OrderInfo adapter. fromJson uses mask0 to track whether records appeared.
 * It builds the object directly when records did appear, and through the cached default-arguments
 * constructor when it did not.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderListRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("records")

    /**
     * Types.newParameterizedType builds the List<OrderInfo> type, so Moshi returns a list adapter
     * for OrderInfo elements.
     */
    private val nullableListOfOrderInfoAdapter: JsonAdapter<List<OrderInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderInfo::class.java),
            emptySet(), "records")

    @Volatile
    private var constructorRef: Constructor<OrderListResp>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("OrderListResp").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderListResp {
        var records: List<OrderInfo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    records = nullableListOfOrderInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so records was present, even if its value was a JSON
        // null.
        if (mask0 == 0xfffffffe.toInt()) {
            return OrderListResp(
                records = records
            )
        } else {
            // This path is reached only when records is absent. mask0 is still -1, and the
            // constructor supplies the default for records, which is null.
            val localConstructor: Constructor<OrderListResp> = this.constructorRef ?:
            OrderListResp::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    records,
            mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderListResp?) {
        // A null value throws here; wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("records")
        nullableListOfOrderInfoAdapter.toJson(writer, value_.records)
        writer.endObject()
    }
}
