/*
 * Maps User objects to and from rows of the `user` table in a Room database. Writes go through
 * prepared insert, update, delete and single-column update statements, and reads turn the first
 * row into a User in three forms: a plain return value, a LiveData and an RxJava Single. Fields
 * that are objects, such as the balloon detail, picture, creation time and skin item list, pass
 * through Converters as strings on the way in and back out, and booleans are stored as 1 or 0.
 * Every write runs in a transaction on the shared database. The single-column updates have no
 * WHERE clause, so they change every row, while the reads only ever look at one row.
 */
package me.pelbemex.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

import me.pelbemex.db.Converters;
import me.pelbemex.model.AttachmentMetadata;
import me.pelbemex.model.BalloonDetail;
import me.pelbemex.model.MarketItem;
import me.pelbemex.model.User;

import org.threeten.bp.OffsetDateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The one database that every statement, query and transaction in this class runs against; it is
  // supplied by the caller and never replaced.
  private final RoomDatabase __db;

  // Writes whole User rows with INSERT OR REPLACE; used by insert, which wraps it in a
  // transaction.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Rewrites a whole User row matched by its id; used by update.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Pooled statements: each method acquires one, binds its argument, executes it and releases it
  // in a finally block, so the compiled statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserNickname;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserIntroduce;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPicture;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHasNewNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBalloon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBalloonDetail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkinItems;

  // No SQL runs here. Each adapter or shared statement only supplies its SQL through createQuery
  // and, for the adapters, a bind method that is used whenever a statement is executed.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row would break a uniqueness constraint, SQLite first
        // deletes the row in the way and then inserts. Saving a user twice therefore leaves one
        // row instead of failing.
        return "INSERT OR REPLACE INTO `user` (`id`,`coin`,`balloon`,`balloonDetail`,`nickname`,`picture`,`introduce`,`has_new_notification`,`story_count`,`cheer_count`,`fan_count`,`story_tap_count`,`follower_count`,`following_count`,`created`,`username`,`skinItems`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCoin());
        stmt.bindLong(3, value.getBalloon());
        // The converter turns the balloon detail into a string. A null result is bound as SQL NULL
        // because bindString is given a null only through this check.
        final String _tmp = Converters.fromBalloonDetail(value.getBalloonDetail());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Plain string fields are bound directly, and a null nickname becomes SQL NULL.
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        final String _tmp_1 = Converters.fromAttachmentMetadata(value.getPicture());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroduce());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        final int _tmp_2 = value.getHasNewNotification() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The count fields are bound as 64-bit integers, and the readers read them back with
        // getLong.
        stmt.bindLong(9, value.getStoryCount());
        stmt.bindLong(10, value.getCheerCount());
        stmt.bindLong(11, value.getFanCount());
        stmt.bindLong(12, value.getStoryTapCount());
        stmt.bindLong(13, value.getFollowerCount());
        stmt.bindLong(14, value.getFollowingCount());
        // The created time is stored as the string returned by Converters.toOffsetDateTime, and
        // the readers pass it back through Converters.fromOffsetDateTime.
        final String _tmp_3 = Converters.toOffsetDateTime(value.getCreated());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUsername());
        }
        // The skin item list is stored as a single string column. A null from the converter is
        // written as NULL.
        final String _tmp_4 = Converters.fromMarketItemList(value.getSkinItems());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and raise an error, not replace
        // a row. Because update runs this in a transaction that is then never marked successful,
        // the whole write rolls back.
        return "UPDATE OR ABORT `user` SET `id` = ?,`coin` = ?,`balloon` = ?,`balloonDetail` = ?,`nickname` = ?,`picture` = ?,`introduce` = ?,`has_new_notification` = ?,`story_count` = ?,`cheer_count` = ?,`fan_count` = ?,`story_tap_count` = ?,`follower_count` = ?,`following_count` = ?,`created` = ?,`username` = ?,`skinItems` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCoin());
        stmt.bindLong(3, value.getBalloon());
        final String _tmp = Converters.fromBalloonDetail(value.getBalloonDetail());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        final String _tmp_1 = Converters.fromAttachmentMetadata(value.getPicture());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroduce());
        }
        final int _tmp_2 = value.getHasNewNotification() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getStoryCount());
        stmt.bindLong(10, value.getCheerCount());
        stmt.bindLong(11, value.getFanCount());
        stmt.bindLong(12, value.getStoryTapCount());
        stmt.bindLong(13, value.getFollowerCount());
        stmt.bindLong(14, value.getFollowingCount());
        final String _tmp_3 = Converters.toOffsetDateTime(value.getCreated());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUsername());
        }
        final String _tmp_4 = Converters.fromMarketItemList(value.getSkinItems());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // Parameter 18 is the WHERE id. A User whose id matches no row changes nothing and raises
        // no error.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserNickname = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the new nickname. With two rows stored, both
        // change. The other single-column statements below behave the same way.
        final String _query = "UPDATE user SET nickname = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserIntroduce = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET introduce = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPicture = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET picture = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasNewNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET has_new_notification = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalloon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET balloon = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalloonDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET balloonDetail = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkinItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET skinItems = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User... user) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed. It commits only
      // if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUser(final User user) {
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside a transaction
      UserDao.DefaultImpls.insertUser(this, user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to its pool even when executeUpdateDelete
      // throws; otherwise the shared statement would stay held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateUserNickname(final String nickname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserNickname.acquire();
    // Every one of these statements has exactly one placeholder, so the index is always 1.
    int _argIndex = 1;
    if (nickname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickname);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserNickname.release(_stmt);
    }
  }

  @Override
  public void updateUserIntroduce(final String introduce) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserIntroduce.acquire();
    int _argIndex = 1;
    if (introduce == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, introduce);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserIntroduce.release(_stmt);
    }
  }

  @Override
  public void updateUserPicture(final AttachmentMetadata picture) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPicture.acquire();
    int _argIndex = 1;
    // A null picture, or any value the converter maps to null, is stored as NULL.
    final String _tmp = Converters.fromAttachmentMetadata(picture);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserPicture.release(_stmt);
    }
  }

  @Override
  public void updateHasNewNotification(final boolean hasNewNotification) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasNewNotification.acquire();
    int _argIndex = 1;
    final int _tmp = hasNewNotification ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHasNewNotification.release(_stmt);
    }
  }

  @Override
  public void updateBalloon(final int balloon) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalloon.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, balloon);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalloon.release(_stmt);
    }
  }

  @Override
  public void updateBalloonDetail(final BalloonDetail balloonDetail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalloonDetail.acquire();
    int _argIndex = 1;
    final String _tmp = Converters.fromBalloonDetail(balloonDetail);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalloonDetail.release(_stmt);
    }
  }

  @Override
  public void updateSkinItems(final List<MarketItem> skinItems) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkinItems.acquire();
    int _argIndex = 1;
    final String _tmp = Converters.fromMarketItemList(skinItems);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSkinItems.release(_stmt);
    }
  }

  @Override
  public User getUser() {
    final String _sql = "SELECT * FROM user limit 1";
    // Takes a pooled query object with zero bound arguments; it is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the query does not depend on column order. A
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfBalloon = CursorUtil.getColumnIndexOrThrow(_cursor, "balloon");
      final int _cursorIndexOfBalloonDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "balloonDetail");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
      final int _cursorIndexOfHasNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_notification");
      final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_count");
      final int _cursorIndexOfCheerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cheer_count");
      final int _cursorIndexOfFanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fan_count");
      final int _cursorIndexOfStoryTapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_tap_count");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfSkinItems = CursorUtil.getColumnIndexOrThrow(_cursor, "skinItems");
      final User _result;
      // moveToFirst is false when no row matched, and that case leads to the null result below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        final int _tmpBalloon;
        _tmpBalloon = _cursor.getInt(_cursorIndexOfBalloon);
        final BalloonDetail _tmpBalloonDetail;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBalloonDetail);
        // The stored string is turned back into a BalloonDetail by the converter that reverses the
        // write-side conversion.
        _tmpBalloonDetail = Converters.toBalloonDetail(_tmp);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final AttachmentMetadata _tmpPicture;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPicture);
        _tmpPicture = Converters.toAttachmentMetadata(_tmp_1);
        final String _tmpIntroduce;
        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
        final boolean _tmpHasNewNotification;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewNotification);
        // Any non-zero stored value counts as true. For example, 1 gives true and 0 gives false.
        _tmpHasNewNotification = _tmp_2 != 0;
        final long _tmpStoryCount;
        _tmpStoryCount = _cursor.getLong(_cursorIndexOfStoryCount);
        final long _tmpCheerCount;
        _tmpCheerCount = _cursor.getLong(_cursorIndexOfCheerCount);
        final long _tmpFanCount;
        _tmpFanCount = _cursor.getLong(_cursorIndexOfFanCount);
        final long _tmpStoryTapCount;
        _tmpStoryTapCount = _cursor.getLong(_cursorIndexOfStoryTapCount);
        final long _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount);
        final long _tmpFollowingCount;
        _tmpFollowingCount = _cursor.getLong(_cursorIndexOfFollowingCount);
        final OffsetDateTime _tmpCreated;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
        // Parses the stored created string back into an OffsetDateTime.
        _tmpCreated = Converters.fromOffsetDateTime(_tmp_3);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final List<MarketItem> _tmpSkinItems;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSkinItems);
        _tmpSkinItems = Converters.toMarketItemList(_tmp_4);
        // Passes the values in the User constructor's parameter order, which matches the order of
        // the columns read above.
        _result = new User(_tmpId,_tmpCoin,_tmpBalloon,_tmpBalloonDetail,_tmpNickname,_tmpPicture,_tmpIntroduce,_tmpHasNewNotification,_tmpStoryCount,_tmpCheerCount,_tmpFanCount,_tmpStoryTapCount,_tmpFollowerCount,_tmpFollowingCount,_tmpCreated,_tmpUsername,_tmpSkinItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to its pool, on both success and
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<User> getUserToLiveData() {
    final String _sql = "SELECT * FROM user limit 1";
    // The query object is acquired once and shared by every run of the callable. For that reason
    // it is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables to watch. The false flag is passed as the in-transaction
    // argument of createLiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each run opens a new cursor over the same statement and closes it in finally. Column
        // lookup and row mapping match getUser.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfBalloon = CursorUtil.getColumnIndexOrThrow(_cursor, "balloon");
          final int _cursorIndexOfBalloonDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "balloonDetail");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfHasNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_notification");
          final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_count");
          final int _cursorIndexOfCheerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cheer_count");
          final int _cursorIndexOfFanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fan_count");
          final int _cursorIndexOfStoryTapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_tap_count");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfSkinItems = CursorUtil.getColumnIndexOrThrow(_cursor, "skinItems");
          final User _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final int _tmpBalloon;
            _tmpBalloon = _cursor.getInt(_cursorIndexOfBalloon);
            final BalloonDetail _tmpBalloonDetail;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBalloonDetail);
            _tmpBalloonDetail = Converters.toBalloonDetail(_tmp);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final AttachmentMetadata _tmpPicture;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPicture);
            _tmpPicture = Converters.toAttachmentMetadata(_tmp_1);
            final String _tmpIntroduce;
            _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            final boolean _tmpHasNewNotification;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewNotification);
            // Any non-zero value maps to true, the same as in getUser.
            _tmpHasNewNotification = _tmp_2 != 0;
            final long _tmpStoryCount;
            _tmpStoryCount = _cursor.getLong(_cursorIndexOfStoryCount);
            final long _tmpCheerCount;
            _tmpCheerCount = _cursor.getLong(_cursorIndexOfCheerCount);
            final long _tmpFanCount;
            _tmpFanCount = _cursor.getLong(_cursorIndexOfFanCount);
            final long _tmpStoryTapCount;
            _tmpStoryTapCount = _cursor.getLong(_cursorIndexOfStoryTapCount);
            final long _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount);
            final long _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getLong(_cursorIndexOfFollowingCount);
            final OffsetDateTime _tmpCreated;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
            _tmpCreated = Converters.fromOffsetDateTime(_tmp_3);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final List<MarketItem> _tmpSkinItems;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSkinItems);
            _tmpSkinItems = Converters.toMarketItemList(_tmp_4);
            _result = new User(_tmpId,_tmpCoin,_tmpBalloon,_tmpBalloonDetail,_tmpNickname,_tmpPicture,_tmpIntroduce,_tmpHasNewNotification,_tmpStoryCount,_tmpCheerCount,_tmpFanCount,_tmpStoryTapCount,_tmpFollowerCount,_tmpFollowingCount,_tmpCreated,_tmpUsername,_tmpSkinItems);
          } else {
            // An empty table gives a null value to observers rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<User> getUserToSingle() {
    final String _sql = "SELECT * FROM user limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each run opens a fresh cursor, and it is closed in finally whether mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfBalloon = CursorUtil.getColumnIndexOrThrow(_cursor, "balloon");
          final int _cursorIndexOfBalloonDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "balloonDetail");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfHasNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_notification");
          final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_count");
          final int _cursorIndexOfCheerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cheer_count");
          final int _cursorIndexOfFanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fan_count");
          final int _cursorIndexOfStoryTapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_tap_count");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfSkinItems = CursorUtil.getColumnIndexOrThrow(_cursor, "skinItems");
          final User _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final int _tmpBalloon;
            _tmpBalloon = _cursor.getInt(_cursorIndexOfBalloon);
            final BalloonDetail _tmpBalloonDetail;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBalloonDetail);
            _tmpBalloonDetail = Converters.toBalloonDetail(_tmp);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final AttachmentMetadata _tmpPicture;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPicture);
            _tmpPicture = Converters.toAttachmentMetadata(_tmp_1);
            final String _tmpIntroduce;
            _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            final boolean _tmpHasNewNotification;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewNotification);
            _tmpHasNewNotification = _tmp_2 != 0;
            final long _tmpStoryCount;
            _tmpStoryCount = _cursor.getLong(_cursorIndexOfStoryCount);
            final long _tmpCheerCount;
            _tmpCheerCount = _cursor.getLong(_cursorIndexOfCheerCount);
            final long _tmpFanCount;
            _tmpFanCount = _cursor.getLong(_cursorIndexOfFanCount);
            final long _tmpStoryTapCount;
            _tmpStoryTapCount = _cursor.getLong(_cursorIndexOfStoryTapCount);
            final long _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount);
            final long _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getLong(_cursorIndexOfFollowingCount);
            final OffsetDateTime _tmpCreated;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
            _tmpCreated = Converters.fromOffsetDateTime(_tmp_3);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final List<MarketItem> _tmpSkinItems;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSkinItems);
            _tmpSkinItems = Converters.toMarketItemList(_tmp_4);
            // Row mapping is the same as in getUser; only the empty case differs.
            _result = new User(_tmpId,_tmpCoin,_tmpBalloon,_tmpBalloonDetail,_tmpNickname,_tmpPicture,_tmpIntroduce,_tmpHasNewNotification,_tmpStoryCount,_tmpCheerCount,_tmpFanCount,_tmpStoryTapCount,_tmpFollowerCount,_tmpFollowingCount,_tmpCreated,_tmpUsername,_tmpSkinItems);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so an empty table is signalled as
          // EmptyResultSetException. Subscribers see it through onError, and the message includes
          // the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
