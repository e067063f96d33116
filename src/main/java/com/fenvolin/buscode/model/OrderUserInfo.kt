/*
 * Holds five nullable strings, certName, certNo, front and back image URLs and avatar, each null
 * by default and serializable.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderUserInfo(
    var certName: String? = null,
    var certNo: String? = null,
    var frontImgUrl: String? = null,
    var backImgUrl: String? = null,
    var avatar: String? = null
):Serializable
