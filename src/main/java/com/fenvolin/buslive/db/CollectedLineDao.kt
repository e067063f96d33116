/*
 * Room DAO for collected_line_table, where a row is matched by lineId, collectionStationId and
 * appKey and carries collected and remind flags. Writes are plain blocking calls. Reads come in
 * blocking, suspend, one-shot Single or Observable forms, and the Observable form emits again
 * whenever Room sees the table change. Every filter uses SQL '=', so a null argument matches no
 * row, and an update or delete with a null key changes nothing.
 */
package com.fenvolin.buslive.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenvolin.buslive.model.CollectedLine

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
interface CollectedLineDao {

    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one inserted, so both
     * insert methods also work as updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collectedLine: List<CollectedLine>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateCollect(collectedLine: CollectedLine)

    @Query("UPDATE collected_line_table SET remind = :remind WHERE lineId = :lineId AND collectionStationId=:collectionStationId AND appKey=:appKey")
    fun updateRemind(lineId: String?, collectionStationId: String?, remind: Int, appKey: String?)

    @Query("DELETE FROM collected_line_table WHERE lineId = :lineId AND collectionStationId=:collectionStationId AND appKey=:appKey")
    fun deleteLine(lineId: String?, collectionStationId: String?, appKey: String?)

    @Query("DELETE FROM collected_line_table")
    fun deleteAll()

    /**
     * Keeps the five collected rows with the highest id for this appKey and deletes all the
     * others. In SQLite, LIMIT -1 means no limit, so OFFSET 5 selects every row after the first
     * five. For example, with collected ids 1 to 7, ids 7 to 3 stay and ids 2 and 1 are deleted;
     * rows with collected = 0 are never touched.
     */
    @Query("DELETE FROM collected_line_table WHERE id IN (SELECT id FROM collected_line_table WHERE appKey=:appKey AND collected == 1 ORDER BY id DESC LIMIT -1 OFFSET 5);")
    fun deleteAboveLimit(appKey: String)

    /**
     * count() always returns exactly one row, so LIMIT 1 changes nothing, and the result is 0 when
     * no line has remind set. This version blocks, unlike getRemindCount below.
     */
    @Query("SELECT count(id) FROM collected_line_table WHERE appKey=:appKey AND remind == 1 LIMIT 1")
    fun getRemindCountValue(appKey: String?): Int

    @Query("SELECT count(id) FROM collected_line_table WHERE appKey=:appKey AND remind == 1 LIMIT 1")
    fun getRemindCount(appKey: String?): Single<Int>

    @Query("SELECT * FROM collected_line_table WHERE appKey=:appKey AND remind == 1")
    fun getRemindLines(appKey: String?): Single<List<CollectedLine>>

    @Query("Select * from collected_line_table where lineId=:lineId AND collectionStationId=:collectionStationId AND appKey=:appKey AND remind == 1")
    suspend fun getRemindLineList(
        lineId: String?,
        collectionStationId: String?,
        appKey: String?
    ): MutableList<CollectedLine>

    @Query("SELECT * FROM collected_line_table WHERE appKey=:appKey AND collected == 1")
    fun getCollectedLines(appKey: String?): Single<List<CollectedLine>>

    @Query("SELECT * FROM collected_line_table WHERE appKey=:appKey AND collected == 1")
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
