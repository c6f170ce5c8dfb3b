/*
 * Stores and reads the rows of the section_story_join table, which link a story to a section at a
 * numbered position. Every write runs its statement inside its own transaction on the shared
 * database handle. Each one-shot read acquires a pooled query, binds its arguments, copies the
 * cursor into model objects, then closes the cursor and releases the query. The paged story list
 * instead returns a factory whose data sources keep one bound query and reload when either joined
 * table changes. getLastOrderBySectionId reports the highest position in a section, or 0 when the
 * section has none.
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
import me.pelbemex.model.SaleType;
import me.pelbemex.model.SectionStoryJoin;
import me.pelbemex.model.Story;
import me.pelbemex.model.StoryViewType;
import me.pelbemex.model.Tag;
import me.pelbemex.model.UserInfo;

import org.threeten.bp.OffsetDateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionStoryJoinDao_Impl implements SectionStoryJoinDao {
  // Shared handle for every adapter and query below; each write begins and ends its transaction on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SectionStoryJoin> __insertionAdapterOfSectionStoryJoin;

  private final EntityDeletionOrUpdateAdapter<SectionStoryJoin> __updateAdapterOfSectionStoryJoin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionStoryJoinBySectionId;

  public SectionStoryJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSectionStoryJoin = new EntityInsertionAdapter<SectionStoryJoin>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved object lets SQLite choose the key when
        // id is the integer primary key. OR REPLACE swaps out a row whose key already exists
        // instead of failing.
        return "INSERT OR REPLACE INTO `section_story_join` (`id`,`section_id`,`story_id`,`order`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionStoryJoin value) {
        // Positions follow the column list: id, section_id, story_id, order.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getStoryId());
        stmt.bindLong(4, value.getOrder());
      }
    };
    this.__updateAdapterOfSectionStoryJoin = new EntityDeletionOrUpdateAdapter<SectionStoryJoin>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, so the transaction in update ends without
        // being marked successful and the change is rolled back.
        return "UPDATE OR ABORT `section_story_join` SET `id` = ?,`section_id` = ?,`story_id` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionStoryJoin value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getStoryId());
        stmt.bindLong(4, value.getOrder());
        // The fifth parameter is the WHERE id, so a row is matched by its own id and this adapter
        // cannot move a row to a different id.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSectionStoryJoinBySectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the section except the one for the given story. For example,
        // section 3 holding stories 5, 7 and 9 with actionStoryId 7 keeps only the row for 7.
        final String _query = "\n"
                + "        DELETE FROM section_story_join\n"
                + "        WHERE section_id = ? AND story_id != ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SectionStoryJoin... SectionStoryJoin) {
    // Throws when called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given objects share one transaction, so a failure on any of them rolls back the whole
      // batch; an empty array inserts nothing.
      __insertionAdapterOfSectionStoryJoin.insert(SectionStoryJoin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SectionStoryJoin obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing and raises no error.
      __updateAdapterOfSectionStoryJoin.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSectionStoryJoinBySectionId(final int sectionId, final int actionStoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is one cached instance; it must be released in finally so later calls can
    // acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionStoryJoinBySectionId.acquire();
    _stmt.bindLong(1, sectionId);
    _stmt.bindLong(2, actionStoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSectionStoryJoinBySectionId.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Story> getStoryListBySectionId(int sectionId) {
    final String _sql = "\n"
            + "        SELECT * FROM stories s\n"
            + "        INNER JOIN section_story_join ssj ON s.id=ssj.story_id\n"
            + "        WHERE ssj.section_id=?\n"
            + "        ORDER BY ssj.`order`\n"
            + "    ";
    // Acquired and bound once when the factory is built, then shared by every data source the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    return new DataSource.Factory<Integer, Story>() {
      @Override
      public LimitOffsetDataSource<Story> create() {
        // The two table names register invalidation, so a write to either table invalidates the
        // current source and the paged list reloads. The false argument means the count and page
        // queries are not wrapped in a transaction.
        return new LimitOffsetDataSource<Story>(__db, _statement, false, "stories","section_story_join") {
          @Override
          protected List<Story> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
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
            final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(cursor, "is_finish");
            final int _cursorIndexOfFirstEpisodePublished = CursorUtil.getColumnIndexOrThrow(cursor, "first_episode_published");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(cursor, "is_up");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "view_type");

            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            // Sized to the rows in this page, as LimitOffsetDataSource applies the limit and
            // offset.
            final List<Story> _result = new ArrayList<Story>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Story _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final AttachmentMetadata _tmpCoverImage;
              // Cover image, sale type, publish time, user, tags and view type are stored as text
              // and rebuilt through Converters.
              _tmpCoverImage = Converters.toAttachmentMetadata(cursor.getString(_cursorIndexOfCoverImage));
              final String _tmpSummary;
              _tmpSummary = cursor.getString(_cursorIndexOfSummary);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              final SaleType _tmpSaleType;
              _tmpSaleType = Converters.toSaleType(cursor.getString(_cursorIndexOfSaleType));
              final int _tmpEpisodeCount;
              _tmpEpisodeCount = cursor.getInt(_cursorIndexOfEpisodeCount);
              final int _tmpCommentCount;
              _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              final int _tmpViewCount;
              _tmpViewCount = cursor.getInt(_cursorIndexOfViewCount);
              final int _tmpTapCount;
              _tmpTapCount = cursor.getInt(_cursorIndexOfTapCount);
              final boolean _tmpIsFinish;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFinish);
              // SQLite has no boolean type, so 0 reads as false and any other integer, such as 1,
              // reads as true.
              _tmpIsFinish = _tmp != 0;
              final OffsetDateTime _tmpFirstEpisodePublished;
              _tmpFirstEpisodePublished = Converters.fromOffsetDateTime(cursor.getString(_cursorIndexOfFirstEpisodePublished));
              final UserInfo _tmpUser;
              _tmpUser = Converters.toUserInfo(cursor.getString(_cursorIndexOfUser));
              final List<Tag> _tmpTags;
              _tmpTags = Converters.toTagList(cursor.getString(_cursorIndexOfTags));
              final String _tmpTheme;
              _tmpTheme = cursor.getString(_cursorIndexOfTheme);
              final boolean _tmpIsRead;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_1 != 0;
              final boolean _tmpIsUp;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsUp);
              _tmpIsUp = _tmp_2 != 0;
              final StoryViewType _tmpViewType;
              _tmpViewType = Converters.toStoryViewType(cursor.getString(_cursorIndexOfViewType));
              final int _tmpId_1;
              _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
              // Argument order must match the Story constructor; the values are passed by
              // position, not by name.
              _item = new Story(_tmpId,_tmpTitle,_tmpCoverImage,_tmpSummary,_tmpType,_tmpSaleType,_tmpEpisodeCount,_tmpCommentCount,_tmpViewCount,_tmpTapCount,_tmpIsFinish,_tmpFirstEpisodePublished,_tmpUser,_tmpTags,_tmpTheme,_tmpIsRead,_tmpIsUp,_tmpViewType);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<SectionStoryJoin> getExistsStoryIdList(int sectionId, List<Integer> storyIdList) {
    // The SQL is built per call because the IN list needs one placeholder for each element of
    // storyIdList.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM section_story_join");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND story_id in (");
    final int _inputSize = storyIdList.size();
    // Appends comma-separated placeholders, for example "?,?,?" for three ids; an empty list
    // leaves the parentheses empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One argument for the section id plus one for each list element, so three ids give 1 + 3 = 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    // List elements start at position 2 because position 1 holds the section id.
    _argIndex = 2;
    for (Integer _item : storyIdList) {
      if (_item == null) {
        // A null element binds SQL NULL, which matches no story_id in an IN test.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy or a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<SectionStoryJoin> _result = new ArrayList<SectionStoryJoin>(_cursor.getCount());
      // Only ids that already have a row for the section come back; ids without one are absent
      // from the result.
      while(_cursor.moveToNext()) {
        final SectionStoryJoin _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1 = new SectionStoryJoin(_tmpId,_tmpSectionId,_tmpStoryId,_tmpOrder);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLastOrderBySectionId(int sectionId) {
    final String _sql = "\n"
            + "        SELECT `order` FROM section_story_join\n"
            + "        WHERE section_id = ?\n"
            + "        ORDER BY `order` desc\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no rows for the section the result is 0; orders 1, 4 and 2 give 4. A section whose
      // largest order is 0 also gives 0.
      if(_cursor.moveToFirst()) {
        // Column 0 is order, the only selected column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
