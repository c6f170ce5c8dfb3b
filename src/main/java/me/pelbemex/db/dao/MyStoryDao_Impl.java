/*
 * Implements MyStoryDao on a RoomDatabase through SQLite statements. Writes go through two entity
 * adapters and two shared statements that the constructor builds once. Each write is wrapped in a
 * transaction that commits only if the statement finishes without throwing. Reads bind their
 * arguments to a pooled RoomSQLiteQuery, walk the cursor and then close and release both in
 * finally. A MyStory maps to fifteen columns in one fixed order: booleans are stored as 1 or 0,
 * and cover image and tags are stored as strings through Converters.
 */
package me.pelbemex.db.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import me.pelbemex.db.Converters;
import me.pelbemex.model.AttachmentMetadata;
import me.pelbemex.model.MyStory;
import me.pelbemex.model.Tag;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyStoryDao_Impl implements MyStoryDao {
  // The database that owns every statement below; all reads and transaction calls go through it.
  private final RoomDatabase __db;

  // Built once and reused for each insert. Its SQL is INSERT OR REPLACE, so a row that clashes
  // with a stored row on a unique or primary key replaces that row instead of failing.
  private final EntityInsertionAdapter<MyStory> __insertionAdapterOfMyStory;

  // Rewrites every column of the stored row whose id equals the object's id; UPDATE OR ABORT ends
  // this statement with an error on a constraint clash.
  private final EntityDeletionOrUpdateAdapter<MyStory> __updateAdapterOfMyStory;

  // Compiled DELETE shared across deleteAll calls; each call acquires it and gives it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiled UPDATE for the safety flag; each call binds its two arguments before running it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStorySafetyCheck;

  // Only builds the adapters and shared statements; nothing touches the database until a DAO
  // method runs.
  public MyStoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyStory = new EntityInsertionAdapter<MyStory>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders, which bind fills in exactly this column order, so adding a column
        // means changing both this list and every index in bind.
        return "INSERT OR REPLACE INTO `my_stories` (`id`,`title`,`cover_image`,`summary`,`type`,`sale_type`,`episode_count`,`comment_count`,`view_count`,`tap_count`,`is_active`,`is_finish`,`tags`,`order`,`is_safety`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one MyStory into the statement by 1-based index. bindString cannot take null on
      // Android statements, so each nullable text value goes through bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyStory value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The cover image is stored as the string Converters returns, and a null from the
        // converter stores NULL; convertRows turns it back with toAttachmentMetadata.
        final String _tmp3 = Converters.fromAttachmentMetadata(value.getCoverImage());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getSaleType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSaleType());
        }
        // The four counts are bound as integers in columns 7 to 10.
        stmt.bindLong(7, value.getEpisodeCount());
        stmt.bindLong(8, value.getCommentCount());
        stmt.bindLong(9, value.getViewCount());
        stmt.bindLong(10, value.getTapCount());
        // Booleans are stored as 1 or 0, and reading treats any nonzero value as true.
        final int _tmp11 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        final int _tmp12 = value.isFinished() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
        // Tags are stored as one string built by Converters.fromTagList and read back with
        // toTagList.
        final String _tmp13 = Converters.fromTagList(value.getTags());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        // order drives the ORDER BY in getMyStoryList and the MAX in getLastOrder.
        stmt.bindLong(14, value.getOrder());
        final int _tmp15 = value.isSafety() ? 1 : 0;
        stmt.bindLong(15, _tmp15);
      }
    };
    this.__updateAdapterOfMyStory = new EntityDeletionOrUpdateAdapter<MyStory>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for SET and one more for the id in WHERE.
        return "UPDATE OR ABORT `my_stories` SET `id` = ?,`title` = ?,`cover_image` = ?,`summary` = ?,`type` = ?,`sale_type` = ?,`episode_count` = ?,`comment_count` = ?,`view_count` = ?,`tap_count` = ?,`is_active` = ?,`is_finish` = ?,`tags` = ?,`order` = ?,`is_safety` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStory value) {
        // id is written back to itself in SET, so the row keeps its key while every other column
        // takes the object's value.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final String _tmp3 = Converters.fromAttachmentMetadata(value.getCoverImage());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getSaleType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSaleType());
        }
        stmt.bindLong(7, value.getEpisodeCount());
        stmt.bindLong(8, value.getCommentCount());
        stmt.bindLong(9, value.getViewCount());
        stmt.bindLong(10, value.getTapCount());
        final int _tmp11 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        final int _tmp12 = value.isFinished() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
        final String _tmp13 = Converters.fromTagList(value.getTags());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        stmt.bindLong(14, value.getOrder());
        final int _tmp15 = value.isSafety() ? 1 : 0;
        stmt.bindLong(15, _tmp15);
        // The sixteenth argument picks the row. If no row has this id, the statement changes
        // nothing and raises no error.
        stmt.bindLong(16, value.getId());
      }
    };
    // A plain delete with nothing to bind, so the same compiled statement serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM my_stories";
      }
    };
    // Two placeholders: the flag comes first, then the id.
    this.__preparedStmtOfUpdateStorySafetyCheck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE my_stories SET is_safety = ? WHERE id = ?";
      }
    };
  }

  // Writes all given stories in one transaction, so if any one throws, none are kept. An empty
  // array leaves nothing to write.
  @Override
  public void insert(final MyStory... obj) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStory.insert(obj);
      // Reached only if insert did not throw. endTransaction then commits; without this mark it
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one story by id in its own transaction. A story whose id is not in the table leaves
  // the table as it was.
  @Override
  public void update(final MyStory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyStory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Empties my_stories in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. It must come back through release, or later calls cannot reuse
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so it comes back even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the aggregate query and reads its single column. MAX over no rows is NULL and IFNULL maps
  // that to 0, so stored orders 2, 5 and 9 give 9. The else branch covers a cursor that has no row
  // at all.
  @Override
  public int getLastOrder() {
    final String _sql = "SELECT IFNULL(MAX(`order`), 0) FROM my_stories";
    // A pooled query object sized for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns which of the given ids have a row, building the SQL on each call with one placeholder
  // per id. For example, ids [3, 7, 9] give IN (?,?,?), and if only rows 3 and 9 exist the result
  // is [3, 9]. An id given twice still yields its row once, and the query fixes no order for the
  // result.
  @Override
  public List<Integer> getMyStoryIdListById(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM my_stories WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends n comma-separated question marks; for example, 3 gives ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the list, so every placeholder gets an argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite binding indexes start at 1.
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // NULL in an IN list never equals a stored id, so a null entry adds nothing to the result.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count, which is at most the number of distinct input ids.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item_1;
        // Checked for null because the list's element type is Integer.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a factory, not rows. Each create() builds a LimitOffsetDataSource that loads pages of
  // the ordered query with LIMIT and OFFSET, so a paged list pulls rows on demand. The single
  // RoomSQLiteQuery acquired here is shared by every data source the factory makes.
  @Override
  public DataSource.Factory<Integer, MyStory> getMyStoryList() {
    final String _sql = "SELECT * FROM my_stories ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, MyStory>() {
      @Override
      public LimitOffsetDataSource<MyStory> create() {
        // The data source watches the named table, so a change to my_stories invalidates it and
        // paging builds a fresh one. false loads pages without a wrapping transaction.
        return new LimitOffsetDataSource<MyStory>(__db, _statement, false, "my_stories") {
          // Turns one page's cursor into MyStory objects. Column positions are looked up by name
          // on each page, and getColumnIndexOrThrow throws if one is missing, so SELECT * must
          // keep returning all fifteen columns.
          @Override
          protected List<MyStory> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "cover_image");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(cursor, "sale_type");
            final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(cursor, "episode_count");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "view_count");
            final int _cursorIndexOfTapCount = CursorUtil.getColumnIndexOrThrow(cursor, "tap_count");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
            final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(cursor, "is_finish");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int _cursorIndexOfIsSafety = CursorUtil.getColumnIndexOrThrow(cursor, "is_safety");
            // Presized to the rows in this page only.
            final List<MyStory> _result = new ArrayList<MyStory>(cursor.getCount());
            while(cursor.moveToNext()) {
              final MyStory _item;
              final int _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              // Turns the stored string back into the cover image through the same Converters pair
              // that bind uses.
              final AttachmentMetadata _tmpCoverImage = Converters.toAttachmentMetadata(cursor.getString(_cursorIndexOfCoverImage));
              final String _tmpSummary = cursor.getString(_cursorIndexOfSummary);
              final String _tmpType = cursor.getString(_cursorIndexOfType);
              final String _tmpSaleType = cursor.getString(_cursorIndexOfSaleType);
              final int _tmpEpisodeCount = cursor.getInt(_cursorIndexOfEpisodeCount);
              final int _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              final int _tmpViewCount = cursor.getInt(_cursorIndexOfViewCount);
              final int _tmpTapCount = cursor.getInt(_cursorIndexOfTapCount);
              // Any nonzero value reads as true, matching the 1 or 0 written on insert.
              final boolean _tmpIsActive = cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpIsFinish = cursor.getInt(_cursorIndexOfIsFinish) != 0;
              final List<Tag> _tmpTags = Converters.toTagList(cursor.getString(_cursorIndexOfTags));
              final int _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
              final boolean _tmpIsSafety = cursor.getInt(_cursorIndexOfIsSafety) != 0;
              // The arguments are positional and must follow MyStory's constructor order. Swapping
              // two of the int counts would still compile but mix up their values.
              _item = new MyStory(_tmpId,_tmpTitle,_tmpCoverImage,_tmpSummary,_tmpType,_tmpSaleType,_tmpEpisodeCount,_tmpCommentCount,_tmpViewCount,_tmpTapCount,_tmpIsActive,_tmpIsFinish,_tmpTags,_tmpOrder,_tmpIsSafety);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Sets is_safety on the row with storyId in its own transaction. For example, (42, true) runs
  // UPDATE my_stories SET is_safety = 1 WHERE id = 42. An id with no row changes nothing.
  @Override
  public void updateStorySafetyCheck(final int storyId, final boolean isSafety) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStorySafetyCheck.acquire();
    // Index 1 is the flag and index 2 the id, matching the order of the placeholders in the shared
    // statement.
    _stmt.bindLong(1, isSafety ? 1 : 0);
    _stmt.bindLong(2, storyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back to the shared slot even when the update throws, so the next call can reuse it.
      __preparedStmtOfUpdateStorySafetyCheck.release(_stmt);
    }
  }

}
