/*
 * Converts JsParam to and from JSON with Moshi. fromJson reads object keys in any order into local
 * slots, then builds the instance, failing when a key is null or absent. toJson always writes both
 * keys.
 */
package com.fenvolin.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsParamJsonAdapter(moshi: Moshi) : JsonAdapter<JsParam>() {
  /**
   * selectName returns the index in this list: 0 for apiName, 1 for param, or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiName", "param")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiName")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "param")

  public override fun fromJson(reader: JsonReader): JsParam {
    var apiName: String? = null
    var param: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName",
            "apiName", reader)
        // If a key repeats, the last value read wins.
        1 -> param = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("param_",
            "param", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw here, only after the whole object has been consumed.
    return JsParam(
        apiName = apiName ?: throw Util.missingProperty("apiName", "apiName", reader),
        param = param ?: throw Util.missingProperty("param_", "param", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsParam?) {
    // Null values are rejected; callers that need them must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiName")
    stringAdapter.toJson(writer, value_.apiName)
    writer.name("param")
    mapOfStringAnyAdapter.toJson(writer, value_.param)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsParam)"
}
