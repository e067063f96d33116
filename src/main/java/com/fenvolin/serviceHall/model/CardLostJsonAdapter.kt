/*
 * Converts CardLost values to and from JSON objects through Moshi, sending all twelve string
 * fields through one shared nullable String adapter. fromJson matches each key to its index in the
 * options list and clears that index's bit in a mask. If every key appeared, it calls the
 * constructor directly. Otherwise it calls, by reflection, the Kotlin constructor that takes the
 * mask, so parameters whose bits stay set get their default values. toJson writes the fields in a
 * fixed order, and constructorRef keeps the reflective lookup between calls.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardLostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardLost>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the when
   * branches 0 to 11 and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNo", "cardType", "createTime",
      "id", "idNo", "name", "replacedStatus", "status", "updateTime", "userId", "lastOrderNo",
      "lostTime")

  /**
   * Every property is String?, so this single adapter serves all twelve fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cardNo")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. If two threads race,
   * both only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CardLost>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardLost").append(')') }

  override fun fromJson(reader: JsonReader): CardLost {
    var cardNo: String? = null
    var cardType: String? = null
    var createTime: String? = null
    var id: String? = null
    var idNo: String? = null
    var name: String? = null
    var replacedStatus: String? = null
    var status: String? = null
    var updateTime: String? = null
    var userId: String? = null
    var lastOrderNo: String? = null
    var lostTime: String? = null
    // Starts with all bits set. A bit still set at the end means its key never appeared. An
    // explicit JSON null still clears the bit and stores null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          idNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          replacedStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          lastOrderNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          lostTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown keys have both their name and value consumed so the reader stays on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has exactly the low twelve bits cleared, meaning all twelve keys were read. If
    // only lostTime is missing, bit 11 stays set and the mask is 0xfffff800, which takes the
    // reflective path.
    if (mask0 == 0xfffff000.toInt()) {
      return CardLost(
        cardNo = cardNo,
        cardType = cardType,
        createTime = createTime,
        id = id,
        idNo = idNo,
        name = name,
        replacedStatus = replacedStatus,
        status = status,
        updateTime = updateTime,
        userId = userId,
        lastOrderNo = lastOrderNo,
        lostTime = lostTime
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is twelve Strings, the Int mask and the marker type. It must match
        // the CardLost constructor exactly, or the lookup throws.
        localConstructor = CardLost::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          cardNo,
          cardType,
          createTime,
          id,
          idNo,
          name,
          replacedStatus,
          status,
          updateTime,
          userId,
          lastOrderNo,
          lostTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardLost?) {
    if (value_ == null) {
      // Null input is rejected here. Callers that need to write null must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even for null properties. Whether a null appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("cardNo")
    nullableStringAdapter.toJson(writer, value_.cardNo)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value_.cardType)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("idNo")
    nullableStringAdapter.toJson(writer, value_.idNo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("replacedStatus")
    nullableStringAdapter.toJson(writer, value_.replacedStatus)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("lastOrderNo")
    nullableStringAdapter.toJson(writer, value_.lastOrderNo)
    writer.name("lostTime")
    nullableStringAdapter.toJson(writer, value_.lostTime)
    writer.endObject()
  }
}
