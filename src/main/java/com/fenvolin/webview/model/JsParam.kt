/*
 * Pairs an API name with its argument map for Moshi JSON conversion.
 */
package com.fenvolin.webview.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsParam (
        val apiName: String,
        val param: Map<String, Any?>
)
