/*
 * Upgrades the app's Room SQLite schema one version at a time, from version 1 up to 15, with one
 * Migration object per step, all gathered into MIGRATIONS. Each step sends raw DDL through
 * SupportSQLiteDatabase.execSQL. Most steps change a table by dropping it and creating the new
 * shape, so rows in `user`, `stories` and `my_stories` do not survive those steps. The steps build
 * on each other: each DROP expects the table an earlier step left behind. Each CREATE must give
 * the exact columns, nullability and keys Room checks against its entities after migrating.
 */
package me.pelbemex.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Takes version 1 to 2: it rebuilds `user` and adds the four tables that stories, sections and
 * their links live in.
 */
private val MIGRATION_1_2 = object : Migration(1, 2) {
    // The DROP has no IF EXISTS, so a version-1 database must already hold a `user` table;
    // otherwise execSQL throws and the upgrade fails. The CREATE statements use IF NOT EXISTS, so
    // a table that already exists under one of those names keeps its old shape instead of taking
    // the one written here.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 user 테이블 삭제
        database.execSQL("DROP TABLE `user`")

        // user table을 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`has_new_notification` INTEGER NOT NULL, `created` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )

        // story table 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT NOT NULL, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT NOT NULL, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`first_episode_published` TEXT NOT NULL, "
                    + "`user` TEXT NOT NULL, "
                    + "`tags` TEXT NOT NULL, "
                    + "`is_read` INTEGER NOT NULL, "
                    + "`is_up` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )

        // section table 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `sections` "
                    + "(`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT, "
                    + "`story_type` TEXT NOT NULL, `order` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )

        // section_story_join table 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `section_story_join` (`section_id` INTEGER NOT NULL, "
                    + "`story_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`section_id`, `story_id`), "
                    + "FOREIGN KEY(`section_id`) REFERENCES `sections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , "
                    + "FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        // story_read_metadata table 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `story_read_metadata` ("
                    + "`story_id` INTEGER NOT NULL, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`story_id`))"
        )
    }
}

/**
 * Takes version 2 to 3: `user` gains `balloon`, and `tap_histories` is created.
 */
private val MIGRATION_2_3 = object : Migration(2, 3) {
    // `balloon` is NOT NULL with no default, so SQLite's ADD COLUMN could not add it to a table
    // that holds rows. Dropping and recreating the table avoids that limit, but every stored user
    // row is lost. `tap_histories` uses an AUTOINCREMENT id, so ids of deleted rows are never
    // handed out again; its columns are camelCase, unlike the snake_case used elsewhere.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 user 테이블 삭제
        database.execSQL("DROP TABLE `user`")

        // user table을 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`balloon` INTEGER NOT NULL, "
                    + "`has_new_notification` INTEGER NOT NULL, `created` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )

        // tap_histories table 새로 생성
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tap_histories` ("
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`storyId` INTEGER NOT NULL, "
                    + "`episodeId` INTEGER NOT NULL, "
                    + "`position` INTEGER NOT NULL, "
                    + "`readAt` TEXT NOT NULL)"
        )
    }
}

/**
 * Takes version 3 to 4: it rebuilds `stories` and `section_story_join`.
 */
private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `stories`")
        // Compared with version 2, `cover_image`, `first_episode_published` and `user` become
        // nullable and `view_type` is added as NOT NULL. Room compares nullability too, so these
        // flags must match the entity exactly.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT NOT NULL, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`first_episode_published` TEXT, "
                    + "`user` TEXT, "
                    + "`tags` TEXT NOT NULL, "
                    + "`is_read` INTEGER NOT NULL, "
                    + "`is_up` INTEGER NOT NULL, "
                    + "`view_type` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )

        // This runs after `stories` is recreated, so the new join table's foreign key points at
        // the new `stories` table. The rows that linked sections to stories are discarded with the
        // old table.
        database.execSQL("DROP TABLE `section_story_join`")
        // The composite primary key gives way to an autoincrement `id`. The same pair can now be
        // stored more than once: inserting section 3 with story 7 twice gives two rows, with ids 1
        // and 2. Deleting a section or story is declared to cascade to its join rows.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `section_story_join` ("
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`section_id` INTEGER NOT NULL, "
                    + "`story_id` INTEGER NOT NULL, "
                    + "`order` INTEGER NOT NULL, "
                    + "FOREIGN KEY(`section_id`) REFERENCES `sections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , "
                    + "FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

/**
 * Takes version 4 to 5: `user` gains the profile and count columns, and `my_stories` is created.
 */
private val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `user`")
        // `username` and `nickname` are NOT NULL, while `picture` and `introduce` may be null.
        // Everything in the old `user` row is lost, including `coin` and `balloon`.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`balloon` INTEGER NOT NULL, "
                    + "`nickname` TEXT NOT NULL, "
                    + "`picture` TEXT, "
                    + "`introduce` TEXT, "
                    + "`has_new_notification` INTEGER NOT NULL, "
                    + "`story_count` INTEGER NOT NULL, "
                    + "`story_tap_count` INTEGER NOT NULL, "
                    + "`follower_count` INTEGER NOT NULL, "
                    + "`following_count` INTEGER NOT NULL, "
                    + "`created` TEXT NOT NULL, "
                    + "`username` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )

        // There is no DROP before this CREATE because `my_stories` first appears in this step.
        // Unlike `stories`, it has `is_active` and lacks `is_read`, `is_up`, `view_type`, `user`
        // and `first_episode_published`.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `my_stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT NOT NULL, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_active` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`tags` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 5 to 6: the only change to `stories` is that `sale_type` becomes nullable.
 */
private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `stories`")
        // Every column except `sale_type` is declared the same as in the version-4 shape. SQLite
        // cannot change a column's nullability in place, so the table is rebuilt and its stored
        // stories are lost.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`first_episode_published` TEXT, "
                    + "`user` TEXT, "
                    + "`tags` TEXT NOT NULL, "
                    + "`is_read` INTEGER NOT NULL, "
                    + "`is_up` INTEGER NOT NULL, "
                    + "`view_type` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 6 to 7 by removing `tap_histories`, which version 3 created.
 */
private val MIGRATION_6_7 = object : Migration(6, 7) {
    // The name needs no backticks because it is not an SQL keyword. From version 7 on there is no
    // tap history table, so later steps never touch it.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE tap_histories")
    }
}

/**
 * Takes version 7 to 8: `my_stories` is rebuilt with an `order` column.
 */
private val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `my_stories`")
        // `order` is backtick-quoted because ORDER is an SQL keyword. Left bare, this CREATE would
        // fail to parse.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `my_stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT NOT NULL, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_active` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`tags` TEXT NOT NULL, "
                    + "`order` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 8 to 9: `user` gains `skinItems`.
 */
private val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `user`")
        // `skinItems` is TEXT NOT NULL. Whatever Room stores for it must be non-null text, so an
        // empty collection must still be written as some non-null string.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`balloon` INTEGER NOT NULL, "
                    + "`nickname` TEXT NOT NULL, "
                    + "`picture` TEXT, "
                    + "`introduce` TEXT, "
                    + "`has_new_notification` INTEGER NOT NULL, "
                    + "`story_count` INTEGER NOT NULL, "
                    + "`story_tap_count` INTEGER NOT NULL, "
                    + "`follower_count` INTEGER NOT NULL, "
                    + "`following_count` INTEGER NOT NULL, "
                    + "`created` TEXT NOT NULL, "
                    + "`username` TEXT NOT NULL, "
                    + "`skinItems` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 9 to 10: `user` gains `cheer_count`.
 */
private val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `user`")
        // This is the version-9 column list with `cheer_count` inserted after `story_count`. Room
        // compares columns by name, not position, so the place it appears does not affect the
        // schema check.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`balloon` INTEGER NOT NULL, "
                    + "`nickname` TEXT NOT NULL, "
                    + "`picture` TEXT, "
                    + "`introduce` TEXT, "
                    + "`has_new_notification` INTEGER NOT NULL, "
                    + "`story_count` INTEGER NOT NULL, "
                    + "`cheer_count` INTEGER NOT NULL, "
                    + "`story_tap_count` INTEGER NOT NULL, "
                    + "`follower_count` INTEGER NOT NULL, "
                    + "`following_count` INTEGER NOT NULL, "
                    + "`created` TEXT NOT NULL, "
                    + "`username` TEXT NOT NULL, "
                    + "`skinItems` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 10 to 11 by adding `communities`; no existing table is touched, so this step keeps
 * all rows.
 */
private val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // `user` here is TEXT NOT NULL, so each community row stores its author as text rather
        // than as a foreign key to the `user` table. `picture` is the only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `communities` (`id` INTEGER NOT NULL, "
                + "`content` TEXT NOT NULL, "
                + "`picture` TEXT, "
                + "`is_fixed` INTEGER NOT NULL, "
                + "`is_updated` INTEGER NOT NULL, "
                + "`is_comment_enabled` INTEGER NOT NULL, "
                + "`is_liked` INTEGER NOT NULL, "
                + "`like_count` INTEGER NOT NULL, "
                + "`comment_count` INTEGER NOT NULL, "
                + "`created` TEXT NOT NULL, "
                + "`user` TEXT NOT NULL, "
                + "PRIMARY KEY(`id`))")
    }
}

/**
 * Takes version 11 to 12: `user` gains `fan_count`.
 */
private val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `user`")
        // The full `user` table is rebuilt again, so one NOT NULL counter costs all stored user
        // rows. After that, `user` holds data again only once new rows are inserted.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`balloon` INTEGER NOT NULL, "
                    + "`nickname` TEXT NOT NULL, "
                    + "`picture` TEXT, "
                    + "`introduce` TEXT, "
                    + "`has_new_notification` INTEGER NOT NULL, "
                    + "`story_count` INTEGER NOT NULL, "
                    + "`cheer_count` INTEGER NOT NULL, "
                    + "`fan_count` INTEGER NOT NULL, "
                    + "`story_tap_count` INTEGER NOT NULL, "
                    + "`follower_count` INTEGER NOT NULL, "
                    + "`following_count` INTEGER NOT NULL, "
                    + "`created` TEXT NOT NULL, "
                    + "`username` TEXT NOT NULL, "
                    + "`skinItems` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 12 to 13: `my_stories` gains `is_safety`.
 */
private val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This expects the `my_stories` table that version 8 rebuilt. The CREATE below repeats
        // that layout and adds only `is_safety`.
        database.execSQL("DROP TABLE `my_stories`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `my_stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT NOT NULL, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_active` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`tags` TEXT NOT NULL, "
                    + "`order` INTEGER NOT NULL, "
                    + "`is_safety` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 13 to 14: `user` gains `balloonDetail`.
 */
private val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `user`")
        // `balloonDetail` is TEXT NOT NULL, next to the INTEGER `balloon`. Across its rebuilds,
        // `user` has grown from 4 columns at version 2 to 17 here.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, "
                    + "`balloon` INTEGER NOT NULL, "
                    + "`balloonDetail` TEXT NOT NULL, "
                    + "`nickname` TEXT NOT NULL, "
                    + "`picture` TEXT, "
                    + "`introduce` TEXT, "
                    + "`has_new_notification` INTEGER NOT NULL, "
                    + "`story_count` INTEGER NOT NULL, "
                    + "`cheer_count` INTEGER NOT NULL, "
                    + "`fan_count` INTEGER NOT NULL, "
                    + "`story_tap_count` INTEGER NOT NULL, "
                    + "`follower_count` INTEGER NOT NULL, "
                    + "`following_count` INTEGER NOT NULL, "
                    + "`created` TEXT NOT NULL, "
                    + "`username` TEXT NOT NULL, "
                    + "`skinItems` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Takes version 14 to 15: `stories` gains a nullable `theme`.
 */
private val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 기존 테이블 삭제
        database.execSQL("DROP TABLE `stories`")
        // This is the version-6 `stories` layout plus `theme`. Because `stories` is dropped first,
        // the version-4 `section_story_join` keeps a foreign key that names a table which is
        // recreated empty.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, "
                    + "`title` TEXT NOT NULL, "
                    + "`cover_image` TEXT, "
                    + "`summary` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, "
                    + "`sale_type` TEXT, "
                    + "`episode_count` INTEGER NOT NULL, "
                    + "`comment_count` INTEGER NOT NULL, "
                    + "`view_count` INTEGER NOT NULL, "
                    + "`tap_count` INTEGER NOT NULL, "
                    + "`is_finish` INTEGER NOT NULL, "
                    + "`first_episode_published` TEXT, "
                    + "`user` TEXT, "
                    + "`tags` TEXT NOT NULL, "
                    + "`theme` TEXT, "
                    + "`is_read` INTEGER NOT NULL, "
                    + "`is_up` INTEGER NOT NULL, "
                    + "`view_type` TEXT NOT NULL, "
                    + "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Public, so it can be handed to Room's builder. Room chains steps by their start and end
 * versions. For example, a database at version 3 opened at version 6 runs 3→4, 4→5 and 5→6 in
 * turn. Each step from 1 up to 15 is covered, so any version from 1 to 14 has a path to 15. A new
 * schema version needs a matching entry here.
 */
val MIGRATIONS = arrayOf(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15)
