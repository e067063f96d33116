/*
 * Converts AmtDetail to and from JSON objects with Moshi. fromJson reads keys in any order and
 * records which of the eight properties appeared in a bitmask. It then builds the object through
 * the plain constructor, or through a cached reflective constructor that fills in defaults when a
 * key was missing. toJson writes every property in a fixed order, using one nullable adapter per
 * value type taken from the given Moshi instance.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmtDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmtDetail>() {

    /**
     * Looked up lazily on the first object with a missing key and reused afterwards; two threads
     * racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AmtDetail>? = null

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "bookFee",
            "deposit", "expressFee", "name", "rechargeAmt", "type", "insuranceFee")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "address")

    /**
     * The boxed Integer type lets a JSON null be read as a null property.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "bookFee")



    override fun toString(): String {
        // 31 is the exact length of the resulting text, so the builder never has to grow.
        return StringBuilder(31)
                .append("GeneratedJsonAdapter(").append("AmtDetail").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): AmtDetail {
        reader.beginObject()
        var address: String? = null
        var bookFee: Int? = null
        var deposit: Int? = null
        var expressFee: Int? = null
        var name: String? = null
        var rechargeAmt: Int? = null
        var type: String? = null
        var insuranceFee: Int? = null
        // A set bit marks a property that was absent and takes its default value.
        var mask0 = -1
        // Unknown keys give -1 and are skipped together with their values; a key that appears
        // twice is read again, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, since the key was present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bookFee = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    deposit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expressFee = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    rechargeAmt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    insuranceFee = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key appeared. For example, if
        // only address and bookFee arrive, mask0 is -1 with bits 1 and 2 cleared, giving
        // 0xfffffffc, which fails this test.
        return if (mask0 == 0xffffff00.toInt()) {
            AmtDetail(
                address = address,
                bookFee = bookFee,
                deposit = deposit,
                expressFee = expressFee,
                name = name,
                rechargeAmt = rechargeAmt,
                type = type,
                insuranceFee = insuranceFee
            )
        } else {
            // The extra trailing Int and marker parameters select the Kotlin constructor that
            // accepts a defaults bitmask.
            val localConstructor: Constructor<AmtDetail> = this.constructorRef ?:
            AmtDetail::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Properties whose bit is still set get their declared default, which is null for each
            // of them; the final null fills the marker slot.
            localConstructor.newInstance(address, bookFee, deposit, expressFee,
                    name, rechargeAmt, type, insuranceFee, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AmtDetail?):Unit{
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are always written in declaration order; whether null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("bookFee")
        nullableIntAdapter.toJson(writer, value_.bookFee)
        writer.name("deposit")
        nullableIntAdapter.toJson(writer, value_.deposit)
        writer.name("expressFee")
        nullableIntAdapter.toJson(writer, value_.expressFee)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("rechargeAmt")
        nullableIntAdapter.toJson(writer, value_.rechargeAmt)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("insuranceFee")
        nullableIntAdapter.toJson(writer, value_.insuranceFee)
        writer.endObject()
    }
}
