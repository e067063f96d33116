package com.fenvolin.buslineplan.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A place picked from the search lists. address holds the place's name and addressName its
 * address line (one row per address line).
 */
@Entity(
    tableName = "search_poi_history_table",
    indices = [Index(value = ["addressName"], unique = true)]
)
class SearchPoiHistory {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var addressName: String = ""
    var address: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var lastQueryTimes: Long = 0
}
