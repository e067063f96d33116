/*
 * Converts BusTime values to and from JSON objects with eight named fields, using Moshi. fromJson
 * matches each incoming name against a fixed options table and passes the value to a shared
 * nullable String or Int adapter. It records which fields appeared in a bit mask, and it skips
 * unknown names. When every field appeared it calls the BusTime constructor directly. Otherwise it
 * looks up a reflective constructor that takes the mask, caches it, and lets BusTime's own
 * defaults fill the missing fields; toJson writes all eight fields in a fixed order, nulls
 * included.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusTimeJsonAdapter(moshi: Moshi) : JsonAdapter<BusTime>() {
    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * when branches in fromJson (0 is arrived, 6 is preTime).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrived", "busId", "busOrder", "busType",
            "latitude", "longitude", "preTime", "rate")

    /**
     * One adapter serves all seven String fields, not just arrived.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "arrived")

    /**
     * Looked up with the boxed Integer class to match the nullable Int? type of preTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "preTime")

    @Volatile
    private var constructorRef: Constructor<BusTime>? = null

    /**
     * Capacity 29 is the exact length of the result, so the builder never grows.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("BusTime").append(')')
    }

    /**
     * Fields may arrive in any order, and a name repeated in the object keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BusTime? {
        var arrived: String? = null
        var busId: String? = null
        var busOrder: String? = null
        var busType: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var preTime: Int? = null
        var rate: String? = null
        // One bit per field, cleared when the field is read; set bits mark fields left to the constructor defaults
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arrived = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // replaces the constructor default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    busId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    busOrder = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    busType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    preTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    rate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // A name outside options (selectName gives -1) is dropped together with its
                    // value, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eight low bits of -1 leaves 0xFFFFFF00, which is -256, so this branch runs
        // only when every field was present and no default is needed.
        return if (mask == -256) {
            BusTime(
                    arrived = arrived,
                    busId = busId,
                    busOrder = busOrder,
                    busType = busType,
                    latitude = latitude,
                    longitude = longitude,
                    preTime = preTime,
                    rate = rate
            )
        } else {
            // The mask tells this constructor which parameters to replace with declared defaults;
            // for example, if only busId and preTime were read, mask is -1 with 0x2 and 0x40
            // cleared, that is -67, so the other six take defaults. The trailing null fills the
            // marker parameter.
            val localConstructorRef = this.constructorRef
            (localConstructorRef ?: BusTime::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })!!.newInstance(arrived, busId,
                    busOrder, busType, latitude, longitude, preTime, rate, mask,
                    /* DefaultConstructorMarker */ null)!!
        }
    }

    /**
     * A null BusTime is rejected here, so callers that need nulls wrap the adapter with
     * nullSafe(). Null field values go to the nullable adapters, and the writer's serializeNulls
     * setting decides whether their names are kept.
     */
    override fun toJson(writer: JsonWriter, value_: BusTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrived")
        nullableStringAdapter.toJson(writer, value_.arrived)
        writer.name("busId")
        nullableStringAdapter.toJson(writer, value_.busId)
        writer.name("busOrder")
        nullableStringAdapter.toJson(writer, value_.busOrder)
        writer.name("busType")
        nullableStringAdapter.toJson(writer, value_.busType)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("preTime")
        nullableIntAdapter.toJson(writer, value_.preTime)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
