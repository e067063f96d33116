package com.fenvolin.buslive.model

import androidx.room.Entity

/**
 * A line and the stop at which the user wants an arrival reminder. remind is 1 while the reminder
 * is on.
 */
@Entity(tableName = "remind_line_table", primaryKeys = ["lineId", "remindStationId"])
class RemindLine {
    var lineId: String? = null
    var remoteId: Int = 0
    var appKey: String? = null
    var lineName: String? = null
    var price: String? = null
    var endBusStation: String? = null
    var startBusStation: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var loginAccountId: String? = null
    var loginName: String? = null
    var status: Int = 0
    var remindStation: String? = null
    var remindStationId: String? = null
    var longitudeInfo: String? = null
    var latitudeInfo: String? = null
    var remind: Int = 0
}
