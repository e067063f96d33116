package com.fenvolin.buslive.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.fenvolin.buslive.model.CollectedLine

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
interface CollectedLineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collectedLine: List<CollectedLine>?)

    /**
     * Updates the stored row with the same primary key (lineId and collectionStationId).
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCollect(collectedLine: CollectedLine)

    /**
     * The row is matched on lineId, collectionStationId and appKey together. A null argument
     * compares as NULL in SQL and matches no row, so nothing is updated.
     */
    @Query("UPDATE collected_line_table SET remind = :remind WHERE lineId = :lineId AND collectionStationId=:collectionStationId AND appKey=:appKey")
    fun updateRemind(lineId: String?, collectionStationId: String?, remind: Int, appKey: String?)

    @Query("DELETE FROM collected_line_table WHERE lineId = :lineId AND collectionStationId=:collectionStationId AND appKey=:appKey")
    fun deleteLine(lineId: String?, collectionStationId: String?, appKey: String?)

    @Query("DELETE FROM collected_line_table")
    fun deleteAll()

    /**
     * Keeps only the ten newest rows (by updateTime) for appKey.
     */
    @Query("delete from collected_line_table where (select count(lineId) from collected_line_table where appKey = :appKey)> 10 and lineId in (select lineId from collected_line_table where appKey = :appKey order by updateTime desc limit (select count(lineId) from collected_line_table where appKey = :appKey) offset 10 )")
    fun deleteAboveLimit(appKey: String)

    /**
     * count() always yields one row, so LIMIT 1 does not cap the count. The result is 0 when no
     * reminders exist. This is a blocking call.
     */
    @Query("SELECT count(lineId) FROM collected_line_table WHERE appKey=:appKey AND remind == 1 LIMIT 1")
    fun getRemindCountValue(appKey: String?): Int

    /**
     * Same query as getRemindCountValue, but delivered as an Rx Single.
     */
    @Query("SELECT count(lineId) FROM collected_line_table WHERE appKey=:appKey AND remind == 1 LIMIT 1")
    fun getRemindCount(appKey: String?): Single<Int>

    @Query("SELECT * FROM collected_line_table WHERE appKey=:appKey AND remind == 1")
    fun getRemindLines(appKey: String?): Single<List<CollectedLine>>

    @Query("Select * from collected_line_table where lineId=:lineId AND collectionStationId=:collectionStationId AND appKey=:appKey AND remind == 1")
    suspend fun getRemindLineList(
        lineId: String?,
        collectionStationId: String?,
        appKey: String?
    ): MutableList<CollectedLine>

    @Query("SELECT * FROM collected_line_table WHERE appKey=:appKey order by updateTime desc limit 0,10")
    fun getCollectedLines(appKey: String?): Single<List<CollectedLine>>

    @Query("SELECT * FROM collected_line_table WHERE appKey=:appKey order by updateTime desc limit 0,10")
    fun getCollectedLineList(appKey: String?): Observable<List<CollectedLine>>

    @Query("SELECT * FROM collected_line_table WHERE lineId = :lineId AND collectionStationId=:collectionStationId AND appKey=:appKey")
    fun getCollectedLine(lineId: String?, collectionStationId: String?, appKey: String?): Single<List<CollectedLine>>

    @Query("SELECT * FROM collected_line_table where lineId=:lineId AND collectionStationId=:collectionStationId AND appKey=:appKey ")
    fun getCollectedLineList(
        lineId: String?,
        collectionStationId: String?,
        appKey: String?
    ): List<CollectedLine>

    @Query("SELECT * FROM collected_line_table where lineId=:lineId AND collectionStationId=:collectionStationId AND appKey=:appKey ")
    suspend fun getCollectedInfoList(
        lineId: String?,
        collectionStationId: String?,
        appKey: String?
    ): List<CollectedLine>

    @Query("Select * from collected_line_table where lineId=:lineId AND collectionStationId=:collectionStationId AND appKey=:appKey AND remind == 1")
    fun getRemindLine(
        lineId: String?,
        collectionStationId: String?,
        appKey: String?
    ): Single<List<CollectedLine>>
}
