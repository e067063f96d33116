/*
 * Converts CreateOrderReqParam to and from a JSON object with ten keys, handing each value to an
 * adapter obtained from the given Moshi. fromJson matches each key to its position in options,
 * keeps the values in local nullable variables, and builds the object only after the closing
 * brace. A field whose key is missing stays null, except expressOrSelf and payType, which must be
 * present and non-null. toJson writes all ten keys in one fixed order.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateOrderReqParamJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderReqParam>(){
    /**
     * The when branches in fromJson depend on this order: index 0 is "name" and index 9 is "data".
     * Reordering these keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "idNo",
            "phone", "cardType", "expressAddr", "expressOrSelf", "amtDetails", "payType",
            "pickUpDate", "data")

    /**
     * One nullable String adapter serves name, idNo, phone, cardType and pickUpDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    private val nullableExpressAddrAdapter: JsonAdapter<ExpressAddr?> =
            moshi.adapter(ExpressAddr::class.java, emptySet(), "expressAddr")
    /**
     * Built for the primitive int type. The elvis check at index 5 still guards against a null
     * result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "expressOrSelf")
    private val nullableAmtDetailAdapter: JsonAdapter<AmtDetail?> = moshi.adapter(AmtDetail::class.java, emptySet(), "amtDetails")
    /**
     * Typed as non-null String for payType, unlike the nullable adapter above, though both are
     * built from the same class.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "payType")
    private val nullableIDDataAdapter: JsonAdapter<IDData?> = moshi.adapter(IDData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CreateOrderReqParam {
        var name: String? = null
        var idNo: String? = null
        var phone: String? = null
        var cardType: String? = null
        var expressAddr: ExpressAddr? = null
        // Kept nullable so that an absent key can be told apart from a real value of 0 when the
        // object is built.
        var expressOrSelf: Int? = null
        var amtDetails: AmtDetail? = null
        var payType: String? = null
        var pickUpDate: String? = null
        var data: IDData? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)

                }
                1 -> {
                    idNo = nullableStringAdapter.fromJson(reader)

                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)

                }
                3 -> {
                    cardType = nullableStringAdapter.fromJson(reader)

                }
                4 -> {
                    expressAddr = nullableExpressAddrAdapter.fromJson(reader)

                }
                5 -> {
                    // An explicit JSON null fails here with unexpectedNull, whereas a key that
                    // never appears fails later with missingProperty.
                    expressOrSelf = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expressOrSelf", "expressOrSelf", reader)

                }
                6 -> {
                    amtDetails = nullableAmtDetailAdapter.fromJson(reader)

                }
                7 -> {
                    payType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("payType", "payType", reader)

                }
                8 -> {
                    pickUpDate = nullableStringAdapter.fromJson(reader)

                }
                9 -> {
                    data = nullableIDDataAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read. For example,
        // {"payType":"x"} fails on expressOrSelf, while {"expressOrSelf":1,"payType":"x"} yields
        // an object whose other eight fields are null.
        return CreateOrderReqParam(name, idNo, phone, cardType, expressAddr,
                expressOrSelf ?: throw Util.missingProperty("expressOrSelf", "expressOrSelf", reader),
                amtDetails, payType ?: throw Util.missingProperty("payType", "payType", reader), pickUpDate, data)
    }

    override fun toJson(writer: JsonWriter, value: CreateOrderReqParam?) {
        if (value == null) {
            // A null value is rejected, since this adapter always writes an object; nullable
            // values need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("idNo")
        nullableStringAdapter.toJson(writer, value.idNo)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("expressAddr")
        nullableExpressAddrAdapter.toJson(writer, value.expressAddr)
        writer.name("expressOrSelf")
        intAdapter.toJson(writer, value.expressOrSelf)
        writer.name("amtDetails")
        nullableAmtDetailAdapter.toJson(writer, value.amtDetails)
        writer.name("payType")
        stringAdapter.toJson(writer, value.payType)
        writer.name("pickUpDate")
        nullableStringAdapter.toJson(writer, value.pickUpDate)
        writer.name("data")
        nullableIDDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * A fixed label naming the handled type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateOrderReqParam)"
    }
}
