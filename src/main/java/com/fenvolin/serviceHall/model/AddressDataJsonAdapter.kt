/*
 * Moshi adapter converting AddressData to and from a JSON object with six keys. fromJson records
 * in a bitmask which keys were present. When all six appeared it uses the plain constructor; when
 * any are missing it uses Kotlin's defaults constructor, looked up by reflection once and cached.
 * toJson writes every field in declaration order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressData>() {
    /**
     * Key order fixes the indices selectName returns and the bit each field clears in mask0.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "address", "addressDetail", "name", "mobile", "hasDef")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasDef")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race at worst looks
     * it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<AddressData>? = null

    /**
     * Capacity 33 equals the text length: 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AddressData").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressData {
        // Locals start at the same defaults as AddressData, so only keys that are present change
        // them.
        var hasDef = false
        var id: String? = null
        var address: String? = null
        var addressDetail: String? = null
        var name: String? = null
        var mobile: String? = null

        reader.beginObject()
        // All bits set means every parameter still uses its default; reading field i clears bit i.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    addressDetail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // An explicit JSON null for hasDef is rejected, while null strings are
                    // accepted and still clear their bit.
                    hasDef = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDef",
                            "hasDef",
                            reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning all six keys were read.
        return if (mask0 == 0xffffffc0.toInt()) {
            AddressData(
                    id = id,
                    address = address,
                    addressDetail = addressDetail,
                    name = name,
                    mobile = mobile,
                    hasDef = hasDef
            )
        } else {
            // Example: with only id and name present, mask0 is 0xfffffff6, leaving bits 1, 2, 4
            // and 5 set, so address, addressDetail, mobile and hasDef take their defaults.
            val localConstructor: Constructor<AddressData> = this.constructorRef ?: run {
                // The signature is the six parameters plus the int mask and the marker argument,
                // which is passed as null below.
                val newConstructor: Constructor<AddressData> = AddressData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            }
            localConstructor.newInstance(id,
                    address,
                    addressDetail,
                    name,
                    mobile,
                    hasDef,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressData?) {
        if (value_ == null) {
            // Top-level nulls need nullSafe wrapping, because this adapter throws on them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("addressDetail")
        nullableStringAdapter.toJson(writer, value_.addressDetail)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("hasDef")
        booleanAdapter.toJson(writer, value_.hasDef)
        writer.endObject()
    }
}
