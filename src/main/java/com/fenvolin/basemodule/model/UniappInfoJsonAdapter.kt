/*
 * Maps a UniappInfo to and from a flat JSON object of nine keys, six read and written as nullable
 * strings and three (createTime, id, updateTime) as nullable Doubles. fromJson collects each
 * recognised key into a local plus a flag recording that the key appeared, and it skips unknown
 * keys. Only after the closing brace does it build a UniappInfo with its no-argument constructor
 * and overwrite the properties whose flags are set. toJson emits all nine keys in the order of the
 * options list, and the two value adapters are looked up once and shared by every key of their
 * type.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UniappInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UniappInfo>() {
    /**
     * selectName returns indexes 0 to 8 in this order, and each numbered branch in fromJson is
     * tied to its index, so inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "appKey", "createTime",
            "detailUrl", "enable", "id", "mode", "updateTime", "versionCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    /**
     * The boxed Double class is requested so the adapter can carry JSON null; numeric keys are
     * decoded as Double, so an id of 42 reads back and is written out as 42.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "createTime")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UniappInfo").append(')') }

    override fun fromJson(reader: JsonReader): UniappInfo {
        var appId: String? = null
        var appKey: String? = null
        var createTime: Double? = null
        var detailUrl: String? = null
        var enable: String? = null
        var id: Double? = null
        var mode: String? = null
        var updateTime: Double? = null
        var versionCode: String? = null
        var appIdSet = false
        var appKeySet = false
        var createTimeSet = false
        var detailUrlSet = false
        var enableSet = false
        var idSet = false
        var modeSet = false
        var updateTimeSet = false
        var versionCodeSet = false
        // Keys may arrive in any order, and a repeated key overwrites the earlier local, so the
        // last occurrence wins.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                appId = nullableStringAdapter.fromJson(reader)
                appIdSet = true
            }
            1 -> {
                appKey = nullableStringAdapter.fromJson(reader)
                appKeySet = true
            }
            2 -> {
                createTime = nullableDoubleAdapter.fromJson(reader)
                createTimeSet = true
            }
            3 -> {
                detailUrl = nullableStringAdapter.fromJson(reader)
                detailUrlSet = true
            }
            4 -> {
                enable = nullableStringAdapter.fromJson(reader)
                enableSet = true
            }
            5 -> {
                id = nullableDoubleAdapter.fromJson(reader)
                idSet = true
            }
            6 -> {
                mode = nullableStringAdapter.fromJson(reader)
                modeSet = true
            }
            7 -> {
                updateTime = nullableDoubleAdapter.fromJson(reader)
                updateTimeSet = true
            }
            8 -> {
                versionCode = nullableStringAdapter.fromJson(reader)
                versionCodeSet = true
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Example: {"appId":"a1","mode":null} yields appId a1 and mode null, while the other seven
        // properties keep whatever UniappInfo() assigns.
        return UniappInfo().apply {
            if (appIdSet) {
                this.appId = appId
            }
            if (appKeySet) {
                this.appKey = appKey
            }
            if (createTimeSet) {
                this.createTime = createTime
            }
            if (detailUrlSet) {
                this.detailUrl = detailUrl
            }
            if (enableSet) {
                this.enable = enable
            }
            if (idSet) {
                this.id = id
            }
            if (modeSet) {
                this.mode = mode
            }
            if (updateTimeSet) {
                this.updateTime = updateTime
            }
            if (versionCodeSet) {
                this.versionCode = versionCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UniappInfo?) {
        // A null UniappInfo is rejected here; wrapping the adapter with nullSafe() is the way to
        // write JSON null for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("appKey")
        nullableStringAdapter.toJson(writer, value_.appKey)
        writer.name("createTime")
        nullableDoubleAdapter.toJson(writer, value_.createTime)
        writer.name("detailUrl")
        nullableStringAdapter.toJson(writer, value_.detailUrl)
        writer.name("enable")
        nullableStringAdapter.toJson(writer, value_.enable)
        writer.name("id")
        nullableDoubleAdapter.toJson(writer, value_.id)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)
        writer.name("updateTime")
        nullableDoubleAdapter.toJson(writer, value_.updateTime)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value_.versionCode)
        writer.endObject()
    }
}
