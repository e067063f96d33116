/*
 * Mutable record of certName, certNo, avatar, front and back image URLs, address and a hadCard
 * flag; strings default to null, hadCard to false, and Serializable allows Java serialization.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OcrInfo(
    /**
     * 姓名
     */
    var certName: String? = null,
    /**
     * 证件号
     */
    var certNo: String? = null,
    /**
     * 头像
     */
    var avatar: String? = null,
    /**
     * 正面照
     */
    var frontImgUrl: String? = null,
    /**
     * 反面照
     */
    var backImgUrl: String? = null,
    var hadCard: Boolean = false,

    /**
     * 详细地址
     */
    var address: String? = null,
) : Serializable
