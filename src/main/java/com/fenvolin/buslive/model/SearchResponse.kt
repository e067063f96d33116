package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of a keyword search: matching lines ("lineDetailList") and stops ("stopDetailList").
 */
@JsonClass(generateAdapter = true)
class SearchResponse {
    @Json(name = "lineDetailList")
    var searchedLineList: List<SearchedLine>? = null

    @Json(name = "stopDetailList")
    var searchedStationList: List<SearchedStation>? = null
}
