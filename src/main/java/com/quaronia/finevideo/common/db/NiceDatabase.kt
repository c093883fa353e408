/*
 * Room database with a single version-1 schema holding LocalFace rows. It is reached through one
 * lazily created companion instance, whose dao() gives access to the LocalFaceDao queries.
 */
package com.quaronia.finevideo.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quaronia.finevideo.AppContext

import unnamed.LocalFace
import unnamed.LocalFaceDao

/**
 * 数据库管理类
 */
@Database(entities = [LocalFace::class], version = 1, exportSchema = false)
abstract class NiceDatabase : RoomDatabase() {

    abstract fun dao(): LocalFaceDao

    companion object {
        private var instance: NiceDatabase? = null

        /**
         * Builds the "Nice.db" database with the application context on the first call and returns
         * that same instance afterwards. allowMainThreadQueries stops Room from throwing when the
         * dao is used on the UI thread.
         */
        fun getInstance(): NiceDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    AppContext.instance,
                    NiceDatabase::class.java,
                    "Nice.db"
                ).addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        //数据库创建完成的回调，可在这里插入默认数据
                    }
                }).allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
