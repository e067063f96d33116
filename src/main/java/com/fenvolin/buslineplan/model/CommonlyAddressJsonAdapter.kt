/*
 * Converts CommonlyAddress to and from JSON through Moshi. fromJson walks the object once, matches
 * each key to options by index, keeps values in locals and clears one mask bit per key seen. If
 * every key appeared, it calls the primary constructor. Otherwise it looks up the Kotlin synthetic
 * default-arguments constructor by reflection, caches it in constructorRef and passes it the mask
 * so absent fields take their defaults. toJson writes all ten keys in declaration order.
 */
package com.fenvolin.buslineplan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonlyAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonlyAddress>() {
  /**
   * Key order here fixes the index selectName returns, so it must match the when branches in
   * fromJson and the bit assigned to each field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "locationName",
      "longitudeInfo", "latitudeInfo", "cityName", "cityCode", "locationDetail", "labelText",
      "topStatus", "locationType")

  /**
   * Shared by id and locationType; a JSON null for either makes fromJson throw rather than default
   * to 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationName")

  /**
   * Set on the first reflective lookup; volatile so other threads see the stored reference, and a
   * race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommonlyAddress>? = null

  override fun toString(): String {
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("CommonlyAddress").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): CommonlyAddress {
    var id: Int? = 0
    var locationName: String? = null
    var longitudeInfo: String? = null
    var latitudeInfo: String? = null
    var cityName: String? = null
    var cityCode: String? = null
    var locationDetail: String? = null
    var labelText: String? = null
    var topStatus: String? = null
    var locationType: Int? = 0
    // Starts with every bit set, and bit n is cleared when option n is read. Example: input with
    // only id and cityName gives -1 and ~0x1 and ~0x10 = 0xffffffee.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values; a repeated known key overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and 0x1.inv()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so the field stays null instead of taking
          // its default.
          locationName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          longitudeInfo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          latitudeInfo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          locationDetail = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          labelText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          topStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          locationType = intAdapter.fromJson(reader)
          if (locationType == null) {
            throw Util.unexpectedNull("locationType", "locationType", reader)
          }
          mask = mask and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is the mask with bits 0 through 9 cleared, meaning all ten keys were present; the
    // non-null assertions hold because the int branches throw on null.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CommonlyAddress(
          id = id!!,
          locationName = locationName,
          longitudeInfo = longitudeInfo,
          latitudeInfo = latitudeInfo,
          cityName = cityName,
          cityCode = cityCode,
          locationDetail = locationDetail,
          labelText = labelText,
          topStatus = topStatus,
          locationType = locationType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CommonlyAddress::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }

      // In the synthetic constructor a set mask bit tells Kotlin to use that parameter's default,
      // so the placeholder values of absent fields are ignored; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          id,
          locationName,
          longitudeInfo,
          latitudeInfo,
          cityName,
          cityCode,
          locationDetail,
          labelText,
          topStatus,
          locationType,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommonlyAddress?) {
    if (value_ == null) {
      // Null cannot be written directly; callers that need it must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.name("longitudeInfo")
    nullableStringAdapter.toJson(writer, value_.longitudeInfo)
    writer.name("latitudeInfo")
    nullableStringAdapter.toJson(writer, value_.latitudeInfo)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value_.cityName)
    writer.name("cityCode")
    nullableStringAdapter.toJson(writer, value_.cityCode)
    writer.name("locationDetail")
    nullableStringAdapter.toJson(writer, value_.locationDetail)
    writer.name("labelText")
    nullableStringAdapter.toJson(writer, value_.labelText)
    writer.name("topStatus")
    nullableStringAdapter.toJson(writer, value_.topStatus)
    writer.name("locationType")
    intAdapter.toJson(writer, value_.locationType)
    writer.endObject()
  }
}
