/*
 * Holds the decoded home-page configuration: nine lists of ConfigBlock, four strings, and a
 * WeatherInfo. Every property is nullable and defaults to null, so any key missing from the JSON
 * leaves its property null.
 */
package com.fenvolin.shiyanbus.model

import com.fenvolin.basemodule.model.ConfigBlock
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates HomeConfigResponseJsonAdapter from this annotation, and each Json name matches
 * its property name. Only newsInfoList is var, so it can be reassigned after decoding.
 */
@JsonClass(generateAdapter = true)
data class HomeConfigResponse(
    @Json(name = "bannerList") val bannerList: MutableList<ConfigBlock>? = null,
    @Json(name = "currentDate") val currentDate: String? = null,
    @Json(name = "currentDay") val currentDay: String? = null,
    @Json(name = "heFeiFirstNewsTime") val heFeiFirstNewsTime: String? = null,
    @Json(name = "popupInfoList") val popupInfoList: List<ConfigBlock>? = null,
    @Json(name = "messageList") val messageList: List<ConfigBlock>? = null,
    @Json(name = "newsInfoList") var newsInfoList: List<ConfigBlock>? = null,
    @Json(name = "nineLattices") val nineLattices: List<ConfigBlock>? = null,
    @Json(name = "marketingPositions") val marketingPositions: MutableList<ConfigBlock>? = null,
    @Json(name = "secondBannerList") val secondBannerList: MutableList<ConfigBlock>? = null,
    @Json(name = "weather") val weather: WeatherInfo? = null,
    @Json(name = "week") val week: String? = null
)
