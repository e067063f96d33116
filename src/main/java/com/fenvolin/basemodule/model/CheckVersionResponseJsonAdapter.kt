/*
 * Converts CheckVersionResponse to and from JSON objects through Moshi, sharing one nullable
 * string adapter and one nullable integer adapter across its eight properties. fromJson records
 * which keys appeared in boolean flags and builds the object with its no-argument constructor. It
 * then assigns only the properties whose keys appeared, so absent keys keep the constructor's
 * values. toJson writes all eight names in a fixed order.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CheckVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckVersionResponse>() {
  /**
   * selectName returns the index in this list, and the when branches 0 to 7 in fromJson follow it,
   * so reordering one means reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extVersion",
        "forceUpdate", "message", "oldVersionStatus", "promptUpdate", "state", "url", "version")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "extVersion")

  /**
   * The boxed Integer type lets forceUpdate, oldVersionStatus, promptUpdate, state and version
   * hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "forceUpdate")

  override fun toString(): String {
    // Capacity 42 is the length of "GeneratedJsonAdapter(CheckVersionResponse)", that is 21 + 20 +
    // 1.
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckVersionResponse").append(')')
    }
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CheckVersionResponse {
    reader.beginObject()
    var extVersion: String? = null
    // Each flag separates "key absent" from "key present with null", which the nullable value
    // alone cannot show.
    var extVersionSet = false
    var forceUpdate: Int? = null
    var forceUpdateSet = false
    var message: String? = null
    var messageSet = false
    var oldVersionStatus: Int? = null
    var oldVersionStatusSet = false
    var promptUpdate: Int? = null
    var promptUpdateSet = false
    var state: Int? = null
    var stateSet = false
    var url: String? = null
    var urlSet = false
    var version: Int? = null
    var versionSet = false
    // Keys not in options are skipped along with their values, and a repeated key overwrites the
    // earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          extVersion = nullableStringAdapter.fromJson(reader)
          extVersionSet = true
        }
        1 -> {
          forceUpdate = nullableIntAdapter.fromJson(reader)
          forceUpdateSet = true
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
        3 -> {
          oldVersionStatus = nullableIntAdapter.fromJson(reader)
          oldVersionStatusSet = true
        }
        4 -> {
          promptUpdate = nullableIntAdapter.fromJson(reader)
          promptUpdateSet = true
        }
        5 -> {
          state = nullableIntAdapter.fromJson(reader)
          stateSet = true
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
          urlSet = true
        }
        7 -> {
          version = nullableIntAdapter.fromJson(reader)
          versionSet = true
        }
      }
    }
    reader.endObject()
    // For example, {"version":5,"url":null} sets version to 5 and url to null, while the other six
    // properties keep what the constructor assigned.
    val result = CheckVersionResponse()
    if (extVersionSet) {
      result.extVersion = extVersion
    }
    if (forceUpdateSet) {
      result.forceUpdate = forceUpdate
    }
    if (messageSet) {
      result.message = message
    }
    if (oldVersionStatusSet) {
      result.oldVersionStatus = oldVersionStatus
    }
    if (promptUpdateSet) {
      result.promptUpdate = promptUpdate
    }
    if (stateSet) {
      result.state = state
    }
    if (urlSet) {
      result.url = url
    }
    if (versionSet) {
      result.version = version
    }
    return result
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CheckVersionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written even when values are null; whether null pairs reach the output
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("extVersion")
    nullableStringAdapter.toJson(writer, value.extVersion)
    writer.name("forceUpdate")
    nullableIntAdapter.toJson(writer, value.forceUpdate)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("oldVersionStatus")
    nullableIntAdapter.toJson(writer, value.oldVersionStatus)
    writer.name("promptUpdate")
    nullableIntAdapter.toJson(writer, value.promptUpdate)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value.state)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
