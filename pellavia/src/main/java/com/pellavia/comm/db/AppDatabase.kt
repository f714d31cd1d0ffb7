package com.pellavia.comm.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.entity.ColumnEntity

/** The app's own database: the news columns of each model. */
@Database(entities = [ColumnEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val columnDao: ColumnDao

    companion object {
        val instance get() = this

        // the lists read their columns while they build, on the main thread
        val db: AppDatabase by lazy {
            Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "pellavia.db").allowMainThreadQueries().build()
        }
    }
}
