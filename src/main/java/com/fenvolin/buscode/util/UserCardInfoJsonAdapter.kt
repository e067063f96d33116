/*
 * Converts between JSON objects and UserCardInfo for Moshi, covering fifteen nullable properties:
 * twelve strings and three integers. Reading matches each name against a fixed options table,
 * decodes the value through one of two shared nullable adapters and clears that name's bit in a
 * mask. The mask then picks either the plain constructor or a defaults constructor found by
 * reflection. That constructor is cached after its first use. Writing emits every property in the
 * same order.
 */
package com.fenvolin.buscode.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCardInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so index i matches
   * when-branch i and bit i of mask0. Adding or reordering names means changing the branches, bit
   * masks and constructor arguments together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountExpireTime",
      "cardNo", "cardStatus", "cardType", "certName", "effectiveTime", "expireTime",
      "specialCardStatus", "thirdUserId", "totalCount", "usedCount", "userId", "avatar", "certNo"
  , "icCardNo")

  /**
   * One adapter serves all twelve string properties, and a JSON null decodes to null instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountExpireTime")

  /**
   * The boxed Int type lets a JSON null become a null Int for the three numeric properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "specialCardStatus")

  /**
   * Volatile, so a constructor stored by one thread is seen by others. Two threads may both look
   * it up before either stores it, and each gets the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserCardInfo>? = null

  override fun fromJson(reader: JsonReader): UserCardInfo {
    val result: UserCardInfo
    // Starts with every bit set, and each property read clears its own bit, so a bit still set
    // means that name never appeared. A name given an explicit null still clears its bit, so null
    // is passed instead of the default.
    var mask0 = -1
    var accountExpireTime: String? = null
    var cardNo: String? = null
    var cardStatus: String? = null
    var cardType: String? = null
    var certName: String? = null
    var effectiveTime: String? = null
    var expireTime: String? = null
    var specialCardStatus: Int? = null
    var thirdUserId: String? = null
    var totalCount: Int? = null
    var usedCount: Int? = null
    var userId: String? = null
    var avatar: String? = null
    var certNo: String? = null
    var icCardNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountExpireTime = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe has only bit 0 clear. The later branches clear bits 1 to 14 the same way,
          // for example 0xfffffffd clears bit 1 for cardNo.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cardNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          certName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          effectiveTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          expireTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          specialCardStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          thirdUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          usedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          certNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          icCardNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is what remains once bits 0 to 14 are all cleared, which means all fifteen names
    // appeared, so no defaults are needed.
    if (mask0 == 0xffff8000.toInt()) {
      result = UserCardInfo(
          accountExpireTime = accountExpireTime,
          cardNo = cardNo,
          cardStatus = cardStatus,
          cardType = cardType,
          certName = certName,
          effectiveTime = effectiveTime,
          expireTime = expireTime,
          specialCardStatus = specialCardStatus,
          thirdUserId = thirdUserId,
          totalCount = totalCount,
          usedCount = usedCount,
          userId = userId,
          avatar = avatar,
          certNo = certNo,
          icCardNo = icCardNo
      )
    } else {
      // The Kotlin defaults constructor takes the fifteen properties, then an int mask and a
      // marker. For input with only cardNo and userId, bits 1 and 11 are clear, and every
      // parameter whose bit is still set takes its declared default instead of the null passed in.
      val localConstructor: Constructor<UserCardInfo> = this.constructorRef ?:
          UserCardInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      result = localConstructor.newInstance(
          accountExpireTime,
          cardNo,
          cardStatus,
          cardType,
          certName,
          effectiveTime,
          expireTime,
          specialCardStatus,
          thirdUserId,
          totalCount,
          usedCount,
          userId,
          avatar,
          certNo,
          icCardNo,
          mask0,
          null
      )
    }
    return result
  }

  /**
   * Throws instead of writing JSON null, so callers that need null output must wrap the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UserCardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null. Whether a null pair appears in the output
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("accountExpireTime")
    nullableStringAdapter.toJson(writer, value_.accountExpireTime)
    writer.name("cardNo")
    nullableStringAdapter.toJson(writer, value_.cardNo)
    writer.name("cardStatus")
    nullableStringAdapter.toJson(writer, value_.cardStatus)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value_.cardType)
    writer.name("certName")
    nullableStringAdapter.toJson(writer, value_.certName)
    writer.name("effectiveTime")
    nullableStringAdapter.toJson(writer, value_.effectiveTime)
    writer.name("expireTime")
    nullableStringAdapter.toJson(writer, value_.expireTime)
    writer.name("specialCardStatus")
    nullableIntAdapter.toJson(writer, value_.specialCardStatus)
    writer.name("thirdUserId")
    nullableStringAdapter.toJson(writer, value_.thirdUserId)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("usedCount")
    nullableIntAdapter.toJson(writer, value_.usedCount)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("certNo")
    nullableStringAdapter.toJson(writer, value_.certNo)
    writer.name("icCardNo")
    nullableStringAdapter.toJson(writer, value_.icCardNo)
    writer.endObject()
  }

  /**
   * A capacity of 34 equals the length of the appended text, so the builder never grows.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserCardInfo").append(')') }
}
