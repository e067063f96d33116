/*
 * Holds a list of order details parsed from JSON; the list may be null and can be changed.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewOrderListResp(
    var records: MutableList<NewOrderDetail>? = null
) : Serializable
