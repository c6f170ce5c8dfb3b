/*
 * Provides the app's Room database over seven entity tables at schema version 15, and hands out
 * one shared instance that is built on first request. getDatabase guards creation with a lock, and
 * create configures the builder. The builder applies the migrations in MIGRATIONS, recreates the
 * tables when no migration path exists, and lets DAO calls run on the main thread.
 */
package me.pelbemex

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import me.pelbemex.db.MIGRATIONS
import me.pelbemex.db.dao.CommunityDao
import me.pelbemex.db.dao.MyStoryDao
import me.pelbemex.db.dao.SectionDao
import me.pelbemex.db.dao.SectionStoryJoinDao
import me.pelbemex.db.dao.StoryDao
import me.pelbemex.db.dao.StoryReadMetadataDao
import me.pelbemex.db.dao.UserDao
import me.pelbemex.model.Community
import me.pelbemex.model.MyStory
import me.pelbemex.model.Section
import me.pelbemex.model.SectionStoryJoin
import me.pelbemex.model.Story
import me.pelbemex.model.StoryReadMetadata
import me.pelbemex.model.User

/**
 * Because exportSchema is false, no schema file is written; raising version needs a matching step
 * in MIGRATIONS, or existing tables are dropped.
 */
@Database(
    entities = [
        User::class,
        Community::class,
        Story::class,
        Section::class,
        StoryReadMetadata::class,
        MyStory::class,
        SectionStoryJoin::class
    ],
    version = 15,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun communityDao(): CommunityDao
    abstract fun myStoryDao(): MyStoryDao
    abstract fun sectionDao(): SectionDao
    abstract fun sectionStoryJoinDao(): SectionStoryJoinDao
    abstract fun storyDao(): StoryDao
    abstract fun storyReadMetadataDao(): StoryReadMetadataDao
    abstract fun userDao(): UserDao

    companion object {
        /**
         * Stays null until the first getDatabase call, which fills it once for the life of the
         * process.
         */
        private var INSTANCE: AppDatabase? = null

        /**
         * Locking the companion stops two threads from both seeing null and opening two databases.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (INSTANCE == null) {
                // Passing false opens the file named pelbemex.db rather than an in-memory store.
                INSTANCE = create(context, false)
            }
            return INSTANCE as AppDatabase
        }

        private fun create(context: Context, useInMemory: Boolean): AppDatabase {
            val databaseBuilder = if (useInMemory) {
                Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            } else {
                Room.databaseBuilder(context, AppDatabase::class.java, "pelbemex.db")
            }
            // Room tries the registered migrations first and destroys and recreates the data only
            // when none covers the stored version.
            return databaseBuilder.fallbackToDestructiveMigration().addMigrations(*MIGRATIONS)
                .allowMainThreadQueries().addCallback(object : RoomDatabase.Callback() {
                    // Runs once, when the file is first created, and adds nothing beyond Room's
                    // default setup.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                }).build()
        }
    }

}
