/*
 * Immutable value grouping a card name, an image resource id and a card type string.
 */
package com.fenvolin.serviceHall.model

data class CardType(
    val cardName: String,
    val cardImgResId: Int,
    val cardType: String,
)
