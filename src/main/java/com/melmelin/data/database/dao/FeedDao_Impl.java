/*
 * Implements the feed table's data access on Room: a batch upsert of FeedEntity rows, deletion by
 * cardMetaId or of every row, a paged read of all rows, and a lookup of the earliest
 * createdAtTimestamp. The constructor builds the insert adapter and two shared delete statements
 * once, and the methods reuse them through __db. Each write, and the timestamp query, is wrapped
 * in a Sentry child span of whatever span is active; the span is marked OK or INTERNAL_ERROR and
 * then finished. insertAll blocks the calling thread, while the Continuation-taking methods hand a
 * Callable to CoroutinesRoom.execute.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.tables.FeedEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl implements FeedDao {
  // Database that every statement, cursor and transaction in this class goes through; the adapter
  // and shared statements are bound to it in the constructor.
  private final RoomDatabase __db;

  // Binds one FeedEntity into the upsert statement; insertAll reuses it for every element of the
  // list.
  private final EntityInsertionAdapter<FeedEntity> __insertionAdapterOfFeedEntity;

  // Reusable delete-by-cardMetaId statement; each call must acquire it, bind, execute, then
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  // Reusable parameterless statement that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFeed;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedEntity = new EntityInsertionAdapter<FeedEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a conflicting row, by primary key or unique constraint, be deleted and
        // replaced, so writing the same item twice updates it instead of failing.
        return "INSERT OR REPLACE INTO `feed` (`feedId`,`cardMetaId`,`userId`,`updatedAtTimestamp`,`cardType`,`title`,`createdAtTimestamp`,`readAtTimestamp`,`completedAtTimestamp`,`openedOnTimestamp`,`reminderOnTimestamp`,`ignoredOnTimestamp`,`sortOrder`,`isDeleted`,`visible`,`isDismissable`,`params`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedEntity value) {
        // Placeholder positions 1 to 17 follow the column list above exactly, so reordering either
        // side misplaces values.
        stmt.bindString(1, value.getFeedId());
        stmt.bindString(2, value.getCardMetaId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getUpdatedAtTimestamp());
        stmt.bindString(5, value.getCardType());
        stmt.bindString(6, value.getTitle());
        stmt.bindLong(7, value.getCreatedAtTimestamp());
        stmt.bindLong(8, value.getReadAtTimestamp());
        stmt.bindLong(9, value.getCompletedAtTimestamp());
        stmt.bindLong(10, value.getOpenedOnTimestamp());
        stmt.bindLong(11, value.getReminderOnTimestamp());
        stmt.bindLong(12, value.getIgnoredOnTimestamp());
        stmt.bindLong(13, value.getSortOrder());
        // Booleans are stored as INTEGER 1 or 0; getFeed reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDismissable() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindString(17, value.getParams());
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one placeholder is compared with cardMetaId, so every row sharing that cardMetaId is
        // removed whatever its feedId.
        final String _query = "DELETE FROM feed WHERE cardMetaId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FeedEntity> feed) {
    // Sentry.getSpan returns the active span or null; a child span is started only when one
    // exists, so with no active span nothing is traced and every later span step is skipped.
    final ISpan _ddtSpan_insertAll = Sentry.getSpan();
    ISpan _ddtSpan_insertAll___db = null;
    if (_ddtSpan_insertAll != null) {
          _ddtSpan_insertAll___db = _ddtSpan_insertAll.startChild("db.sql.room", "com.melmelin.data.database.dao.FeedDao");
  };
    // This blocking insert must not run on a thread that holds a suspending Room transaction; Room
    // rejects that here rather than risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so either every row is written or, on any failure,
    // none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedEntity.insert(feed);
      // Marking success before endTransaction is what makes endTransaction commit; without it the
      // writes would roll back.
      __db.setTransactionSuccessful();
      if (_ddtSpan_insertAll___db != null) {
                _ddtSpan_insertAll___db.setStatus(SpanStatus.OK);
            }
      
    }
    catch (Exception e) {
      if (_ddtSpan_insertAll___db != null) {
                _ddtSpan_insertAll___db.setStatus(SpanStatus.INTERNAL_ERROR);
                _ddtSpan_insertAll___db.setThrowable(e);
            }
      // The exception is rethrown after being recorded on the span, so callers still see the
      // failure while finally ends the transaction.
      throw e;
    }
    
    finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached, then
      // closes the span.
      __db.endTransaction();
      if (_ddtSpan_insertAll___db != null) {
                _ddtSpan_insertAll___db.finish();
            }
    }
  }

  @Override
  public Object deleteItemById(final String feedId, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the Callable as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ddtSpan_deleteItemById = Sentry.getSpan();
        ISpan _ddtSpan_deleteItemById___db = null;
        if (_ddtSpan_deleteItemById != null) {
               _ddtSpan_deleteItemById___db = _ddtSpan_deleteItemById.startChild("db.sql.room", "com.melmelin.data.database.dao.FeedDao");
        };
        // The shared statement is acquired before binding; its single argument goes to index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, feedId);
        __db.beginTransaction();
        final Unit _unit;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_ddtSpan_deleteItemById___db != null) {
               _ddtSpan_deleteItemById___db.setStatus(SpanStatus.OK);
          }
          _unit = Unit.INSTANCE;
        }
        catch (Exception e) {
          if (_ddtSpan_deleteItemById___db != null) {
               _ddtSpan_deleteItemById___db.setStatus(SpanStatus.INTERNAL_ERROR);
               _ddtSpan_deleteItemById___db.setThrowable(e);
          }
          throw e;
        }
        
        finally {
          __db.endTransaction();
          if (_ddtSpan_deleteItemById___db != null) {
               _ddtSpan_deleteItemById___db.finish();
          }
        }
        // Returns the statement for reuse by later calls.
        __preparedStmtOfDeleteItemById.release(_stmt);
        return _unit;
      }
    }, continuation);
  }

  @Override
  public Object deleteFeed(Continuation<? super Unit> continuation) {
    // Same pattern as deleteItemById, but the statement has no arguments and clears the table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ddtSpan_deleteFeed = Sentry.getSpan();
        ISpan _ddtSpan_deleteFeed___db = null;
        if (_ddtSpan_deleteFeed != null) {
               _ddtSpan_deleteFeed___db = _ddtSpan_deleteFeed.startChild("db.sql.room", "com.melmelin.data.database.dao.FeedDao");
        };
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeed.acquire();
        __db.beginTransaction();
        final Unit _unit;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_ddtSpan_deleteFeed___db != null) {
               _ddtSpan_deleteFeed___db.setStatus(SpanStatus.OK);
          }
          _unit = Unit.INSTANCE;
        }
        catch (Exception e) {
          if (_ddtSpan_deleteFeed___db != null) {
               _ddtSpan_deleteFeed___db.setStatus(SpanStatus.INTERNAL_ERROR);
               _ddtSpan_deleteFeed___db.setThrowable(e);
          }
          throw e;
        }
        
        finally {
          __db.endTransaction();
          if (_ddtSpan_deleteFeed___db != null) {
               _ddtSpan_deleteFeed___db.finish();
          }
        }
        __preparedStmtOfDeleteFeed.release(_stmt);
        return _unit;
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, FeedEntity> getFeed() {
    // Every column is aliased in the FeedEntity constructor's order, which lets convertRows read
    // by fixed indexes 0 to 16; there is no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT `feed`.`feedId` AS `feedId`, `feed`.`cardMetaId` AS `cardMetaId`, `feed`.`userId` AS `userId`, `feed`.`updatedAtTimestamp` AS `updatedAtTimestamp`, `feed`.`cardType` AS `cardType`, `feed`.`title` AS `title`, `feed`.`createdAtTimestamp` AS `createdAtTimestamp`, `feed`.`readAtTimestamp` AS `readAtTimestamp`, `feed`.`completedAtTimestamp` AS `completedAtTimestamp`, `feed`.`openedOnTimestamp` AS `openedOnTimestamp`, `feed`.`reminderOnTimestamp` AS `reminderOnTimestamp`, `feed`.`ignoredOnTimestamp` AS `ignoredOnTimestamp`, `feed`.`sortOrder` AS `sortOrder`, `feed`.`isDeleted` AS `isDeleted`, `feed`.`visible` AS `visible`, `feed`.`isDismissable` AS `isDismissable`, `feed`.`params` AS `params` FROM feed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's LimitOffsetPagingSource adds LIMIT and OFFSET for each page and invalidates the
    // source when the feed table changes, so pagers reload after inserts or deletes.
    return new LimitOffsetPagingSource<FeedEntity>(_statement, __db, "feed") {
      @Override
      protected List<FeedEntity> convertRows(Cursor cursor) {
        // The list is sized to the cursor's row count, which is one page's rows.
        final List<FeedEntity> _result = new ArrayList<FeedEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final FeedEntity _item;
          final String _tmpFeedId;
          // Only the text columns are checked for NULL and may yield null strings; numeric columns
          // are read directly.
          if (cursor.isNull(0)) {
            _tmpFeedId = null;
          } else {
            _tmpFeedId = cursor.getString(0);
          }
          final String _tmpCardMetaId;
          if (cursor.isNull(1)) {
            _tmpCardMetaId = null;
          } else {
            _tmpCardMetaId = cursor.getString(1);
          }
          final long _tmpUserId;
          _tmpUserId = cursor.getLong(2);
          final long _tmpUpdatedAtTimestamp;
          _tmpUpdatedAtTimestamp = cursor.getLong(3);
          final String _tmpCardType;
          if (cursor.isNull(4)) {
            _tmpCardType = null;
          } else {
            _tmpCardType = cursor.getString(4);
          }
          final String _tmpTitle;
          if (cursor.isNull(5)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(5);
          }
          final long _tmpCreatedAtTimestamp;
          _tmpCreatedAtTimestamp = cursor.getLong(6);
          final long _tmpReadAtTimestamp;
          _tmpReadAtTimestamp = cursor.getLong(7);
          final long _tmpCompletedAtTimestamp;
          _tmpCompletedAtTimestamp = cursor.getLong(8);
          final long _tmpOpenedOnTimestamp;
          _tmpOpenedOnTimestamp = cursor.getLong(9);
          final long _tmpReminderOnTimestamp;
          _tmpReminderOnTimestamp = cursor.getLong(10);
          final long _tmpIgnoredOnTimestamp;
          _tmpIgnoredOnTimestamp = cursor.getLong(11);
          final long _tmpSortOrder;
          _tmpSortOrder = cursor.getLong(12);
          final boolean _tmpIsDeleted;
          final int _tmp;
          // Integer flags map back to booleans: 1 becomes true, 0 becomes false, mirroring the 1/0
          // binding on insert.
          _tmp = cursor.getInt(13);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpVisible;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(14);
          _tmpVisible = _tmp_1 != 0;
          final boolean _tmpIsDismissable;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(15);
          _tmpIsDismissable = _tmp_2 != 0;
          final String _tmpParams;
          if (cursor.isNull(16)) {
            _tmpParams = null;
          } else {
            _tmpParams = cursor.getString(16);
          }
          // Argument order must match the column indexes read above.
          _item = new FeedEntity(_tmpFeedId,_tmpCardMetaId,_tmpUserId,_tmpUpdatedAtTimestamp,_tmpCardType,_tmpTitle,_tmpCreatedAtTimestamp,_tmpReadAtTimestamp,_tmpCompletedAtTimestamp,_tmpOpenedOnTimestamp,_tmpReminderOnTimestamp,_tmpIgnoredOnTimestamp,_tmpSortOrder,_tmpIsDeleted,_tmpVisible,_tmpIsDismissable,_tmpParams);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object getOldestFeedItem(Continuation<? super Long> continuation) {
    // Ascending order with LIMIT 1 yields the smallest createdAtTimestamp; for rows created at
    // 300, 100 and 200 the result is 100.
    final String _sql = "SELECT createdAtTimestamp FROM feed ORDER BY createdAtTimestamp ASC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final ISpan _ddtSpan_getOldestFeedItem = Sentry.getSpan();
        ISpan _ddtSpan_getOldestFeedItem___db = null;
        if (_ddtSpan_getOldestFeedItem != null) {
               _ddtSpan_getOldestFeedItem___db = _ddtSpan_getOldestFeedItem.startChild("db.sql.room", "com.melmelin.data.database.dao.FeedDao");
        };
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Long _return;
        try {
          try {
            // An empty table makes moveToFirst false and a stored NULL gives a null value; either
            // way the caller receives null rather than a number.
            if(_cursor.moveToFirst()) {
              final Long _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              _return = _tmp;
            } else {
              _return = null;
            }
          }
          catch (Exception e) {
            if (_ddtSpan_getOldestFeedItem___db != null) {
                     _ddtSpan_getOldestFeedItem___db.setStatus(SpanStatus.INTERNAL_ERROR);
                     _ddtSpan_getOldestFeedItem___db.setThrowable(e);
            }
            // Rethrowing passes the error to the outer catch, which closes the cursor and releases
            // the query.
            throw e;
          }
        }
        catch (Throwable e) {
          // Failure path: clean up and finish the span without a success status
          _cursor.close();
          if (_ddtSpan_getOldestFeedItem___db != null) {
                   _ddtSpan_getOldestFeedItem___db.finish();
          }
          _statement.release();
          throw e;
        }
        // On success the cursor is closed, the span finishes with OK, and the query object returns
        // to Room's pool; release must come last since the statement is not used again.
        _cursor.close();
        if (_ddtSpan_getOldestFeedItem___db != null) {
                 _ddtSpan_getOldestFeedItem___db.finish(SpanStatus.OK);
        }
        _statement.release();
        return _return;
      }
    }, continuation);
  }

  // No type converters are involved because every column maps to a String, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
