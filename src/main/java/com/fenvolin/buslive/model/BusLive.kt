/*
 * Holds one live bus as decoded from JSON: its stop order, arrival flag, coordinates and bus type.
 * It is serializable and can be sorted against other buses.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BusLive(
    var busNo: String?,
    var arrived: Int,
    var busOrder: Int,
    var busId: String?,
    var longitude: Double,
    var latitude: Double,
    var busType: String?
) : Comparable<BusLive>, Serializable {
    fun asArrived(): Boolean {
        return arrived == 1
    }

    /**
     * Sorts in descending order: busOrder 5 comes before 3. When busOrder is equal, arrived 1
     * comes before arrived 0.
     */
    override fun compareTo(other: BusLive): Int {
        if (busOrder == other.busOrder) {
            if (arrived < other.arrived) {
                return 1
            }
            if (arrived == other.arrived) {
                return 0
            }
        } else if (busOrder < other.busOrder) {
            return 1
        }
        return -1
    }
}
