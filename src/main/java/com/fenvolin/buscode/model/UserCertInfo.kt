/*
 * Certificate details for a user, all optional except status, which defaults to 0; it is
 * Serializable, with Moshi adapter generation requested.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserCertInfo(
  var avatar: String? = null,
  var backImgUrl: String? = null,
  var certName: String? = null,
  var certNo: String? = null,
  var frontImgUrl: String? = null,
  var status: Int = 0,
  var address: String? = null,
  var assistPhoto: String? = null
):Serializable
