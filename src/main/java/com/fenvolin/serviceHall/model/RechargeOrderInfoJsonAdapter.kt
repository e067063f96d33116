/*
 * Reads and writes RechargeOrderInfo as a JSON object of twelve keys through Moshi, sharing one
 * Int? adapter and one String? adapter across the fields. fromJson records in the bit mask mask0
 * which keys appeared. If all twelve did, it calls the constructor directly; otherwise it calls a
 * defaults-aware constructor, found by reflection, so that missing fields take their declared
 * defaults. toJson writes every field in the order of options.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RechargeOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeOrderInfo>() {
  /**
   * selectName returns indices that follow this list, so the when branches and the mask bits (bit
   * n for index n) depend on its order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("amount", "bizType", "cardNo", "closeOrderTime", "createTime",
      "orderNo", "originalAmount", "payTime", "payType", "status", "transStatus", "refundTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bizType")

  /**
   * Caches the defaults-aware constructor after its first lookup. It is volatile so that a
   * reference stored by one thread is seen by others; a race can only make two threads each look
   * it up.
   */
  @Volatile
  private var constructorRef: Constructor<RechargeOrderInfo>? = null

  /**
   * Capacity 39 fits the whole text: 21 characters of prefix, 17 of the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RechargeOrderInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): RechargeOrderInfo {
    var amount: Int? = null
    var bizType: String? = null
    var cardNo: String? = null
    var closeOrderTime: Int? = null
    var createTime: String? = null
    var orderNo: String? = null
    var originalAmount: Int? = null
    var payTime: String? = null
    var payType: String? = null
    var status: Int? = null
    var transStatus: Int? = null
    var refundTime: String? = null
    // All bits start set, and each key read clears its bit, so a set bit means that field was
    // absent and needs its default. For example, input with only amount and orderNo clears bits 0
    // and 5, giving -1 and not 0x21, which is -34.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so "amount": null yields null rather than
          // the declared default 0.
          amount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          bizType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          cardNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          closeOrderTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          orderNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          originalAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          payTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          payType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          transStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          refundTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4096 is -1 with the low twelve bits cleared, meaning all twelve keys were present, so no
    // defaults are needed.
    if (mask0 == -4096) {
      return RechargeOrderInfo(
          amount = amount,
          bizType = bizType,
          cardNo = cardNo,
          closeOrderTime = closeOrderTime,
          createTime = createTime,
          orderNo = orderNo,
          originalAmount = originalAmount,
          payTime = payTime,
          payType = payType,
          status = status,
          transStatus = transStatus,
          refundTime = refundTime
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<com.fenvolin.serviceHall.model.RechargeOrderInfo>? =
          this.constructorRef
      if (localConstructor == null) {
        // The parameter list of the defaults-aware constructor is the twelve field types, then a
        // primitive int for the mask, then the marker type. A mismatch makes the lookup throw
        // NoSuchMethodException.
        localConstructor = RechargeOrderInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The constructor applies the declared default for each parameter whose mask bit is set; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          amount,
          bizType,
          cardNo,
          closeOrderTime,
          createTime,
          orderNo,
          originalAmount,
          payTime,
          payType,
          status,
          transStatus,
          refundTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RechargeOrderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether null-valued fields are emitted depends on the writer's serializeNulls setting; with
    // it off, Moshi drops the name together with the null.
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("bizType")
    nullableStringAdapter.toJson(writer, value_.bizType)
    writer.name("cardNo")
    nullableStringAdapter.toJson(writer, value_.cardNo)
    writer.name("closeOrderTime")
    nullableIntAdapter.toJson(writer, value_.closeOrderTime)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("orderNo")
    nullableStringAdapter.toJson(writer, value_.orderNo)
    writer.name("originalAmount")
    nullableIntAdapter.toJson(writer, value_.originalAmount)
    writer.name("payTime")
    nullableStringAdapter.toJson(writer, value_.payTime)
    writer.name("payType")
    nullableStringAdapter.toJson(writer, value_.payType)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("transStatus")
    nullableIntAdapter.toJson(writer, value_.transStatus)
    writer.name("refundTime")
    nullableStringAdapter.toJson(writer, value_.refundTime)
    writer.endObject()
  }
}
