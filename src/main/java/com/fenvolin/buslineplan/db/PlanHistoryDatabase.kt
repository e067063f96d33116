/*
 * Room database whose entity list holds search POI history. It exposes DAOs for that history and
 * for travel history. The companion hands out one lazily built instance per process.
 */
package com.fenvolin.buslineplan.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvolin.buslineplan.model.SearchPoiHistory

@Database(entities = [
    SearchPoiHistory::class
], version = 1, exportSchema = false)
abstract class PlanHistoryDatabase : RoomDatabase() {


    abstract fun searchPoiHistoryDao() : SearchPoiHistoryDao
    abstract fun travelHistoryDao() : TravelHistoryDao

    companion object {

        @Volatile
        private var INSTANCE: PlanHistoryDatabase? = null

        private const val DB_NAME = "PlanHistoryDatabase.db"

        /**
         * Double-checked locking: the volatile field and the second null check inside synchronized
         * ensure concurrent first callers build only one database.
         */
        fun getInstance(context: Context): PlanHistoryDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            // The cast cannot fail, because the field was set above and is never cleared.
            return INSTANCE as PlanHistoryDatabase
        }

        private fun buildDatabase(context: Context): PlanHistoryDatabase {
            // The application context keeps the long-lived instance from holding on to an
            // Activity.
            return Room.databaseBuilder(context.applicationContext, PlanHistoryDatabase::class.java, DB_NAME)
                .build()
        }
    }
}
