/*
 * Converts NewOrderListResp to and from JSON with Moshi, passing the records array to a list
 * adapter built from the given Moshi instance. While reading, a bit mask records whether the
 * records key was seen. The mask then picks either the primary constructor or the Kotlin
 * default-argument constructor, which is looked up by reflection and cached. Writing always emits
 * the records key, even when its value is null.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NewOrderListRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewOrderListResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("records")

  private val nullableMutableListOfNewOrderDetailAdapter:
      JsonAdapter<MutableList<NewOrderDetail>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      NewOrderDetail::class.java), emptySet(), "records")

  @Volatile
  private var constructorRef: Constructor<NewOrderListResp>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NewOrderListResp").append(')') }

  override fun fromJson(reader: JsonReader): NewOrderListResp {
    var recordsValue: MutableList<NewOrderDetail>? = null
    // All bits set means every parameter still takes its default value; bit 0 stands for records.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recordsValue = nullableMutableListOfNewOrderDetailAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -2 means records was read, even as a JSON null, so the plain constructor is used.
    // An object without records keeps -1 and goes through the default-argument path.
    return if (mask0 == -2) {
      NewOrderListResp(
        records = recordsValue
      )
    } else {
      val localConstructor: Constructor<NewOrderListResp> = this.constructorRef ?:
          NewOrderListResp::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          recordsValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewOrderListResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("records")
    nullableMutableListOfNewOrderDetailAdapter.toJson(writer, value_.records)
    writer.endObject()
  }
}
