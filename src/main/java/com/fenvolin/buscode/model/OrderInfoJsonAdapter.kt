/*
 * Reads and writes OrderInfo as a JSON object of fourteen named fields through Moshi. fromJson
 * matches each key to a branch by its position in options, reads the value with the string, int or
 * user-info adapter, and clears one bit of mask0 for each field it sees. If every field was seen,
 * it calls the OrderInfo constructor directly; otherwise it calls Kotlin's default-arguments
 * constructor by reflection, passing the mask so that missing fields take their declared defaults.
 * That constructor is looked up on first need and kept in constructorRef. toJson writes the same
 * names in the same order.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfo>() {
    /**
     * Index i here is what selectName returns for the ith name, and fromJson's branches and mask
     * bits follow this order. A new name needs a matching branch, a mask bit and a new full-mask
     * constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountExpireTime", "amount",
        "bizType", "cardNo", "closeOrderTime", "createTime", "dealStatus", "month", "orderNo",
        "originalAmount", "payTime", "payType", "status", "userInfo")

    /**
     * One adapter serves all seven String fields and reads a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountExpireTime")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null instead of
     * failing. It serves all six Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "amount")

    private val nullableOrderUserInfoAdapter: JsonAdapter<OrderUserInfo?> =
        moshi.adapter(OrderUserInfo::class.java, emptySet(), "userInfo")

    /**
     * Filled by fromJson on first use and volatile so other threads see it. Concurrent first calls
     * may each look the constructor up and store an equal one.
     */
    @Volatile
    private var constructorRef: Constructor<OrderInfo>? = null

    /**
     * 31 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("OrderInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderInfo {
        var accountExpireTime: String? = null
        var amount: Int? = null
        var bizType: String? = null
        var cardNo: String? = null
        var closeOrderTime: Int? = null
        var createTime: String? = null
        var dealStatus: Int? = null
        var month: Int? = null
        var orderNo: String? = null
        var originalAmount: Int? = null
        var payTime: String? = null
        var payType: String? = null
        var status: Int? = null
        var userInfo: OrderUserInfo? = null
        // A set bit marks a field the JSON left out. A duplicate key overwrites the earlier value,
        // and its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountExpireTime = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the field gets null
                    // rather than its default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bizType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cardNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    closeOrderTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    dealStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    month = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    orderNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    originalAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    payTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    payType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    userInfo = nullableOrderUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value, nested objects included, must be consumed before hasNext
                    // can see the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is -1 with its low 14 bits cleared, one bit per field. For example, JSON with
        // only amount and orderNo leaves mask0 at 0xfffffefd and takes the else branch.
        if (mask0 == 0xffffc000.toInt()) {
            return OrderInfo(
                accountExpireTime = accountExpireTime,
                amount = amount,
                bizType = bizType,
                cardNo = cardNo,
                closeOrderTime = closeOrderTime,
                createTime = createTime,
                dealStatus = dealStatus,
                month = month,
                orderNo = orderNo,
                originalAmount = originalAmount,
                payTime = payTime,
                payType = payType,
                status = status,
                userInfo = userInfo
            )
        } else {
            // The parameter types must match OrderInfo's fourteen parameters in order, followed by
            // the int mask and the marker class. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<OrderInfo> = this.constructorRef ?:
            OrderInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    OrderUserInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            // Set bits tell the constructor which arguments to replace with defaults, and the
            // nulls passed in those slots are ignored. In the example above, every field except
            // amount and orderNo takes its default.
            return localConstructor.newInstance(
                    accountExpireTime,
            amount,
            bizType,
            cardNo,
            closeOrderTime,
            createTime,
            dealStatus,
            month,
            orderNo,
            originalAmount,
            payTime,
            payType,
            status,
            userInfo,
            mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderInfo?) {
        // A null value throws, so callers holding a possible null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written in options order. A null field is written as null or dropped,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accountExpireTime")
        nullableStringAdapter.toJson(writer, value_.accountExpireTime)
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
        writer.name("dealStatus")
        nullableIntAdapter.toJson(writer, value_.dealStatus)
        writer.name("month")
        nullableIntAdapter.toJson(writer, value_.month)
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
        writer.name("userInfo")
        nullableOrderUserInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }
}
