package com.fenvolin.buslineplan.model

import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusStep
import java.math.BigDecimal

/**
 * One transit plan as the lists show it, made from an AMap BusPath by LinePlanUtil. Duration,
 * walking metres and fare are the path's own; duration can be set over it.
 */
class LinePlanInfo {
    var originalData: BusPath? = null

    var steps: MutableList<LinePlanStepInfo>? = null

    // Stops ridden over all bus steps.
    var totalBusStopCount: Int = 0

    private var mDuration: Long? = null

    // Seconds.
    var duration: Long
        get() = mDuration ?: originalData?.duration ?: 0L
        set(value) {
            mDuration = value
        }

    // Whole metres walked.
    val walkDistance: Int
        get() = originalData?.walkDistance?.toInt() ?: 0

    // Fare in yuan, without trailing zeros ("1", "1.5").
    val cost: String
        get() = BigDecimal((originalData?.cost ?: 0f).toString()).stripTrailingZeros().toPlainString()

    /**
     * One step of a plan. stepType: 1 bus, 2 subway or light rail, 3 railway, 4 taxi, 5 walk only.
     */
    class LinePlanStepInfo {
        var isFirst: Boolean = false
        var isLast: Boolean = false
        var originalData: BusStep? = null
        var depName: String? = null
        var arrName: String? = null
        var stepType: Int = 0
        var stepName: String = ""

        // The walk before this step's ride, if any.
        val walk get() = originalData?.walk

        val entrance get() = originalData?.entrance

        val exit get() = originalData?.exit
    }
}
