/*
 * Reads and writes ApiResponse<T> for one concrete T, taken from the single type argument Moshi
 * passes in. The payload adapter is looked up for that argument, so ApiResponse<List<X>> parses
 * data as List<X>. fromJson collects values into locals, then starts from a default ApiResponse
 * and copies in only the keys that appeared.
 */
package com.fenvolin.basemodule.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T : Any?>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResponse<T>>() {
    init {
        // Exactly one type argument is needed for T; any other count makes require throw
        // IllegalArgumentException.
        require(types.size == 1) {
            buildString(84) {
                append("TypeVariable mismatch: Expecting ")
                append(1)
                append(" type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "msg", "success")

    /**
     * Initialisers run in order, so the check above has already guaranteed that types[0] exists.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val nullableMsgAdapter: JsonAdapter<ApiResponse.Msg?> =
        moshi.adapter(ApiResponse.Msg::class.java, emptySet(), "msg")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("ApiResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var data: T? = null

        var msg: ApiResponse.Msg? = null
        var success: Boolean? = null
        // These flags tell "key present with null" apart from "key absent". Only keys that were
        // present are assigned onto the result.
        var dataDone: Boolean = false
        var msgDone: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    dataDone = true
                }

                1 -> {
                    msg = nullableMsgAdapter.fromJson(reader)
                    msgDone = true
                }

                // Unlike data and msg, success may not be JSON null; a null value throws.
                2 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = ApiResponse<T>()
        if (dataDone) {
            _result.data = data
        }
        if (msgDone) {
            _result.msg = msg
        }
        // A missing success keeps the default false, so {"data":1} yields success=false.
        _result.success = success ?: _result.success
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written, even when data or msg is null.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("msg")
        nullableMsgAdapter.toJson(writer, value_.msg)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
