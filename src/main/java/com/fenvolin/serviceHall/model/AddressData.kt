/*
 * Serializable, Moshi-mapped shipping address record whose fields all have defaults, so missing
 * JSON keys fall back to null or false.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddressData(

    var id: String? = null,//地址ID
    var address: String? = null,//收货地址
    var addressDetail: String? = null,//收货地址
    var name: String? = null,//收货人
    var mobile: String? = null,//联系电话
    var hasDef: Boolean = false,//是否默认地址

) : Serializable
