/*
 * Implements SectionDao on a RoomDatabase, mapping each Section to five columns. The StoryType
 * goes through Converters to a string both when it is written and when it is used as a query
 * argument, so filters compare against the same text form stored in story_type. Writes each run in
 * a transaction, through the two adapters and one shared delete statement made in the constructor.
 * Reads bind a pooled RoomSQLiteQuery, build Sections from the cursor, and then close and release
 * both in finally.
 */
package me.pelbemex.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import me.pelbemex.db.Converters;
import me.pelbemex.model.Section;
import me.pelbemex.model.StoryType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
  // The database every statement and query here runs on.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a section that clashes with a stored row on a unique or
  // primary key replaces that row.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // Rewrites all five columns of the row whose id matches; UPDATE OR ABORT stops this statement on
  // a constraint clash.
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  // Compiled DELETE, bound with the story type on each call and then released.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionByStoryType;

  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders, which bind fills in this column order.
        return "INSERT OR REPLACE INTO `sections` (`id`,`name`,`type`,`story_type`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // bindString cannot take null, so a null name or type goes through bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // The story type is stored as the converter's string. The delete and list queries compare
        // against that same string.
        final String _tmp4 = Converters.fromStoryType(value.getStoryType());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
        stmt.bindLong(5, value.getOrder());
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: five for SET and the id again for WHERE.
        return "UPDATE OR ABORT `sections` SET `id` = ?,`name` = ?,`type` = ?,`story_type` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final String _tmp4 = Converters.fromStoryType(value.getStoryType());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
        stmt.bindLong(5, value.getOrder());
        // Picks the row to change. With no row for this id, the update changes nothing and raises
        // no error.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSectionByStoryType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sections WHERE story_type = ?";
      }
    };
  }

  // Inserts all given sections in one transaction, so one throwing discards the whole batch.
  @Override
  public void insert(final Section... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSection.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one section by id inside a transaction that commits only if the adapter does not
  // throw.
  @Override
  public void update(final Section obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSection.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Removes every section of one story type and leaves other types in place. The argument goes
  // through the same converter as inserts, so it matches rows stored from an equal StoryType.
  @Override
  public void deleteSectionByStoryType(final StoryType storyType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionByStoryType.acquire();
    _stmt.bindString(1, Converters.fromStoryType(storyType));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back even when the delete throws, so later calls can reuse it.
      __preparedStmtOfDeleteSectionByStoryType.release(_stmt);
    }
  }

  // Reads only the first matching row. With none, the result is null, which the Kotlin signature
  // exposes as Section?.
  @Override
  public Section getSectionById(final int id) {
    final String _sql = "SELECT * FROM sections WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, and getColumnIndexOrThrow throws if SELECT * stops
      // returning one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "story_type");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final Section _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        // Turns the stored string back into a StoryType through Converters.
        final StoryType _tmpStoryType = Converters.toStoryType(_cursor.getString(_cursorIndexOfStoryType));
        final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new Section(_tmpId,_tmpName,_tmpType,_tmpStoryType,_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one story type's sections sorted by order ascending, so orders 3, 1, 2 come back as 1,
  // 2, 3. With no match the list is empty, never null.
  @Override
  public List<Section> getSectionListByStoryType(final StoryType storyType) {
    final String _sql = "SELECT * FROM sections WHERE story_type = ? ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, Converters.fromStoryType(storyType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "story_type");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Presized to the number of rows the cursor holds.
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Section _item_1;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        final StoryType _tmpStoryType = Converters.toStoryType(_cursor.getString(_cursorIndexOfStoryType));
        final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1 = new Section(_tmpId,_tmpName,_tmpType,_tmpStoryType,_tmpOrder);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on failure as well.
      _cursor.close();
      _statement.release();
    }
  }

}
