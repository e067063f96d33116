/*
 * Holds a single Room database for HistoryLine rows, built lazily by getInstance with
 * double-checked locking on the class object and reached through historyLineDao.
 */
package com.fenvolin.buslive.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fenvolin.buslive.model.HistoryLine

@Database(entities = [HistoryLine::class], version = 1, exportSchema = false)
abstract class HistoryLineDatabase : RoomDatabase() {

    abstract fun historyLineDao(): HistoryLineDao

    companion object {

        @Volatile
        private var INSTANCE: HistoryLineDatabase? = null

        fun getInstance(context: Context): HistoryLineDatabase {
            if (INSTANCE == null) {
                synchronized(HistoryLineDatabase::class.java) {
                    if (INSTANCE == null) {
                        // There is no destructive fallback here, so raising the version without a
                        // Migration makes Room throw when the database is opened, rather than
                        // wiping the history.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            HistoryLineDatabase::class.java,
                            "history_line_table"
                        ).build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
