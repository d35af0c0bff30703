/*
 * Maintains the entry_pet_tag table, which links a petEntryId to a petId, through Room, and traces
 * each database call as a Sentry child span when a span is active. insertPetTags adds links in one
 * write transaction and skips rows that collide with an existing key. clearUnusedPetTags deletes
 * an entry's links whose petId is not in a given list. getPetTagsForEntryId exposes an entry's
 * petIds as a Flow that re-queries after every write to the table.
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

import com.melmelin.data.database.associativetables.EntryPetTag;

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
public final class EntryPetTagDao_Impl implements EntryPetTagDao {
  private final RoomDatabase __db;

  // Created once in the constructor; each insertPetTags call reuses it.
  private final EntityInsertionAdapter<EntryPetTag> __insertionAdapterOfEntryPetTag;

  public EntryPetTagDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntryPetTag = new EntityInsertionAdapter<EntryPetTag>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntryPetTag entity) {
        // Bind positions 1 and 2 must stay in step with the column list in createQuery.
        statement.bindLong(1, entity.getPetEntryId());
        statement.bindLong(2, entity.getPetId());
      }

      @Override
      protected String createQuery() {
        // A duplicate key leaves the existing row in place instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `entry_pet_tag` (`petEntryId`,`petId`) VALUES (?,?)";
      }
    };
  }

  @Override
  public Object insertPetTags(final List<EntryPetTag> petTags,
      final Continuation<? super List<Long>> $completion) {
    // Passing true routes the block to Room's transaction dispatcher, and the block also opens an
    // explicit transaction around the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        ISpan _sentry_tracer04 = Sentry.getSpan();
        // No span is made when nothing is active on the current Sentry scope, so each tracing step
        // below checks for null.
        ISpan _sentry_span05 = _sentry_tracer04 != null ? _sentry_tracer04.startChild("db.sql.room",
            "com.melmelin.data.database.dao.EntryPetTagDao") : null;__db.beginTransaction();
        try {
          // Ids come back in input order. Under OR IGNORE a skipped row inserts nothing, so its
          // position holds -1 rather than an existing row id.
          final List<Long> _result = __insertionAdapterOfEntryPetTag.insertAndReturnIdsList(petTags);
          // Marks the batch for commit; a throw before this point makes endTransaction roll back
          // every row in it.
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
          throw e;
        } finally {
          // The transaction closes before the span finishes, so the traced time includes the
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
  public Flow<List<Long>> getPetTagsForEntryId(final long petEntryId) {
    // Each emission returns at most 999 petIds, and an entry with no tags emits an empty list.
    final String _sql = "SELECT petId FROM entry_pet_tag WHERE petEntryId = ? LIMIT 999";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, petEntryId);
    // The table name makes Room run the callable again and emit a fresh list after each write to
    // entry_pet_tag, such as by insertPetTags or clearUnusedPetTags.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"entry_pet_tag"}, new
        Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        ISpan _sentry_tracer07 = Sentry.getSpan();
        ISpan _sentry_span08 = _sentry_tracer07 != null ? _sentry_tracer07.startChild("db.sql.room",
            "com.melmelin.data.database.dao.EntryPetTagDao") : null;final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
  public Object clearUnusedPetTags(final List<Long> petTags, final long petEntryId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracer022 = Sentry.getSpan();
        ISpan _sentry_span023 = _sentry_tracer022 != null ? _sentry_tracer022.startChild("db.sql.room",
            "com.melmelin.data.database.dao.EntryPetTagDao") : null;final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE FROM entry_pet_tag");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE petEntryId = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("            AND petId NOT IN (");
        // Placeholders are counted from petTags at call time. Example: petIds [2, 5, 9] with
        // petEntryId 3 produce NOT IN (?,?,?), bound as 3, 2, 5, 9. An empty list gives NOT IN (),
        // so all of entry 3's rows are deleted.
        final int _inputSize = petTags.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, petEntryId);
        // Ids take indices from 2 onward because index 1 holds petEntryId.
        _argIndex = 2;
        for (long _item : petTags) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Only the delete runs inside the transaction; compiling and binding happen before it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span023 != null) {
            _sentry_span023.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_sentry_span023 != null) {
            _sentry_span023.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_span023.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span023 != null) {
            _sentry_span023.finish();
          }
        }
      }
    }, $completion);
  }

  // No converters are needed because every value here is a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
