package com.fenvolin.buslive.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenvolin.buslive.model.HistoryLine

import io.reactivex.rxjava3.core.Single

@Dao
interface HistoryLineDao {

    /**
     * A line seen again replaces its row, so its viewTime moves to the front.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyLine: HistoryLine)

    @Query("delete from history_line_table where appKey = :appKey")
    fun deleteAll(appKey: String?)

    /**
     * Keeps the ten newest lines (by viewTime) of appKey.
     */
    @Query("delete from history_line_table where (select count(lineId) from history_line_table where appKey = :appKey)> 10 and lineId in (select lineId from history_line_table where appKey = :appKey order by viewTime desc limit (select count(lineId) from history_line_table where appKey = :appKey) offset 10 )")
    fun deleteAboveLimit(appKey: String?)

    @Query("select * from history_line_table where appKey = :appKey order by viewTime desc limit 0,10")
    fun getHistoryLines(appKey: String?): Single<List<HistoryLine>>
}
