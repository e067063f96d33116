/*
 * Models the common reply envelope: a success flag, an optional code and message, and a payload of
 * type T. Keys missing from the JSON keep the defaults of null, null and false.
 */
package com.fenvolin.basemodule.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiResponse<T : Any?>() {
    @Json(name = "data")
    var data: T? = null

    @Json(name = "msg")
    var msg: Msg? = null

    @Json(name = "success")
    var success: Boolean = false

    override fun toString(): String =
        "ApiGatewayResponse(msg=${msg}, success=${success}, data=${data})"

    @JsonClass(generateAdapter = true)
    class Msg() {
        @Json(name = "code")
        var code: String? = null

        @Json(name = "message")
        var message: String? = null
    }
}
