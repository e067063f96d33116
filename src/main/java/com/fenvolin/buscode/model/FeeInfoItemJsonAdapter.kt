/*
 * Converts FeeInfoItem to and from a JSON object with Moshi's streaming reader and writer.
 * Property names are matched against a fixed option table. Values are parsed by Int and String
 * adapters taken from the Moshi instance. The item is built only after the whole object has been
 * read, and all three properties must be present and non-null on input.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class FeeInfoItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeeInfoItem>() {
    /**
     * Indices 0, 1 and 2 must match the when branches in fromJson; reordering the names would
     * assign values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "code", "month")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun toString(): String {
        // Capacity 33 equals the output length: 21 prefix characters, 11 for the name and 1 for
        // the parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("FeeInfoItem")
            .append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FeeInfoItem {
        reader.beginObject()
        var amount: Int? = null
        var code: String? = null
        var month: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the input do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once rather than leaving
                    // the local unset.
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    month = intAdapter.fromJson(reader)
                    if (month == null) {
                        throw Util.unexpectedNull("month", "month", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Keys never seen in the object fail here as missing properties; for
        // {"amount":5,"code":"x"}, month is still null and the build throws.
        return FeeInfoItem(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: FeeInfoItem?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.endObject()
    }
}
