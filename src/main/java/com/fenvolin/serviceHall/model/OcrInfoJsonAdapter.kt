/*
 * Converts OcrInfo to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor fetches two adapters from the supplied Moshi, one for nullable strings and one for
 * booleans. fromJson reads keys in any order into locals, skips keys it does not know, and builds
 * OcrInfo once the object closes. toJson writes all seven properties in a fixed order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OcrInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OcrInfo>() {

    /**
     * selectName returns a key's position in this list, so reordering or inserting a key means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "certName", "certNo", "avatar", "frontImgUrl", "backImgUrl", "hadCard", "address",
    )

    /**
     * The third argument only names the property in lookup error messages; this one adapter serves
     * all six string properties.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "certName",
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "hadCard",
    )

    override fun toString(): String = "GeneratedJsonAdapter(OcrInfo)"

    /**
     * Keys missing from the JSON keep these defaults, which match the constructor's, so {} yields
     * an OcrInfo with null strings and hadCard false; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OcrInfo {
        var certName: String? = null
        var certNo: String? = null
        var avatar: String? = null
        var frontImgUrl: String? = null
        var backImgUrl: String? = null
        var hadCard = false
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means an unknown key, whose name and value are both skipped so extra
            // fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> certName = nullableStringAdapter.fromJson(reader)
                1 -> certNo = nullableStringAdapter.fromJson(reader)
                2 -> avatar = nullableStringAdapter.fromJson(reader)
                3 -> frontImgUrl = nullableStringAdapter.fromJson(reader)
                4 -> backImgUrl = nullableStringAdapter.fromJson(reader)
                // A null result for hadCard raises an error naming the property instead of falling
                // back to false.
                5 -> hadCard = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hadCard", "hadCard", reader)
                6 -> address = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return OcrInfo(
            certName = certName,
            certNo = certNo,
            avatar = avatar,
            frontImgUrl = frontImgUrl,
            backImgUrl = backImgUrl,
            hadCard = hadCard,
            address = address,
        )
    }

    /**
     * Null properties are still passed to the writer; whether their names appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OcrInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("certName"); nullableStringAdapter.toJson(writer, value_.certName)
        writer.name("certNo"); nullableStringAdapter.toJson(writer, value_.certNo)
        writer.name("avatar"); nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("frontImgUrl"); nullableStringAdapter.toJson(writer, value_.frontImgUrl)
        writer.name("backImgUrl"); nullableStringAdapter.toJson(writer, value_.backImgUrl)
        writer.name("hadCard"); booleanAdapter.toJson(writer, value_.hadCard)
        writer.name("address"); nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
