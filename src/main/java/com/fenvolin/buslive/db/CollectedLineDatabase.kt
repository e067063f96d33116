/*
 * Provides one process-wide Room database for CollectedLine rows, plus a shared single-thread
 * executor for writing to it. getInstance builds the database on first use with double-checked
 * locking on the companion. The @Volatile field lets later callers skip the lock, and the second
 * null check stops two racing threads from both building it.
 */
package com.fenvolin.buslive.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fenvolin.buslive.model.CollectedLine

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(entities = [CollectedLine::class], version = 1, exportSchema = false)
abstract class CollectedLineDatabase : RoomDatabase() {

    companion object {
        private const val DB_NAME = "collected_line_table"

        @Volatile
        private var INSTANCE: CollectedLineDatabase? = null

        /** One thread for the screens' writes, so they run in the order they were asked for. */
        val dbExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        fun getInstance(context: Context): CollectedLineDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Using the application context keeps the database from holding on to a short-lived
         * Activity. With destructive fallback, raising the version without a migration drops the
         * table and every saved line.
         */
        private fun buildDatabase(context: Context): CollectedLineDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                CollectedLineDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun collectedLineDao(): CollectedLineDao
}
