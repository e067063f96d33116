/*
 * Reads and writes PageResultReissueCardOrder as a JSON object. fromJson matches each key against
 * options, decodes it through a nullable delegate adapter and clears that key's bit in a mask,
 * skipping unknown keys. At the end the mask selects the plain constructor when all five keys
 * appeared, otherwise a cached reflective constructor that applies defaults. toJson writes the
 * five keys back in a fixed order.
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
 * [PageResultReissueCardOrder] 的 Moshi 适配器。
 */
class PageResultReissueCardOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PageResultReissueCardOrder>() {

    /**
     * selectName returns the index in this list, so its order fixes the branch numbers and mask
     * bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current",
        "pages",
        "records",
        "size",
        "total",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "current",
    )

    private val nullableListOfReissueOrderDataAdapter: JsonAdapter<List<ReissueOrderData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReissueOrderData::class.java),
            emptySet(),
            "records",
        )

    /**
     * Filled on the first object missing a key; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PageResultReissueCardOrder>? = null

    override fun toString(): String {
        // 48 is the exact result length: 21 prefix characters, 26 for the class name and one
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("PageResultReissueCardOrder")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PageResultReissueCardOrder {
        reader.beginObject()

        var current: Int? = null
        var pages: Int? = null
        var records: List<ReissueOrderData>? = null
        var size: Int? = null
        var total: Int? = null
        // Bit i is cleared when options key i is read, even when its value is JSON null.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    current = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    pages = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    records = nullableListOfReissueOrderDataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFE0 has the low five bits clear, meaning every key was present.
        return if (mask == 0xFFFFFFE0.toInt()) {
            PageResultReissueCardOrder(
                current = current,
                pages = pages,
                records = records,
                size = size,
                total = total,
            )
        } else {
            // The trailing int and marker parameters belong to Kotlin's defaults constructor,
            // which defaults each argument whose mask bit is still set; with only current and
            // total read, the mask is 0xFFFFFFEE and pages, records and size become null.
            val localConstructor = constructorRef
                ?: PageResultReissueCardOrder::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            localConstructor.newInstance(
                current,
                pages,
                records,
                size,
                total,
                mask,
                null,
            )
        }
    }

    /**
     * All five names are written; nulls appear only if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PageResultReissueCardOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableIntAdapter.toJson(writer, value_.current)
        writer.name("pages")
        nullableIntAdapter.toJson(writer, value_.pages)
        writer.name("records")
        nullableListOfReissueOrderDataAdapter.toJson(writer, value_.records)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
