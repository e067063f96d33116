/*
 * Converts CollectedLine objects to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per value type from the Moshi instance. fromJson matches each key against a
 * fixed name table and reads its value into a local, then copies those locals onto a fresh
 * CollectedLine, so keys missing from the JSON leave that object's defaults untouched. toJson
 * writes all twenty-one keys in the same order with the same delegates. Two properties use
 * different JSON keys: lineId is stored as lineNo and remoteId as id.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectedLineJsonAdapter(moshi: Moshi) : JsonAdapter<CollectedLine>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson. For example, "lineNo" is index 8 and fills lineId. A key not in the
     * list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "busiType", "collectionStation", "collectionStationId", "createTime", "departureInfo", "endBusStation", "latitudeInfo", "lineNo", "lineName", "loginAccountId", "loginName", "longitudeInfo", "price", "remind", "id", "startBusStation", "status", "stopsFromCurrentStation", "topStatus", "updateTime")

    /**
     * One delegate serves every nullable String property, not only appKey.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appKey")

    /**
     * Used for collectionStationId and lineNo, whose values may not be null; fromJson throws on an
     * explicit JSON null for either.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "collectionStationId")

    /**
     * Primitive int delegate shared by remind, id, status and topStatus; an explicit JSON null for
     * any of them throws.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "remind")

    /**
     * Boxed Int delegate, so stopsFromCurrentStation can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stopsFromCurrentStation")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"CollectedLine"})"
    }

    /**
     * Each nullable property has a matching Set flag, which lets an explicit null in the JSON be
     * told apart from a missing key. Non-null properties need no flag, because their local is
     * still null only when the key never appeared.
     */
    override fun fromJson(reader: JsonReader): CollectedLine {
        var appKey: String? = null
        var appKeySet = false
        var busiType: String? = null
        var busiTypeSet = false
        var collectionStation: String? = null
        var collectionStationSet = false
        var collectionStationId: String? = null
        var createTime: String? = null
        var createTimeSet = false
        var departureInfo: String? = null
        var departureInfoSet = false
        var endBusStation: String? = null
        var endBusStationSet = false
        var latitudeInfo: String? = null
        var latitudeInfoSet = false
        var lineId: String? = null
        var lineName: String? = null
        var lineNameSet = false
        var loginAccountId: String? = null
        var loginAccountIdSet = false
        var loginName: String? = null
        var loginNameSet = false
        var longitudeInfo: String? = null
        var longitudeInfoSet = false
        var price: String? = null
        var priceSet = false
        var remind: Int? = null
        var remoteId: Int? = null
        var startBusStation: String? = null
        var startBusStationSet = false
        var status: Int? = null
        var stopsFromCurrentStation: Int? = null
        var stopsFromCurrentStationSet = false
        var topStatus: Int? = null
        var updateTime: String? = null
        var updateTimeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKey = nullableStringAdapter.fromJson(reader)
                    appKeySet = true
                }
                1 -> {
                    busiType = nullableStringAdapter.fromJson(reader)
                    busiTypeSet = true
                }
                2 -> {
                    collectionStation = nullableStringAdapter.fromJson(reader)
                    collectionStationSet = true
                }
                3 -> {
                    // A JSON null throws here instead of falling back to the default; the error
                    // names both the property and the JSON key.
                    collectionStationId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "collectionStationId",
                            "collectionStationId",
                            reader
                        )
                }
                4 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    createTimeSet = true
                }
                5 -> {
                    departureInfo = nullableStringAdapter.fromJson(reader)
                    departureInfoSet = true
                }
                6 -> {
                    endBusStation = nullableStringAdapter.fromJson(reader)
                    endBusStationSet = true
                }
                7 -> {
                    latitudeInfo = nullableStringAdapter.fromJson(reader)
                    latitudeInfoSet = true
                }
                8 -> {
                    // The JSON key is lineNo but the property is lineId, so the error reports both
                    // names.
                    lineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lineId", "lineNo", reader
                    )
                }
                9 -> {
                    lineName = nullableStringAdapter.fromJson(reader)
                    lineNameSet = true
                }
                10 -> {
                    loginAccountId = nullableStringAdapter.fromJson(reader)
                    loginAccountIdSet = true
                }
                11 -> {
                    loginName = nullableStringAdapter.fromJson(reader)
                    loginNameSet = true
                }
                12 -> {
                    longitudeInfo = nullableStringAdapter.fromJson(reader)
                    longitudeInfoSet = true
                }
                13 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    priceSet = true
                }
                14 -> {
                    remind = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "remind", "remind", reader
                    )
                }
                15 -> {
                    // The JSON key id fills remoteId.
                    remoteId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "remoteId", "id", reader
                    )
                }
                16 -> {
                    startBusStation = nullableStringAdapter.fromJson(reader)
                    startBusStationSet = true
                }
                17 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                }
                18 -> {
                    // Unlike the primitive Int fields, a null here is kept, and it later
                    // overwrites the default.
                    stopsFromCurrentStation = nullableIntAdapter.fromJson(reader)
                    stopsFromCurrentStationSet = true
                }
                19 -> {
                    topStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topStatus", "topStatus", reader
                    )
                }
                20 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    updateTimeSet = true
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are assigned only after the whole object is read, so a repeated key keeps its
        // last value. Example: {"appKey":null} sets appKeySet and writes null over the default,
        // while {} leaves appKey as CollectedLine() initialises it.
        return CollectedLine().also {
            if (appKeySet) it.appKey = appKey
            if (busiTypeSet) it.busiType = busiType
            if (collectionStationSet) it.collectionStation = collectionStation
            // For non-null fields, a still-null local means the key was absent, so the instance
            // keeps its current value.
            it.collectionStationId = collectionStationId ?: it.collectionStationId
            if (createTimeSet) it.createTime = createTime
            if (departureInfoSet) it.departureInfo = departureInfo
            if (endBusStationSet) it.endBusStation = endBusStation
            if (latitudeInfoSet) it.latitudeInfo = latitudeInfo
            it.lineId = lineId ?: it.lineId
            if (lineNameSet) it.lineName = lineName
            if (loginAccountIdSet) it.loginAccountId = loginAccountId
            if (loginNameSet) it.loginName = loginName
            if (longitudeInfoSet) it.longitudeInfo = longitudeInfo
            if (priceSet) it.price = price
            it.remind = remind ?: it.remind
            it.remoteId = remoteId ?: it.remoteId
            if (startBusStationSet) it.startBusStation = startBusStation
            it.status = status ?: it.status
            if (stopsFromCurrentStationSet) it.stopsFromCurrentStation = stopsFromCurrentStation
            it.topStatus = topStatus ?: it.topStatus
            if (updateTimeSet) it.updateTime = updateTime
        }
    }

    /**
     * Writes every property, including JSON nulls for the nullable ones, in the same key order
     * that options lists. A null CollectedLine is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CollectedLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        nullableStringAdapter.toJson(writer, value_.appKey)
        writer.name("busiType")
        nullableStringAdapter.toJson(writer, value_.busiType)
        writer.name("collectionStation")
        nullableStringAdapter.toJson(writer, value_.collectionStation)
        writer.name("collectionStationId")
        stringAdapter.toJson(writer, value_.collectionStationId)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("departureInfo")
        nullableStringAdapter.toJson(writer, value_.departureInfo)
        writer.name("endBusStation")
        nullableStringAdapter.toJson(writer, value_.endBusStation)
        writer.name("latitudeInfo")
        nullableStringAdapter.toJson(writer, value_.latitudeInfo)
        // Written under lineNo, the key fromJson reads back into lineId.
        writer.name("lineNo")
        stringAdapter.toJson(writer, value_.lineId)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value_.lineName)
        writer.name("loginAccountId")
        nullableStringAdapter.toJson(writer, value_.loginAccountId)
        writer.name("loginName")
        nullableStringAdapter.toJson(writer, value_.loginName)
        writer.name("longitudeInfo")
        nullableStringAdapter.toJson(writer, value_.longitudeInfo)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("remind")
        intAdapter.toJson(writer, value_.remind)
        // remoteId goes out under the key id, matching the branch that reads it back.
        writer.name("id")
        intAdapter.toJson(writer, value_.remoteId)
        writer.name("startBusStation")
        nullableStringAdapter.toJson(writer, value_.startBusStation)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("stopsFromCurrentStation")
        nullableIntAdapter.toJson(writer, value_.stopsFromCurrentStation)
        writer.name("topStatus")
        intAdapter.toJson(writer, value_.topStatus)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
