/*
 * Reads and writes OrderItem as a JSON object through two Moshi adapters obtained once in the
 * constructor. fromJson accepts the two keys in any order and skips all others, and toJson writes
 * asc and then column.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("asc", "column")
    /**
     * javaObjectType selects the boxed Boolean, so a JSON null becomes a null asc instead of an
     * error, unlike the primitive lookup in OcrInfoJsonAdapter.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "asc")
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "column")

    override fun toString(): String = "GeneratedJsonAdapter(OrderItem)"

    /**
     * An absent key leaves its property null, so {"column":"x"} gives OrderItem(asc = null, column
     * = "x").
     */
    override fun fromJson(reader: JsonReader): OrderItem {
        var asc: Boolean? = null
        var column: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> asc = nullableBooleanAdapter.fromJson(reader)
                1 -> column = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return OrderItem(asc = asc, column = column)
    }

    override fun toJson(writer: JsonWriter, value_: OrderItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("asc"); nullableBooleanAdapter.toJson(writer, value_.asc)
        writer.name("column"); nullableStringAdapter.toJson(writer, value_.column)
        writer.endObject()
    }
}
