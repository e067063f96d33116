/*
 * Converts PageResultCardLost to and from a JSON object with Moshi. Adapters for the three field
 * types are built once from the given Moshi instance. fromJson reads keys in any order and records
 * in a bit mask which keys it saw. It then calls the plain constructor, or the Kotlin defaults
 * constructor found by reflection and cached. toJson writes the six properties back in a fixed
 * order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageResultCardLostJsonAdapter(moshi: Moshi) : JsonAdapter<PageResultCardLost>() {
  /**
   * Each name's position is the index selectName returns, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "orders", "pages",
      "records", "size", "total")

  /**
   * One nullable Long adapter is shared by current, pages, size and total, so a JSON null reads as
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "current")

  private val nullableMutableListOfOrderItemAdapter: JsonAdapter<MutableList<OrderItem>?> =
      moshi.adapter<MutableList<OrderItem>?>(Types.newParameterizedType(MutableList::class.java,
      OrderItem::class.java), emptySet(), "orders")

  private val nullableMutableListOfCardLostAdapter: JsonAdapter<MutableList<CardLost>?> =
      moshi.adapter<MutableList<CardLost>?>(Types.newParameterizedType(MutableList::class.java,
      CardLost::class.java), emptySet(), "records")

  @Volatile
  private var constructorRef: Constructor<PageResultCardLost>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PageResultCardLost").append(')') }

  override fun fromJson(reader: JsonReader): PageResultCardLost {
    var current: Long? = null
    var orders: MutableList<OrderItem>? = null
    var pages: Long? = null
    var records: MutableList<CardLost>? = null
    var size: Long? = null
    var total: Long? = null
    // The low six bits start set, meaning "use the default" for the matching parameter; reading
    // key n clears bit n, e.g. current clears bit 0 (0xfffffffe).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // current
          current = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // orders
          orders = nullableMutableListOfOrderItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // pages
          pages = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // records
          records = nullableMutableListOfCardLostAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // size
          size = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // total
          total = nullableLongAdapter.fromJson(reader)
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
    // This holds only when all six bits are cleared, i.e. every key appeared; a repeated key just
    // overwrites its earlier value.
    if (mask0 == 0xffffffc0.toInt()) {
      return PageResultCardLost(
        current,
        orders,
        pages,
        records,
        size,
        total
      )
    } else {
      // The defaults constructor takes the six values plus the mask and a marker; e.g. a body with
      // only current and records leaves 0xfffffff6, so orders, pages, size and total get their
      // default null.
      val localConstructor: Constructor<PageResultCardLost> = this.constructorRef ?:
          PageResultCardLost::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          MutableList::class.java, Long::class.javaObjectType, MutableList::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, 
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
   * All six names are written even for null values; whether null entries appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PageResultCardLost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    nullableLongAdapter.toJson(writer, value_.current)
    writer.name("orders")
    nullableMutableListOfOrderItemAdapter.toJson(writer, value_.orders)
    writer.name("pages")
    nullableLongAdapter.toJson(writer, value_.pages)
    writer.name("records")
    nullableMutableListOfCardLostAdapter.toJson(writer, value_.records)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value_.size)
    writer.name("total")
    nullableLongAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
