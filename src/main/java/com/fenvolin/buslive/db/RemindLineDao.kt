/*
 * Room DAO for remind_line_table rows keyed by lineId, remindStationId and appKey. Each read
 * returns a Single that emits the matching list once.
 */
package com.fenvolin.buslive.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenvolin.buslive.model.RemindLine

import io.reactivex.rxjava3.core.Single

@Dao
interface RemindLineDao {
    /**
     * A row that clashes on a key is replaced, so the insert does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(remindLines: List<RemindLine?>?)

    /**
     * A null argument never satisfies '=', so in that case nothing is deleted.
     */
    @Query("Delete from remind_line_table where lineId=:lineId AND remindStationId=:remindStationId AND appKey=:appKey")
    fun deleteLine(lineId: String?, remindStationId: String?, appKey: String?)

    @Query("Select * from remind_line_table where appKey=:appKey")
    fun getRemindLines(appKey: String?): Single<List<RemindLine>>

    @Query("Select * from remind_line_table where lineId=:lineId AND remindStationId=:remindStationId AND appKey=:appKey")
    fun getRemindLine(
        lineId: String?,
        remindStationId: String?,
        appKey: String?
    ): Single<List<RemindLine>>
}
