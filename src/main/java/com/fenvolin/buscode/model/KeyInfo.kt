/*
 * Immutable pair of nullable Strings, serialized through Moshi as JSON.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyInfo(val privateKey: String?, val publicKey: String?)
