/*
 * A Serializable record of twelve mutable text fields, each nullable and defaulting to null, so
 * any subset may be absent from JSON; time values are kept as unparsed strings.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CardLost(
        var cardNo: String?=null,
        var cardType: String?=null,
        var createTime: String?=null,
        var id: String?=null,
        var idNo: String?=null,
        var name: String?=null,
        var replacedStatus: String?=null,
        var status: String?=null,
        var updateTime: String?=null,
        var userId: String?=null,
        var lastOrderNo: String?=null,
        var lostTime: String?=null
): Serializable
