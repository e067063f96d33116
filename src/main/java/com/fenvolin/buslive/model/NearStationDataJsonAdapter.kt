/*
 * Converts NearStationData to and from JSON with Moshi, reading eight known keys through per-type
 * child adapters and skipping any other key. fromJson keeps one local per field and a bitmask of
 * which keys appeared. It then calls either the primary constructor or the default-argument
 * constructor, whose reflective lookup is cached in constructorRef. toJson writes all eight keys
 * in declaration order. Both directions share child adapters built once from the Moshi passed in.
 */
package com.fenvolin.buslive.model

import android.view.View
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NearStationDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearStationData>() {
    /**
     * Indexes 0 to 7 of this list match the when branches in fromJson and the mask bits 1, 2, 4 …
     * 128, so reordering the list means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stationId", "stationName", "distance", "lines",
        "stationLineInfoDataList", "latitude", "longitude", "adView",
    )
    /**
     * This one nullable String adapter serves stationId, stationName and lines.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stationId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "distance")
    private val nullableListOfStationLineInfoAdapter: JsonAdapter<List<StationLineInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StationLineInfo::class.java),
            emptySet(), "stationLineInfoDataList",
        )
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    private val nullableViewAdapter: JsonAdapter<View?> =
        moshi.adapter(View::class.java, emptySet(), "adView")

    @Volatile
    private var constructorRef: Constructor<NearStationData>? = null

    override fun fromJson(reader: JsonReader): NearStationData {
        var stationId: String? = null
        var stationName: String? = null
        var distance: Int = 0
        var lines: String? = null
        var stationLineInfoDataList: List<StationLineInfo>? = null
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var adView: View? = null
        // Starts with every bit set and each key read clears its own bit, so a bit still set at
        // the end means that parameter was absent and should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null
                    // because JSON said so, not through defaulting.
                    stationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    stationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // distance is a non-null Int, so a JSON null throws, naming the property and
                    // the JSON key, instead of falling back to 0.
                    distance = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distance", "distance", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    lines = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    stationLineInfoDataList = nullableListOfStationLineInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    adView = nullableViewAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // All eight fields present: the low eight mask bits are cleared
        return if (mask0 == 0xffffff00.toInt()) {
            NearStationData(
                stationId = stationId,
                stationName = stationName,
                distance = distance,
                lines = lines,
                stationLineInfoDataList = stationLineInfoDataList,
                latitude = latitude,
                longitude = longitude,
                adView = adView,
            )
        } else {
            // Reached when some key was missing: for example, only stationId and distance give
            // mask0 = -1 and ~1 and ~4 = 0xfffffffa. That mask goes to the default-argument
            // constructor, and its trailing marker parameter is passed as null.
            val localConstructor: Constructor<NearStationData> =
                constructorRef ?: NearStationData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    View::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Absent fields are passed as their placeholder locals, but their set mask bits make
            // the constructor use the class defaults instead.
            localConstructor.newInstance(
                stationId,
                stationName,
                distance,
                lines,
                stationLineInfoDataList,
                latitude,
                longitude,
                adView,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NearStationData?) {
        // A null value is refused here; nullable handling comes from wrapping the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, and null values are handed to the child adapters rather than
        // skipped here.
        writer.beginObject()
        writer.name("stationId")
        nullableStringAdapter.toJson(writer, value_.stationId)
        writer.name("stationName")
        nullableStringAdapter.toJson(writer, value_.stationName)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("lines")
        nullableStringAdapter.toJson(writer, value_.lines)
        writer.name("stationLineInfoDataList")
        nullableListOfStationLineInfoAdapter.toJson(writer, value_.stationLineInfoDataList)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("adView")
        nullableViewAdapter.toJson(writer, value_.adView)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is exactly the length of "GeneratedJsonAdapter(NearStationData)".
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("NearStationData").append(')')
        }
    }
}
