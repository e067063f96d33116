package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

/**
 * Only expressOrSelf and payType are non-null. Every other field may be missing or null in JSON.
 */
@JsonClass(generateAdapter = true)
data class CreateOrderReqParam(var name: String?, var idNo: String?, var phone: String?,
                               var cardType: String?, var expressAddr: ExpressAddr?, var expressOrSelf: Int,
                               var amtDetails: AmtDetail?, var payType: String, var pickUpDate: String?, var data: IDData?)
