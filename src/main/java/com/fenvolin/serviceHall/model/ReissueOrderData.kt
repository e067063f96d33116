/*
 * Holds one order record that a Moshi-generated adapter decodes from JSON, and is Serializable so
 * Java serialization can write it; it has no logic, so values arrive only through decoding or the
 * constructor.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable with a null default, so keys missing from the JSON decode to null
 * instead of failing; Java serialization also needs AmtDetail and ExpressAddr to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class ReissueOrderData(
    val amtDetails: AmtDetail? = null,
    val auditDesc: String? = null,
    val auditState: String? = null,
    val auditTime: String? = null,
    val auditUser: String? = null,
    var cardNo: String? = null,
    var cardType: String? = null,
    var createTime: String? = null,
    val expressAddr: ExpressAddr? = null,
    val expressNo: String? = null,
    val expressOrSelf: String? = null,
    val expressStatus: Int? = null,
    var id: String? = null,
    var idNo: String? = null,
    val idType: String? = null,
    var name: String? = null,
    val payAmt: Int? = null,
    val payStatus: String? = null,
    val payTime: String? = null,
    val payType: Int? = null,
    val refundTime: String? = null,
    val status: String? = null,
    val thirdTradeNo: String? = null,
    val totalAmt: Int? = null,
    val updateTime: String? = null,
    val userId: String? = null,
    val surplusPayTime: Int? = null,
    var phone: String? = null,
    var pickUpDate: String? = null,
    var pickCode: String? = null
): Serializable
