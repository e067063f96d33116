/*
 * Mutable holder for one bus's arrival details; all fields are optional, and distanceOrder is -1
 * unless set.
 */
package com.fenvolin.buslive.model

data class BusInfoItem(
        var busNo: String? = null,
        var vehicleNo: String? = null,
        var arrivalInfo: String? = null,
        var arrivalStation: String? = null,
        var distanceOrder: Int = -1
)
