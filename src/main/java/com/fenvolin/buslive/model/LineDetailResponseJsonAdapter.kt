/*
 * Converts the line-detail JSON object to and from the model through three nested Moshi adapters,
 * which are fetched once when the adapter is built. Reading clears a mask bit for each key it
 * finds. If all three keys appeared, it calls the primary constructor. Otherwise it uses a cached
 * Kotlin defaults constructor, so absent properties take their defaults. Writing emits all three
 * keys in fixed order, nulls included.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineDetailResponse>() {

  /**
   * The key order sets the indices that selectName returns, and the when branches in fromJson
   * match those indices by position.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("lineDetailBaseDto", "stopDetailList", "lineBusDtoList")

  private val nullableBusLineAdapter: JsonAdapter<BusLine?> =
      moshi.adapter(BusLine::class.java, emptySet(), "line")

  private val nullableListOfBusStopAdapter: JsonAdapter<List<BusStop>?> =
      moshi.adapter(Types.newParameterizedType(
          List::class.java, BusStop::class.java), emptySet(), "stations")

  private val nullableListOfBusLiveAdapter: JsonAdapter<List<BusLive>?> =
      moshi.adapter(Types.newParameterizedType(
          List::class.java, BusLive::class.java),
          emptySet(), "busInfo")

  /**
   * Set on the first partial read and reused after that; volatile so other threads see it, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LineDetailResponse>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("LineDetailResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LineDetailResponse? {
    // Each low bit stands for one property and is cleared when its key is read, even if the value
    // is JSON null.
    var mask = -1
    var line: BusLine? = null
    var stations: List<BusStop>? = null
    var busInfo: List<BusLive>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          line = nullableBusLineAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          stations = nullableListOfBusStopAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          busInfo = nullableListOfBusLiveAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when bits 0 to 2 are all cleared from -1 did every key appear.
    if (mask == 0xfffffff8.toInt()) {
      return LineDetailResponse(line, stations, busInfo)
    }
    var constructor = constructorRef
    if (constructor == null) {
      constructor = LineDetailResponse::class.java
          .getDeclaredConstructor(BusLine::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
    }
    // Example: a body with only stopDetailList leaves mask 0xfffffffd, and bits 0 and 2 make line
    // and busInfo take their null defaults.
    return constructor.newInstance(line, stations, busInfo, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: LineDetailResponse?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
