/*
 * Converts CardInfo to and from a JSON object keyed cardNo and userId, reading and writing both
 * values through one nullable String adapter taken from the Moshi instance. fromJson starts both
 * locals as null and builds the object only after endObject, so a missing key leaves that property
 * null. Unknown keys are dropped together with their values.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardInfo>() {

    /**
     * Index order here fixes the when branches in fromJson: 0 is cardNo, 1 is userId.
     */
    private val options = JsonReader.Options.of("cardNo", "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardNo")

    override fun toString(): String {
        return StringBuilder(30).apply {
            append("GeneratedJsonAdapter(").append("CardInfo").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): CardInfo {
        var cardNo: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardNo = nullableStringAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardInfo(cardNo, userId)
    }

    override fun toJson(writer: JsonWriter, value_: CardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNo")
        nullableStringAdapter.toJson(writer, value_.cardNo)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
