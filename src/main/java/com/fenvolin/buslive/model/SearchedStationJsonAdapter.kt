/*
 * Converts a bus stop between JSON and SearchedStation: two doubles for position plus a nullable
 * id and name under the wire keys stopId and stopName. Coordinates are read with a primitive
 * double adapter and checked for null, while the strings use absent-versus-null set flags. Values
 * are gathered in locals and applied to a default-constructed SearchedStation after the object
 * closes.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchedStationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchedStation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "stopId", "stopName")
    /**
     * Bound to the primitive double type, so it yields a non-null Double when reading and is given
     * the non-null coordinate properties when writing.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "stationId")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SearchedStation").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchedStation {
        // Kept nullable only to know whether the key appeared; the coordinate properties
        // themselves are assigned without a set flag.
        var latitude: Double? = null
        var longitude: Double? = null
        var stationId: String? = null
        var stationName: String? = null
        var stationIdSet = false
        var stationNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // A null result is turned into a JsonDataException naming latitude and the
                    // reader's current path.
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
        return SearchedStation().apply {
            // A missing coordinate falls back to the value SearchedStation() already holds, so
            // {"stopId":"7"} yields a station whose latitude and longitude are the constructor
            // defaults.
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

    override fun toJson(writer: JsonWriter, value_: SearchedStation?) {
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
