package com.fenvolin.buslive.model

import androidx.room.Entity

/**
 * One entry of the search history. type: 1 line, 2 station, 3 place (POI). id is the line id,
 * the station id or the place title; searching the same entry again replaces it.
 */
@Entity(tableName = "search_history_table", primaryKeys = ["id", "type"])
class SearchHistory {
    var id: String = ""
    var type: Int = 0
    var appKey: String? = null
    var title: String? = null
    var desc: String? = null
    var keyWord: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var searchTime: Long = 0
}
