/*
 * Carries a single ride's card, line, timing and payment values. Every field is nullable, and the
 * class has no Moshi annotation.
 */
package com.fenvolin.shiyanbus.model

data class MessageRideInfo(val cardId: String?,
                           val cardType: String?,
                           val cardTypeName: String?,
                           val actualOrderTime: String?,
                           val lineName: String?,
                           val payPrice: Int?,
                           val outTradeNo: String?)
