/*
 * Holds one card record whose fields are all nullable with defaults, and which Moshi maps to and
 * from JSON.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses CardListItemJsonAdapter, where the JSON key "changed" fills
 * isChanged.
 */
@JsonClass(generateAdapter = true)
data class CardListItem(
    val id: String? = null,
    val accountExpireTime: String? = null,
    val cardNo: String? = null,
    val cardStatus: String? = null,
    val cardType: String? = null,
    val thirdUserId: String? = null,
    val userId: String? = null,
    val iconResId: Int? = null,
    val cardName: String? = null,
    val isEcard: Boolean? = false,
    val relCardNo: String? = null,
    @param:Json(name = "changed") val isChanged: Boolean? = false,
    val oldCardNo: String? = null,
    val icCardPush: Boolean? = false
)
