/*
 * payStr is typed Any?, so it accepts any JSON value; payAmount is text.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayInfoResp(

    val payStr: Any?,
    val payAmount: String?,
)
