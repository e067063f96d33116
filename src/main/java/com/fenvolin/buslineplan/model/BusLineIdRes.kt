/*
 * Serializable holder for a single nullable real line id string.
 */
package com.fenvolin.buslineplan.model

import java.io.Serializable

class BusLineIdRes : Serializable {
    var realLineId: String? = null
}
