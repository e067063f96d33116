/*
 * Reads and writes ApiResponse.Msg, a pair of optional code and message strings. fromJson accepts
 * a null or missing value for either key and skips unknown keys. It returns a Msg with only the
 * keys that appeared copied in. toJson always names both keys, passing nulls through to the
 * writer.
 */
package com.fenvolin.basemodule.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiResponse_MsgJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponse.Msg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * One nullable String adapter serves both fields, so a JSON null is read as null instead of
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ApiResponse.Msg")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiResponse.Msg {
        var code: String? = null
        var message: String? = null
        // These flags record which keys appeared, so only those are assigned. Because both
        // defaults are null, a key sent as null and a missing key end up the same.
        var codeDone: Boolean = false
        var messageDone: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeDone = true
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageDone = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, even a nested object, are consumed, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = ApiResponse.Msg()
        if (codeDone) {
            _result.code = code
        }
        if (messageDone) {
            _result.message = message
        }
        return _result
    }

    /**
     * A Msg itself must not be null here; only its two fields may be null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiResponse.Msg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
