/*
 * Converts a single bus line between JSON and SearchedLine, where each of the seven fields is a
 * nullable string. The JSON names differ from the property names, so the options list, the when
 * branches and the writes in toJson must stay aligned key by key. Parsing collects values into
 * locals first and copies them onto a freshly built SearchedLine only after the object closes.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchedLineJsonAdapter(moshi: Moshi) : JsonAdapter<SearchedLine>() {
    /**
     * Index order defines the branches below: endStop is 0, lastHour 1, lineId 2, lineName 3,
     * price 4, startStop 5, earlyHour 6; so lastHour fills endTime, lineName fills lineNum and
     * earlyHour fills startTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endStop", "lastHour", "lineId", "lineName", "price", "startStop", "earlyHour")
    /**
     * One string adapter serves all seven fields, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "endStation")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchedLine").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchedLine {
        var endStation: String? = null
        var endTime: String? = null
        var lineId: String? = null
        var lineNum: String? = null
        var price: String? = null
        var startStation: String? = null
        var startTime: String? = null
        // Each flag records that its key appeared at all, even with a null value.
        var endStationSet = false
        var endTimeSet = false
        var lineIdSet = false
        var lineNumSet = false
        var priceSet = false
        var startStationSet = false
        var startTimeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside the seven known keys yields -1, and both the name and its value,
            // however nested, are skipped so the loop resumes at the next key.
            when (reader.selectName(options)) {
                0 -> {
                    endStation = nullableStringAdapter.fromJson(reader)
                    endStationSet = true
                }

                1 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    endTimeSet = true
                }

                2 -> {
                    lineId = nullableStringAdapter.fromJson(reader)
                    lineIdSet = true
                }

                3 -> {
                    lineNum = nullableStringAdapter.fromJson(reader)
                    lineNumSet = true
                }

                4 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    priceSet = true
                }

                5 -> {
                    startStation = nullableStringAdapter.fromJson(reader)
                    startStationSet = true
                }

                6 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    startTimeSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys that appeared overwrite the defaults: for {"lineId":"5","price":null}, lineId
        // becomes "5", price becomes null, and the other five properties keep what SearchedLine()
        // gave them.
        return SearchedLine().apply {
            if (endStationSet) {
                this.endStation = endStation
            }
            if (endTimeSet) {
                this.endTime = endTime
            }
            if (lineIdSet) {
                this.lineId = lineId
            }
            if (lineNumSet) {
                this.lineNum = lineNum
            }
            if (priceSet) {
                this.price = price
            }
            if (startStationSet) {
                this.startStation = startStation
            }
            if (startTimeSet) {
                this.startTime = startTime
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchedLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seven keys in the same order as the options list, regardless of which ones
        // were present when the value was read.
        writer.beginObject()
        writer.name("endStop")
        nullableStringAdapter.toJson(writer, value_.endStation)
        writer.name("lastHour")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("lineId")
        nullableStringAdapter.toJson(writer, value_.lineId)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value_.lineNum)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("startStop")
        nullableStringAdapter.toJson(writer, value_.startStation)
        writer.name("earlyHour")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.endObject()
    }
}
