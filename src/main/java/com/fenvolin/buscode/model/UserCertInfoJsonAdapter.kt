/*
 * Converts UserCertInfo to and from JSON with Moshi, using one string adapter for the seven text
 * fields and an int adapter for status. Decoding matches names against a fixed option list and
 * records in a bitmask which fields appeared. It then builds the object through the plain
 * constructor when all eight appeared, or through Kotlin's defaults constructor, looked up by
 * reflection and cached, when any are absent. Encoding writes all eight names in the option-list
 * order.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCertInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCertInfo>() {
  /**
   * selectName returns indexes in this order, and both the when branches and the mask bits in
   * fromJson depend on it, so inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "backImgUrl",
      "certName", "certNo", "frontImgUrl", "status", "address", "assistPhoto")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "avatar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  /**
   * Holds the reflected defaults constructor so only the first partial decode pays for the lookup,
   * and volatile makes a value stored on one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<UserCertInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserCertInfo").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UserCertInfo {
    var avatar: String? = null
    var backImgUrl: String? = null
    var certName: String? = null
    var certNo: String? = null
    var frontImgUrl: String? = null
    // The placeholder 0 is passed when status is missing, and the defaults constructor then uses
    // the declared default because bit 5 stays set.
    var status: Int? = 0
    var address: String? = null
    var assistPhoto: String? = null
    // All bits start set and each field read clears its own bit, from avatar at bit 0 to
    // assistPhoto at bit 7, so a set bit among the low eight marks an absent property.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          backImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          certName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          certNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          frontImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          // Unlike the string fields, status cannot be null, so an explicit JSON null fails here
          // with the field name instead of reaching the constructor.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          assistPhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only avatar and status arrive, bits 0 and 5 are cleared while bits 1 to 4, 6 and
    // 7 stay set, so mask0 differs from 0xffffff00 and the reflective branch runs.
    if (mask0 == 0xffffff00.toInt()) {
      return UserCertInfo(
        avatar = avatar,
        backImgUrl = backImgUrl,
        certName = certName,
        certNo = certNo,
        frontImgUrl = frontImgUrl,
        status = status!!,
        address = address,
        assistPhoto = assistPhoto
      )
    } else {
      // The extra Int parameter receives the mask, and the marker type keeps this signature apart
      // from ordinary constructors; the trailing null fills the marker slot.
      val localConstructor: Constructor<UserCertInfo> = this.constructorRef ?:
          UserCertInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          avatar,
          backImgUrl,
          certName,
          certNo,
          frontImgUrl,
          status,
          address,
          assistPhoto,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserCertInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("backImgUrl")
    nullableStringAdapter.toJson(writer, value_.backImgUrl)
    writer.name("certName")
    nullableStringAdapter.toJson(writer, value_.certName)
    writer.name("certNo")
    nullableStringAdapter.toJson(writer, value_.certNo)
    writer.name("frontImgUrl")
    nullableStringAdapter.toJson(writer, value_.frontImgUrl)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("assistPhoto")
    nullableStringAdapter.toJson(writer, value_.assistPhoto)
    writer.endObject()
  }
}
