/*
 * Converts SelfOpenCardResponse to and from a JSON object with seven keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed option table, decodes values
 * through shared nullable String and Int adapters, and records in a bit mask which keys appeared.
 * Only after the object closes does it build a default SelfOpenCardResponse and copy in the
 * recorded values. toJson writes all seven keys in the same order as the option table.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 开卡响应
 * */
class SelfOpenCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelfOpenCardResponse>() {
  /**
   * The order of names fixes the index selectName returns: cardNo is 0 and jalrodexAppId is 6, and
   * the when branches and mask bits below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNo", "cardStatus",
      "cardType", "channelId", "codeStatus", "userId", "jalrodexAppId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cardNo")

  /**
   * The boxed Integer type lets a JSON null decode to a null Int instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cardStatus")

  /**
   * 42 is the exact length of GeneratedJsonAdapter(SelfOpenCardResponse): 21 plus 20 plus 1
   * characters.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("SelfOpenCardResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SelfOpenCardResponse {
    var cardNo: String? = null
    var cardStatus: Int? = null
    var cardType: String? = null
    var channelId: String? = null
    var codeStatus: Int? = null
    var userId: String? = null
    var jalrodexAppId: String? = null

    // Bit n is set when option n is read, so jalrodexAppId at index 6 sets 0x40.
    var _mask = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardNo = nullableStringAdapter.fromJson(reader)
          _mask = _mask or 0x1
        }
        1 -> {
          cardStatus = nullableIntAdapter.fromJson(reader)
          _mask = _mask or 0x2
        }
        2 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          _mask = _mask or 0x4
        }
        3 -> {
          channelId = nullableStringAdapter.fromJson(reader)
          _mask = _mask or 0x8
        }
        4 -> {
          codeStatus = nullableIntAdapter.fromJson(reader)
          _mask = _mask or 0x10
        }
        5 -> {
          userId = nullableStringAdapter.fromJson(reader)
          _mask = _mask or 0x20
        }
        6 -> {
          jalrodexAppId = nullableStringAdapter.fromJson(reader)
          _mask = _mask or 0x40
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SelfOpenCardResponse()
    // Only overwrite the defaults for properties that were present in the JSON.
    if (_mask and 0x1 != 0) {
      // A key sent as null, such as "cardNo":null, still sets its bit, so the default is replaced
      // by null, while a missing key keeps the default.
      result.cardNo = cardNo
    }
    if (_mask and 0x2 != 0) {
      result.cardStatus = cardStatus
    }
    if (_mask and 0x4 != 0) {
      result.cardType = cardType
    }
    if (_mask and 0x8 != 0) {
      result.channelId = channelId
    }
    if (_mask and 0x10 != 0) {
      result.codeStatus = codeStatus
    }
    if (_mask and 0x20 != 0) {
      result.userId = userId
    }
    if (_mask and 0x40 != 0) {
      result.jalrodexAppId = jalrodexAppId
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SelfOpenCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNo")
    // Null properties still go through the nullable adapters, and Moshi's writer drops the name
    // unless it is set to serialize nulls.
    nullableStringAdapter.toJson(writer, value_.cardNo)
    writer.name("cardStatus")
    nullableIntAdapter.toJson(writer, value_.cardStatus)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value_.cardType)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("codeStatus")
    nullableIntAdapter.toJson(writer, value_.codeStatus)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("jalrodexAppId")
    nullableStringAdapter.toJson(writer, value_.jalrodexAppId)
    writer.endObject()
  }
}
