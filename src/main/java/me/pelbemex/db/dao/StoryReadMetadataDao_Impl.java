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
import me.pelbemex.model.StoryReadMetadata;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryReadMetadataDao_Impl implements StoryReadMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoryReadMetadata> __insertionAdapterOfStoryReadMetadata;

  private final EntityDeletionOrUpdateAdapter<StoryReadMetadata> __updateAdapterOfStoryReadMetadata;

  public StoryReadMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryReadMetadata = new EntityInsertionAdapter<StoryReadMetadata>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `story_read_metadata` (`story_id`,`episode_count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryReadMetadata value) {
        stmt.bindLong(1, value.getStoryId());
        stmt.bindLong(2, value.getEpisodeCount());
      }
    };
    this.__updateAdapterOfStoryReadMetadata = new EntityDeletionOrUpdateAdapter<StoryReadMetadata>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `story_read_metadata` SET `story_id` = ?,`episode_count` = ? WHERE `story_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryReadMetadata value) {
        stmt.bindLong(1, value.getStoryId());
        stmt.bindLong(2, value.getEpisodeCount());
        stmt.bindLong(3, value.getStoryId());
      }
    };

  }

  @Override
  public void insert(final StoryReadMetadata... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryReadMetadata.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StoryReadMetadata obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryReadMetadata.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  @Override
  public List<StoryReadMetadata> getStoryReadMetadataListByStoryId(final List<Integer> storyIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM story_read_metadata WHERE story_id IN (");
    final int _inputSize = storyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : storyIds) {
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
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_count");
      final List<StoryReadMetadata> _result = new ArrayList<StoryReadMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryReadMetadata _item_1;
        final int _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final int _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
        _item_1 = new StoryReadMetadata(_tmpStoryId,_tmpEpisodeCount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
