/*
 * Converts a JSON object holding "data" and "unReadCount" to and from MainPageMessageInfo with
 * Moshi. Both delegate adapters are fetched from the Moshi instance once, at construction.
 * fromJson walks the object's names a single time, hands each known value to its adapter and skips
 * every other name. toJson writes both keys in a fixed order.
 */
package com.fenvolin.shiyanbus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainPageMessageInfoJsonAdapter(moshi: Moshi): JsonAdapter<MainPageMessageInfo>() {
    /**
     * Order matters here: selectName returns 0 for "data" and 1 for "unReadCount", which matches
     * the branches in fromJson.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("data", "unReadCount")

    private val nullableListOfMessageItemAdapter:JsonAdapter<List<MessageItem>?> = moshi.adapter<List<MessageItem>?>(Types.newParameterizedType(List::class.java, MessageItem::class.java), emptySet(), "data")

    private val nullableIntAdapter:JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "unReadCount")

    override fun fromJson(reader:JsonReader): MainPageMessageInfo {
        reader.beginObject()
        var data:List<MessageItem>? = null
        var unReadCount:Int? = null
        while (reader.hasNext()) {
          // A key that never appears leaves its field null. A repeated key overwrites the earlier
          // value, so the last occurrence wins.
          when (reader.selectName(options)) {
            0 -> data = nullableListOfMessageItemAdapter.fromJson(reader)
            1 -> unReadCount = nullableIntAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return MainPageMessageInfo(
            data = data,
            unReadCount = unReadCount
        )
    }

    override fun toJson(writer:JsonWriter, value_: MainPageMessageInfo?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableListOfMessageItemAdapter.toJson(writer, value_.data)
        writer.name("unReadCount")
        this.nullableIntAdapter.toJson(writer, value_.unReadCount)
        writer.endObject()
    }
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MainPageMessageInfo").append(')')
    }
}
