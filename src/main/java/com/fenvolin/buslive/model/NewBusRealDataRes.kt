/*
 * Response holding two nullable lists, of ForecastBus and BusLive, both null by default.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewBusRealDataRes(
        var lineDetailDto: List<ForecastBus> ?= null,
        var lineBusDtoList: List<BusLive> ?= null
)
