/*
 * Immutable fee entry of two Ints and a String, Moshi-serializable.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeeInfoItem(val amount:Int,val code:String,val month:Int)
