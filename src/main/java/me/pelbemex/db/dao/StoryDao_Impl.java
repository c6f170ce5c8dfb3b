/*
 * Implements StoryDao for the stories table on a RoomDatabase, mapping a Story to eighteen
 * columns. Counts are stored as integers and booleans as 1 or 0. Cover image, sale type,
 * first-episode publish time, user, tags and view type are stored as strings through Converters.
 * Inserts and updates go through two adapters built in the constructor, each call in its own
 * transaction. The readers bind a pooled RoomSQLiteQuery, build at most one Story or a list of ids
 * from the cursor, and close the cursor and release the query in finally.
 */
package me.pelbemex.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import me.pelbemex.db.Converters;
import me.pelbemex.model.AttachmentMetadata;
import me.pelbemex.model.SaleType;
import me.pelbemex.model.Story;
import me.pelbemex.model.StoryViewType;
import me.pelbemex.model.Tag;
import me.pelbemex.model.UserInfo;
import org.threeten.bp.OffsetDateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryDao_Impl implements StoryDao {
  // The database that runs every statement and query here.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a story that clashes with a stored row on a unique or primary key
  // replaces that row rather than failing.
  private final EntityInsertionAdapter<Story> __insertionAdapterOfStory;

  // Rewrites all eighteen columns of the row with the object's id; UPDATE OR ABORT ends this
  // statement on a constraint clash.
  private final EntityDeletionOrUpdateAdapter<Story> __updateAdapterOfStory;

  // Builds the two adapters once. Reads need no shared statement, because each one binds its own
  // pooled query.
  public StoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStory = new EntityInsertionAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders, which bind fills in this column order; a new column needs a
        // matching index in both bind methods.
        return "INSERT OR REPLACE INTO `stories` (`id`,`title`,`cover_image`,`summary`,`type`,`sale_type`,`episode_count`,`comment_count`,`view_count`,`tap_count`,`is_finish`,`first_episode_published`,`user`,`tags`,`theme`,`is_read`,`is_up`,`view_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // Copies a Story into the statement by 1-based index. Each nullable string or converter
        // result goes through bindNull when null, since bindString cannot take null.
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
        // The sale type is stored as the converter's string and rebuilt with toSaleType when read.
        final String _tmp6 = Converters.fromSaleType(value.getSaleType());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        // The four counts are bound as integers in columns 7 to 10.
        stmt.bindLong(7, value.getEpisodeCount());
        stmt.bindLong(8, value.getCommentCount());
        stmt.bindLong(9, value.getViewCount());
        stmt.bindLong(10, value.getTapCount());
        // is_finish is stored as 1 or 0.
        final int _tmp11 = value.isFinished() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        // The publish time becomes a string through Converters.toOffsetDateTime here, and the
        // readers turn it back with Converters.fromOffsetDateTime.
        final String _tmp12 = Converters.toOffsetDateTime(value.getFirstEpisodePublished());
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp12);
        }
        // The user object is stored as one string and rebuilt with toUserInfo.
        final String _tmp13 = Converters.fromUserInfo(value.getUser());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        // Tags are stored as one string and rebuilt with toTagList.
        final String _tmp14 = Converters.fromTagList(value.getTags());
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp14);
        }
        if (value.getTheme() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTheme());
        }
        // is_read and is_up are each stored as 1 or 0.
        final int _tmp16 = value.isRead() ? 1 : 0;
        stmt.bindLong(16, _tmp16);
        final int _tmp17 = value.isUp() ? 1 : 0;
        stmt.bindLong(17, _tmp17);
        // The view type is stored as a string. getStoryByViewType compares its argument against
        // this text.
        final String _tmp18 = Converters.fromStoryViewType(value.getViewType());
        if (_tmp18 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp18);
        }
      }
    };
    this.__updateAdapterOfStory = new EntityDeletionOrUpdateAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders: eighteen for SET and the id again for WHERE.
        return "UPDATE OR ABORT `stories` SET `id` = ?,`title` = ?,`cover_image` = ?,`summary` = ?,`type` = ?,`sale_type` = ?,`episode_count` = ?,`comment_count` = ?,`view_count` = ?,`tap_count` = ?,`is_finish` = ?,`first_episode_published` = ?,`user` = ?,`tags` = ?,`theme` = ?,`is_read` = ?,`is_up` = ?,`view_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // id is set to itself, so the row keeps its key while the other seventeen columns take the
        // object's values.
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
        final String _tmp6 = Converters.fromSaleType(value.getSaleType());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        stmt.bindLong(7, value.getEpisodeCount());
        stmt.bindLong(8, value.getCommentCount());
        stmt.bindLong(9, value.getViewCount());
        stmt.bindLong(10, value.getTapCount());
        final int _tmp11 = value.isFinished() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        final String _tmp12 = Converters.toOffsetDateTime(value.getFirstEpisodePublished());
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp12);
        }
        final String _tmp13 = Converters.fromUserInfo(value.getUser());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        final String _tmp14 = Converters.fromTagList(value.getTags());
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp14);
        }
        if (value.getTheme() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTheme());
        }
        final int _tmp16 = value.isRead() ? 1 : 0;
        stmt.bindLong(16, _tmp16);
        final int _tmp17 = value.isUp() ? 1 : 0;
        stmt.bindLong(17, _tmp17);
        final String _tmp18 = Converters.fromStoryViewType(value.getViewType());
        if (_tmp18 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp18);
        }
        // Picks the row to change. With no row for this id, the update changes nothing and raises
        // no error.
        stmt.bindLong(19, value.getId());
      }
    };

  }

  // Inserts all given stories in one transaction, so one throwing discards the whole batch.
  @Override
  public void insert(final Story... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStory.insert(obj);
      // Reached only when no insert threw. endTransaction then commits instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one story by id inside its own transaction, which commits only if the adapter does not
  // throw.
  @Override
  public void update(final Story obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Returns the story with this id, or null when there is none; only the first row is read.
  @Override
  public Story getStoryById(final int id) {
    final String _sql = "SELECT * FROM stories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each position is found by name, so the reading code does not depend on the column order of
      // SELECT *. getColumnIndexOrThrow throws if a column is gone.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
      final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_count");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final int _cursorIndexOfTapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_count");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfFirstEpisodePublished = CursorUtil.getColumnIndexOrThrow(_cursor, "first_episode_published");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_up");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "view_type");
      final Story _result;
      // moveToFirst is false on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        // Stored strings become objects again through the same Converters pairs that bind uses.
        final AttachmentMetadata _tmpCoverImage = Converters.toAttachmentMetadata(_cursor.getString(_cursorIndexOfCoverImage));
        final String _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        final SaleType _tmpSaleType = Converters.toSaleType(_cursor.getString(_cursorIndexOfSaleType));
        final int _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
        final int _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final int _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        final int _tmpTapCount = _cursor.getInt(_cursorIndexOfTapCount);
        // Any nonzero value reads as true.
        final boolean _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish) != 0;
        // Turns the publish-time string back into an OffsetDateTime.
        final OffsetDateTime _tmpFirstEpisodePublished = Converters.fromOffsetDateTime(_cursor.getString(_cursorIndexOfFirstEpisodePublished));
        final UserInfo _tmpUser = Converters.toUserInfo(_cursor.getString(_cursorIndexOfUser));
        final List<Tag> _tmpTags = Converters.toTagList(_cursor.getString(_cursorIndexOfTags));
        final String _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
        final boolean _tmpIsUp = _cursor.getInt(_cursorIndexOfIsUp) != 0;
        final StoryViewType _tmpViewType = Converters.toStoryViewType(_cursor.getString(_cursorIndexOfViewType));
        // The arguments are positional and must follow Story's constructor order. Swapping two of
        // the int counts or booleans would still compile but mix up their values.
        _result = new Story(_tmpId,_tmpTitle,_tmpCoverImage,_tmpSummary,_tmpType,_tmpSaleType,_tmpEpisodeCount,_tmpCommentCount,_tmpViewCount,_tmpTapCount,_tmpIsFinish,_tmpFirstEpisodePublished,_tmpUser,_tmpTags,_tmpTheme,_tmpIsRead,_tmpIsUp,_tmpViewType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool after the cursor closes, also when reading throws.
      _statement.release();
    }
  }

  // Returns one story with the given view type, or null. The query uses LIMIT 1 with no ORDER BY,
  // so when several stories share a view type it does not fix which one comes back.
  @Override
  public Story getStoryByViewType(final StoryViewType storyViewType) {
    final String _sql = "SELECT * FROM stories WHERE view_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Converted with the same converter used when view_type is written, so equal view types
    // compare as equal strings.
    _statement.bindString(1, Converters.fromStoryViewType(storyViewType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
      final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_count");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final int _cursorIndexOfTapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_count");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfFirstEpisodePublished = CursorUtil.getColumnIndexOrThrow(_cursor, "first_episode_published");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_up");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "view_type");
      final Story _result;
      // Builds the Story from the row with the same mapping getStoryById uses.
      if(_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final AttachmentMetadata _tmpCoverImage = Converters.toAttachmentMetadata(_cursor.getString(_cursorIndexOfCoverImage));
        final String _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        final SaleType _tmpSaleType = Converters.toSaleType(_cursor.getString(_cursorIndexOfSaleType));
        final int _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
        final int _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final int _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        final int _tmpTapCount = _cursor.getInt(_cursorIndexOfTapCount);
        final boolean _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish) != 0;
        final OffsetDateTime _tmpFirstEpisodePublished = Converters.fromOffsetDateTime(_cursor.getString(_cursorIndexOfFirstEpisodePublished));
        final UserInfo _tmpUser = Converters.toUserInfo(_cursor.getString(_cursorIndexOfUser));
        final List<Tag> _tmpTags = Converters.toTagList(_cursor.getString(_cursorIndexOfTags));
        final String _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
        final boolean _tmpIsUp = _cursor.getInt(_cursorIndexOfIsUp) != 0;
        final StoryViewType _tmpViewType = Converters.toStoryViewType(_cursor.getString(_cursorIndexOfViewType));
        _result = new Story(_tmpId,_tmpTitle,_tmpCoverImage,_tmpSummary,_tmpType,_tmpSaleType,_tmpEpisodeCount,_tmpCommentCount,_tmpViewCount,_tmpTapCount,_tmpIsFinish,_tmpFirstEpisodePublished,_tmpUser,_tmpTags,_tmpTheme,_tmpIsRead,_tmpIsUp,_tmpViewType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns which of the given ids have a row in stories. For example, ids [1, 2, 5] with rows 2
  // and 5 stored give [2, 5], in an order the query does not fix. An id given twice still appears
  // once.
  @Override
  public List<Integer> getStoryIdListById(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM stories WHERE id IN (");
    final int _inputSize = ids.size();
    // Adds one question mark per id, comma-separated; three ids give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the list, so each placeholder gets a value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Binding indexes start at 1.
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // NULL never equals a stored id in an IN list, so a null entry matches nothing.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the number of rows returned.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item_1;
        // Checked for null because the result's element type is Integer.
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
      // Returned to the pool after the cursor closes, also on failure.
      _statement.release();
    }
  }

}
