package com.fenvolin.buslive.model

/**
 * A line or stop row that reports its own list item type.
 */
interface BusQueryMultipleItem {
    val itemType: Int
}
