/*
 * Reads and writes BusLineIdRes through Moshi as a JSON object with the single key realLineId.
 * fromJson skips unknown keys and sets realLineId on a new BusLineIdRes only when that key
 * appeared, so a missing key keeps the value from the no-argument constructor. toJson always
 * writes the key, as JSON null when the property is null.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BusLineIdResJsonAdapter(moshi: Moshi) : JsonAdapter<BusLineIdRes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("realLineId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "realLineId")

    override fun fromJson(reader: JsonReader): BusLineIdRes {
        var realLineId: String? = null
        // A separate flag lets an explicit JSON null still overwrite the default, while an absent
        // key does not.
        var seenRealLineId = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    realLineId = nullableStringAdapter.fromJson(reader)
                    seenRealLineId = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusLineIdRes().also {
            if (seenRealLineId) it.realLineId = realLineId
        }
    }

    override fun toJson(writer: JsonWriter, value: BusLineIdRes?) {
        // A null object is rejected; callers who want null output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("realLineId")
        nullableStringAdapter.toJson(writer, value.realLineId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusLineIdRes)"
}
