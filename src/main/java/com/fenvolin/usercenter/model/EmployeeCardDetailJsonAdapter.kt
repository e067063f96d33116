/*
 * Reads and writes EmployeeCardDetail as a flat JSON object with eight string keys, all handled by
 * one nullable String adapter obtained from the Moshi instance. fromJson keeps one local per field
 * and fills them from the keys in whatever order they arrive. It builds the object only after
 * endObject, so keys that never appear stay null. toJson writes the eight keys in declaration
 * order.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmployeeCardDetailJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeCardDetail>() {
    /**
     * Indices 0 to 7 must match the when branches in fromJson; reordering this list without also
     * changing those branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("cardNo", "userId", "cardStatus",
            "accountExpireTime", "name", "sex", "idCard", "icCardNo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardNo")

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("EmployeeCardDetail").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): EmployeeCardDetail {
        var cardNo: String? = null
        var userId: String? = null
        var cardStatus: String? = null
        var accountExpireTime: String? = null
        var name: String? = null
        var sex: String? = null
        var idCard: String? = null
        var icCardNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, because each branch simply
            // reassigns its local.
            when (reader.selectName(options)) {
                0 -> cardNo = nullableStringAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> cardStatus = nullableStringAdapter.fromJson(reader)
                3 -> accountExpireTime = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> sex = nullableStringAdapter.fromJson(reader)
                6 -> idCard = nullableStringAdapter.fromJson(reader)
                7 -> icCardNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmployeeCardDetail(cardNo, userId, cardStatus, accountExpireTime, name, sex, idCard, icCardNo)
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeCardDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are string literals, so renaming a property leaves the JSON key unchanged
        // unless these strings are changed as well.
        writer.beginObject()
        writer.name("cardNo")
        nullableStringAdapter.toJson(writer, value_.cardNo)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("cardStatus")
        nullableStringAdapter.toJson(writer, value_.cardStatus)
        writer.name("accountExpireTime")
        nullableStringAdapter.toJson(writer, value_.accountExpireTime)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, value_.sex)
        writer.name("idCard")
        nullableStringAdapter.toJson(writer, value_.idCard)
        writer.name("icCardNo")
        nullableStringAdapter.toJson(writer, value_.icCardNo)
        writer.endObject()
    }
}
