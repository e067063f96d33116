/*
 * Converts UserPayChannelInfo to and from a JSON object with four required keys: three strings and
 * one int. fromJson reads each recognised key into a local through the shared string or int
 * adapter. It builds the object only after the whole JSON object has been read. toJson writes the
 * same four keys in a fixed order. Both adapters come from the Moshi instance passed in, so any
 * String or Int adapters registered there apply here too.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserPayChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserPayChannelInfo>() {
    /**
     * The order of these names sets the indexes selectName returns: 0 payType, 1 payTypeName, 2
     * iconUrl, 3 paySort. If you reorder the list, change the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payType", "payTypeName", "iconUrl", "paySort")

    /**
     * This one String adapter serves all three string fields; the "payType" argument only labels
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "payType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "paySort")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("UserPayChannelInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserPayChannelInfo {
        var payType: String? = null
        var payTypeName: String? = null
        var iconUrl: String? = null
        var paySort: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the four keys throws right away, before the
                // missing-key checks.
                0 -> payType =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payType", "payType", reader)
                1 -> payTypeName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payTypeName", "payTypeName", reader)

                2 -> iconUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)

                3 -> paySort =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paySort",
                        "paySort",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped with their values, so extra keys never fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the JSON throws a missing-property error that names it. If a key
        // appears twice, the last value wins, because the locals are simply overwritten.
        return UserPayChannelInfo(
            payType = payType ?: throw Util.missingProperty("payType", "payType", reader),
            payTypeName = payTypeName ?: throw Util.missingProperty(
                "payTypeName",
                "payTypeName",
                reader
            ),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            paySort = paySort ?: throw Util.missingProperty("paySort", "paySort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserPayChannelInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("payType")
        stringAdapter.toJson(writer, value_.payType)
        writer.name("payTypeName")
        stringAdapter.toJson(writer, value_.payTypeName)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("paySort")
        intAdapter.toJson(writer, value_.paySort)
        writer.endObject()
    }
}
