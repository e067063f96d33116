/*
 * Holds one card order record as Moshi reads it from JSON, and implements Serializable so the
 * whole record can go through Java serialization.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so JSON that lacks a key still parses. Java
 * serialization only succeeds if the nested AmtDetail, IDData and ExpressAddr values are also
 * Serializable; otherwise writing throws NotSerializableException.
 */
@JsonClass(generateAdapter = true)
data class CardOrder(
    val amtDetails: AmtDetail? = null,
    val auditState: Int? = null,
    val auditTime: String? = null,
    val auditUser: String? = null,
    val auditDesc: String? = null,
    val cardType: String? = null,
    val createTime: String? = null,
    val data: IDData? = null,
    val expressAddr: ExpressAddr? = null,
    val expressNo: String? = null,
    val expressOrSelf: Int? = null,
    val expressStatus: Int? = null,
    val id: String? = null,
    val idNo: String? = null,
    val idType: Int? = null,
    val name: String? = null,
    val payAmt: Int? = null,
    val payTime: String? = null,
    val payType: Int? = null,
    val status: Int? = null,
    val surplusPayTime: Long? = null,
    val thirdTradeNo: String? = null,
    val totalAmt: Int? = null,
    val updateTime: String? = null,
    val userId: String? = null,
    val phone: String? = null,
    val pickUpDate: String? = null,
    val pickCode: String? = null
) : Serializable
