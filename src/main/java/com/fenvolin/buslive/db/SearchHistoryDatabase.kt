/*
 * Gives one shared Room database for SearchHistory rows. getInstance builds it lazily with
 * double-checked locking on the companion, and searchHistoryDao gives access to its DAO.
 */
package com.fenvolin.buslive.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fenvolin.buslive.model.SearchHistory

@Database(entities = [SearchHistory::class], version = 1)
abstract class SearchHistoryDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: SearchHistoryDatabase? = null

        fun getInstance(context: Context): SearchHistoryDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Destructive fallback clears the saved searches whenever the version rises without a
         * migration, rather than failing to open.
         */
        private fun buildDatabase(context: Context): SearchHistoryDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                SearchHistoryDatabase::class.java,
                "search_history_table"
            ).fallbackToDestructiveMigration().build()
        }
    }

    abstract fun searchHistoryDao(): SearchHistoryDao
}
