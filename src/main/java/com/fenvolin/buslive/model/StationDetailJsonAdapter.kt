/*
 * Converts StationDetail to and from a JSON object with the keys "stopDto" and "lineList", passing
 * each value to a nested Moshi adapter for StationBaseInfo or for a list of StationLineInfo. While
 * reading, a bit mask records which of the two keys appeared. When both keys appeared, the primary
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up once by
 * reflection, cached, and given the mask so that absent properties take their declared defaults.
 * Writing emits both keys in a fixed order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationDetail>() {

    /**
     * The position of each name sets the branch in fromJson: index 0 is "stopDto" (bit 0) and
     * index 1 is "lineList" (bit 1), so reordering these names would swap the field and mask bit
     * each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stopDto", "lineList")

    private val stationBaseInfoAdapter: JsonAdapter<StationBaseInfo> =
        moshi.adapter(StationBaseInfo::class.java, emptySet(), "station")

    private val lineListAdapter: JsonAdapter<List<StationLineInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StationLineInfo::class.java),
        emptySet(), "lines"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * that race on first use may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StationDetail>? = null
    override fun fromJson(reader: JsonReader): StationDetail {
        var station: StationBaseInfo? = null
        var lines: List<StationLineInfo>? = null
        // A cleared bit marks a property present in the JSON; set bits use constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    station = stationBaseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    lines = lineListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 cleared, so it matches only when both keys were read;
        // an explicit JSON null still counts as present. Example: input with only "stopDto" leaves
        // mask0 = 0xfffffffe, so the reflective path runs and lines takes its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            StationDetail(station, lines)
        } else {
            val constructorRef = this.constructorRef ?: StationDetail::class.java.getDeclaredConstructor(
                StationBaseInfo::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker slot, and mask0 tells the
            // constructor which arguments to replace with defaults.
            constructorRef.newInstance(station, lines, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StationDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stopDto")
        stationBaseInfoAdapter.toJson(writer, value_.station)
        writer.name("lineList")
        lineListAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "StationDetail" + ")"
    }
}
