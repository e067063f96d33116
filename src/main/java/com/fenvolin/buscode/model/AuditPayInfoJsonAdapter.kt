/*
 * Moshi adapter for AuditPayInfo that requires both payMonth and payAmount, reading and writing
 * each through a shared non-null string adapter.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuditPayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuditPayInfo>() {

    /**
     * selectName maps payMonth to 0 and payAmount to 1; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payMonth", "payAmount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "payMonth")

    override fun toString(): String =
        buildString(34) {
            // Capacity 34 matches GeneratedJsonAdapter(AuditPayInfo), which is 21 + 12 + 1
            // characters.
            append("GeneratedJsonAdapter(")
            append("AuditPayInfo")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AuditPayInfo {
        var payMonth: String? = null
        var payAmount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails at once through Util.unexpectedNull
                // instead of being stored.
                0 -> payMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payMonth", "payMonth", reader
                )

                1 -> payAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payAmount", "payAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so Util.missingProperty
        // throws; for example, {"payMonth":"x"} fails on payAmount.
        return AuditPayInfo(
                payMonth = payMonth ?: throw Util.missingProperty("payMonth", "payMonth", reader),
                payAmount = payAmount ?: throw Util.missingProperty("payAmount", "payAmount",
                reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: AuditPayInfo?) {
        if (value == null) {
            // Null values must be wrapped with nullSafe() before they reach this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payMonth")
        stringAdapter.toJson(writer, value.payMonth)
        writer.name("payAmount")
        stringAdapter.toJson(writer, value.payAmount)
        writer.endObject()
    }
}
