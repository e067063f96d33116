/*
 * Converts between a JSON object and CardInfo with Moshi's streaming API. fromJson matches each
 * member name against the options table, reads cardNo and userId through one shared nullable
 * String adapter, and skips any other member. It then builds CardInfo from what it read, while
 * toJson writes the same two names in a fixed order.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@ExperimentalStdlibApi
class CardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardInfo>() {
  /**
   * Option indexes are the branch numbers in fromJson: 0 is cardNo and 1 is userId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNo", "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNo")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardInfo").append(')') }

  override fun fromJson(reader: JsonReader): CardInfo {
    var cardNo: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardNo = nullableStringAdapter.fromJson(reader)
        1 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardInfo(
        cardNo = cardNo,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardInfo?) {
    // Null input is rejected here; a nullSafe() wrapper writes JSON null before this method is
    // reached.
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
