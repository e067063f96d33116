/*
 * Reads and writes ThirdCardInfoList as a JSON object whose single required key, list, holds an
 * array of CardListItem. fromJson fails when that key is absent or null instead of yielding an
 * empty list.
 */
package com.fenvolin.buscode.model

import com.fenvolin.basemodule.model.CardListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThirdCardInfoListJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdCardInfoList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * Types builds the List<CardListItem> type so that Moshi chooses an element adapter for
   * CardListItem.
   */
  private val listAdapter: JsonAdapter<List<CardListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardListItem::class.java),
      emptySet(), "list")

  /**
   * 39 is the length of GeneratedJsonAdapter(ThirdCardInfoList): 21 plus 17 plus 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ThirdCardInfoList").append(')')
  }

  override fun fromJson(reader: JsonReader): ThirdCardInfoList {
    var list: List<CardListItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "list":null throws here, and if the key repeats, the last value wins.
        0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without list, such as {}, arrives here with list still null and throws
    // missingProperty.
    return ThirdCardInfoList(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThirdCardInfoList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
