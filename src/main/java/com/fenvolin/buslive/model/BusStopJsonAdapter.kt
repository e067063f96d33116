/*
 * Converts BusStop objects to and from JSON with Moshi, using the 21 key names held in options.
 * fromJson reads the object once. It matches each key to its index in options and keeps each value
 * in a local variable. It then copies those values onto a fresh BusStop(), so any key the JSON
 * leaves out keeps the default from BusStop's constructor. toJson writes every property back under
 * the same keys and in the same order, and both directions share the delegate adapters built once
 * from the supplied Moshi instance.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class BusStopJsonAdapter(moshi: Moshi) : JsonAdapter<BusStop>() {
    /**
     * Each name's position is the index that selectName returns in fromJson, so inserting,
     * removing or reordering a name shifts every branch after it. Index 16 is the key stopNo,
     * which fills the property order; no property is named stopNo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrivedBusList", "arrivedBusNum",
            "busTypeArrived", "busTypeLeaved", "firstBusDistance", "isCollected", "isNearest", "isPassed",
            "isRealyNearest", "isRemind", "jingdu", "latitude", "leavedBusList", "leavedBusNum", "longitude",
            "mAsLast", "stopNo", "secondBusDistance", "stopId", "stopName", "weidu")
    /**
     * One list adapter serves both arrivedBusList and leavedBusList. The last argument is a field
     * name that Moshi uses to label lookup errors.
     */
    private val busLiveListAdapter: JsonAdapter<List<BusLive>> = moshi.adapter(Types.newParameterizedType(List::class.
            java, BusLive::class.java), emptySet(), "arrivedBusList")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "arrivedBusNum")
    /**
     * nullableStringAdapter and stringAdapter resolve the same String type and differ only in how
     * fromJson treats a null result: the first stores it, while the second is followed by an
     * unexpectedNull check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "busTypeArrived")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCollected")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "jingdu")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "latitude")

    /**
     * Returns the fixed label GeneratedJsonAdapter(BusStop), and the capacity 29 is exactly that
     * string's length.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("BusStop").append(')')
    }

    override fun fromJson(reader: JsonReader): BusStop {
        // Nullable properties are only assigned when their key was present, otherwise BusStop's defaults stay.
        var arrivedBusList: List<BusLive>? = null
        // Properties read with a nullable adapter need a separate _set flag because null is a
        // legal value for them: {"stopName": null} must overwrite the default with null, while a
        // missing stopName must leave the default alone.
        var arrivedBusList_set = false
        // Properties that cannot be null use null itself as the not-seen marker, since a JSON null
        // for them is rejected below.
        var arrivedBusNum: Int? = null
        var busTypeArrived: String? = null
        var busTypeArrived_set = false
        var busTypeLeaved: String? = null
        var busTypeLeaved_set = false
        var firstBusDistance: String? = null
        var firstBusDistance_set = false
        var isCollected: Boolean? = null
        var isNearest: Boolean? = null
        var isPassed: Boolean? = null
        var isRealyNearest: Boolean? = null
        var isRemind: Boolean? = null
        var jingdu: Double? = null
        var latitude: String? = null
        var leavedBusList: List<BusLive>? = null
        var leavedBusList_set = false
        var leavedBusNum: Int? = null
        var longitude: String? = null
        var mAsLast: Boolean? = null
        // Holds the value read from the stopNo key.
        var order: Int? = null
        var secondBusDistance: String? = null
        var secondBusDistance_set = false
        var stopId: String? = null
        var stopId_set = false
        var stopName: String? = null
        var stopName_set = false
        var weidu: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the current key's index in options, or -1 when the key is not in
            // the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed so the reader stays aligned
                    // on the next name, which means extra fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is stored as a null list and still counts as set, so it
                    // replaces the default.
                    arrivedBusList = busLiveListAdapter.fromJson(reader)
                    arrivedBusList_set = true
                }
                1 -> {
                    // A null from the delegate raises Moshi's unexpected-null error, naming the
                    // property and its JSON key; for example, {"isPassed": null} fails instead of
                    // keeping the default.
                    arrivedBusNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivedBusNum",
                            "arrivedBusNum", reader)
                }
                2 -> {
                    busTypeArrived = nullableStringAdapter.fromJson(reader)
                    busTypeArrived_set = true
                }
                3 -> {
                    busTypeLeaved = nullableStringAdapter.fromJson(reader)
                    busTypeLeaved_set = true
                }
                4 -> {
                    firstBusDistance = nullableStringAdapter.fromJson(reader)
                    firstBusDistance_set = true
                }
                5 -> {
                    isCollected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollected",
                            "isCollected", reader)
                }
                6 -> {
                    isNearest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNearest", "isNearest",
                            reader)
                }
                7 -> {
                    isPassed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPassed", "isPassed",
                            reader)
                }
                8 -> {
                    isRealyNearest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRealyNearest",
                            "isRealyNearest", reader)
                }
                9 -> {
                    isRemind = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemind", "isRemind",
                            reader)
                }
                10 -> {
                    jingdu = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jingdu", "jingdu", reader)
                }
                11 -> {
                    latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
                            reader)
                }
                12 -> {
                    leavedBusList = busLiveListAdapter.fromJson(reader)
                    leavedBusList_set = true
                }
                13 -> {
                    leavedBusNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leavedBusNum",
                            "leavedBusNum", reader)
                }
                14 -> {
                    longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude",
                            reader)
                }
                15 -> {
                    mAsLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAsLast", "mAsLast", reader)
                }
                16 -> {
                    // The error names the property order but the JSON key stopNo, matching the
                    // mapping in options.
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "stopNo", reader)
                }
                17 -> {
                    secondBusDistance = nullableStringAdapter.fromJson(reader)
                    secondBusDistance_set = true
                }
                18 -> {
                    stopId = nullableStringAdapter.fromJson(reader)
                    stopId_set = true
                }
                19 -> {
                    stopName = nullableStringAdapter.fromJson(reader)
                    stopName_set = true
                }
                20 -> {
                    weidu = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weidu", "weidu", reader)
                }
            }
        }
        // The whole object is read before BusStop is built, and a key that appears twice leaves
        // the last value read.
        reader.endObject()
        // BusStop() is called with no arguments, so every property starts at its constructor
        // default and the assignments below replace only those that were read.
        val result_ = BusStop()
        if (arrivedBusList_set) {
            result_.arrivedBusList = arrivedBusList
        }
        // The elvis operator keeps the default when the key was absent; for example, JSON with no
        // arrivedBusNum leaves result_.arrivedBusNum unchanged.
        result_.arrivedBusNum = arrivedBusNum ?: result_.arrivedBusNum
        if (busTypeArrived_set) {
            result_.busTypeArrived = busTypeArrived
        }
        if (busTypeLeaved_set) {
            result_.busTypeLeaved = busTypeLeaved
        }
        if (firstBusDistance_set) {
            result_.firstBusDistance = firstBusDistance
        }
        result_.isCollected = isCollected ?: result_.isCollected
        result_.isNearest = isNearest ?: result_.isNearest
        result_.isPassed = isPassed ?: result_.isPassed
        result_.isRealyNearest = isRealyNearest ?: result_.isRealyNearest
        result_.isRemind = isRemind ?: result_.isRemind
        result_.jingdu = jingdu ?: result_.jingdu
        // latitude and longitude are strings read with stringAdapter, while jingdu and weidu are
        // doubles read with doubleAdapter; each uses the adapter for its declared type.
        result_.latitude = latitude ?: result_.latitude
        if (leavedBusList_set) {
            result_.leavedBusList = leavedBusList
        }
        result_.leavedBusNum = leavedBusNum ?: result_.leavedBusNum
        result_.longitude = longitude ?: result_.longitude
        result_.mAsLast = mAsLast ?: result_.mAsLast
        result_.order = order ?: result_.order
        if (secondBusDistance_set) {
            result_.secondBusDistance = secondBusDistance
        }
        if (stopId_set) {
            result_.stopId = stopId
        }
        if (stopName_set) {
            result_.stopName = stopName
        }
        result_.weidu = weidu ?: result_.weidu
        return result_
    }

    /**
     * Writes each property in the same order as options and under the same keys, so fromJson can
     * read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: BusStop?) {
        // Null input throws here instead of producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrivedBusList")
        busLiveListAdapter.toJson(writer, value_.arrivedBusList)
        writer.name("arrivedBusNum")
        intAdapter.toJson(writer, value_.arrivedBusNum)
        writer.name("busTypeArrived")
        nullableStringAdapter.toJson(writer, value_.busTypeArrived)
        writer.name("busTypeLeaved")
        nullableStringAdapter.toJson(writer, value_.busTypeLeaved)
        writer.name("firstBusDistance")
        nullableStringAdapter.toJson(writer, value_.firstBusDistance)
        writer.name("isCollected")
        booleanAdapter.toJson(writer, value_.isCollected)
        writer.name("isNearest")
        booleanAdapter.toJson(writer, value_.isNearest)
        writer.name("isPassed")
        booleanAdapter.toJson(writer, value_.isPassed)
        writer.name("isRealyNearest")
        booleanAdapter.toJson(writer, value_.isRealyNearest)
        writer.name("isRemind")
        booleanAdapter.toJson(writer, value_.isRemind)
        writer.name("jingdu")
        doubleAdapter.toJson(writer, value_.jingdu)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("leavedBusList")
        busLiveListAdapter.toJson(writer, value_.leavedBusList)
        writer.name("leavedBusNum")
        intAdapter.toJson(writer, value_.leavedBusNum)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("mAsLast")
        booleanAdapter.toJson(writer, value_.mAsLast)
        // The order property is written under the key stopNo, the same key that fromJson reads it
        // from.
        writer.name("stopNo")
        intAdapter.toJson(writer, value_.order)
        writer.name("secondBusDistance")
        nullableStringAdapter.toJson(writer, value_.secondBusDistance)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, value_.stopId)
        writer.name("stopName")
        nullableStringAdapter.toJson(writer, value_.stopName)
        writer.name("weidu")
        doubleAdapter.toJson(writer, value_.weidu)
        writer.endObject()
    }
}
