/*
 * Supplies one shared Room database for RemindLine rows. It is created on the first getInstance
 * call under a lock on the companion, and the @Volatile field makes the finished instance visible
 * to other threads.
 */
package com.fenvolin.buslive.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fenvolin.buslive.model.RemindLine

@Database(entities = [RemindLine::class], version = 1, exportSchema = false)
abstract class RemindLineDatabase : RoomDatabase() {
    companion object {
        private const val DB_NAME = "remind_line_table"

        @Volatile
        private var INSTANCE: RemindLineDatabase? = null

        fun getInstance(context: Context): RemindLineDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Built from the application context. With destructive fallback, a version change that has
         * no migration erases every stored reminder.
         */
        private fun buildDatabase(context: Context): RemindLineDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                RemindLineDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun RemindLineDao(): RemindLineDao
}
