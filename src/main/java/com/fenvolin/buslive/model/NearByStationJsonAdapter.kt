/*
 * Converts a nearby-stop JSON object with five keys to and from the model. It shares one adapter
 * between both string fields, uses a non-null double adapter for both coordinates and a list
 * adapter for the line entries. fromJson clears one mask bit per key it reads. When all five keys
 * appeared, it builds through the primary constructor; otherwise it uses a cached defaults
 * constructor that fills in the missing properties. toJson writes all five keys in fixed order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearByStationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NearByStation>() {

  /**
   * Positions in this list are the indices that the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stopId",
      "stopName", "longitude", "latitude", "lineList")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "stationId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  private val nullableListOfStationLineInfoAdapter: JsonAdapter<List<StationLineInfo>?> =
      moshi.adapter(Types.newParameterizedType(
          List::class.java, StationLineInfo::class.java), emptySet(), "stationLines")

  @Volatile
  private var constructorRef: Constructor<NearByStation>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("NearByStation").append(')')
  }

  override fun fromJson(reader: JsonReader): NearByStation? {
    // The coordinate locals start at 0.0 only as placeholders; if a key is absent, its mask bit
    // stays set and the defaults constructor ignores the value passed.
    var longitude: Double? = 0.0
    reader.beginObject()
    var mask = -1
    var stationId: String? = null
    var stationName: String? = null
    var latitude: Double? = 0.0
    var stationLines: List<StationLineInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            stationId = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
            stationName = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
          2 -> {
            // A JSON null for a coordinate fails the whole read through Util.unexpectedNull
            // instead of being stored.
            longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                "longitude", reader)
            mask = mask and 0xfffffffb.toInt()
          }
          3 -> {
            latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                "latitude", reader)
            mask = mask and 0xfffffff7.toInt()
          }
          4 -> {
            stationLines = nullableListOfStationLineInfoAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // All five bits cleared means both coordinates were assigned from non-null reads, so the !!
    // below holds.
    if (mask == 0xffffffe0.toInt()) {
      return NearByStation(
      stationId,
      stationName,
      longitude!!,
      latitude!!,
      stationLines
      )
    }
    var constructor: Constructor<NearByStation>? = this.constructorRef
    if (constructor == null) {
      constructor = NearByStation::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Double::class.java, Double::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
    }
    // Example: a stop without latitude clears bits 0, 1, 2 and 4, leaving mask 0xffffffe8; bit 3
    // stays set, so latitude takes its 0.0 default.
    return constructor.newInstance(stationId, stationName, longitude, latitude, stationLines, mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: NearByStation?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("stopId")
    nullableStringAdapter.toJson(writer, value_.stationId)
    writer.name("stopName")
    nullableStringAdapter.toJson(writer, value_.stationName)
    // Coordinates are always written as numbers, so in the output a defaulted 0.0 looks the same
    // as a real 0.0.
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("lineList")
    nullableListOfStationLineInfoAdapter.toJson(writer, value_.stationLines)
    writer.endObject()
  }
}
