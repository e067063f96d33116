/*
 * Mutable holder of nine nullable Strings, each defaulting to null so an empty instance can be
 * filled in later; Serializable for Java object streams.
 */
package com.fenvolin.serviceHall.model

import java.io.Serializable

data class CreateOrderExt(
    var name: String? = null,
    var idCard: String? = null,
    var frontImgUrl: String? = null,
    var backImgUrl: String? = null,
    var avatar: String? = null,
    var cardType: String? = null,
    var contactPhone: String? = null,
    var assistPhoto: String? = null,
    var schoolName: String? = null,
) : Serializable
