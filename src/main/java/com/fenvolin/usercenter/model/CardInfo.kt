/*
 * Pairs a card number with a user id; either may be null after decoding.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfo(val cardNo: String?, val userId: String?)
