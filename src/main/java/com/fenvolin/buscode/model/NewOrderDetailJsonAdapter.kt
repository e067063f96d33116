/*
 * Converts NewOrderDetail to and from JSON through Moshi. fromJson walks the object's keys, sends
 * each value to a shared String, Int or OrderUserInfo adapter, and clears one mask bit for each
 * known key it sees. When all seventeen keys were seen, it calls the primary constructor;
 * otherwise it calls the defaults constructor by reflection, so missing properties take their
 * declared defaults. That constructor is looked up once and cached in a volatile field shared by
 * all calls. toJson writes all seventeen keys in a fixed order.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * 描述：MOSHI生成的适配器
 * ```
 */
class NewOrderDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewOrderDetail>() {
  /**
   * The position of each name is the index that selectName returns and the mask bit it clears. If
   * this list is reordered, the when branches and bit values must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNo",
      "orderCreateTime", "amount", "originalAmount", "payTime", "payType", "payStatus",
      "ecardNo", "icCardNo", "checkTime", "month", "thirdOrderNo", "accountExpireTime",
      "data", "cardStatus", "reason", "closeOrderTime")


  /**
   * One adapter serves all twelve String properties; "orderNo" is only the name passed with the
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderNo")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val nullableOrderUserInfoAdapter: JsonAdapter<OrderUserInfo?> =
      moshi.adapter(OrderUserInfo::class.java, emptySet(), "data")

  /**
   * Volatile makes a constructor cached on one thread visible to the others. If two threads race,
   * each does its own lookup, and both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewOrderDetail>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NewOrderDetail").append(')') }

  /**
   * Fields absent from the JSON stay null locally, and the mask records which ones were absent.
   */
  override fun fromJson(reader: JsonReader): NewOrderDetail? {
    var orderNo: String? = null
    var orderCreateTime: String? = null
    var amount: Int? = null
    var originalAmount: Int? = null
    var payTime: String? = null
    var payType: String? = null
    var payStatus: String? = null
    var ecardNo: String? = null
    var icCardNo: String? = null
    var checkTime: String? = null
    var month: Int? = null
    var thirdOrderNo: String? = null
    var accountExpireTime: String? = null
    var data: OrderUserInfo? = null
    var cardStatus: String? = null
    var reason: String? = null
    var closeOrderTime: Int? = null
    // All 32 bits start set. Each known key clears bit i, where i is its options index, and bits
    // 17 to 31 are never cleared.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's options index, or -1 when the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          orderNo = nullableStringAdapter.fromJson(reader)
          // For example, if only "orderNo" has been read, the mask is now 0xfffffffe.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          orderCreateTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          amount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          originalAmount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          payTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          payType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          payStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          ecardNo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          icCardNo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          checkTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          month = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          thirdOrderNo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          accountExpireTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          data = nullableOrderUserInfoAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          cardStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          closeOrderTime = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown keys are ignored by skipping both the name and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means bits 0 to 16 are all clear, so every key appeared at least once; a repeated
    // key keeps its last value. If "reason" is missing, bit 15 stays set, the mask is 0xfffe8000,
    // and the else branch runs.
    return if (mask == 0xfffe0000.toInt()) {
      NewOrderDetail(
          orderNo = orderNo,
          orderCreateTime = orderCreateTime,
          amount = amount,
          originalAmount = originalAmount,
          payTime = payTime,
          payType = payType,
          payStatus = payStatus,
          ecardNo = ecardNo,
          icCardNo = icCardNo,
          checkTime = checkTime,
          month = month,
          thirdOrderNo = thirdOrderNo,
          accountExpireTime = accountExpireTime,
          data = data,
          cardStatus = cardStatus,
          reason = reason,
          closeOrderTime = closeOrderTime
      )
    } else {
      // The defaults constructor takes the seventeen property types in declaration order, then an
      // int mask, then the marker type. Adding or reordering a property in NewOrderDetail must
      // also change this list and the arguments below.
      val localConstructorRef = this.constructorRef
          ?: NewOrderDetail::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, OrderUserInfo::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Each set bit in the mask tells the constructor to ignore the passed value and use that
      // parameter's default. The final null fills the marker slot, and reflection exceptions are
      // not caught.
      localConstructorRef.newInstance(
          orderNo,
          orderCreateTime,
          amount,
          originalAmount,
          payTime,
          payType,
          payStatus,
          ecardNo,
          icCardNo,
          checkTime,
          month,
          thirdOrderNo,
          accountExpireTime,
          data,
          cardStatus,
          reason,
          closeOrderTime,
          mask,
          null)
    }
  }

  /**
   * A null value throws here; nullable values must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NewOrderDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are written too, through each adapter's null handling. The writer's
    // serializeNulls setting decides whether those keys appear in the output.
    writer.beginObject()
    writer.name("orderNo")
    nullableStringAdapter.toJson(writer, value_.orderNo)
    writer.name("orderCreateTime")
    nullableStringAdapter.toJson(writer, value_.orderCreateTime)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("originalAmount")
    nullableIntAdapter.toJson(writer, value_.originalAmount)
    writer.name("payTime")
    nullableStringAdapter.toJson(writer, value_.payTime)
    writer.name("payType")
    nullableStringAdapter.toJson(writer, value_.payType)
    writer.name("payStatus")
    nullableStringAdapter.toJson(writer, value_.payStatus)
    writer.name("ecardNo")
    nullableStringAdapter.toJson(writer, value_.ecardNo)
    writer.name("icCardNo")
    nullableStringAdapter.toJson(writer, value_.icCardNo)
    writer.name("checkTime")
    nullableStringAdapter.toJson(writer, value_.checkTime)
    writer.name("month")
    nullableIntAdapter.toJson(writer, value_.month)
    writer.name("thirdOrderNo")
    nullableStringAdapter.toJson(writer, value_.thirdOrderNo)
    writer.name("accountExpireTime")
    nullableStringAdapter.toJson(writer, value_.accountExpireTime)
    writer.name("data")
    // The nested user info is written as an object by its own adapter.
    nullableOrderUserInfoAdapter.toJson(writer, value_.data)
    writer.name("cardStatus")
    nullableStringAdapter.toJson(writer, value_.cardStatus)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("closeOrderTime")
    nullableIntAdapter.toJson(writer, value_.closeOrderTime)
    // The key order written here follows declaration order and does not depend on the order
    // fromJson read.
    writer.endObject()
  }
}
