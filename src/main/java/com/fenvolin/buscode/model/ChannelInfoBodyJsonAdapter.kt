/*
 * Reads and writes ChannelInfoBody with Moshi's streaming API. fromJson collects each known member
 * into a local and skips unknown ones. It then creates a default ChannelInfoBody and copies over
 * only what the JSON supplied, so absent members keep the class defaults. toJson always writes all
 * five names in a fixed order, using the shared String and Int adapters.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@ExperimentalStdlibApi
class ChannelInfoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfoBody>() {
  /**
   * Indexes 0 to 4 are the branch numbers in fromJson; reordering these names without the branches
   * would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "paySort", "payType",
      "payTypeName", "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paySort")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChannelInfoBody").append(')') }

  override fun fromJson(reader: JsonReader): ChannelInfoBody {
    var iconUrl: String? = null
    // The Set flags tell an absent key from an explicit null, so only keys actually present
    // overwrite the defaults.
    var iconUrlSet: Boolean = false
    var paySort: Int? = null
    var payType: String? = null
    var payTypeSet: Boolean = false
    var payTypeName: String? = null
    var payTypeNameSet: Boolean = false
    var state: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          iconUrlSet = true
        }
        1 -> {
          paySort = intAdapter.fromJson(reader)
          // A JSON null for an Int field is rejected with the error Util.unexpectedNull builds,
          // rather than becoming 0; an absent key is different and leaves the local null.
          if (paySort == null) {
            throw Util.unexpectedNull("paySort", "paySort", reader)
          }
        }
        2 -> {
          payType = nullableStringAdapter.fromJson(reader)
          payTypeSet = true
        }
        3 -> {
          payTypeName = nullableStringAdapter.fromJson(reader)
          payTypeNameSet = true
        }
        4 -> {
          state = intAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChannelInfoBody().apply {
        if (iconUrlSet) {
          this.iconUrl = iconUrl
        }
        // Null here means the key never appeared, so the default 0 stays; for example
        // {"paySort":3} yields paySort 3 and state 0.
        this.paySort = paySort ?: this.paySort
        if (payTypeSet) {
          this.payType = payType
        }
        if (payTypeNameSet) {
          this.payTypeName = payTypeName
        }
        this.state = state ?: this.state
      }
  }

  override fun toJson(writer: JsonWriter, value_: ChannelInfoBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("paySort")
    intAdapter.toJson(writer, value_.paySort)
    writer.name("payType")
    nullableStringAdapter.toJson(writer, value_.payType)
    writer.name("payTypeName")
    nullableStringAdapter.toJson(writer, value_.payTypeName)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
