/*
 * Holds the fields of an order-creation request. The secondary constructor takes the same values
 * in another order and forwards memberCrdNam to name and memberCertb to idNo.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

/**
 * Only expressOrSelf and payType are non-null, so the adapter rejects JSON where either is absent.
 */
@JsonClass(generateAdapter = true)
data class CreateOrderReqParam(var name: String?, var idNo: String?, var phone: String?,
                               var cardType: String?, var expressAddr: ExpressAddr?, var expressOrSelf: Int,
                               var amtDetails: AmtDetail?, var payType: String, var pickUpDate: String?, var data: IDData?) {
    // The student-card form names the same fields differently.
    constructor(cardType: String?, expressAddr: ExpressAddr?, expressFlag: Int, amtDetail: AmtDetail?, payChannel: String,
                selfDate: String?, idData: IDData?, phone: String?, memberCrdNam: String?, memberCertb: String?) :
            this(memberCrdNam, memberCertb, phone, cardType, expressAddr, expressFlag, amtDetail, payChannel, selfDate, idData)
}
