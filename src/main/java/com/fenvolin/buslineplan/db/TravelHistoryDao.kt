/*
 * Room access to the trip history: rows are ordered newest first by lastQueryTimes and trimmed to
 * ten, and one row can be watched by id.
 */
package com.fenvolin.buslineplan.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvolin.buslineplan.model.TravelHistory

@Dao
interface TravelHistoryDao {
    /**
     * Because of the unique index on the start and end names, repeating a trip replaces its
     * earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(travelHistory: TravelHistory)

    @Query("delete from travel_history_table")
    suspend fun deleteAllTravelHistory()

    @Query("delete from travel_history_table where id not in (select id from  travel_history_table order by lastQueryTimes desc limit 0,10)")
    suspend fun deleteAboveLimit()

    @Query("select * from  travel_history_table order by lastQueryTimes desc limit 0,10")
    suspend fun getAllTravelHistory(): List<TravelHistory>

    /**
     * This is not suspend because the returned LiveData runs the query itself and emits again when
     * the table changes.
     */
    @Query("select * from travel_history_table where id = :id")
    fun queryTravel(id: String): LiveData<TravelHistory>
}
