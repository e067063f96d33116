package com.fenvolin.buslineplan.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A planned trip, kept so that it can be planned again. One row per start and end name.
 */
@Entity(
    tableName = "travel_history_table",
    indices = [Index(value = ["startPosition", "endPosition"], unique = true)]
)
class TravelHistory {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var startPosition: String = ""
    var startLat: Double = 0.0
    var startLng: Double = 0.0
    var startType: Int = 0
    var endPosition: String = ""
    var endLat: Double = 0.0
    var endLng: Double = 0.0
    var endType: Int = 0
    var lastQueryTimes: Long = 0
}
