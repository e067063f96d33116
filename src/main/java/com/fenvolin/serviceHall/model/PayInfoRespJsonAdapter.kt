/*
 * Converts PayInfoResp to and from a JSON object with the keys payStr and payAmount, using Moshi.
 * fromJson matches each key against options by index and hands the value to the matching delegate
 * adapter. toJson writes both keys in the same order through the same adapters.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<PayInfoResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payStr", "payAmount")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "payStr")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "payAmount")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PayInfoResp").append(')')
  }

  override fun fromJson(reader: JsonReader): PayInfoResp {
    var payStr: Any? = null
    var payAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // payStr may be any JSON value; the Any adapter yields Moshi's generic form, such as a
        // Map, List, String, Double or Boolean.
        0 -> payStr = nullableAnyAdapter.fromJson(reader)
        1 -> payAmount = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its variable null, and that null is passed to the
    // constructor unchanged.
    return PayInfoResp(
        payStr = payStr,
        payAmount = payAmount
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayInfoResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payStr")
    nullableAnyAdapter.toJson(writer, value_.payStr)
    writer.name("payAmount")
    nullableStringAdapter.toJson(writer, value_.payAmount)
    writer.endObject()
  }
}
