/*
 * Reads and writes MessageItem as a JSON object for Moshi. fromJson scans the names once. It sends
 * the three Int fields through one shared Int adapter and the eight text fields through one shared
 * nullable String adapter, then builds the item after endObject. An explicit null for an Int field
 * is rejected as soon as it is read. A missing Int field is rejected only at the end, so that
 * error comes after the whole object has been consumed. toJson writes all eleven keys in the same
 * order as the options table.
 */
package com.fenvolin.shiyanbus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageItemJsonAdapter(moshi: Moshi): JsonAdapter<MessageItem>() {
    /**
     * The position of each name here is the number matched in fromJson's when. Inserting or
     * reordering a name shifts every branch after it.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("id", "title", "content",
          "userId", "source", "phone", "link", "readState", "sendTime", "createTime", "updateTime")

    /**
     * This one adapter serves id, source and readState, even though it is requested under the name
     * "id".
     */
    private val intAdapter:JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")

    /**
     * All eight text fields share this adapter, even though it is requested under "title".
     */
    private val nullableStringAdapter:JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader:JsonReader): MessageItem {
        reader.beginObject()
        // Nullable locals tell an absent key apart from a present one. The three Int locals stay
        // null until their key is read.
        var id:Int? = null
        var title:String? = null
        var content:String? = null
        var userId:String? = null
        var source:Int? = null
        var phone:String? = null
        var link:String? = null
        var readState:Int? = null
        var sendTime:String? = null
        var createTime:String? = null
        var updateTime:String? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              // An explicit JSON null for id fails right away and reports the path. For example,
              // {"id":null} throws before any later key is read.
              id = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("id", "id", reader)
            }
            1 -> title = nullableStringAdapter.fromJson(reader)
            2 -> content = nullableStringAdapter.fromJson(reader)
            3 -> userId = nullableStringAdapter.fromJson(reader)
            4 -> {
              source = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("source", "source", reader)
            }
            5 -> phone = nullableStringAdapter.fromJson(reader)
            6 -> link = nullableStringAdapter.fromJson(reader)
            7 -> {
              readState = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("readState", "readState", reader)
            }
            8 -> sendTime = nullableStringAdapter.fromJson(reader)
            9 -> createTime = nullableStringAdapter.fromJson(reader)
            10 -> updateTime = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // A required key that never appeared throws here. For example, {"id":1,"source":2} fails
        // on readState. Absent text fields simply stay null.
        return MessageItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            content = content,
            userId = userId,
            source = source ?: throw Util.missingProperty("source", "source", reader),
            phone = phone,
            link = link,
            readState = readState ?: throw Util.missingProperty("readState", "readState",
            reader),
            sendTime = sendTime,
            createTime = createTime,
            updateTime = updateTime
        )
    }

    override fun toJson(writer:JsonWriter, value_: MessageItem?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value_.content)
        writer.name("userId")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("source")
        this.intAdapter.toJson(writer, value_.source)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("readState")
        this.intAdapter.toJson(writer, value_.readState)
        writer.name("sendTime")
        this.nullableStringAdapter.toJson(writer, value_.sendTime)
        writer.name("createTime")
        this.nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("updateTime")
        this.nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MessageItem").append(')')
    }
}
