/*
 * Reads and writes PayChannelInfo as a JSON object. fromJson walks the keys in any order, decodes
 * each known one with a String, Int or List delegate and clears its bit in a mask, while unknown
 * keys are skipped. When the object closes, a mask with all five bits cleared calls the ordinary
 * constructor; otherwise a reflective constructor, looked up once and kept in constructorRef,
 * fills the absent fields with their defaults. toJson emits the five keys in declaration order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [PayChannelInfo] 的 Moshi 适配器。
 */
class PayChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayChannelInfo>() {

    /**
     * The index in this list is what selectName returns and what each fromJson branch tests.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payType",
        "payTypeName",
        "iconUrl",
        "paySort",
        "feeList",
    )

    /**
     * Shared by payType, payTypeName and iconUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "payType",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "paySort",
    )

    /**
     * Builds List<DiscountInfoNew> from a JSON array, each element via the Moshi adapter for
     * DiscountInfoNew.
     */
    private val nullableListOfDiscountInfoNewAdapter: JsonAdapter<List<DiscountInfoNew>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiscountInfoNew::class.java),
            emptySet(),
            "feeList",
        )

    @Volatile
    private var constructorRef: Constructor<PayChannelInfo>? = null

    override fun toString(): String {
        // 36 matches the result: 21 prefix characters, 14 for the class name and the closing
        // parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("PayChannelInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PayChannelInfo {
        reader.beginObject()

        var payType: String? = null
        var payTypeName: String? = null
        var iconUrl: String? = null
        var paySort: Int? = null
        var feeList: List<DiscountInfoNew>? = null
        // -1 sets every bit; a set bit among the low five marks a key not yet seen.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    payType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    payTypeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    paySort = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    feeList = nullableListOfDiscountInfoNewAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }

        reader.endObject()

        // Reached with 0xFFFFFFE0 only when all five keys appeared, so nothing needs a default.
        return if (mask == 0xFFFFFFE0.toInt()) {
            PayChannelInfo(
                payType = payType,
                payTypeName = payTypeName,
                iconUrl = iconUrl,
                paySort = paySort,
                feeList = feeList,
            )
        } else {
            // Kotlin's defaults constructor takes the five values, the mask and a marker; a field
            // uses its default where its bit is still set. For example a channel with only payType
            // and feeList leaves the mask at 0xFFFFFFEE, so payTypeName, iconUrl and paySort
            // default to null.
            val localConstructor = constructorRef
                ?: PayChannelInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            localConstructor.newInstance(
                payType,
                payTypeName,
                iconUrl,
                paySort,
                feeList,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every key even when its value is null; the writer decides whether such pairs appear.
     */
    override fun toJson(writer: JsonWriter, value_: PayChannelInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payType")
        nullableStringAdapter.toJson(writer, value_.payType)
        writer.name("payTypeName")
        nullableStringAdapter.toJson(writer, value_.payTypeName)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("paySort")
        nullableIntAdapter.toJson(writer, value_.paySort)
        writer.name("feeList")
        nullableListOfDiscountInfoNewAdapter.toJson(writer, value_.feeList)
        writer.endObject()
    }
}
