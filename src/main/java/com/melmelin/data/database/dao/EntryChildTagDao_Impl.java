/*
 * Reads and writes rows of the entry_child_tag table, which pairs a childEntryId with a childId,
 * through Room, and wraps each database call in a Sentry child span when a span is active. Inserts
 * and the pruning delete are suspending calls that run inside a write transaction. The
 * entry-to-children lookup returns a Flow that re-queries whenever the table changes, while the
 * child-to-entries lookup is a blocking query. Calling insertChildTags and then
 * clearUnusedChildTags with the same ids leaves an entry tagged with exactly those ids.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.associativetables.EntryChildTag;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryChildTagDao_Impl implements EntryChildTagDao {
  // Shared database handle; every method runs its SQL and transactions through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertChildTags batch.
  private final EntityInsertionAdapter<EntryChildTag> __insertionAdapterOfEntryChildTag;

  public EntryChildTagDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntryChildTag = new EntityInsertionAdapter<EntryChildTag>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntryChildTag entity) {
        // Bind positions must match the placeholders in createQuery: index 1 is childEntryId and
        // index 2 is childId.
        statement.bindLong(1, entity.getChildEntryId());
        statement.bindLong(2, entity.getChildId());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row that collides with an existing key and inserts the new one,
        // rather than failing the batch.
        return "INSERT OR REPLACE INTO `entry_child_tag` (`childEntryId`,`childId`) VALUES (?,?)";
      }
    };
  }

  @Override
  public Object insertChildTags(final List<EntryChildTag> childTags,
      final Continuation<? super List<Long>> $completion) {
    // Passing true asks Room to run the block on its transaction dispatcher, and the block then
    // opens its own explicit transaction as well.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        ISpan _sentry_tracer04 = Sentry.getSpan();
        // A child span is created only when a span is already active on the current scope;
        // otherwise it is null and every tracing step below is skipped. The span starts before the
        // transaction opens, so its timing covers the whole batch.
        ISpan _sentry_span05 = _sentry_tracer04 != null ? _sentry_tracer04.startChild("db.sql.room",
            "com.melmelin.data.database.dao.EntryChildTagDao") : null;__db.beginTransaction();
        try {
          // Inserts the entities in list order and returns their row ids in the same order, so
          // childTags.get(i) maps to the i-th result; an empty list inserts nothing and returns an
          // empty list.
          final List<Long> _result = __insertionAdapterOfEntryChildTag.insertAndReturnIdsList(childTags);
          // Without this mark, endTransaction in the finally block rolls back every insert of the
          // batch.
          __db.setTransactionSuccessful();
          if (_sentry_span05 != null) {
            _sentry_span05.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_span05 != null) {
            _sentry_span05.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_span05.setThrowable(e);
          }
          // Rethrown after the span is tagged, so the caller's coroutine sees the failure while
          // the transaction rolls back.
          throw e;
        } finally {
          // The transaction ends before the span finishes, so the recorded duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_sentry_span05 != null) {
            _sentry_span05.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> getEntryIdsForChild(final long childId) {
    ISpan _sentry_tracer07 = Sentry.getSpan();
    // Unlike the other three methods this one blocks and runs on the calling thread.
    ISpan _sentry_span08 = _sentry_tracer07 != null ? _sentry_tracer07.startChild("db.sql.room", "com.melmelin.data.database.dao.EntryChildTagDao") : null;final String _sql = "SELECT childEntryId FROM entry_child_tag WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childId);
    // Room throws here if this thread is inside a suspending transaction, which a blocking query
    // could not join.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount pre-sizes the list; a childId with no rows yields an empty list, never null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      if (_sentry_span08 != null) {
        _sentry_span08.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_sentry_span08 != null) {
        _sentry_span08.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span08.setThrowable(e);
      }
      throw e;
    } finally {
      _cursor.close();
      if (_sentry_span08 != null) {
        _sentry_span08.finish();
      }
      // The pooled query object goes back to Room's pool only after the cursor that reads it has
      // been closed.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Long>> getChildTagsForEntryId(final long childEntryId) {
    // Each emission holds at most 999 childIds for the one entry.
    final String _sql = "SELECT childId FROM entry_child_tag WHERE childEntryId = ? LIMIT 999";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childEntryId);
    // Passing false means no transaction per run. The table array makes Room re-run the callable
    // and emit a new list whenever entry_child_tag is written, including by insertChildTags and
    // clearUnusedChildTags here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"entry_child_tag"}, new
        Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        ISpan _sentry_tracer04 = Sentry.getSpan();
        ISpan _sentry_span05 = _sentry_tracer04 != null ? _sentry_tracer04.startChild("db.sql.room",
            "com.melmelin.data.database.dao.EntryChildTagDao") : null;final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item;
            _item = _cursor.getLong(0);
            _result.add(_item);
          }
          if (_sentry_span05 != null) {
            _sentry_span05.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_span05 != null) {
            _sentry_span05.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_span05.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_sentry_span05 != null) {
            _sentry_span05.finish();
          }
        }
      }

      // The query is re-run on every table change, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearUnusedChildTags(final List<Long> childTags, final long childEntryId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracer021 = Sentry.getSpan();
        ISpan _sentry_span022 = _sentry_tracer021 != null ? _sentry_tracer021.startChild("db.sql.room",
            "com.melmelin.data.database.dao.EntryChildTagDao") : null;final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is rebuilt on each call because the number of NOT IN placeholders depends on
        // childTags.size().
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE FROM entry_child_tag");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE childEntryId = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("            AND childId NOT IN (");
        final int _inputSize = childTags.size();
        // Appends one comma-separated ? per id. Example: childTags [4, 7] with childEntryId 12
        // give NOT IN (?,?), bound as 12, 4, 7, which deletes the rows of entry 12 whose childId
        // is neither 4 nor 7. An empty list yields NOT IN (), which SQLite accepts, and then every
        // row of the entry is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, childEntryId);
        // Parameter 1 holds childEntryId, so the ids are bound from index 2 onward in list order.
        _argIndex = 2;
        for (long _item : childTags) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Compiling and binding happen before the transaction opens; only the delete itself runs
        // inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span022 != null) {
            _sentry_span022.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_sentry_span022 != null) {
            _sentry_span022.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_span022.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span022 != null) {
            _sentry_span022.finish();
          }
        }
      }
    }, $completion);
  }

  // Empty because every column here is a long bound directly, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
