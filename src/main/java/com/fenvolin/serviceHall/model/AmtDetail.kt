/*
 * A Serializable record of eight optional text and integer values, each defaulting to null; only
 * rechargeAmt and insuranceFee can be changed after creation.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AmtDetail(
    val address: String? = null,
    val bookFee: Int? = null,
    val deposit: Int? = null,
    val expressFee: Int? = null,
    val name: String? = null,
    var rechargeAmt: Int? = null,
    val type: String? = null,
    var insuranceFee: Int? = null
) : Serializable
