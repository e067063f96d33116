/*
 * Converts LineDetailResponse to and from JSON with Moshi, mapping the keys lineDetailBaseDto,
 * stopDetailList and lineBusDtoList to line, stations and busInfo. fromJson reads each value
 * through a nested adapter and clears a bit in a mask for every key it finds. If all three keys
 * were seen it calls the constructor directly; otherwise it calls the defaults constructor
 * reflectively, so missing fields take their declared defaults. toJson always writes all three
 * keys in the same order.
 */
package com.fenvolin.buslineplan.model

import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LineDetailResponse>() {

    /**
     * The when branches in fromJson depend on this order, because selectName returns the index of
     * the matching key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineDetailBaseDto",
            "stopDetailList",
            "lineBusDtoList")

    private val nullableBusLineAdapter: JsonAdapter<BusLine?> = moshi.adapter(BusLine::class.java,
            emptySet(), "line")

    private val nullableListOfBusStopAdapter: JsonAdapter<List<BusStop>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BusStop::class.java),
                    emptySet(), "stations")

    private val nullableListOfBusLiveAdapter: JsonAdapter<List<BusLive>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BusLive::class.java),
                    emptySet(), "busInfo")

    /**
     * Looked up once and cached; volatile so other threads see it, and a race at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LineDetailResponse>? = null

    override fun toString(): kotlin.String =
            buildString(40) {
                append("GeneratedJsonAdapter(").append("LineDetailResponse")
                        .append(')')
            }

    override fun fromJson(reader: JsonReader): LineDetailResponse {
        var line: BusLine? = null
        var stations: List<BusStop>? = null
        var busInfo: List<BusLive>? = null

        // Starts with all bits set, and bits 1, 2 and 4 are cleared as their keys are read; with
        // only stopDetailList present the mask ends as 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                line =nullableBusLineAdapter.fromJson(reader)
                 mask0 = mask0 and (1.inv())
            }
                 1 -> {
                stations =nullableListOfBusStopAdapter.fromJson(reader)
                 mask0 = mask0 and (2.inv())
            }
                 2 -> {
                busInfo =nullableListOfBusLiveAdapter.fromJson(reader)
                 mask0 = mask0 and (4.inv())
            }
               -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are all cleared, so every key was present, even if
        // its value was null.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LineDetailResponse(
                    line = line,
                    stations = stations,
                    busInfo = busInfo
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    LineDetailResponse::class.java.getDeclaredConstructor(BusLine::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Fields whose bit is still set get their default values; the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                    line, // 0
                    stations, // 1
                    busInfo, // 2
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineDetailResponse?) {
        // A null top-level value is rejected here instead of being written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineDetailBaseDto")
        nullableBusLineAdapter.toJson(writer, value_.line)
        writer.name("stopDetailList")
        nullableListOfBusStopAdapter.toJson(writer, value_.stations)
        writer.name("lineBusDtoList")
        nullableListOfBusLiveAdapter.toJson(writer, value_.busInfo)
        writer.endObject()
    }
}
