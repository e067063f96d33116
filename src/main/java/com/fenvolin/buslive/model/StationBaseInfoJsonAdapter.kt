/*
 * Maps StationBaseInfo to and from JSON with four keys: latitude and longitude as doubles, and
 * stopId and stopName feeding stationId and stationName. Reading fills locals in one pass over the
 * object, rejects a null coordinate, skips unknown keys and only then builds a StationBaseInfo
 * with its no-argument constructor and copies the values on. Writing emits all four keys in fixed
 * order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StationBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StationBaseInfo>() {
    /**
     * selectName returns the index in this list, so 0 and 1 are the coordinates and 2 and 3 the
     * string fields; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "stopId", "stopName")
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "stationId")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StationBaseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): StationBaseInfo {
        var latitude: Double? = null
        var longitude: Double? = null
        var stationId: String? = null
        var stationName: String? = null
        // Only the strings need a set flag; for the coordinates a non-null local already means the
        // key was read, since a null read throws.
        var stationIdSet = false
        var stationNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }

                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }

                2 -> {
                    stationId = nullableStringAdapter.fromJson(reader)
                    stationIdSet = true
                }

                3 -> {
                    stationName = nullableStringAdapter.fromJson(reader)
                    stationNameSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StationBaseInfo().apply {
            // With no latitude key the elvis keeps the constructor value, so {"stopName":"X"}
            // leaves both coordinates at their defaults and stationId untouched.
            this.latitude = latitude ?: this.latitude
            this.longitude = longitude ?: this.longitude
            if (stationIdSet) {
                this.stationId = stationId
            }
            if (stationNameSet) {
                this.stationName = stationName
            }
        }
    }

    /**
     * Throws for null input; callers that want JSON null go through nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: StationBaseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, value_.stationId)
        writer.name("stopName")
        nullableStringAdapter.toJson(writer, value_.stationName)
        writer.endObject()
    }
}
