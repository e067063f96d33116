package com.fenvolin.buslive.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenvolin.buslive.model.SearchHistory

import io.reactivex.rxjava3.core.Single

@Dao
interface SearchHistoryDao {

    /**
     * The same entry searched again replaces its row with the new searchTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHistory: SearchHistory)

    /**
     * Newest first.
     */
    @Query("select * from search_history_table where appKey = :appKey order by searchTime desc")
    fun getSearchHistoryByAppKey(appKey: String?): Single<List<SearchHistory>>

    /**
     * Keeps the ten newest entries of appKey.
     */
    @Query("delete from search_history_table where appKey = :appKey and rowid not in (select rowid from search_history_table where appKey = :appKey order by searchTime desc limit 10)")
    fun deleteAboveLimit(appKey: String?)

    @Query("delete from search_history_table where appKey = :appKey")
    fun deleteAllByAppKey(appKey: String?)
}
