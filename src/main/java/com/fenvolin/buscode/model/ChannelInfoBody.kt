/*
 * Holds a channel entry's icon, sort order, type, type name and state as mutable fields, and is
 * open so ChannelInfoBodyEntity can extend it.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class ChannelInfoBody : Serializable {
    var iconUrl: String? = null
    var paySort = 0
    var payType: String? = null
    var payTypeName: String? = null
    var state = 0
}
