/*
 * Converts HomeConfigResponse to and from JSON with Moshi. fromJson matches each key against
 * options and hands its value to one of four nested adapters. It also records in mask0 which of
 * the twelve keys appeared. If every key appeared it calls the primary constructor; otherwise it
 * calls the Kotlin defaults constructor by reflection and caches it in constructorRef. toJson
 * writes all twelve names in a fixed order.
 */
package com.fenvolin.shiyanbus.model

import com.fenvolin.basemodule.model.ConfigBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeConfigResponse>() {
  /**
   * The order here is the contract with the when branches in fromJson. selectName returns a name's
   * position, so 0 is bannerList and 11 is week, and reordering one side alone sends values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerList", "currentDate",
      "currentDay", "heFeiFirstNewsTime", "popupInfoList", "messageList", "newsInfoList",
      "nineLattices", "marketingPositions", "secondBannerList", "weather", "week")

  /**
   * Shared by bannerList, marketingPositions and secondBannerList. The type is built as List of
   * ConfigBlock because MutableList and List erase to the same Java type.
   */
  private val nullableMutableListOfConfigBlockAdapter:
      JsonAdapter<MutableList<ConfigBlock>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigBlock::class.java), emptySet(), "bannerList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentDate")

  private val nullableListOfConfigBlockAdapter:
      JsonAdapter<List<ConfigBlock>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigBlock::class.java), emptySet(), "popupInfoList")

  private val nullableWeatherInfoAdapter: JsonAdapter<WeatherInfo?> =
      moshi.adapter(WeatherInfo::class.java, emptySet(), "weather")

  /**
   * Keeps the defaults constructor after its first lookup, so reflection runs once in the usual
   * case. Volatile makes a write by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<HomeConfigResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HomeConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): HomeConfigResponse {
    var bannerList: MutableList<ConfigBlock>? = null
    var currentDate: String? = null
    var currentDay: String? = null
    var heFeiFirstNewsTime: String? = null
    var popupInfoList: List<ConfigBlock>? = null
    var messageList: List<ConfigBlock>? = null
    var newsInfoList: List<ConfigBlock>? = null
    var nineLattices: List<ConfigBlock>? = null
    var marketingPositions: MutableList<ConfigBlock>? = null
    var secondBannerList: MutableList<ConfigBlock>? = null
    var weather: WeatherInfo? = null
    var week: String? = null
    // Starts with every bit set, and each recognised key clears bit n for option index n. After
    // the loop, a set low bit means that key never appeared. A duplicate key just overwrites the
    // local and clears an already cleared bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, which leaves
          // the reader at the next name.
          reader.skipValue()
        }
        0 -> {
          bannerList = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          currentDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          currentDay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          heFeiFirstNewsTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          popupInfoList = nullableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          messageList = nullableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          newsInfoList = nullableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          nineLattices = nullableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          marketingPositions = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          secondBannerList = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          weather = nullableWeatherInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          week = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
      }
    }
    reader.endObject()
    // Bits 12 and up stay set, so 0xfffff000 means all twelve low bits were cleared. For example,
    // JSON holding only week leaves mask0 at 0xfffff7ff, which misses this branch and takes the
    // reflective path.
    return if (mask0 == 0xfffff000.toInt()) {
      HomeConfigResponse(
        bannerList = bannerList,
        currentDate = currentDate,
        currentDay = currentDay,
        heFeiFirstNewsTime = heFeiFirstNewsTime,
        popupInfoList = popupInfoList,
        messageList = messageList,
        newsInfoList = newsInfoList,
        nineLattices = nineLattices,
        marketingPositions = marketingPositions,
        secondBannerList = secondBannerList,
        weather = weather,
        week = week
      )
    } else {
      // These parameters mirror the Kotlin synthetic constructor: the twelve properties with
      // MutableList erased to List, then the Int mask, then the DefaultConstructorMarker. Its set
      // bits pick the parameters that take their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HomeConfigResponse> = this.constructorRef ?:
          HomeConfigResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
              List::class.java, List::class.java, List::class.java, WeatherInfo::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The marker argument is null. Unseen fields get their declared defaults, while a key that
      // was present but held JSON null keeps the null read here.
      localConstructor.newInstance(
          bannerList,
          currentDate,
          currentDay,
          heFeiFirstNewsTime,
          popupInfoList,
          messageList,
          newsInfoList,
          nineLattices,
          marketingPositions,
          secondBannerList,
          weather,
          week,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeConfigResponse?) {
    // This adapter accepts only non-null values, so a nullable HomeConfigResponse has to go
    // through the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The twelve names are written in the same order as options, each value through the adapter
    // used when reading it.
    writer.beginObject()
    writer.name("bannerList")
    nullableMutableListOfConfigBlockAdapter.toJson(writer, value_.bannerList)
    writer.name("currentDate")
    nullableStringAdapter.toJson(writer, value_.currentDate)
    writer.name("currentDay")
    nullableStringAdapter.toJson(writer, value_.currentDay)
    writer.name("heFeiFirstNewsTime")
    nullableStringAdapter.toJson(writer, value_.heFeiFirstNewsTime)
    writer.name("popupInfoList")
    nullableListOfConfigBlockAdapter.toJson(writer, value_.popupInfoList)
    writer.name("messageList")
    nullableListOfConfigBlockAdapter.toJson(writer, value_.messageList)
    writer.name("newsInfoList")
    nullableListOfConfigBlockAdapter.toJson(writer, value_.newsInfoList)
    writer.name("nineLattices")
    nullableListOfConfigBlockAdapter.toJson(writer, value_.nineLattices)
    writer.name("marketingPositions")
    nullableMutableListOfConfigBlockAdapter.toJson(writer, value_.marketingPositions)
    writer.name("secondBannerList")
    nullableMutableListOfConfigBlockAdapter.toJson(writer, value_.secondBannerList)
    writer.name("weather")
    nullableWeatherInfoAdapter.toJson(writer, value_.weather)
    writer.name("week")
    nullableStringAdapter.toJson(writer, value_.week)
    writer.endObject()
  }
}
