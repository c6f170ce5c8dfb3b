/*
 * Builds Room's open helper for the app database: createAllTables makes seven tables and the
 * room_master_table row, onValidateSchema compares each live table with the expected layout and
 * reports the first that differs, and onOpen turns on foreign keys before change tracking starts.
 * The seven DAO getters create each implementation lazily, once per database. clearAllTables
 * empties every table in one transaction and then compacts the file. A change to a table must be
 * made alike in createAllTables, onValidateSchema, dropAllTables, clearAllTables and the tracker's
 * table list.
 */
package me.pelbemex;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import me.pelbemex.db.dao.CommunityDao;
import me.pelbemex.db.dao.MyStoryDao;
import me.pelbemex.db.dao.SectionDao;
import me.pelbemex.db.dao.SectionStoryJoinDao;
import me.pelbemex.db.dao.StoryDao;
import me.pelbemex.db.dao.StoryReadMetadataDao;
import me.pelbemex.db.dao.UserDao;
import me.pelbemex.db.dao.CommunityDao_Impl;
import me.pelbemex.db.dao.MyStoryDao_Impl;
import me.pelbemex.db.dao.SectionDao_Impl;
import me.pelbemex.db.dao.SectionStoryJoinDao_Impl;
import me.pelbemex.db.dao.StoryDao_Impl;
import me.pelbemex.db.dao.StoryReadMetadataDao_Impl;
import me.pelbemex.db.dao.UserDao_Impl;

/**
 * The implementation that Room's annotation processor would generate for AppDatabase, written by
 * hand: it creates the version 15 schema that db/DatabaseMigration.kt migrates to, and checks an
 * opened or migrated database against it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a DAO built on one thread is seen fully constructed by other threads on the
  // unlocked fast path of its getter.
  private volatile CommunityDao _communityDao;

  private volatile MyStoryDao _myStoryDao;

  private volatile SectionDao _sectionDao;

  private volatile SectionStoryJoinDao _sectionStoryJoinDao;

  private volatile StoryDao _storyDao;

  private volatile StoryReadMetadataDao _storyReadMetadataDao;

  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 15 given to the delegate becomes the helper's schema version, which the SQLite open
    // helper compares with the file's version to decide between create, upgrade and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column order and nullability here must match the user entry in onValidateSchema; picture
        // and introduce are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `balloon` INTEGER NOT NULL, `balloonDetail` TEXT NOT NULL, `nickname` TEXT NOT NULL, `picture` TEXT, `introduce` TEXT, `has_new_notification` INTEGER NOT NULL, `story_count` INTEGER NOT NULL, `cheer_count` INTEGER NOT NULL, `fan_count` INTEGER NOT NULL, `story_tap_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `created` TEXT NOT NULL, `username` TEXT NOT NULL, `skinItems` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only picture may be NULL; user is TEXT NOT NULL here, unlike stories.user, which may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `communities` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `picture` TEXT, `is_fixed` INTEGER NOT NULL, `is_updated` INTEGER NOT NULL, `is_comment_enabled` INTEGER NOT NULL, `is_liked` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `created` TEXT NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Five columns may be NULL: cover_image, sale_type, first_episode_published, user and
        // theme.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover_image` TEXT, `summary` TEXT NOT NULL, `type` TEXT NOT NULL, `sale_type` TEXT, `episode_count` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `is_finish` INTEGER NOT NULL, `first_episode_published` TEXT, `user` TEXT, `tags` TEXT NOT NULL, `theme` TEXT, `is_read` INTEGER NOT NULL, `is_up` INTEGER NOT NULL, `view_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // `order` is an SQL keyword, which is why every column name is quoted with backticks; type
        // is the only nullable column here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `story_type` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per story id, the primary key, so storing the same story again needs a replace
        // or update rather than a second plain insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `story_read_metadata` (`story_id` INTEGER NOT NULL, `episode_count` INTEGER NOT NULL, PRIMARY KEY(`story_id`))");
        // Unlike stories, sale_type is NOT NULL here, and the table has is_active, order and
        // is_safety but lacks first_episode_published, user, theme, is_read, is_up and view_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_stories` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover_image` TEXT, `summary` TEXT NOT NULL, `type` TEXT NOT NULL, `sale_type` TEXT NOT NULL, `episode_count` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_finish` INTEGER NOT NULL, `tags` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_safety` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `section_story_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY(`section_id`) REFERENCES `sections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room reads the hash back from the row with id 42 and compares it with IDENTITY_HASH when
        // opening, so a file written for another schema is refused instead of used.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Runs when Room recreates the database instead of migrating it; room_master_table is left
      // in place and the INSERT OR REPLACE in createAllTables rewrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `communities`");
        db.execSQL("DROP TABLE IF EXISTS `stories`");
        db.execSQL("DROP TABLE IF EXISTS `sections`");
        db.execSQL("DROP TABLE IF EXISTS `story_read_metadata`");
        db.execSQL("DROP TABLE IF EXISTS `my_stories`");
        db.execSQL("DROP TABLE IF EXISTS `section_story_join`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // mCallbacks holds the RoomDatabase.Callback objects given to the builder; each is told
        // once, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The size is read once and the callbacks run in the order they were added.
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the connection on RoomDatabase before constraints are turned on and tracking
        // starts.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this line
        // the cascades of section_story_join would never run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Builder callbacks see the database only after foreign keys are on and tracking has
            // started.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table is checked the same way: the expected columns and foreign keys are built,
        // TableInfo.read reads the live table, and the first mismatch returns a result naming the
        // table with both layouts, which Room puts into its error.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>();
        // Column arguments are name, type, NOT NULL, position in the primary key (1 for the key
        // column, 0 otherwise), default value and origin; no column in these tables declares a
        // default.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("balloon", new TableInfo.Column("balloon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("balloonDetail", new TableInfo.Column("balloonDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("has_new_notification", new TableInfo.Column("has_new_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("story_count", new TableInfo.Column("story_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cheer_count", new TableInfo.Column("cheer_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fan_count", new TableInfo.Column("fan_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("story_tap_count", new TableInfo.Column("story_tap_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("skinItems", new TableInfo.Column("skinItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The user table has no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>();
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, new HashSet<TableInfo.Index>());
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // A missing table reads back with no columns, so it fails here as well.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user.\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsCommunities = new HashMap<String, TableInfo.Column>();
        _columnsCommunities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("is_fixed", new TableInfo.Column("is_fixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("is_updated", new TableInfo.Column("is_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("is_comment_enabled", new TableInfo.Column("is_comment_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunities = new HashSet<TableInfo.ForeignKey>();
        final TableInfo _infoCommunities = new TableInfo("communities", _columnsCommunities, _foreignKeysCommunities, new HashSet<TableInfo.Index>());
        final TableInfo _existingCommunities = TableInfo.read(db, "communities");
        if (!_infoCommunities.equals(_existingCommunities)) {
          return new RoomOpenHelper.ValidationResult(false, "communities.\n Expected:\n" + _infoCommunities + "\n Found:\n" + _existingCommunities);
        }
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>();
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("sale_type", new TableInfo.Column("sale_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("episode_count", new TableInfo.Column("episode_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("first_episode_published", new TableInfo.Column("first_episode_published", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user is nullable here but not in communities; each check must keep the nullability of
        // its own CREATE statement.
        _columnsStories.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("is_up", new TableInfo.Column("is_up", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("view_type", new TableInfo.Column("view_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>();
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, new HashSet<TableInfo.Index>());
        final TableInfo _existingStories = TableInfo.read(db, "stories");
        if (!_infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories.\n Expected:\n" + _infoStories + "\n Found:\n" + _existingStories);
        }
        // The expected name is order without backticks, as the live table reports plain column
        // names.
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>();
        _columnsSections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("story_type", new TableInfo.Column("story_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>();
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, new HashSet<TableInfo.Index>());
        final TableInfo _existingSections = TableInfo.read(db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections.\n Expected:\n" + _infoSections + "\n Found:\n" + _existingSections);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryReadMetadata = new HashMap<String, TableInfo.Column>();
        // story_id is position 1 of the primary key, matching PRIMARY KEY(`story_id`); this table
        // has no id column.
        _columnsStoryReadMetadata.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryReadMetadata.put("episode_count", new TableInfo.Column("episode_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryReadMetadata = new HashSet<TableInfo.ForeignKey>();
        final TableInfo _infoStoryReadMetadata = new TableInfo("story_read_metadata", _columnsStoryReadMetadata, _foreignKeysStoryReadMetadata, new HashSet<TableInfo.Index>());
        final TableInfo _existingStoryReadMetadata = TableInfo.read(db, "story_read_metadata");
        if (!_infoStoryReadMetadata.equals(_existingStoryReadMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "story_read_metadata.\n Expected:\n" + _infoStoryReadMetadata + "\n Found:\n" + _existingStoryReadMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsMyStories = new HashMap<String, TableInfo.Column>();
        _columnsMyStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("sale_type", new TableInfo.Column("sale_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("episode_count", new TableInfo.Column("episode_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyStories.put("is_safety", new TableInfo.Column("is_safety", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyStories = new HashSet<TableInfo.ForeignKey>();
        final TableInfo _infoMyStories = new TableInfo("my_stories", _columnsMyStories, _foreignKeysMyStories, new HashSet<TableInfo.Index>());
        final TableInfo _existingMyStories = TableInfo.read(db, "my_stories");
        if (!_infoMyStories.equals(_existingMyStories)) {
          return new RoomOpenHelper.ValidationResult(false, "my_stories.\n Expected:\n" + _infoMyStories + "\n Found:\n" + _existingMyStories);
        }
        final HashMap<String, TableInfo.Column> _columnsSectionStoryJoin = new HashMap<String, TableInfo.Column>();
        _columnsSectionStoryJoin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionStoryJoin.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionStoryJoin.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionStoryJoin.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionStoryJoin = new HashSet<TableInfo.ForeignKey>();
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, so this matches FOREIGN KEY(`section_id`) REFERENCES
        // `sections`(`id`) with CASCADE and NO ACTION.
        _foreignKeysSectionStoryJoin.add(new TableInfo.ForeignKey("sections", "CASCADE", "NO ACTION", Arrays.asList("section_id"), Arrays.asList("id")));
        _foreignKeysSectionStoryJoin.add(new TableInfo.ForeignKey("stories", "CASCADE", "NO ACTION", Arrays.asList("story_id"), Arrays.asList("id")));
        final TableInfo _infoSectionStoryJoin = new TableInfo("section_story_join", _columnsSectionStoryJoin, _foreignKeysSectionStoryJoin, new HashSet<TableInfo.Index>());
        final TableInfo _existingSectionStoryJoin = TableInfo.read(db, "section_story_join");
        if (!_infoSectionStoryJoin.equals(_existingSectionStoryJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "section_story_join.\n Expected:\n" + _infoSectionStoryJoin + "\n Found:\n" + _existingSectionStoryJoin);
        }
        // Reached only when all seven tables match, letting the open or upgrade go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null config.name gives an in-memory database; the factory passed in through the
    // configuration decides which helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the seven named
    // tables are watched; a table left out of this list never notifies observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","communities","stories","sections","story_read_metadata","my_stories","section_story_join");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the writable database if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks to commit, so the deletes can run in this order while join
      // rows still point at removed sections and stories.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `communities`");
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `story_read_metadata`");
      _db.execSQL("DELETE FROM `my_stories`");
      _db.execSQL("DELETE FROM `section_story_join`");
      // Marked only after all seven deletes; an exception before this rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a delete throws.
      super.endTransaction();
      // Checkpoints the write-ahead log back into the main file; the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller already holds one it is skipped
      // and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none needs a type converter from the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommunityDao.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(MyStoryDao.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(SectionDao.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(SectionStoryJoinDao.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(StoryDao.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(StoryReadMetadataDao.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(UserDao.class, new ArrayList<Class<?>>());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations or specs are declared, so every version change must come from migrations
    // added to the builder.
    return new ArrayList<Migration>();
  }

  @Override
  public CommunityDao communityDao() {
    // Double-checked locking: after the first call the volatile field is returned without a lock,
    // and the synchronized block on this database makes sure one CommunityDao_Impl is created even
    // when threads race; the other six getters follow the same pattern.
    if (_communityDao != null) {
      return _communityDao;
    } else {
      synchronized(this) {
        if(_communityDao == null) {
          _communityDao = new CommunityDao_Impl(this);
        }
        // Returned inside the lock, so a caller that waited gets the instance the first thread
        // stored.
        return _communityDao;
      }
    }
  }

  @Override
  public MyStoryDao myStoryDao() {
    if (_myStoryDao != null) {
      return _myStoryDao;
    } else {
      synchronized(this) {
        if(_myStoryDao == null) {
          _myStoryDao = new MyStoryDao_Impl(this);
        }
        return _myStoryDao;
      }
    }
  }

  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          // Creating outside this check would hand out several SectionDao_Impl objects for one
          // database.
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  @Override
  public SectionStoryJoinDao sectionStoryJoinDao() {
    if (_sectionStoryJoinDao != null) {
      return _sectionStoryJoinDao;
    } else {
      synchronized(this) {
        if(_sectionStoryJoinDao == null) {
          _sectionStoryJoinDao = new SectionStoryJoinDao_Impl(this);
        }
        return _sectionStoryJoinDao;
      }
    }
  }

  @Override
  public StoryDao storyDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }

  @Override
  public StoryReadMetadataDao storyReadMetadataDao() {
    if (_storyReadMetadataDao != null) {
      return _storyReadMetadataDao;
    } else {
      synchronized(this) {
        if(_storyReadMetadataDao == null) {
          _storyReadMetadataDao = new StoryReadMetadataDao_Impl(this);
        }
        return _storyReadMetadataDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Written into room_master_table by createAllTables and passed to RoomOpenHelper as both
  // identity and legacy hash; changing it makes every existing file fail the identity check on
  // open.
  private static final String IDENTITY_HASH = "pelbemex-schema-15";
}
