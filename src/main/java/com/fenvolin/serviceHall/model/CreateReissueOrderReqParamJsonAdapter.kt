/*
 * Converts CreateReissueOrderReqParam to and from JSON with Moshi. fromJson reads each known key
 * through a delegate adapter for its type and clears one bit of mask0 for each key it sees. If all
 * twelve keys appeared it calls the primary constructor; otherwise it calls the defaults-aware
 * constructor, so missing keys take their Kotlin defaults. toJson writes the twelve keys in
 * declaration order. The defaults-aware constructor is found by reflection once and cached in
 * constructorRef for later calls.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class CreateReissueOrderReqParamJsonAdapter(moshi: Moshi) : JsonAdapter<CreateReissueOrderReqParam>() {

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race between threads
     * only repeats the lookup and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateReissueOrderReqParam>? = null
    /**
     * The position of each name is both the selectName result handled in fromJson and the mask0
     * bit it clears; for example "idType" is index 4 and clears bit 4 with 0xffffffef.
     */
    private val options = JsonReader.Options.of(
        "id",
        "payType",
        "name",
        "phone",
        "idType",
        "idNo",
        "idPhotoUrl",
        "expressOrSelf",
        "expressAddr",
        "photoUrl2",
        "rechargeAmt",
        "pickUpDate"
    )
    /**
     * Shared by all eight nullable String properties; the last argument only names the property in
     * error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    /**
     * Non-null String adapter used only for idType.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "idType")
    /**
     * javaObjectType is the boxed Integer, so a JSON null reads as null for expressOrSelf and
     * rechargeAmt.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "expressOrSelf")

    private val nullableExpressAddrAdapter = moshi.adapter<ExpressAddr?>(ExpressAddr::class.java, emptySet(), "expressAddr")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateReissueOrderReqParam)"
    }

    override fun fromJson(reader: JsonReader): CreateReissueOrderReqParam? {
        var id: String? = null
        var payType: String? = null
        var name: String? = null
        var phone: String? = null
        // Starts null so a missing key can be told apart from a present one; the defaults-aware
        // constructor later replaces it with "1".
        var idType: String? = null
        var idNo: String? = null
        var idPhotoUrl: String? = null
        var expressOrSelf: Int? = null
        var expressAddr: ExpressAddr? = null
        var photoUrl2: String? = null
        var rechargeAmt: Int? = null
        var pickUpDate: String? = null
        // All bits start set; a bit still set among the low twelve marks a parameter that should
        // take its default. For example, JSON holding only id and phone clears bits 0 and 3,
        // leaving 0xfffffff6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    payType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    idType = stringAdapter.fromJson(reader)
                    // An explicit JSON null for idType fails the parse with a JsonDataException
                    // here instead of falling back to "1".
                    if (idType == null) {
                        throw Util.unexpectedNull("idType", "idType", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    idNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    idPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    expressOrSelf = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    expressAddr = nullableExpressAddrAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    photoUrl2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    rechargeAmt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    pickUpDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Keys not listed in options are discarded together with their value, so extra
                    // fields never fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means all twelve low bits were cleared, so every key was present and idType
        // has been set to a non-null string.
        if (mask0 == 0xfffff000.toInt()) {
            return CreateReissueOrderReqParam(
                    id,
                    payType,
                    name,
                    phone,
                    idType as String,
                    idNo,
                    idPhotoUrl,
                    expressOrSelf,
                    expressAddr,
                    photoUrl2,
                    rechargeAmt,
                    pickUpDate
            )
        } else {
            // The defaults-aware constructor takes the twelve properties followed by an int
            // bitmask and a DefaultConstructorMarker.
            val localConstructor: Constructor<CreateReissueOrderReqParam> = this.constructorRef ?:
            CreateReissueOrderReqParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, ExpressAddr::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                this.constructorRef = it
            }
            // mask0 is passed as the bitmask and null as the marker; each parameter whose bit is
            // still set gets its declared default, so a missing idType becomes "1" and a missing
            // id stays null.
            return localConstructor.newInstance(id, payType, name, phone, idType, idNo, idPhotoUrl, expressOrSelf,
                    expressAddr, photoUrl2, rechargeAmt, pickUpDate, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateReissueOrderReqParam?) {
        if (value == null) {
            // A null value is refused; writing null needs this adapter wrapped with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options; whether null properties appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("payType")
        nullableStringAdapter.toJson(writer, value.payType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("idType")
        stringAdapter.toJson(writer, value.idType)
        writer.name("idNo")
        nullableStringAdapter.toJson(writer, value.idNo)
        writer.name("idPhotoUrl")
        nullableStringAdapter.toJson(writer, value.idPhotoUrl)
        writer.name("expressOrSelf")
        nullableIntAdapter.toJson(writer, value.expressOrSelf)
        writer.name("expressAddr")
        nullableExpressAddrAdapter.toJson(writer, value.expressAddr)
        writer.name("photoUrl2")
        nullableStringAdapter.toJson(writer, value.photoUrl2)
        writer.name("rechargeAmt")
        nullableIntAdapter.toJson(writer, value.rechargeAmt)
        writer.name("pickUpDate")
        nullableStringAdapter.toJson(writer, value.pickUpDate)
        writer.endObject()
    }
}
