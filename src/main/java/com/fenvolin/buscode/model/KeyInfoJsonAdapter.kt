/*
 * Converts KeyInfo to and from a JSON object with Moshi's streaming reader and writer. Both
 * properties share one nullable String adapter, so either may be null or missing on input without
 * an error.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class KeyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyInfo>() {
    /**
     * Index 0 maps to privateKey and index 1 to publicKey in the when block of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("privateKey", "publicKey")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "privateKey"
    )

    override fun toString(): String {
        // Capacity 29 equals the output length: 21 prefix characters, 7 for the name and 1 for the
        // parenthesis.
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("KeyInfo").append(')')
            .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): KeyInfo {
        reader.beginObject()
        var privateKey: String? = null
        var publicKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a missing key and an explicit null both leave
                // the property null.
                0 -> privateKey = nullableStringAdapter.fromJson(reader)
                1 -> publicKey = nullableStringAdapter.fromJson(reader)
                else -> {

                }
            }
        }
        reader.endObject()
        return KeyInfo(
            privateKey = privateKey,
            publicKey = publicKey
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: KeyInfo?
    ) {
        // The properties may be null, but the KeyInfo itself may not; callers need nullSafe() to
        // write a null KeyInfo.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("privateKey")
        nullableStringAdapter.toJson(writer, value.privateKey)
        writer.name("publicKey")
        nullableStringAdapter.toJson(writer, value.publicKey)
        writer.endObject()
    }
}
