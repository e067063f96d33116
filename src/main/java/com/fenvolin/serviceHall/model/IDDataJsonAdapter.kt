/*
 * Reads and writes IDData as a flat JSON object of twelve nullable string keys, all handled by one
 * shared string adapter. fromJson walks the object once, storing each known key in a local and
 * discarding the others, then builds the data class after endObject. toJson throws on a null value
 * and otherwise writes all twelve keys in declaration order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IDDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDData>() {
  /**
   * selectName returns each name's position in this list, so inserting or reordering a name means
   * renumbering the when branches below to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dcExpire", "dcNo", "idBack",
      "idFront", "name", "stuNo", "idPhoto", "assistPhoto", "schoolName", "className", "sex",
      "otherImg")

  /**
   * It is built with the first field's name, yet this one adapter reads and writes every field,
   * since all twelve are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "dcExpire")

  /**
   * 28 is the exact length of "GeneratedJsonAdapter(IDData)": 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("IDData").append(')')
    }

  override fun fromJson(reader: JsonReader): IDData {
    var dcExpire: String? = null
    var dcNo: String? = null
    var idBack: String? = null
    var idFront: String? = null
    var name: String? = null
    var stuNo: String? = null
    var idPhoto: String? = null
    var assistPhoto: String? = null
    var schoolName: String? = null
    var className: String? = null
    var sex: String? = null
    var otherImg: String? = null
    reader.beginObject()
    // Keys may come in any order. A repeated key overwrites the earlier value, and a key never
    // seen leaves its local null, which matches the class's defaults.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dcExpire = nullableStringAdapter.fromJson(reader)
        1 -> dcNo = nullableStringAdapter.fromJson(reader)
        2 -> idBack = nullableStringAdapter.fromJson(reader)
        3 -> idFront = nullableStringAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> stuNo = nullableStringAdapter.fromJson(reader)
        6 -> idPhoto = nullableStringAdapter.fromJson(reader)
        7 -> assistPhoto = nullableStringAdapter.fromJson(reader)
        8 -> schoolName = nullableStringAdapter.fromJson(reader)
        9 -> className = nullableStringAdapter.fromJson(reader)
        10 -> sex = nullableStringAdapter.fromJson(reader)
        11 -> otherImg = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments for all twelve fields select the primary constructor, not the six-argument
    // secondary constructor or the companion invoke.
    return IDData(
        dcExpire = dcExpire,
        dcNo = dcNo,
        idBack = idBack,
        idFront = idFront,
        name = name,
        stuNo = stuNo,
        idPhoto = idPhoto,
        assistPhoto = assistPhoto,
        schoolName = schoolName,
        className = className,
        sex = sex,
        otherImg = otherImg
    )
  }

  /**
   * Null fields are still passed to the string adapter, so whether their keys appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: IDData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dcExpire")
    nullableStringAdapter.toJson(writer, value_.dcExpire)
    writer.name("dcNo")
    nullableStringAdapter.toJson(writer, value_.dcNo)
    writer.name("idBack")
    nullableStringAdapter.toJson(writer, value_.idBack)
    writer.name("idFront")
    nullableStringAdapter.toJson(writer, value_.idFront)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("stuNo")
    nullableStringAdapter.toJson(writer, value_.stuNo)
    writer.name("idPhoto")
    nullableStringAdapter.toJson(writer, value_.idPhoto)
    writer.name("assistPhoto")
    nullableStringAdapter.toJson(writer, value_.assistPhoto)
    writer.name("schoolName")
    nullableStringAdapter.toJson(writer, value_.schoolName)
    writer.name("className")
    nullableStringAdapter.toJson(writer, value_.className)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("otherImg")
    nullableStringAdapter.toJson(writer, value_.otherImg)
    writer.endObject()
  }
}
