/*
 * Runs the community queries against a RoomDatabase, converting between Community objects and rows
 * of the communities table. Writes go through reusable insert, update and shared statements
 * created once in the constructor. Each write runs inside a transaction that is marked successful
 * only after the statement runs, so a thrown error rolls it back. Picture, created and user values
 * pass through Converters as strings in both directions. Reads either return a list directly or,
 * for the main list, a factory of limit/offset paged sources that invalidate when the communities
 * table changes.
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
import me.pelbemex.model.Community;
import me.pelbemex.model.UserInfo;
import org.threeten.bp.OffsetDateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityDao_Impl implements CommunityDao {
  private final RoomDatabase __db;

  // Built once and reused; binds the eleven columns in the order of the INSERT column list.
  private final EntityInsertionAdapter<Community> __insertionAdapterOfCommunity;

  private final EntityDeletionOrUpdateAdapter<Community> __updateAdapterOfCommunity;

  // Shared statements reuse one compiled statement handed out by acquire and returned by release,
  // so each method must release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommunityById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLikedAndLikeCount;

  public CommunityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunity = new EntityInsertionAdapter<Community>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a duplicate id overwrites the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `communities` (`id`,`content`,`picture`,`is_fixed`,`is_updated`,`is_comment_enabled`,`is_liked`,`like_count`,`comment_count`,`created`,`user`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Community value) {
        // Placeholder indexes are 1-based and follow the column list: 1 id, 2 content, 3 picture,
        // and so on to 11 user.
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final String _tmp3 = Converters.fromAttachmentMetadata(value.getPicture());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        // Booleans are stored as 1 or 0 integers; convertRows reads any nonzero value back as
        // true.
        final int _tmp4 = value.isFixed() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        final int _tmp5 = value.isUpdated() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        final int _tmp6 = value.isCommentEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        final int _tmp7 = value.isLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        stmt.bindLong(8, value.getLikeCount());
        stmt.bindLong(9, value.getCommentCount());
        // A null from the converter binds SQL NULL, and reading that column back hands Converters
        // a null string.
        final String _tmp10 = Converters.toOffsetDateTime(value.getCreated());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        final String _tmp11 = Converters.fromUserInfo(value.getUser());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
      }
    };
    this.__updateAdapterOfCommunity = new EntityDeletionOrUpdateAdapter<Community>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint error; if no row matches the id,
        // nothing changes.
        return "UPDATE OR ABORT `communities` SET `id` = ?,`content` = ?,`picture` = ?,`is_fixed` = ?,`is_updated` = ?,`is_comment_enabled` = ?,`is_liked` = ?,`like_count` = ?,`comment_count` = ?,`created` = ?,`user` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Community value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final String _tmp3 = Converters.fromAttachmentMetadata(value.getPicture());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        final int _tmp4 = value.isFixed() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        final int _tmp5 = value.isUpdated() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        final int _tmp6 = value.isCommentEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        final int _tmp7 = value.isLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        stmt.bindLong(8, value.getLikeCount());
        stmt.bindLong(9, value.getCommentCount());
        final String _tmp10 = Converters.toOffsetDateTime(value.getCreated());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        final String _tmp11 = Converters.fromUserInfo(value.getUser());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        // The twelfth placeholder is the WHERE key. It takes the same getId value as column 1, so
        // this update cannot move a row to a new id.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM communities";
      }
    };
    this.__preparedStmtOfDeleteCommunityById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM communities WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateIsLikedAndLikeCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE communities SET is_liked = ?, like_count = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final Community... obj) {
    // Room's check that no suspending transaction is in progress; if one is, it throws instead of
    // running this blocking call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements of the vararg are inserted inside the one transaction, so a failure on any
      // element rolls back the earlier ones too.
      __insertionAdapterOfCommunity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Community obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is not used here, so updating a missing
      // id completes without error.
      __updateAdapterOfCommunity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // an exception still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteCommunityById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommunityById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommunityById.release(_stmt);
    }
  }

  @Override
  public void updateIsLikedAndLikeCount(final int id, final boolean isLiked, final int likeCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLikedAndLikeCount.acquire();
    // Bind order follows the SQL: 1 is_liked, 2 like_count, 3 id. Example: (5, true, 12) sets
    // is_liked to 1 and like_count to 12 on row 5 only, leaving its other columns alone.
    _stmt.bindLong(1, isLiked ? 1 : 0);
    _stmt.bindLong(2, likeCount);
    _stmt.bindLong(3, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsLikedAndLikeCount.release(_stmt);
    }
  }

  @Override
  public List<Integer> getMyCommunityIdListById(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM communities WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per list element, so the SQL changes with the list size. Example:
    // ids [4, 9, 9] gives IN (?,?,?), with 4, 9 and 9 bound at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query object is sized to the argument count and must be released after the cursor
    // closes, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, which matches no row in an IN test.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each matching row contributes its id once, even if the input lists it twice. No ORDER BY
      // is given, so the order is whatever SQLite returns.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item_1;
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

  @Override
  public DataSource.Factory<Integer, Community> getMyCommunityList() {
    final String _sql = "SELECT * FROM communities ORDER BY is_fixed DESC, created DESC";
    // The query is acquired once when the factory is made and is shared by every data source the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Community>() {
      @Override
      public LimitOffsetDataSource<Community> create() {
        // Passing the communities table makes each source invalidate itself when that table
        // changes, so the paged list asks the factory for a fresh source.
        return new LimitOffsetDataSource<Community>(__db, _statement, false, "communities") {
          @Override
          protected List<Community> convertRows(Cursor cursor) {
            // Column positions are looked up by name on each page; a missing column throws instead
            // of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            final int _cursorIndexOfIsFixed = CursorUtil.getColumnIndexOrThrow(cursor, "is_fixed");
            final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "is_updated");
            final int _cursorIndexOfIsCommentEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "is_comment_enabled");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "is_liked");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            final List<Community> _result = new ArrayList<Community>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Community _item;
              final int _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpContent = cursor.getString(_cursorIndexOfContent);
              // Null picture, created or user text is handed to Converters as null, and whatever
              // they return goes straight into the Community constructor.
              final AttachmentMetadata _tmpPicture = Converters.toAttachmentMetadata(cursor.getString(_cursorIndexOfPicture));
              final boolean _tmpIsFixed = cursor.getInt(_cursorIndexOfIsFixed) != 0;
              final boolean _tmpIsUpdated = cursor.getInt(_cursorIndexOfIsUpdated) != 0;
              final boolean _tmpIsCommentEnabled = cursor.getInt(_cursorIndexOfIsCommentEnabled) != 0;
              final boolean _tmpIsLiked = cursor.getInt(_cursorIndexOfIsLiked) != 0;
              final int _tmpLikeCount = cursor.getInt(_cursorIndexOfLikeCount);
              final int _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              final OffsetDateTime _tmpCreated = Converters.fromOffsetDateTime(cursor.getString(_cursorIndexOfCreated));
              final UserInfo _tmpUser = Converters.toUserInfo(cursor.getString(_cursorIndexOfUser));
              // Constructor arguments follow the entity's column order, the same order the insert
              // binds.
              _item = new Community(_tmpId,_tmpContent,_tmpPicture,_tmpIsFixed,_tmpIsUpdated,_tmpIsCommentEnabled,_tmpIsLiked,_tmpLikeCount,_tmpCommentCount,_tmpCreated,_tmpUser);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
