/*
 * Reads and writes PageResultCardOrder as a JSON object with Moshi, using Int for the counters and
 * lists of OrderItem and CardOrder. fromJson collects the six fields while clearing one mask bit
 * per key it sees. If any key is missing, it builds the object through a reflectively found
 * defaults constructor, which it caches in constructorRef for later calls. toJson emits the fields
 * under the same names.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageResultCardOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PageResultCardOrder>() {
  /**
   * selectName returns the position in this list, and the when cases 0 to 5 depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "orders", "pages",
      "records", "size", "total")

  /**
   * The same nullable Int adapter decodes current, pages, size and total; an explicit JSON null
   * gives null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "current")

  private val nullableMutableListOfOrderItemAdapter: JsonAdapter<MutableList<OrderItem>?> =
      moshi.adapter<MutableList<OrderItem>?>(Types.newParameterizedType(MutableList::class.java,
      OrderItem::class.java), emptySet(), "orders")

  private val nullableMutableListOfCardOrderAdapter: JsonAdapter<MutableList<CardOrder>?> =
      moshi.adapter<MutableList<CardOrder>?>(Types.newParameterizedType(MutableList::class.java,
      CardOrder::class.java), emptySet(), "records")

  @Volatile
  private var constructorRef: Constructor<PageResultCardOrder>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PageResultCardOrder").append(')') }

  override fun fromJson(reader: JsonReader): PageResultCardOrder {
    var current: Int? = null
    var orders: MutableList<OrderItem>? = null
    var pages: Int? = null
    var records: MutableList<CardOrder>? = null
    var size: Int? = null
    var total: Int? = null
    // Starting at -1 sets every bit; bits 0 to 5 stand for current through total and are cleared
    // as each key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // current
          current = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // orders
          orders = nullableMutableListOfOrderItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // pages
          pages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // records
          records = nullableMutableListOfCardOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // size
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // total
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared, so the plain constructor runs only when every key
    // was present.
    if (mask0 == 0xffffffc0.toInt()) {
      return PageResultCardOrder(
        current,
        orders,
        pages,
        records,
        size,
        total
      )
    } else {
      // For example, JSON holding only current, pages and size gives 0xffffffea; bits 1, 3 and 5
      // stay set, so orders, records and total use their null defaults.
      val localConstructor: Constructor<PageResultCardOrder> = this.constructorRef ?:
          PageResultCardOrder::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          MutableList::class.java, Int::class.javaObjectType, MutableList::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          current,
          orders,
          pages,
          records,
          size,
          total,
          mask0,
          null
      )
    }
  }

  /**
   * A null model is rejected here; each property's adapter writes its value, and a null property
   * goes out as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PageResultCardOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    nullableIntAdapter.toJson(writer, value_.current)
    writer.name("orders")
    nullableMutableListOfOrderItemAdapter.toJson(writer, value_.orders)
    writer.name("pages")
    nullableIntAdapter.toJson(writer, value_.pages)
    writer.name("records")
    nullableMutableListOfCardOrderAdapter.toJson(writer, value_.records)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value_.size)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
