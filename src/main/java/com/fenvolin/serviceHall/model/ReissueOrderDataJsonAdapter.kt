/*
 * Converts ReissueOrderData to and from a JSON object with Moshi. Reading walks the object once,
 * matching each key against a fixed table of thirty names. Each value is decoded with a delegate
 * adapter for its type, and one bit of a mask is cleared for each key seen. After the object
 * closes, the mask decides between the plain constructor, used when every key was present, and
 * Kotlin's default-argument constructor, used when some key was absent; that constructor is found
 * by reflection once and cached in a volatile field. Writing emits all thirty properties in table
 * order through the same delegate adapters.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to obtain delegate adapters at construction; apart from the
 * cached constructor, no state survives between calls.
 */
class ReissueOrderDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReissueOrderData>() {
    /**
     * A name's position here is the index selectName returns, and that index picks both the when
     * branch in fromJson and the mask bit cleared; for example "cardNo" at 5 clears bit 5 (32).
     * Reordering names without renumbering both breaks the mapping, and the order also matches the
     * constructor parameter order used below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amtDetails", "auditDesc", "auditState", "auditTime",
        "auditUser", "cardNo", "cardType", "createTime", "expressAddr", "expressNo",
        "expressOrSelf", "expressStatus", "id", "idNo", "idType", "name", "payAmt",
        "payStatus", "payTime", "payType", "refundTime", "status", "thirdTradeNo",
        "totalAmt", "updateTime", "userId", "surplusPayTime", "phone", "pickUpDate",
        "pickCode")

    /**
     * Delegate for the nested amtDetails object; the last argument is the property name Moshi
     * associates with this adapter.
     */
    private val nullableAmtDetailAdapter: JsonAdapter<AmtDetail?> =
        moshi.adapter(AmtDetail::class.java, emptySet(), "amtDetails")

    /**
     * One adapter serves all twenty-three String properties; "auditDesc" is only the first of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "auditDesc")

    /**
     * Delegate for the nested expressAddr object, used only for that one property.
     */
    private val nullableExpressAddrAdapter: JsonAdapter<ExpressAddr?> =
        moshi.adapter(ExpressAddr::class.java, emptySet(), "expressAddr")

    /**
     * Uses the boxed Integer class so a JSON null can become a Kotlin null, which the primitive
     * int adapter rejects; it serves all five Int properties (expressStatus, payAmt, payType,
     * totalAmt, surplusPayTime).
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "expressStatus")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ReissueOrderData").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ReissueOrderData>? = null

    /**
     * Expects the reader to be positioned at a JSON object. Every local starts as null, so a key
     * absent from the input leaves its local null, and the mask then tells the constructor to use
     * the default instead.
     */
    override fun fromJson(reader: JsonReader): ReissueOrderData? {
        var result: ReissueOrderData? = null
        reader.beginObject()
        // All 32 bits start set, and bit i is cleared when the key at options index i is read,
        // even if its value is JSON null. A set bit among the low 30 therefore means the key was
        // absent and the default should apply, while an explicit null is passed through as null.
        var mask0 = -1
        var nullableAmtDetailValue: AmtDetail? = null
        var nullableStringValue: String? = null
        var nullableStringValue0: String? = null
        var nullableStringValue1: String? = null
        var nullableStringValue2: String? = null
        var nullableStringValue3: String? = null
        var nullableStringValue4: String? = null
        var nullableStringValue5: String? = null
        var nullableExpressAddrValue: ExpressAddr? = null
        var nullableStringValue6: String? = null
        var nullableStringValue7: String? = null
        var nullableIntValue: Int? = null
        var nullableStringValue8: String? = null
        var nullableStringValue9: String? = null
        var nullableStringValue10: String? = null
        var nullableStringValue11: String? = null
        var nullableIntValue0: Int? = null
        var nullableStringValue12: String? = null
        var nullableStringValue13: String? = null
        var nullableIntValue1: Int? = null
        var nullableStringValue14: String? = null
        var nullableStringValue15: String? = null
        var nullableStringValue16: String? = null
        var nullableIntValue2: Int? = null
        var nullableStringValue17: String? = null
        var nullableStringValue18: String? = null
        var nullableIntValue3: Int? = null
        var nullableStringValue19: String? = null
        var nullableStringValue20: String? = null
        var nullableStringValue21: String? = null
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one and the same bit is just cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for names not in options; both the name and its whole
                    // value, including nested objects or arrays, are consumed so the loop stays
                    // aligned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    nullableAmtDetailValue = nullableAmtDetailAdapter.fromJson(reader)
                    // 1.inv() is all ones except the lowest bit, so only bit 0 is cleared and the
                    // other keys' bits are untouched.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    nullableStringValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nullableStringValue0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    nullableStringValue1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    nullableStringValue2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    nullableStringValue3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    nullableStringValue4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    nullableStringValue5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // The second object-typed field, at index 8, which clears bit 8 (256).
                    nullableExpressAddrValue = nullableExpressAddrAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    nullableStringValue6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    nullableStringValue7 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // The first Int field, at index 11, which clears bit 11 (2048).
                    nullableIntValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    nullableStringValue8 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    nullableStringValue9 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    nullableStringValue10 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    nullableStringValue11 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    nullableIntValue0 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    nullableStringValue12 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    nullableStringValue13 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    nullableIntValue1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    nullableStringValue14 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    nullableStringValue15 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    nullableStringValue16 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    nullableIntValue2 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    nullableStringValue17 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    nullableStringValue18 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    nullableIntValue3 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    nullableStringValue19 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    nullableStringValue20 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    // The last key, at index 29, clears bit 29 (536870912), the highest bit any
                    // key touches.
                    nullableStringValue21 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever the caller
        // reads next.
        reader.endObject()
        // The mask equals -1073741824 (0xC0000000) exactly when all 30 low bits were cleared, that
        // is, when every key appeared and only the two unused top bits remain set. In that case
        // every argument is known, and the ordinary constructor is called without reflection.
        if (mask0 == -1073741824) {
            @Suppress("UNCHECKED_CAST")
            result = ReissueOrderData(
                amtDetails = nullableAmtDetailValue,
                auditDesc = nullableStringValue,
                auditState = nullableStringValue0,
                auditTime = nullableStringValue1,
                auditUser = nullableStringValue2,
                cardNo = nullableStringValue3,
                cardType = nullableStringValue4,
                createTime = nullableStringValue5,
                expressAddr = nullableExpressAddrValue,
                expressNo = nullableStringValue6,
                expressOrSelf = nullableStringValue7,
                expressStatus = nullableIntValue,
                id = nullableStringValue8,
                idNo = nullableStringValue9,
                idType = nullableStringValue10,
                name = nullableStringValue11,
                payAmt = nullableIntValue0,
                payStatus = nullableStringValue12,
                payTime = nullableStringValue13,
                payType = nullableIntValue1,
                refundTime = nullableStringValue14,
                status = nullableStringValue15,
                thirdTradeNo = nullableStringValue16,
                totalAmt = nullableIntValue2,
                updateTime = nullableStringValue17,
                userId = nullableStringValue18,
                surplusPayTime = nullableIntValue3,
                phone = nullableStringValue19,
                pickUpDate = nullableStringValue20,
                pickCode = nullableStringValue21,
            )
        } else {
            // Some key was missing, so the default-argument constructor is needed. The field is
            // read into a local once so the null check and the call see the same value.
            val localConstructorRef = constructorRef
            result = if (localConstructorRef == null) {
                // The lookup lists the 30 property types in declaration order, then the primitive
                // int mask and the DefaultConstructorMarker, which is the shape of the extra
                // constructor Kotlin provides for default parameter values. Any mismatch in order
                // or type makes getDeclaredConstructor throw NoSuchMethodException.
                val constructor =
                    ReissueOrderData::class.java.getDeclaredConstructor(AmtDetail::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, ExpressAddr::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // Cached before the first call, so later reads with missing keys skip the
                    // reflective lookup.
                    this@ReissueOrderDataJsonAdapter.constructorRef = this
                }
                // mask0 is passed as the default mask and null as the marker. Each set bit makes
                // that parameter take its declared default, and the null passed in its slot is
                // ignored. Example: input with only "id" and "name" clears bits 12 and 15, so
                // mask0 is 0xFFFF6FFF and the other 28 properties get their defaults.
                constructor.newInstance(nullableAmtDetailValue, nullableStringValue,
                        nullableStringValue0, nullableStringValue1, nullableStringValue2,
                        nullableStringValue3, nullableStringValue4, nullableStringValue5,
                        nullableExpressAddrValue, nullableStringValue6, nullableStringValue7,
                        nullableIntValue, nullableStringValue8, nullableStringValue9,
                        nullableStringValue10, nullableStringValue11, nullableIntValue0,
                        nullableStringValue12, nullableStringValue13, nullableIntValue1,
                        nullableStringValue14, nullableStringValue15, nullableStringValue16,
                        nullableIntValue2, nullableStringValue17, nullableStringValue18,
                        nullableIntValue3, nullableStringValue19, nullableStringValue20,
                        nullableStringValue21, mask0, null)
            } else {
                // The same argument list as above, using the constructor cached by an earlier
                // read.
                localConstructorRef.newInstance(nullableAmtDetailValue, nullableStringValue,
                        nullableStringValue0, nullableStringValue1, nullableStringValue2,
                        nullableStringValue3, nullableStringValue4, nullableStringValue5,
                        nullableExpressAddrValue, nullableStringValue6, nullableStringValue7,
                        nullableIntValue, nullableStringValue8, nullableStringValue9,
                        nullableStringValue10, nullableStringValue11, nullableIntValue0,
                        nullableStringValue12, nullableStringValue13, nullableIntValue1,
                        nullableStringValue14, nullableStringValue15, nullableStringValue16,
                        nullableIntValue2, nullableStringValue17, nullableStringValue18,
                        nullableIntValue3, nullableStringValue19, nullableStringValue20,
                        nullableStringValue21, mask0, null)
            }
        }
        // Non-null on every path that reaches here; failures surface as exceptions from the
        // reader, a delegate adapter or the constructor.
        return result
    }

    /**
     * Writes one JSON object holding all 30 keys in options order, so reading the output back
     * takes the all-present branch. If the writer drops nulls (serializeNulls off), null
     * properties lose their keys, and reading that back applies the constructor defaults instead
     * of null.
     */
    override fun toJson(writer: JsonWriter, value_: ReissueOrderData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested values are written by their own adapters between beginObject and endObject, so
        // amtDetails and expressAddr appear as nested objects.
        writer.beginObject()
        writer.name("amtDetails")
        nullableAmtDetailAdapter.toJson(writer, value_.amtDetails)
        writer.name("auditDesc")
        nullableStringAdapter.toJson(writer, value_.auditDesc)
        writer.name("auditState")
        nullableStringAdapter.toJson(writer, value_.auditState)
        writer.name("auditTime")
        nullableStringAdapter.toJson(writer, value_.auditTime)
        writer.name("auditUser")
        nullableStringAdapter.toJson(writer, value_.auditUser)
        writer.name("cardNo")
        nullableStringAdapter.toJson(writer, value_.cardNo)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("expressAddr")
        nullableExpressAddrAdapter.toJson(writer, value_.expressAddr)
        writer.name("expressNo")
        nullableStringAdapter.toJson(writer, value_.expressNo)
        writer.name("expressOrSelf")
        nullableStringAdapter.toJson(writer, value_.expressOrSelf)
        writer.name("expressStatus")
        nullableIntAdapter.toJson(writer, value_.expressStatus)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("idNo")
        nullableStringAdapter.toJson(writer, value_.idNo)
        writer.name("idType")
        nullableStringAdapter.toJson(writer, value_.idType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("payAmt")
        nullableIntAdapter.toJson(writer, value_.payAmt)
        writer.name("payStatus")
        nullableStringAdapter.toJson(writer, value_.payStatus)
        writer.name("payTime")
        nullableStringAdapter.toJson(writer, value_.payTime)
        writer.name("payType")
        nullableIntAdapter.toJson(writer, value_.payType)
        writer.name("refundTime")
        nullableStringAdapter.toJson(writer, value_.refundTime)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("thirdTradeNo")
        nullableStringAdapter.toJson(writer, value_.thirdTradeNo)
        writer.name("totalAmt")
        nullableIntAdapter.toJson(writer, value_.totalAmt)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        // The last four properties follow userId here, mirroring their order in options and in the
        // constructor.
        writer.name("surplusPayTime")
        nullableIntAdapter.toJson(writer, value_.surplusPayTime)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("pickUpDate")
        nullableStringAdapter.toJson(writer, value_.pickUpDate)
        writer.name("pickCode")
        nullableStringAdapter.toJson(writer, value_.pickCode)
        writer.endObject()
    }
}
