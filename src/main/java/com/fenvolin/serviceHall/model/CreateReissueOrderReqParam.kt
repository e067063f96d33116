/*
 * Holds the request body for creating a reissue order, whose JSON form is handled by the Moshi
 * adapter beside it; the secondary constructor maps the form's own field names onto these
 * properties and always passes "1" for idType.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object may omit any key; idType is the only non-null
 * property and defaults to "1".
 */
@JsonClass(generateAdapter = true)
data class CreateReissueOrderReqParam(
    var id: String? = null,
    var payType: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var idType: String = "1",
    var idNo: String? = null,
    var idPhotoUrl: String? = null,
    var expressOrSelf: Int? = null,
    var expressAddr: ExpressAddr? = null,
    var photoUrl2: String? = null,
    var rechargeAmt: Int? = null,
    var pickUpDate: String? = null
) {
    // The reissue form names the same fields differently.
    constructor(orderId: String?, payType: String?, name: String?, mobile: String?, idNum: String?, photoUrl: String?,
                deliveryMethod: Int?, address: ExpressAddr?, photoUrl2: String?, rechargeAmount: Int?, submitDate: String?) :
            this(orderId, payType, name, mobile, "1", idNum, photoUrl, deliveryMethod, address, photoUrl2, rechargeAmount, submitDate)
}
