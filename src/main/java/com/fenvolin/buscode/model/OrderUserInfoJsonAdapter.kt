/*
 * Reads and writes OrderUserInfo as a JSON object of five nullable string fields through Moshi.
 * fromJson maps each known key through options to a branch, reads its value with one shared string
 * adapter and clears that field's bit in mask0; it skips unknown keys. If all keys are present, it
 * builds the object with the plain constructor. If any key is missing, it uses the
 * default-arguments constructor found by reflection and cached in constructorRef. toJson writes
 * all five names in the same order.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderUserInfo>() {
    /**
     * The position of each name here is the selectName result that the when branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certName", "certNo",
        "frontImgUrl", "backImgUrl", "avatar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "certName")

    /**
     * Filled by fromJson on first use and volatile so other threads see the stored Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderUserInfo>? = null

    /**
     * 35 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("OrderUserInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderUserInfo {
        var certName: String? = null
        var certNo: String? = null
        var frontImgUrl: String? = null
        var backImgUrl: String? = null
        var avatar: String? = null
        // Every bit starts set, and reading the ith key clears bit i. For example, certNo clears
        // 0x2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    certNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    frontImgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    backImgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, so all five keys were read. With only
        // avatar given, mask0 is 0xffffffef and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return OrderUserInfo(
                certName = certName,
                certNo = certNo,
                frontImgUrl = frontImgUrl,
                backImgUrl = backImgUrl,
                avatar = avatar
            )
        } else {
            val localConstructor: Constructor<OrderUserInfo> = this.constructorRef ?:
            OrderUserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            // Set bits choose which parameters take their defaults. Because every default is null,
            // the result matches what the direct call would give.
            return localConstructor.newInstance(
                    certName,
            certNo,
            frontImgUrl,
            backImgUrl,
            avatar,
            mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in options order. Null fields are written as null or dropped,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("certName")
        nullableStringAdapter.toJson(writer, value_.certName)
        writer.name("certNo")
        nullableStringAdapter.toJson(writer, value_.certNo)
        writer.name("frontImgUrl")
        nullableStringAdapter.toJson(writer, value_.frontImgUrl)
        writer.name("backImgUrl")
        nullableStringAdapter.toJson(writer, value_.backImgUrl)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
