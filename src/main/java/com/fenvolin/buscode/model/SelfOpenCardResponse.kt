/*
 * Moshi fills this open-card reply through the @JsonClass adapter; every field is nullable, so a
 * missing key stays null.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

/**
 * 开卡响应
 */
@JsonClass(generateAdapter = true)
class SelfOpenCardResponse {
    var cardNo: String? = null
    var cardStatus: Int? = null
    var cardType: String? = null
    var channelId: String? = null
    var codeStatus: Int? = null
    var userId: String? = null
    var jalrodexAppId: String? = null
}
