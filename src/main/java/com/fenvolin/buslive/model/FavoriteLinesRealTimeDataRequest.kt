/*
 * Request body listing favorite lines; favorites defaults to null.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteLinesRealTimeDataRequest(
    var favorites: List<FavoriteLine>? = null
)
