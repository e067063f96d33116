/*
 * Reads and writes ForecastBus with Moshi under JSON keys identical to its ten property names:
 * nine nullable Strings and a nullable Int state. fromJson clears one bit of mask0 for each key
 * read, bit i for option i. When all ten keys were present it calls the primary constructor.
 * Otherwise it passes the mask to Kotlin's default-argument constructor, looked up by reflection
 * and cached in constructorRef, so that each absent property takes its declared default.
 * Coordinates, times and distance are read and written as strings, and toJson writes all ten keys
 * in options order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForecastBusJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<ForecastBus>() {
    /**
     * A key's position here is both its selectName result and its bit in mask0 (busId is bit 0
     * through state at bit 9), and the constructor arguments follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("busId", "busType", "busOrder", "arrived",
            "longitude", "latitude", "preTime", "rate", "distance", "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "busId")

    /**
     * Unlike a non-null property, state stores a JSON null as null instead of rejecting it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<ForecastBus>? = null

    public override fun toString(): String = buildString(33) {append("GeneratedJsonAdapter(").append("ForecastBus").append(')') }

    public override fun fromJson(reader: JsonReader): ForecastBus {
        var arrived: String? = null
        var busId: String? = null
        var busOrder: String? = null
        var busType: String? = null
        var distance: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var preTime: String? = null
        var rate: String? = null
        var state: Int? = null
        // Starts at -1, with all bits set. For example, {"busId":"7","state":1} clears bits 0 and
        // 9, giving -1 - 1 - 512 = -514; bits 1 to 8 remain set, so those eight properties take
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    busId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    busType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    busOrder = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    arrived = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    longitude = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    latitude = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    preTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    distance = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    state = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, a value reached only when all ten keys were
        // read; only then can the primary constructor run without losing any default.
        return if (mask0 == -1024) {
            ForecastBus(busId, busType, busOrder, arrived, longitude, latitude, preTime, rate, distance, state)
        } else {
            // This parameter list must match ForecastBus's primary constructor exactly, in order
            // and type, followed by the int mask and the marker; state is looked up as a boxed
            // Integer while the mask is a primitive int. Changing a property's type or position
            // requires changing this list too, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructorRef = this.constructorRef ?:
                    ForecastBus::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructorRef.newInstance(
                    busId,
                    busType,
                    busOrder,
                    arrived,
                    longitude,
                    latitude,
                    preTime,
                    rate,
                    distance,
                    state,
                    mask0,
                    null)
        }
    }

    /**
     * A null object is refused; wrap the adapter with nullSafe() to write JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ForecastBus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("busId")
        this.nullableStringAdapter.toJson(writer, value_.busId)
        writer.name("busType")
        this.nullableStringAdapter.toJson(writer, value_.busType)
        writer.name("busOrder")
        this.nullableStringAdapter.toJson(writer, value_.busOrder)
        writer.name("arrived")
        this.nullableStringAdapter.toJson(writer, value_.arrived)
        writer.name("longitude")
        this.nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        this.nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("preTime")
        this.nullableStringAdapter.toJson(writer, value_.preTime)
        writer.name("rate")
        this.nullableStringAdapter.toJson(writer, value_.rate)
        writer.name("distance")
        this.nullableStringAdapter.toJson(writer, value_.distance)
        writer.name("state")
        this.nullableIntAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
