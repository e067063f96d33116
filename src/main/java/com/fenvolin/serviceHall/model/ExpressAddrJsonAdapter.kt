/*
 * Reads and writes ExpressAddr as a JSON object with the keys address, mobile and name, all
 * nullable strings handled by one shared string adapter. fromJson stores each key in a local and
 * builds the object once the reader reaches the object's end, while toJson writes the three keys
 * in a fixed order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpressAddrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpressAddr>() {
    /**
     * The order here must match the when branches in fromJson: 0 is address, 1 is mobile and 2 is
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "mobile", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "address")

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(ExpressAddr)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ExpressAddr").append(')')
        }

    override fun fromJson(reader: JsonReader): ExpressAddr {
        var address: String? = null
        var mobile: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and a missing key stays null, so {} gives
            // all-null fields.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> mobile = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The named argument mobile selects the primary constructor, not the companion invoke that
        // takes phone.
        return ExpressAddr(
            address = address,
            mobile = mobile,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpressAddr?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
