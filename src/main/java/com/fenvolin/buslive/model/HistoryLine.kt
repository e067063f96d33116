package com.fenvolin.buslive.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A line the user has looked at, kept per appKey; viewTime orders the history, newest first.
 */
@Entity(tableName = "history_line_table")
class HistoryLine {
    @PrimaryKey
    var lineId: String = ""
    var lineName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var price: String? = null
    var startStation: String? = null
    var endStation: String? = null
    var viewTime: Long = 0
    var appKey: String? = null
}
