/*
 * Converts CardOrder objects to and from JSON objects for Moshi, mapping 28 JSON keys onto
 * CardOrder's constructor arguments in the order they are listed. Reading walks the object once.
 * Each recognised key goes through one of six shared value adapters and clears a bit in a presence
 * mask, and unknown keys are skipped. If every key was seen, the constructor is called directly.
 * Otherwise a reflected default-argument constructor, looked up once and then cached, fills each
 * absent parameter with its declared default. Writing emits all 28 properties in a fixed order
 * through the same adapters.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only at construction, to resolve the value adapters; after that the only
 * mutable state is the cached constructor reference.
 */
class CardOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardOrder>() {
  /**
   * selectName returns a key's position in this list, so this order fixes both the when-branch
   * number in fromJson and the mask bit that key clears; reordering the list without the branches
   * assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amtDetails",
      "auditState", "auditTime", "auditUser", "auditDesc", "cardType", "createTime", "data",
      "expressAddr", "expressNo", "expressOrSelf", "expressStatus", "id", "idNo", "idType", "name",
      "payAmt", "payTime", "payType", "status", "surplusPayTime", "thirdTradeNo", "totalAmt",
      "updateTime", "userId", "phone", "pickUpDate", "pickCode")

  /**
   * Each value type gets one adapter, resolved once here and reused on every call; every adapter
   * accepts a JSON null and yields a Kotlin null.
   */
  private val nullableAmtDetailAdapter: JsonAdapter<AmtDetail?> = moshi.adapter(AmtDetail::class.java,
      emptySet(), "amtDetails")

  /**
   * The boxed Integer type lets a JSON null become null instead of failing as a primitive int
   * would; this one adapter serves all eight Int keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "auditState")

  /**
   * Shared by all sixteen String keys, although the name argument mentions only auditTime.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "auditTime")

  private val nullableIDDataAdapter: JsonAdapter<IDData?> = moshi.adapter(IDData::class.java,
      emptySet(), "data")

  private val nullableExpressAddrAdapter: JsonAdapter<ExpressAddr?> =
      moshi.adapter(ExpressAddr::class.java, emptySet(), "expressAddr")

  /**
   * Boxed Long, used only for surplusPayTime, the one key read as a 64-bit number.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "surplusPayTime")

  /**
   * Holds the reflected default-argument constructor once the first partial object has been read;
   * volatile so other threads see the stored reference, and concurrent first calls may each look
   * it up and store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<CardOrder>? = null

  /**
   * Capacity 31 is exactly the length of the result: "GeneratedJsonAdapter(" has 21 characters,
   * "CardOrder" 9 and ")" 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CardOrder").append(')') }

  /**
   * Reads one JSON object in which every key is optional; a repeated key overwrites the earlier
   * value because its branch simply runs again.
   */
  override fun fromJson(reader: JsonReader): CardOrder {
    // Every local starts null and stays null unless its key appears with a non-null value.
    var amtDetails: AmtDetail? = null
    var auditState: Int? = null
    var auditTime: String? = null
    var auditUser: String? = null
    var auditDesc: String? = null
    var cardType: String? = null
    var createTime: String? = null
    var data: IDData? = null
    var expressAddr: ExpressAddr? = null
    var expressNo: String? = null
    var expressOrSelf: Int? = null
    var expressStatus: Int? = null
    var id: String? = null
    var idNo: String? = null
    var idType: Int? = null
    var name: String? = null
    var payAmt: Int? = null
    var payTime: String? = null
    var payType: Int? = null
    var status: Int? = null
    var surplusPayTime: Long? = null
    var thirdTradeNo: String? = null
    var totalAmt: Int? = null
    var updateTime: String? = null
    var userId: String? = null
    var phone: String? = null
    var pickUpDate: String? = null
    var pickCode: String? = null
    // Starts with all 32 bits set; the key at options index n clears bit n, so any low bit still
    // set after the loop marks a key absent from the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null still takes its branch and clears its bit, so that property
      // ends up null rather than getting its constructor default.
      when (reader.selectName(options)) {
        0 -> {
          amtDetails = nullableAmtDetailAdapter.fromJson(reader)
          // Example: (1 shl 0).inv() has every bit set except bit 0, so the and clears only bit 0
          // and leaves the other keys' bits untouched.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          auditState = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          auditTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          auditUser = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          auditDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          data = nullableIDDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          expressAddr = nullableExpressAddrAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          expressNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          expressOrSelf = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          expressStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          idNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          idType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          payAmt = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          payTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          payType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          surplusPayTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          thirdTradeNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          totalAmt = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          pickUpDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        // Index 27 is the last key, so bits 28 to 31 are never cleared by any branch.
        27 -> {
          pickCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for whatever reads
    // next.
    reader.endObject()

    // -268435456 is -1 with bits 0 to 27 cleared, leaving only the top four bits set, so equality
    // means all 28 keys were read. Example: JSON holding only "id" and "name" clears just bits 12
    // and 15, so the mask differs and the reflective branch runs.
    return if (mask0 == -268435456) {
        // All parameters were supplied, bypass reflection
        CardOrder(
            amtDetails,
            auditState,
            auditTime,
            auditUser,
            auditDesc,
            cardType,
            createTime,
            data,
            expressAddr,
            expressNo,
            expressOrSelf,
            expressStatus,
            id,
            idNo,
            idType,
            name,
            payAmt,
            payTime,
            payType,
            status,
            surplusPayTime,
            thirdTradeNo,
            totalAmt,
            updateTime,
            userId,
            phone,
            pickUpDate,
            pickCode
        )
    } else {
        // Some parameters are missing; use the synthetic constructor that applies the
        // defaults selected by the mask
        Util.DEFAULT_CONSTRUCTOR_MARKER.let {
            // The parameter types mirror the 28 properties in order, followed by the Int mask and
            // the marker type of Kotlin's default-argument constructor; if they stop matching
            // CardOrder's declaration, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructorRef = constructorRef
                ?: CardOrder::class.java.getDeclaredConstructor(
                    AmtDetail::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    IDData::class.java,
                    ExpressAddr::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // For each parameter whose mask bit is still set, the constructor ignores the null
            // passed here and uses that parameter's declared default; the four top bits fall
            // outside the 28 parameters, and the marker argument is always null.
            localConstructorRef.newInstance(
                amtDetails,
                auditState,
                auditTime,
                auditUser,
                auditDesc,
                cardType,
                createTime,
                data,
                expressAddr,
                expressNo,
                expressOrSelf,
                expressStatus,
                id,
                idNo,
                idType,
                name,
                payAmt,
                payTime,
                payType,
                status,
                surplusPayTime,
                thirdTradeNo,
                totalAmt,
                updateTime,
                userId,
                phone,
                pickUpDate,
                pickCode,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }
  }

  /**
   * Writes every property of the object, whatever its value, using the same key names that
   * fromJson reads, so the output reads back through this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: CardOrder?) {
    // A null CardOrder is rejected here because this method always writes an object; wrapping the
    // adapter with nullSafe() makes it write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Key order follows the options list; whether properties holding null appear as explicit nulls
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amtDetails")
    // Nested values are written by their own adapters, so amtDetails, data and expressAddr become
    // nested objects in whatever form those adapters produce.
    nullableAmtDetailAdapter.toJson(writer, value_.amtDetails)
    writer.name("auditState")
    nullableIntAdapter.toJson(writer, value_.auditState)
    writer.name("auditTime")
    nullableStringAdapter.toJson(writer, value_.auditTime)
    writer.name("auditUser")
    nullableStringAdapter.toJson(writer, value_.auditUser)
    writer.name("auditDesc")
    nullableStringAdapter.toJson(writer, value_.auditDesc)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value_.cardType)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("data")
    nullableIDDataAdapter.toJson(writer, value_.data)
    writer.name("expressAddr")
    nullableExpressAddrAdapter.toJson(writer, value_.expressAddr)
    writer.name("expressNo")
    nullableStringAdapter.toJson(writer, value_.expressNo)
    writer.name("expressOrSelf")
    nullableIntAdapter.toJson(writer, value_.expressOrSelf)
    writer.name("expressStatus")
    nullableIntAdapter.toJson(writer, value_.expressStatus)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("idNo")
    nullableStringAdapter.toJson(writer, value_.idNo)
    writer.name("idType")
    nullableIntAdapter.toJson(writer, value_.idType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("payAmt")
    nullableIntAdapter.toJson(writer, value_.payAmt)
    writer.name("payTime")
    nullableStringAdapter.toJson(writer, value_.payTime)
    writer.name("payType")
    nullableIntAdapter.toJson(writer, value_.payType)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("surplusPayTime")
    // surplusPayTime is the only property written through the Long adapter, so it keeps its full
    // 64-bit range.
    nullableLongAdapter.toJson(writer, value_.surplusPayTime)
    writer.name("thirdTradeNo")
    nullableStringAdapter.toJson(writer, value_.thirdTradeNo)
    writer.name("totalAmt")
    nullableIntAdapter.toJson(writer, value_.totalAmt)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("pickUpDate")
    nullableStringAdapter.toJson(writer, value_.pickUpDate)
    writer.name("pickCode")
    nullableStringAdapter.toJson(writer, value_.pickCode)
    // Closes the object opened by beginObject above; the two calls must stay paired, or the writer
    // is left in an unbalanced state.
    writer.endObject()
  }
}
