/*
 * Describes one payment channel entry read by Moshi. All four properties are required and
 * non-null, with no defaults.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPayChannelInfo(
        val payType: String,
        val payTypeName: String,
        val iconUrl: String,
        val paySort: Int
)
