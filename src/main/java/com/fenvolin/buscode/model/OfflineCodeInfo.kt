/*
 * Carries QR data, its expiry time text and a num value, all nullable.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfflineCodeInfo(
    val qrData: String?,
    val qrDataExpireTime: String?,
    val num: Int?
)
