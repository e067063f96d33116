/*
 * Converts FavoriteLinesRealTimeData to and from a JSON object with Moshi, mapping server key
 * names onto differently named properties (for example "endStop" to endStation, "nearBus" to
 * stopsFromCurrentStation). fromJson reads each known key into a local and keeps a flag for each
 * nullable property, so it can tell an absent key from an explicit null. It then creates the
 * object with its no-argument constructor and assigns only the values that were present, so absent
 * keys keep the constructor's defaults. toJson writes all sixteen keys under the same names
 * fromJson accepts, so its output can be read back.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteLinesRealTimeDataJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<FavoriteLinesRealTimeData>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by those positions, so inserting or reordering a name here means renumbering every
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("busList", "endStop", "lastHour", "latitude",
            "lineId", "lineName", "longitude", "preTime", "price", "rate", "startStop", "earlyHour", "stopId",
            "stopName", "nearBus", "nextNearBus")

    private val nullableListOfBusTimeAdapter: JsonAdapter<List<BusTime>?> =
            moshi.adapter<List<BusTime>?>(Types.newParameterizedType(List::class.java, BusTime::class.java),
                    emptySet(), "busList")

    /**
     * This one String? adapter serves all ten nullable String properties, in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "endStation")

    /**
     * It is looked up for the boxed Double type, so its result is nullable; each caller rejects a
     * null result with a JsonDataException instead of storing it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * Shared by preTime, nearBus and nextNearBus, with the same rejection of a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
            "preTime")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FavoriteLinesRealTimeData").append(')') }

    public override fun fromJson(reader: JsonReader): FavoriteLinesRealTimeData {
        // For nullable properties a null local cannot mean "key absent", since JSON null is a
        // legal value, so each has a companion ...Set flag that becomes 1 when its key is read.
        // The Double and Int locals need no flag: a null read is rejected, so they stay null only
        // when the key never appeared.
        var busList: List<BusTime>? = null
        var busListSet: Int = 0
        var endStation: String? = null
        var endStationSet: Int = 0
        var endTime: String? = null
        var endTimeSet: Int = 0
        var latitude: Double? = null
        var lineId: String? = null
        var lineIdSet: Int = 0
        var lineName: String? = null
        var lineNameSet: Int = 0
        var longitude: Double? = null
        var preTime: Int? = null
        var price: String? = null
        var priceSet: Int = 0
        var rate: String? = null
        var rateSet: Int = 0
        var startStation: String? = null
        var startStationSet: Int = 0
        var startTime: String? = null
        var startTimeSet: Int = 0
        var stationId: String? = null
        var stationIdSet: Int = 0
        var stationName: String? = null
        var stationNameSet: Int = 0
        var stopsFromCurrentStation: Int? = null
        var stopsFromNextStation: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra fields do not fail
            // parsing; if a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    busList = this.nullableListOfBusTimeAdapter.fromJson(reader)
                    busListSet = 1
                }
                1 -> {
                    endStation = this.nullableStringAdapter.fromJson(reader)
                    endStationSet = 1
                }
                2 -> {
                    endTime = this.nullableStringAdapter.fromJson(reader)
                    endTimeSet = 1
                }
                // A JSON null here throws, and the message names both the property and the JSON
                // key.
                3 -> latitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                4 -> {
                    lineId = this.nullableStringAdapter.fromJson(reader)
                    lineIdSet = 1
                }
                5 -> {
                    lineName = this.nullableStringAdapter.fromJson(reader)
                    lineNameSet = 1
                }
                6 -> longitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                7 -> preTime = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preTime", "preTime",
                        reader)
                8 -> {
                    price = this.nullableStringAdapter.fromJson(reader)
                    priceSet = 1
                }
                9 -> {
                    rate = this.nullableStringAdapter.fromJson(reader)
                    rateSet = 1
                }
                10 -> {
                    startStation = this.nullableStringAdapter.fromJson(reader)
                    startStationSet = 1
                }
                11 -> {
                    startTime = this.nullableStringAdapter.fromJson(reader)
                    startTimeSet = 1
                }
                12 -> {
                    stationId = this.nullableStringAdapter.fromJson(reader)
                    stationIdSet = 1
                }
                13 -> {
                    stationName = this.nullableStringAdapter.fromJson(reader)
                    stationNameSet = 1
                }
                // The property name and the JSON key differ here, and the error reports both.
                14 -> stopsFromCurrentStation = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stopsFromCurrentStation", "nearBus", reader)
                15 -> stopsFromNextStation = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stopsFromNextStation", "nextNearBus", reader)
                else -> {}
            }
        }
        reader.endObject()
        // This needs FavoriteLinesRealTimeData to have a no-argument constructor and mutable
        // properties. For example, with {"lineName":null} lineNameSet is 1, so lineName becomes
        // null even if the constructor gave it a value; with {} the flag stays 0 and the default
        // is kept.
        return FavoriteLinesRealTimeData().apply {
            if (busListSet == 1) {
                this.busList = busList
            }
            if (endStationSet == 1) {
                this.endStation = endStation
            }
            if (endTimeSet == 1) {
                this.endTime = endTime
            }
            // The elvis keeps the constructor's value when the key was absent; longitude, preTime
            // and the two stop counts use the same pattern.
            this.latitude = latitude ?: this.latitude
            if (lineIdSet == 1) {
                this.lineId = lineId
            }
            if (lineNameSet == 1) {
                this.lineName = lineName
            }
            this.longitude = longitude ?: this.longitude
            this.preTime = preTime ?: this.preTime
            if (priceSet == 1) {
                this.price = price
            }
            if (rateSet == 1) {
                this.rate = rate
            }
            if (startStationSet == 1) {
                this.startStation = startStation
            }
            if (startTimeSet == 1) {
                this.startTime = startTime
            }
            if (stationIdSet == 1) {
                this.stationId = stationId
            }
            if (stationNameSet == 1) {
                this.stationName = stationName
            }
            this.stopsFromCurrentStation = stopsFromCurrentStation ?: this.stopsFromCurrentStation
            this.stopsFromNextStation = stopsFromNextStation ?: this.stopsFromNextStation
        }
    }

    /**
     * A null object is refused rather than written as JSON null; callers who need that must wrap
     * the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: FavoriteLinesRealTimeData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in options order. Whether null-valued entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("busList")
        this.nullableListOfBusTimeAdapter.toJson(writer, value_.busList)
        writer.name("endStop")
        this.nullableStringAdapter.toJson(writer, value_.endStation)
        writer.name("lastHour")
        this.nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value_.latitude)
        writer.name("lineId")
        this.nullableStringAdapter.toJson(writer, value_.lineId)
        writer.name("lineName")
        this.nullableStringAdapter.toJson(writer, value_.lineName)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value_.longitude)
        writer.name("preTime")
        this.intAdapter.toJson(writer, value_.preTime)
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("rate")
        this.nullableStringAdapter.toJson(writer, value_.rate)
        writer.name("startStop")
        this.nullableStringAdapter.toJson(writer, value_.startStation)
        writer.name("earlyHour")
        this.nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("stopId")
        this.nullableStringAdapter.toJson(writer, value_.stationId)
        writer.name("stopName")
        this.nullableStringAdapter.toJson(writer, value_.stationName)
        writer.name("nearBus")
        this.intAdapter.toJson(writer, value_.stopsFromCurrentStation)
        writer.name("nextNearBus")
        this.intAdapter.toJson(writer, value_.stopsFromNextStation)
        writer.endObject()
    }
}
