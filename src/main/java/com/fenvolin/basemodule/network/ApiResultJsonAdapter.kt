/*
 * Maps the JSON object with keys code, data, msg and success to and from an ApiResult<T>, handing
 * each field to a Moshi adapter built once per instance. Reading matches names by index against a
 * fixed options table, skips unknown keys, and copies only the keys that appeared onto a fresh
 * ApiResult, so absent keys keep that class's defaults. Writing always emits all four keys in a
 * fixed order.
 */
package com.fenvolin.basemodule.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * ApiResult 自定义JsonAdapter
 */
class ApiResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResult<T>>() {
    /**
     * T must be given as exactly one type argument; any other count fails construction with
     * IllegalArgumentException.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Order matters: selectName returns the index of the matched name, so 0 to 3 in fromJson mean
     * code, data, msg and success.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "msg", "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Built from types[0], so data is decoded as whatever concrete type the caller supplied for T.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun toString(): String {
        return StringBuilder("GeneratedJsonAdapter")
            .apply { append('(').append("ApiResult").append(')') }
            .toString()
    }

    override fun fromJson(reader: JsonReader): ApiResult<T> {
        reader.beginObject()
        var code: String? = null
        var codeSet = false
        var data: T? = null
        var dataSet: Boolean = false
        var msg: String? = null
        var msgSet = false
        var success: Boolean = true
        var successSet = false
        while (reader.hasNext()) {
            // A present key holding JSON null still counts as set: {"code":null} writes null over
            // the default code, while leaving code out keeps the default.
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeSet = true
                }
                1 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    dataSet = true
                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    msgSet = true
                }
                3 -> {
                    // Unlike the other fields, success rejects an explicit null and fails with a
                    // JsonDataException naming the field.
                    success =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader
                        )
                    successSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResult<T>().apply {
            if (codeSet) {
                this.code = code
            }
            if (dataSet) {
                this.data = data
            }
            if (msgSet) {
                this.msg = msg
            }
            // With no success key the result keeps the value ApiResult itself starts with; the
            // local default of true is not used then.
            this.success = if (successSet) {
                success
            } else {
                this.success
            }
        }
    }

    /**
     * Callers that need null support wrap this adapter in nullSafe(); a null value is never
     * written here.
     */
    override fun toJson(writer: JsonWriter, value_: ApiResult<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)

        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.endObject()
    }
}
