/*
 * Converts OfflineCodeInfo to and from JSON with Moshi. One nullable String adapter serves both
 * text fields, and a nullable Int adapter serves num. Reading fills local variables key by key and
 * builds the object once the closing brace is consumed. Writing emits all three keys in a fixed
 * order.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfflineCodeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfflineCodeInfo>() {
  /**
   * The indexes 0 to 2 returned by selectName follow this key order and match the branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("qrData", "qrDataExpireTime", "num")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "qrData")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "num")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OfflineCodeInfo").append(')') }

  override fun fromJson(reader: JsonReader): OfflineCodeInfo {
    reader.beginObject()
    var qrData: String? = null
    var qrDataExpireTime: String? = null
    var num: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> qrData = nullableStringAdapter.fromJson(reader)
        1 -> qrDataExpireTime = nullableStringAdapter.fromJson(reader)
        2 -> num = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON leave their fields null, and with no default arguments no mask is
    // needed.
    return OfflineCodeInfo(
        qrData = qrData,
        qrDataExpireTime = qrDataExpireTime,
        num = num
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfflineCodeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qrData")
    nullableStringAdapter.toJson(writer, value_.qrData)
    writer.name("qrDataExpireTime")
    nullableStringAdapter.toJson(writer, value_.qrDataExpireTime)
    writer.name("num")
    nullableIntAdapter.toJson(writer, value_.num)
    writer.endObject()
  }
}
