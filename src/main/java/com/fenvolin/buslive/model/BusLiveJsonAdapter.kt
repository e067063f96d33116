/*
 * Converts BusLive objects to and from JSON objects with Moshi, handing each field to a String,
 * Int or Double adapter obtained from the Moshi instance. fromJson matches each key by its
 * position in options and skips unknown keys. It builds the BusLive only after the object ends,
 * and it throws when a required numeric field is null or absent. toJson always writes the seven
 * keys in one fixed order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BusLiveJsonAdapter(moshi: Moshi) : JsonAdapter<BusLive>() {
    /**
     * The index of each name here is the value that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("busNo", "arrived", "busOrder", "busId", "longitude", "latitude", "busType")

    /**
     * Shared by busNo, busId and busType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "busNo")
    
    /**
     * Shared by arrived and busOrder.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "arrived")
    
    /**
     * Shared by longitude and latitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet<Annotation>(), "longitude")

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("BusLive")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BusLive {
        // Each local stays null until its key is read, so a missing key can be told apart from a
        // present one after the loop.
        var busNo: String? = null
        var arrived: Int? = null
        var busOrder: Int? = null
        var busId: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var busType: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> busNo = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for a numeric field throws at once instead of becoming 0.
                1 -> arrived = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrived", "arrived", reader)
                2 -> busOrder = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("busOrder", "busOrder", reader)
                3 -> busId = this.nullableStringAdapter.fromJson(reader)
                4 -> longitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                5 -> latitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                6 -> busType = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed so that the
                    // reader stays aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required numeric fields that never appeared throw here, while absent string fields stay
        // null. If a key repeats, its last value wins.
        return BusLive(
            busNo = busNo,
            arrived = arrived ?: throw Util.missingProperty("arrived", "arrived", reader),
            busOrder = busOrder ?: throw Util.missingProperty("busOrder", "busOrder", reader),
            busId = busId,
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            busType = busType
        )
    }

    override fun toJson(writer: JsonWriter, value: BusLive?) {
        // A null BusLive is rejected, so callers that need null support must wrap this adapter as
        // the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("busNo")
        this.nullableStringAdapter.toJson(writer, value.busNo)
        writer.name("arrived")
        this.intAdapter.toJson(writer, value.arrived)
        writer.name("busOrder")
        this.intAdapter.toJson(writer, value.busOrder)
        writer.name("busId")
        this.nullableStringAdapter.toJson(writer, value.busId)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)
        writer.name("busType")
        this.nullableStringAdapter.toJson(writer, value.busType)
        writer.endObject()
    }
}
