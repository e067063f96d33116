package com.fenvolin.basemodule.network

import com.squareup.moshi.JsonClass

/**
 * Flat result wrapper (code and msg at top level), unlike ApiResponse whose msg is an object.
 * A result counts as success when success is true or code is "000000" (see subscribeResult).
 */
@JsonClass(generateAdapter = true)
class ApiResult<T> {
    var code: String? = null
    var data: T? = null
    var msg: String? = null
    var success: Boolean = false

}
