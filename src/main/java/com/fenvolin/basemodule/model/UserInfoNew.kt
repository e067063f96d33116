/*
 * Holds a user's profile fields for Moshi to read and write. Every property has a default, so JSON
 * that lacks a key still decodes, with the Int flags set to 0 and the Strings set to null.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoNew(
    var avatar: String? = null,
    var certName: String? = null,
    var certNo: String? = null,
    var gender: String? = null,
    var hasCert: Int = 0,
    var hasInner: Int = 0,
    var mobile: String? = null,
    var nickName: String? = null,
    var source: String? = null,
    var userId: String? = null,
    var authSoldier: Int = 0,
    var hasCashPledge: Int = 0,
    var custId: String? = null,
)
