package com.fenvolin.buslive.model

/**
 * What the nearby list hands over when a line is collected or uncollected at a stop.
 */
class NearbyStationCollectInfo {
    var lineId: String? = null
    var lineName: String? = null
    var stationId: String? = null
    var stationName: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var endStation: String? = null
}
