/*
 * Converts UserInfoNew to and from JSON objects with Moshi, reading each known key through a
 * shared String or Int adapter and skipping unknown keys. While reading, fromJson clears one bit
 * of a mask for each key it finds. If all thirteen keys appeared, it calls the constructor
 * directly. Otherwise it calls Kotlin's defaults constructor by reflection, so absent fields get
 * their declared defaults. That constructor is looked up once and cached in a volatile field, and
 * toJson writes the properties in a fixed order.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoNewJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoNew>() {
  /**
   * selectName returns the index of the matched key in this list, or -1 if there is no match. The
   * order here must therefore match both the when branches in fromJson and the bit that each
   * branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "certName", "certNo",
      "gender", "hasCert", "hasInner", "mobile", "nickName", "source", "userId", "authSoldier",
      "hasCashPledge", "custId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  /**
   * Reads and writes the four Int properties. A JSON null for any of them ends decoding with an
   * exception instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hasCert")

  @Volatile
  private var constructorRef: Constructor<UserInfoNew>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserInfoNew").append(')') }

  override fun fromJson(reader: JsonReader): UserInfoNew? {
    var avatar: String? = null
    var certName: String? = null
    var certNo: String? = null
    var gender: String? = null
    // The Int locals start at 0 and only ever receive non-null values, because a JSON null throws
    // below. This is why the !! calls in the direct constructor call cannot fail.
    var hasCert: Int? = 0
    var hasInner: Int? = 0
    var mobile: String? = null
    var nickName: String? = null
    var source: String? = null
    var userId: String? = null
    var authSoldier: Int? = 0
    var hasCashPledge: Int? = 0
    var custId: String? = null
    // Starts with all bits set, and key i clears bit i, so a bit that is still set means that
    // field was absent. A repeated key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          certName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          certNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          hasCert = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCert", "hasCert",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          hasInner = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasInner",
              "hasInner", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          nickName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          authSoldier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authSoldier",
              "authSoldier", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          hasCashPledge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCashPledge",
              "hasCashPledge", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          custId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The thirteen keys use the low 13 bits, so this value means every key was seen. For example,
    // JSON with only avatar and hasCert gives -1 and not 0x1 and not 0x10 = 0xffffffee, which
    // fails this test and takes the reflective path.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserInfoNew(
          avatar = avatar,
          certName = certName,
          certNo = certNo,
          gender = gender,
          hasCert = hasCert!!,
          hasInner = hasInner!!,
          mobile = mobile,
          nickName = nickName,
          source = source,
          userId = userId,
          authSoldier = authSoldier!!,
          hasCashPledge = hasCashPledge!!,
          custId = custId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserInfoNew> = this.constructorRef ?:
          UserInfoNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. Each set bit in the mask tells the constructor to use the default for that
      // position and ignore the value passed.
      return localConstructor.newInstance(
          avatar,
          certName,
          certNo,
          gender,
          hasCert,
          hasInner,
          mobile,
          nickName,
          source,
          userId,
          authSoldier,
          hasCashPledge,
          custId,
          mask0,
          null
      )
    }
  }

  /**
   * Emits the thirteen properties in the same order as the options list. A null object throws
   * instead of writing JSON null unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("certName")
    nullableStringAdapter.toJson(writer, value_.certName)
    writer.name("certNo")
    nullableStringAdapter.toJson(writer, value_.certNo)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("hasCert")
    intAdapter.toJson(writer, value_.hasCert)
    writer.name("hasInner")
    intAdapter.toJson(writer, value_.hasInner)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value_.nickName)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("authSoldier")
    intAdapter.toJson(writer, value_.authSoldier)
    writer.name("hasCashPledge")
    intAdapter.toJson(writer, value_.hasCashPledge)
    writer.name("custId")
    nullableStringAdapter.toJson(writer, value_.custId)
    writer.endObject()
  }
}
