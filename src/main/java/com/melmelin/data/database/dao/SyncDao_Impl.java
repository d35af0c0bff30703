/*
 * Tracks sync state per journal in the sync table: when the journal was last synced and whether a
 * sync is running. insertSync creates or overwrites a journal's row, completeSync updates the flag
 * and time of an existing row, getSync reads one row or null, and getSyncStatus emits whether any
 * journal is mid-sync, running again whenever the table changes. Writes run inside transactions,
 * and each of the four calls wraps its work in a Sentry child span when a current span exists.
 * completeSync changes nothing for a journal that has no row, so that journal's row must be
 * inserted first.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.tables.SyncEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncDao_Impl implements SyncDao {
  private final RoomDatabase __db;

  // Reused by every insertSync call; it binds journalId, lastSync and syncing in that order.
  private final EntityInsertionAdapter<SyncEntity> __insertionAdapterOfSyncEntity;

  // Precompiled UPDATE shared across completeSync calls; acquire hands back the shared statement
  // for reuse, and release returns it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfCompleteSync;

  public SyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncEntity = new EntityInsertionAdapter<SyncEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SyncEntity value) {
        statement.bindLong(1, value.getJournalId());
        // lastSync is nullable, for example for a journal that has never synced, and is stored as
        // SQL NULL rather than a number so that getSync can return it as null.
        if (value.getLastSync() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getLastSync());
        }
        final int _tmp;
        // Stored as 1 or 0 because SQLite has no boolean type; getSyncStatus counts rows where
        // this value is exactly 1.
        _tmp = value.getSyncing() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      protected String createQuery() {
        // A row that conflicts with an existing key is replaced, so calling insertSync again for
        // the same journal resets all three values at once.
        return "INSERT OR REPLACE INTO `sync` (`journalId`,`lastSync`,`syncing`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfCompleteSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sync SET syncing = ?, lastSync = ? WHERE journalId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSync(final SyncEntity syncEntity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.SyncDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfSyncEntity.insert(syncEntity);
          __db.setTransactionSuccessful();
          if (_span!=null) {_span.setStatus(SpanStatus.OK);}
          return Unit.INSTANCE;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object completeSync(final long journalId, final boolean syncing, final long lastSync,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.SyncDao");
        } else {
          _span = null;
        }
        // Bindings are set before the transaction starts, and their order must match the ? marks
        // in the UPDATE: syncing, then lastSync, then journalId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCompleteSync.acquire();
        int _argIndex = 1;
        final int _tmp;
        // For example, completeSync(7, false, 1234) sets syncing to 0 and lastSync to 1234, but
        // only on the row whose journalId is 7.
        _tmp = syncing ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastSync);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, journalId);
        __db.beginTransaction();
        final Unit _result;
        try {
          // The affected-row count is ignored, so an unknown journalId completes without error and
          // without creating a row.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span!=null) {_span.setStatus(SpanStatus.OK);}
          _result = Unit.INSTANCE;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
        // Handed back to the shared statement so that later completeSync calls can reuse it.
        __preparedStmtOfCompleteSync.release(_stmt);
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object getSync(final long journalId, Continuation<? super SyncEntity> $completion) {
    final String _sql = "SELECT * FROM sync WHERE journalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncEntity>() {
      @Override
      public SyncEntity call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.SyncDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final int _cursorIndexOfSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "syncing");
          final SyncEntity _result;
          // Only the first row is read; if the journal has no row, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpJournalId;
            _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            final Long _tmpLastSync;
            // Checked with isNull first, so a journal that has never synced keeps null instead of
            // becoming a number.
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
            }
            final boolean _tmpSyncing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncing);
            _tmpSyncing = _tmp != 0;
            _result = new SyncEntity(_tmpJournalId,_tmpLastSync,_tmpSyncing);
          } else {
            _result = null;
          }
          if (_span!=null) {_span.setStatus(SpanStatus.OK);}
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // This is a one-shot query, so the statement goes back to the pool straight after use
          // rather than waiting for finalization as the Flow queries do.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Boolean> getSyncStatus() {
    // Counts the journals whose syncing flag is 1; any count above zero means at least one sync is
    // running.
    final String _sql = "SELECT COUNT (*) FROM sync WHERE syncing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.SyncDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final boolean _tmp;
            final int _tmp_1;
            // Read by position because the COUNT column has no name; for example, a count of 2
            // gives true and a count of 0 gives false.
            _tmp_1 = _cursor.getInt(0);
            _tmp = _tmp_1 != 0;
            _result = _tmp;
          } else {
            // If no row comes back at all, that also reads as not syncing.
            _result = false;
          }
          if (_span!=null) {_span.setStatus(SpanStatus.OK);}
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since the columns map directly to a long, a nullable Long and
  // an int-backed boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
