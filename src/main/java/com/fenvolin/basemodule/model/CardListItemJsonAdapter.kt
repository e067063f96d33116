/*
 * Converts CardListItem to and from JSON objects through Moshi, passing each value to one of three
 * shared nullable adapters for strings, integers and booleans. Reading fills fourteen locals and a
 * bitmask of which keys appeared. It then calls either the primary constructor or, when keys are
 * missing, the Kotlin default-argument constructor, which is found by reflection and cached.
 * Writing emits the same fourteen names in a fixed order.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CardListItemJsonAdapter(moshi: Moshi) : JsonAdapter<CardListItem>() {
  /**
   * selectName returns the index in this list, so the when branches in fromJson must keep this
   * order; index 11 is the JSON key "changed", not "isChanged".
   */
  private val options = JsonReader.Options.of("id", "accountExpireTime", "cardNo",
        "cardStatus", "cardType", "thirdUserId", "userId", "iconResId", "cardName",
        "isEcard","relCardNo","changed","oldCardNo","icCardPush",
        )

  /**
   * One adapter serves all ten string properties; the trailing name only labels it in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Boxed Integer and Boolean types let these adapters return null, which primitive int or boolean
   * could not hold.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "iconResId")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
    emptySet(), "isEcard")

  /**
   * Caches the reflectively found default-argument constructor; volatile makes a stored value
   * visible across threads, and threads that race only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CardListItem>? = null

  override fun toString(): String {
    // Capacity 34 is the exact length of "GeneratedJsonAdapter(CardListItem)".
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("CardListItem").append(')')
    }
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CardListItem {
    var id: String? = null
    var accountExpireTime: String? = null
    var cardNo: String? = null
    var cardStatus: String? = null
    var cardType: String? = null
    var thirdUserId: String? = null
    var userId: String? = null
    var iconResId: Int? = null
    var cardName: String? = null
    var isEcard: Boolean? = null
    var relCardNo: String? = null
    var isChanged: Boolean? = null
    var oldCardNo: String? = null
    var icCardPush: Boolean? = null
    // Every bit starts set; reading the key for parameter n clears bit n, so a bit still set means
    // "use that property's default".
    var mask = -0x1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and clearing an already clear bit changes
          // nothing.
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          accountExpireTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          cardNo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          cardStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          thirdUserId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          iconResId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          cardName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          isEcard = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000200.inv()
        }
        10 -> {
          relCardNo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000400.inv()
        }
        11 -> {
          isChanged = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000800.inv()
        }
        12 -> {
          oldCardNo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00001000.inv()
        }
        13 -> {
          icCardPush = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00002000.inv()
        }
      }
    }
    reader.endObject()
    // -0x4000 is -1 with the low fourteen bits cleared, which happens only when all fourteen keys
    // appeared, so every value goes straight to the primary constructor.
    if (mask == -0x4000) {
      return CardListItem(
        id, accountExpireTime, cardNo, cardStatus, cardType,
        thirdUserId, userId, iconResId, cardName, isEcard,
          relCardNo,isChanged,oldCardNo,icCardPush
      )
    } else {
      // The types match Kotlin's synthetic default constructor: the fourteen boxed property types,
      // then an int mask and the DefaultConstructorMarker type.
      val localConstructor = constructorRef
          ?: CardListItem::class.java.getDeclaredConstructor(
              String::class.java, String::class.java,
              String::class.java, String::class.java,
              String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType,String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          )
              .also { constructorRef = it }
      // For example, {"id":"7"} leaves the mask at -2, so the parsed id is used and bits 1 to 13
      // apply defaults, giving isEcard false. An explicit "isEcard":null clears bit 9 and yields
      // null instead. The final null fills the marker slot.
      return localConstructor.newInstance(
        id, accountExpireTime, cardNo, cardStatus, cardType,
        thirdUserId, userId, iconResId, cardName, isEcard,
          relCardNo,isChanged,oldCardNo,icCardPush,mask, null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CardListItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fourteen names are written even for null values; whether a null pair reaches the output
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("accountExpireTime")
    nullableStringAdapter.toJson(writer, value.accountExpireTime)
    writer.name("cardNo")
    nullableStringAdapter.toJson(writer, value.cardNo)
    writer.name("cardStatus")
    nullableStringAdapter.toJson(writer, value.cardStatus)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value.cardType)
    writer.name("thirdUserId")
    nullableStringAdapter.toJson(writer, value.thirdUserId)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("iconResId")
    nullableIntAdapter.toJson(writer, value.iconResId)
    writer.name("cardName")
    nullableStringAdapter.toJson(writer, value.cardName)
    writer.name("isEcard")
    nullableBooleanAdapter.toJson(writer, value.isEcard)
    writer.name("relCardNo")
    nullableStringAdapter.toJson(writer, value.relCardNo)
    // isChanged goes out under the key "changed", mirroring option 11 in fromJson.
    writer.name("changed")
    nullableBooleanAdapter.toJson(writer, value.isChanged)
    writer.name("oldCardNo")
    nullableStringAdapter.toJson(writer, value.oldCardNo)
    writer.name("icCardPush")
    nullableBooleanAdapter.toJson(writer, value.icCardPush)
    writer.endObject()
  }
}
