/*
 * Moshi adapter that maps BusLine to and from a JSON object with eleven keys, using direction for
 * reverseId and currentTime for b in both directions. fromJson reads each key into a local and
 * records in a bit mask which keys were seen. It then calls the primary constructor when every key
 * appeared, or a reflective default-argument constructor so that missing keys get BusLine's
 * declared defaults. Unknown keys are skipped, and a null mAsLast fails.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BusLineJsonAdapter(moshi: Moshi) : JsonAdapter<BusLine>() {

    /**
     * selectName below returns positions in this list, so reordering it would shift every case and
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lineId",
        "direction",
        "endStop",
        "startStop",
        "earlyHour",
        "lastHour",
        "price",
        "lineName",
        "startStationName",
        "currentTime",
        "mAsLast"
    )

    /**
     * One string adapter serves all ten string properties, nulls included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lineId")

    /**
     * Non-nullable Boolean adapter; a JSON null for mAsLast is caught explicitly below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "mAsLast")

    /**
     * Reflective default-argument constructor, looked up once and then cached; concurrent first
     * calls may each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BusLine>? = null

    override fun fromJson(reader: JsonReader): BusLine {
        var lineId: String? = null
        var reverseId: String? = null
        var endStop: String? = null
        var startStop: String? = null
        var earlyHour: String? = null
        var lastHour: String? = null
        var price: String? = null
        var lineName: String? = null
        var startStationName: String? = null
        var currentTime: String? = null
        var mAsLast: Boolean = false
        // All bits start set, and reading key i clears bit i, so a bit still set means that key
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // e.g. reading lineId clears bit 0, turning -1 into 0xfffffffe.
                0 -> { lineId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { reverseId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { endStop = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> { startStop = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> { earlyHour = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { lastHour = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { price = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> { lineName = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffff7f.toInt() }
                8 -> { startStationName = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffeff.toInt() }
                9 -> { currentTime = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffdff.toInt() }
                10 -> {
                    // A JSON null here throws Moshi's JsonDataException rather than storing null
                    // in a Boolean.
                    mAsLast = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mAsLast", "mAsLast", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // When all eleven keys are present, bits 0 to 10 are cleared and only the upper bits
        // remain, giving 0xfffff800, so the plain constructor runs.
        return if (mask0 == 0xfffff800.toInt()) {
            BusLine(
                lineId,
                reverseId,
                endStop,
                startStop,
                earlyHour,
                lastHour,
                price,
                lineName,
                startStationName,
                currentTime,
                mAsLast
            )
        } else {
            // Kotlin's synthetic constructor takes the values, then the mask and a marker, and
            // uses the declared default for each parameter whose bit is set; e.g. JSON with only
            // lineId gives mask 0xfffffffe, so the other ten parameters fall back to null or
            // false.
            val ctor = constructorRef ?: BusLine::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The final null fills the marker slot.
            ctor.newInstance(
                lineId,
                reverseId,
                endStop,
                startStop,
                earlyHour,
                lastHour,
                price,
                lineName,
                startStationName,
                currentTime,
                mAsLast,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eleven keys in a fixed order, nulls included, using the JSON names direction and
     * currentTime for reverseId and b.
     */
    override fun toJson(writer: JsonWriter, value: BusLine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineId")
        nullableStringAdapter.toJson(writer, value.lineId)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value.reverseId)
        writer.name("endStop")
        nullableStringAdapter.toJson(writer, value.endStop)
        writer.name("startStop")
        nullableStringAdapter.toJson(writer, value.startStop)
        writer.name("earlyHour")
        nullableStringAdapter.toJson(writer, value.earlyHour)
        writer.name("lastHour")
        nullableStringAdapter.toJson(writer, value.lastHour)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value.lineName)
        writer.name("startStationName")
        nullableStringAdapter.toJson(writer, value.startStationName)
        writer.name("currentTime")
        nullableStringAdapter.toJson(writer, value.b)
        writer.name("mAsLast")
        booleanAdapter.toJson(writer, value.mAsLast)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusLine)"
}
