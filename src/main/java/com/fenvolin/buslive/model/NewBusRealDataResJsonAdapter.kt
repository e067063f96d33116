/*
 * Moshi adapter for NewBusRealDataRes. fromJson records in a bitmask which of lineDetailDto and
 * lineBusDtoList appeared. It uses the primary constructor when both appeared and the cached
 * default-argument constructor otherwise. toJson writes both keys in order through list adapters
 * built once from the given Moshi.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NewBusRealDataResJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewBusRealDataRes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lineDetailDto", "lineBusDtoList")
    /**
     * Each adapter is built for a parameterized List via Types.newParameterizedType so that
     * elements decode as ForecastBus or BusLive.
     */
    private val nullableListOfForecastBusAdapter: JsonAdapter<List<ForecastBus>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ForecastBus::class.java),
            emptySet(), "lineDetailDto",
        )
    private val nullableListOfBusLiveAdapter: JsonAdapter<List<BusLive>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BusLive::class.java),
            emptySet(), "lineBusDtoList",
        )

    @Volatile
    private var constructorRef: Constructor<NewBusRealDataRes>? = null

    override fun fromJson(reader: JsonReader): NewBusRealDataRes {
        var lineDetailDto: List<ForecastBus>? = null
        var lineBusDtoList: List<BusLive>? = null
        // Bit 1 tracks lineDetailDto and bit 2 tracks lineBusDtoList; a bit still set after the
        // loop marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lineDetailDto = nullableListOfForecastBusAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    lineBusDtoList = nullableListOfBusLiveAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both fields present: the low two mask bits are cleared
        return if (mask0 == 0xfffffffc.toInt()) {
            NewBusRealDataRes(
                lineDetailDto = lineDetailDto,
                lineBusDtoList = lineBusDtoList,
            )
        } else {
            // For example, a payload with only lineBusDtoList leaves mask0 = -1 and ~2 =
            // 0xfffffffd, so lineDetailDto takes its default through this constructor, which is
            // looked up once and then cached.
            val localConstructor: Constructor<NewBusRealDataRes> =
                constructorRef ?: NewBusRealDataRes::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                lineDetailDto,
                lineBusDtoList,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewBusRealDataRes?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineDetailDto")
        nullableListOfForecastBusAdapter.toJson(writer, value_.lineDetailDto)
        writer.name("lineBusDtoList")
        nullableListOfBusLiveAdapter.toJson(writer, value_.lineBusDtoList)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(NewBusRealDataRes)".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("NewBusRealDataRes").append(')')
        }
    }
}
