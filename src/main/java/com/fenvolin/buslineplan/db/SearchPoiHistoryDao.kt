/*
 * Room queries for the place search history, kept newest first by lastQueryTimes.
 */
package com.fenvolin.buslineplan.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvolin.buslineplan.model.SearchPoiHistory

@Dao
interface SearchPoiHistoryDao {
    /**
     * With the unique addressName index, picking the same address again replaces its old row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchPoiHistory: SearchPoiHistory)

    @Query("delete from search_poi_history_table")
    suspend fun deleteAllSearchPoiHistory()

    /**
     * Keeps only the 10 newest rows. getAllSearchPoiHistory reads up to 30, so after this runs it
     * returns at most 10.
     */
    @Query("delete from search_poi_history_table where id not in (select id from search_poi_history_table order by lastQueryTimes desc limit 0,10)")
    suspend fun deleteAboveLimit()

    @Query("select * from search_poi_history_table order by lastQueryTimes desc limit 0,30")
    suspend fun getAllSearchPoiHistory(): List<SearchPoiHistory>
}
