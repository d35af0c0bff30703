/*
 * Stores, updates, deletes and reads rows of the `tagEntry` table through one RoomDatabase, with
 * every row carried as a TagEntryEntity of nine columns. The two inserts block the calling thread,
 * while the other operations are suspend-style methods that hand a Callable to
 * CoroutinesRoom.execute and return its result through the Continuation. Each operation opens an
 * optional Sentry child span, marks it OK or INTERNAL_ERROR with the thrown exception, and
 * finishes it whether the call succeeds or fails. Writes run inside a database transaction that
 * commits only after setTransactionSuccessful. Reads bind their arguments on the caller's thread
 * and release the pooled query after the cursor is closed.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.tables.TagEntryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TagEntryDao_Impl implements TagEntryDao {
  /**
   * The database that every statement, transaction and query in this class runs against; the
   * adapters and shared statements below are built on it too.
   */
  private final RoomDatabase __db;

  /**
   * Reusable compiled INSERT statement; `insertAll` and `insertNewTagEntry` both go through it.
   */
  private final EntityInsertionAdapter<TagEntryEntity> __insertionAdapterOfTagEntryEntity;

  /**
   * Reusable compiled UPDATE keyed on `id`, used only by `updateTagEntry`.
   */
  private final EntityDeletionOrUpdateAdapter<TagEntryEntity> __updateAdapterOfTagEntryEntity;

  /**
   * Shared statement with no arguments that empties the table; it is acquired and released around
   * each `deleteAllTagEntries` call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * Shared statement that takes one album id and is rebound on each `deleteTagsFromAlbum` call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTagsFromAlbum;

  public TagEntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The order of the bind calls must match the column order in createQuery, because parameters
    // are matched by position starting at 1, not by name.
    this.__insertionAdapterOfTagEntryEntity = new EntityInsertionAdapter<TagEntryEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TagEntryEntity entity) {
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        statement.bindLong(2, entity.getDeleted() ? 1L : 0L);
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getLastUpdatedTimestamp());
        statement.bindLong(5, entity.getEntryId());
        statement.bindLong(6, entity.getAlbumId());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getPinnedTimestamp());
        statement.bindString(9, entity.getUrl());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose `id` already exists is deleted and written again, so
        // inserting an entity with an existing id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `tagEntry` (`id`,`deleted`,`timestamp`,`lastUpdatedTimestamp`,`entryId`,`albumId`,`sortOrder`,`pinnedTimestamp`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfTagEntryEntity = new EntityDeletionOrUpdateAdapter<TagEntryEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TagEntryEntity entity) {
        // Parameters 1 to 9 fill the SET list in the same column order as the insert adapter.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeleted() ? 1L : 0L);
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getLastUpdatedTimestamp());
        statement.bindLong(5, entity.getEntryId());
        statement.bindLong(6, entity.getAlbumId());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getPinnedTimestamp());
        statement.bindString(9, entity.getUrl());
        // Parameter 10 fills the WHERE clause, so the row is found by the entity's own id; the SET
        // clause writes that same id back unchanged.
        statement.bindLong(10, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw; an id that matches
        // no row updates nothing and raises no error.
        return "UPDATE OR ABORT `tagEntry` SET `id` = ?,`deleted` = ?,`timestamp` = ?,`lastUpdatedTimestamp` = ?,`entryId` = ?,`albumId` = ?,`sortOrder` = ?,`pinnedTimestamp` = ?,`url` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM tagEntry";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagsFromAlbum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound at index 1 in `deleteTagsFromAlbum`; it removes all rows of one album and leaves
        // other albums alone.
        final String _query = "DELETE FROM tagEntry WHERE albumId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TagEntryEntity> _tagEntries) {
    // A child span is made only when a span is already active on this thread; otherwise
    // `_sentryTracer` stays null and every later span call is skipped.
    final ISpan _sentry_span = Sentry.getSpan();
    final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
            "com.melmelin.data.database.dao.TagEntryDao") : null;
    // Blocking calls are refused when the caller is inside a suspending Room transaction; this
    // check throws in that case before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagEntryEntity.insert(_tagEntries);
      // Marks the transaction for commit; endTransaction in the finally block commits only when
      // this was reached, and rolls back otherwise.
      __db.setTransactionSuccessful();
      if (_sentryTracer != null) {
          _sentryTracer.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _e) {
      if (_sentryTracer != null)  {
          _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentryTracer.setThrowable(_e);
      }
      // The exception is rethrown after it is recorded on the span, so callers still see the
      // failure.
      throw _e;
    } finally {
      // Runs on both the success and the failure path, so the transaction is always closed and the
      // span always finished.
      __db.endTransaction();
      if (_sentryTracer != null) {
          _sentryTracer.finish();
      }
    }
  }

  @Override
  public void insertNewTagEntry(final TagEntryEntity tagEntry) {
    final ISpan _sentry_span = Sentry.getSpan();
    final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
            "com.melmelin.data.database.dao.TagEntryDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagEntryEntity.insert(tagEntry);
      __db.setTransactionSuccessful();
      if (_sentryTracer != null) {
          _sentryTracer.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _e) {
      if (_sentryTracer != null)  {
          _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentryTracer.setThrowable(_e);
      }
      throw _e;
    } finally {
      __db.endTransaction();
      if (_sentryTracer != null) {
          _sentryTracer.finish();
      }
    }
  }

  @Override
  public Object updateTagEntry(final TagEntryEntity tagEntry,
      final Continuation<? super Unit> $completion) {
    // The `true` argument makes CoroutinesRoom run the callable on Room's transaction executor,
    // keeping the write off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        __db.beginTransaction();
        try {
          // handle() returns how many rows changed, but that count is dropped here, so an entity
          // whose id is missing finishes as a normal Unit result.
          __updateAdapterOfTagEntryEntity.handle(tagEntry);
          __db.setTransactionSuccessful();
          if (_sentryTracer != null) {
              _sentryTracer.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (java.lang.Exception _e) {
          if (_sentryTracer != null)  {
              _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryTracer.setThrowable(_e);
          }
          throw _e;
        } finally {
          __db.endTransaction();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllTagEntries(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        // Acquires the shared compiled statement before the transaction; it is handed back to the
        // pool only after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
        __db.beginTransaction();
        final Unit _result;
        try {
          // Returns the count of deleted rows, which is ignored; an empty table still ends in
          // success.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentryTracer != null) {
              _sentryTracer.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (java.lang.Exception _e) {
          if (_sentryTracer != null)  {
              _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryTracer.setThrowable(_e);
          }
          throw _e;
        } finally {
          __db.endTransaction();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
        }
        // Release happens only after the try block has finished normally, when `_result` has been
        // set.
        __preparedStmtOfDeleteAllStatement.release(_stmt);
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object deleteTagsFromAlbum(final long albumId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagsFromAlbum.acquire();
        int _argIndex = 1;
        // The album id goes into parameter 1 before the transaction starts, because the shared
        // statement keeps bindings between acquire and release.
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentryTracer != null) {
              _sentryTracer.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (java.lang.Exception _e) {
          if (_sentryTracer != null)  {
              _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryTracer.setThrowable(_e);
          }
          throw _e;
        } finally {
          __db.endTransaction();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
        }
        __preparedStmtOfDeleteTagsFromAlbum.release(_stmt);
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object getTagEntriesFromEntryIds(final long albumId, final List<Long> entryIds,
      final Continuation<? super List<TagEntryEntity>> $completion) {
    // The SQL is built on each call because the number of IN placeholders depends on the size of
    // the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tagEntry WHERE albumId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND entryId IN (");
    final int _inputSize = entryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for the album id plus one per list element; with three entry ids, RoomSQLiteQuery
    // is acquired with 4 slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    // Entry ids start at index 2 because index 1 is taken by the album id; duplicates in the list
    // each use a slot but match a row only once.
    _argIndex = 2;
    for (long _item : entryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` argument runs the read outside a transaction; the binding above has already
    // happened on the calling thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TagEntryEntity>>() {
      @Override
      public List<TagEntryEntity> call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        // The query has no ORDER BY, so the order of the returned list is whatever order SQLite
        // produces.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<TagEntryEntity> _result;
        try {
          try {
            // Columns are looked up by name from `SELECT *`, so the cursor's column order does not
            // matter; a column that is missing throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // The list is sized to the row count up front; zero matches give an empty list, never
            // null.
            _result = new ArrayList<TagEntryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TagEntryEntity _item_1;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              // Reads back the 1/0 written by the adapters' bind methods; any nonzero value counts
              // as deleted.
              _tmpDeleted = _tmp != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final long _tmpLastUpdatedTimestamp;
              _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
              final long _tmpEntryId;
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
              final long _tmpAlbumId;
              _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
              final long _tmpSortOrder;
              _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
              final long _tmpPinnedTimestamp;
              _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _item_1 = new TagEntryEntity(_tmpId,_tmpDeleted,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpEntryId,_tmpAlbumId,_tmpSortOrder,_tmpPinnedTimestamp,_tmpUrl);
              _result.add(_item_1);
            }
          } catch (java.lang.Exception _e) {
            if (_sentryTracer != null)  {
                _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentryTracer.setThrowable(_e);
            }
            throw _e;
          }
        } catch (java.lang.Throwable _t) {
          _cursor.close();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
          _statement.release();
          throw _t;
        }
        // Success path: the same cleanup as on failure, except that the span is finished with an
        // OK status.
        _cursor.close();
        if (_sentryTracer != null) {
            _sentryTracer.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object getTagByEntryId(final long albumId, final long entryId,
      final Continuation<? super TagEntryEntity> $completion) {
    final String _sql = "SELECT * FROM tagEntry WHERE albumId = ? AND entryId = ?";
    // Two fixed slots are used: index 1 holds the album id and index 2 holds the entry id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, entryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TagEntryEntity>() {
      @Override
      public TagEntryEntity call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final TagEntryEntity _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // Only the first row is read; if several rows share this album and entry pair, the
            // rest are ignored.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final long _tmpLastUpdatedTimestamp;
              _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
              final long _tmpEntryId;
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
              final long _tmpAlbumId;
              _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
              final long _tmpSortOrder;
              _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
              final long _tmpPinnedTimestamp;
              _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _result = new TagEntryEntity(_tmpId,_tmpDeleted,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpEntryId,_tmpAlbumId,_tmpSortOrder,_tmpPinnedTimestamp,_tmpUrl);
            } else {
              // No matching row gives a null result instead of an exception.
              _result = null;
            }
          } catch (java.lang.Exception _e) {
            if (_sentryTracer != null)  {
                _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentryTracer.setThrowable(_e);
            }
            throw _e;
          }
        } catch (java.lang.Throwable _t) {
          _cursor.close();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (_sentryTracer != null) {
            _sentryTracer.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object getTagEntriesByAlbumId(final long albumId,
      final Continuation<? super List<TagEntryEntity>> $completion) {
    // Ascending order means rows with sortOrder 1, 2 and 10 come back in that order; ties are left
    // in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM tagEntry WHERE albumId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TagEntryEntity>>() {
      @Override
      public List<TagEntryEntity> call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<TagEntryEntity> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTimestamp");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            _result = new ArrayList<TagEntryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TagEntryEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final long _tmpLastUpdatedTimestamp;
              _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
              final long _tmpEntryId;
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
              final long _tmpAlbumId;
              _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
              final long _tmpSortOrder;
              _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
              final long _tmpPinnedTimestamp;
              _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _item = new TagEntryEntity(_tmpId,_tmpDeleted,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpEntryId,_tmpAlbumId,_tmpSortOrder,_tmpPinnedTimestamp,_tmpUrl);
              _result.add(_item);
            }
          } catch (java.lang.Exception _e) {
            if (_sentryTracer != null)  {
                _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentryTracer.setThrowable(_e);
            }
            throw _e;
          }
        } catch (java.lang.Throwable _t) {
          _cursor.close();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (_sentryTracer != null) {
            _sentryTracer.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object deleteTagsByIdFromAlbum(final long albumId, final List<Long> tagList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentryTracer = _sentry_span!=null ? _sentry_span.startChild("db.sql.room",
                "com.melmelin.data.database.dao.TagEntryDao") : null;
        // The SQL is built inside the callable because the number of placeholders depends on the
        // list size; two ids give `... AND id IN (?,?)`.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM tagEntry WHERE albumId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id IN (");
        final int _inputSize = tagList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on each call instead of a shared one, since the SQL text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, albumId);
        _argIndex = 2;
        // Tag ids fill indexes 2 onward, after the album id at index 1; three ids use indexes 2, 3
        // and 4.
        for (long _item : tagList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentryTracer != null) {
              _sentryTracer.setStatus(SpanStatus.OK);
          }
          // Returning from inside the try still runs the finally block, so the transaction ends
          // and the span finishes before the value reaches the caller.
          return Unit.INSTANCE;
        } catch (java.lang.Exception _e) {
          if (_sentryTracer != null)  {
              _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryTracer.setThrowable(_e);
          }
          throw _e;
        } finally {
          __db.endTransaction();
          if (_sentryTracer != null) {
              _sentryTracer.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Returns no type converters, because every column here maps straight to a long, an int or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
