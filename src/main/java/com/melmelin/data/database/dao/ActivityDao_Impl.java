/*
 * Reads and writes rows of the activity_item table through Room on behalf of the ActivityDao
 * interface. Writes go through CoroutinesRoom.execute with an explicit transaction, while reads
 * return Flows that run their query again whenever activity_item is invalidated. Every operation
 * opens a Sentry child span under the current span when one exists, marks it OK or INTERNAL_ERROR
 * with the throwable, and finishes it in a finally block. Rows map to entities column by column:
 * the DisplayString fields pass through the shared Converters instance, and ActivityType is stored
 * as its constant name through the two private switch helpers.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.converters.Converters;
import com.melmelin.data.database.enumDatabaseTypes.ActivityType;
import com.melmelin.data.database.tables.ActivityItemEntity;
import com.melmelin.util.DisplayString;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each DAO method below wraps its database work in the same Sentry span pattern, so a failure is
 * recorded on the span and then rethrown unchanged to the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  // Database handed in by Room; every adapter, statement and query in this class is bound to it.
  private final RoomDatabase __db;

  // Insert adapter whose conflict policy is ABORT; insertAll uses it, so one conflicting row fails
  // the whole call.
  private final EntityInsertionAdapter<ActivityItemEntity> __insertionAdapterOfActivityItemEntity;

  // Same column binding as the adapter above but with REPLACE; insertActivity uses it so an
  // existing row with a clashing key is overwritten.
  private final EntityInsertionAdapter<ActivityItemEntity> __insertionAdapterOfActivityItemEntityReplace;

  // Reusable statement that empties the table; callers acquire it, execute it, then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that deletes by type; its one placeholder is rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLimitActivityNotification;

  // Filled lazily by __converters(); read it only through that method, never directly.
  private Converters __converters;

  // Only builds the adapters and shared statements; no SQL runs here.
  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityItemEntity = new EntityInsertionAdapter<ActivityItemEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityItemEntity entity) {
        // Binding positions must follow the column order in createQuery: position 1 is id, 2 is
        // entryId, up to 9 for type. A null id or entryId is written as SQL NULL rather than
        // skipped.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getEntryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEntryId());
        }
        // postUser has no null branch and is always bound as text after conversion, so the
        // converter must yield a non-null string.
        statement.bindString(3, __converters().fromDisplayString(entity.getPostUser()));
        if (entity.getPostAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPostAvatar());
        }
        // postDate is a primitive long, so it is always bound and can never be NULL.
        statement.bindLong(5, entity.getPostDate());
        if (entity.getPostImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPostImage());
        }
        if (entity.getJournalTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getJournalTitle());
        }
        statement.bindString(8, __converters().fromDisplayString(entity.getPostText()));
        // Type is stored as its name string; a null type would throw NullPointerException in the
        // enum switch before anything is written.
        statement.bindString(9, __ActivityType_enumToString(entity.getType()));
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT a key or constraint conflict throws, and the caller's transaction then
        // rolls back every row of the batch.
        return "INSERT OR ABORT INTO `activity_item` (`id`,`entryId`,`postUser`,`postAvatar`,`postDate`,`postImage`,`journalTitle`,`postText`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding logic is identical to the ABORT adapter; only the SQL conflict clause differs.
    this.__insertionAdapterOfActivityItemEntityReplace = new EntityInsertionAdapter<ActivityItemEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getEntryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEntryId());
        }
        statement.bindString(3, __converters().fromDisplayString(entity.getPostUser()));
        if (entity.getPostAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPostAvatar());
        }
        statement.bindLong(5, entity.getPostDate());
        if (entity.getPostImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPostImage());
        }
        if (entity.getJournalTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getJournalTitle());
        }
        statement.bindString(8, __converters().fromDisplayString(entity.getPostText()));
        statement.bindString(9, __ActivityType_enumToString(entity.getType()));
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and inserts the new one in its
        // place.
        return "INSERT OR REPLACE INTO `activity_item` (`id`,`entryId`,`postUser`,`postAvatar`,`postDate`,`postImage`,`journalTitle`,`postText`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of activity_item is removed.
        final String _query = "DELETE FROM activity_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLimitActivityNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose stored type string equals the bound name, for example all rows
        // stored as "LIMIT".
        final String _query = "DELETE FROM activity_item WHERE type = ?";
        return _query;
      }
    };
  }

  // Suspending bulk insert; CoroutinesRoom.execute runs the callable off the caller's thread, and
  // the true flag marks it as transactional work.
  @Override
  public Object insertAll(final List<ActivityItemEntity> activities,
      Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns null when no transaction is active, so every span call below is
        // guarded.
        ISpan span=Sentry.getSpan();
        ISpan child = null;
        if(span!=null)
        {
           child=span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        // All rows go in one transaction, so either the whole list is committed or none of it is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivityItemEntity.insert(activities);
          // Has to run before endTransaction; without it endTransaction rolls the inserts back.
          __db.setTransactionSuccessful();
          if(child!=null)child.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        }catch(Exception e)
         {
           if(child!=null){
             child.setStatus(SpanStatus.INTERNAL_ERROR);
             child.setThrowable(e);
           }
           // Rethrown after recording on the span, so the caller still sees the failure and
           // endTransaction rolls back.
           throw e;
         }
        finally {
          // Runs on success and on failure, committing or rolling back based on whether
          // setTransactionSuccessful was reached.
          __db.endTransaction();
          if(child!=null)child.finish();
        }
      }
    }, completion);
  }

  // Suspending single insert that yields the SQLite row id of the written row, using REPLACE so a
  // clashing row is overwritten.
  @Override
  public Object insertActivity(final ActivityItemEntity activity, Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if (span != null) {
          child = span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        __db.beginTransaction();

        Long result = null;
        try {
          // insertAndReturnId returns the row id SQLite assigned to the inserted or replacing row.
          result = __insertionAdapterOfActivityItemEntityReplace.insertAndReturnId(activity);
          __db.setTransactionSuccessful();
          if (child != null) {
            child.setStatus(SpanStatus.OK);
            }
          // Returning from inside try still runs the finally block, so the transaction ends before
          // the value reaches the caller.
          return result;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
            }
          throw e;
        } finally {
          __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
      }
    }, completion);
  }

  // Suspending call that clears the whole table inside a transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if (span != null) {
          child = span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        // Acquired before the transaction starts; the shared statement stays held until release
        // below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        final Unit _result;
        try {
          // The count of deleted rows returned here is ignored; the method only yields Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (child != null) {
            child.setStatus(SpanStatus.OK);
            }
          _result = Unit.INSTANCE;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
            }
          throw e;
        } finally {
          __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
        // Hands the statement back so the next deleteAll can reuse it.
        __preparedStmtOfDeleteAll.release(_stmt);
        return _result;
      }
    }, completion);
  }

  // Runs the interface's default insertActivities body, passing this DAO as the receiver, inside
  // withTransaction, so every DAO call it makes commits or rolls back together.
  @Override
  public Object insertActivities(final List<ActivityItemEntity> activities,
      Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ActivityDao.DefaultImpls.insertActivities(ActivityDao_Impl.this, activities, __cont), completion);
  }

  // Suspending delete of all rows whose type matches the given enum value.
  @Override
  public Object deleteLimitActivityNotification(final ActivityType type,
      Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if (span != null) {
          child = span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLimitActivityNotification.acquire();
        int _argIndex = 1;
        // Bound before the transaction begins; the statement holds its binding until it is
        // released.
        _stmt.bindString(_argIndex, __ActivityType_enumToString(type));
        __db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (child != null) {
            child.setStatus(SpanStatus.OK);
            }
          _result = Unit.INSTANCE;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
            }
          throw e;
        } finally {
          __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
        // Returns the shared statement for reuse; the next call binds its own type again.
        __preparedStmtOfDeleteLimitActivityNotification.release(_stmt);
        return _result;
      }
    }, completion);
  }

  // Flow of every row, newest postDate first, emitted again each time activity_item changes.
  @Override
  public Flow<List<ActivityItemEntity>> getActivities() {
    final String _sql = "SELECT `activity_item`.`id` AS `id`, `activity_item`.`entryId` AS `entryId`, `activity_item`.`postUser` AS `postUser`, `activity_item`.`postAvatar` AS `postAvatar`, `activity_item`.`postDate` AS `postDate`, `activity_item`.`postImage` AS `postImage`, `activity_item`.`journalTitle` AS `journalTitle`, `activity_item`.`postText` AS `postText`, `activity_item`.`type` AS `type` FROM activity_item ORDER BY postDate DESC";
    // Zero arguments: the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations retrigger the callable; false means the read
    // is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"activity_item"}, new Callable<List<ActivityItemEntity>>() {
      @Override
      public List<ActivityItemEntity> call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if (span != null) {
          child = span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        // Runs the query without a cancellation signal; the cursor must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indexes are valid only because the SELECT lists the columns explicitly in this
          // order; changing that list means updating these numbers.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfEntryId = 1;
          final int _cursorIndexOfPostUser = 2;
          final int _cursorIndexOfPostAvatar = 3;
          final int _cursorIndexOfPostDate = 4;
          final int _cursorIndexOfPostImage = 5;
          final int _cursorIndexOfJournalTitle = 6;
          final int _cursorIndexOfPostText = 7;
          final int _cursorIndexOfType = 8;
          // Sized from the row count so the list does not grow while filling.
          final List<ActivityItemEntity> _result = new ArrayList<ActivityItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityItemEntity _item;
            final Long _tmpId;
            // id and entryId are nullable Long, so NULL is checked before getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final DisplayString.RegularString _tmpPostUser;
            final String _tmp;
            // postUser is read without a null check and goes straight to the converter.
            _tmp = _cursor.getString(_cursorIndexOfPostUser);
            _tmpPostUser = __converters().toDisplayString(_tmp);
            final String _tmpPostAvatar;
            if (_cursor.isNull(_cursorIndexOfPostAvatar)) {
              _tmpPostAvatar = null;
            } else {
              _tmpPostAvatar = _cursor.getString(_cursorIndexOfPostAvatar);
            }
            final long _tmpPostDate;
            _tmpPostDate = _cursor.getLong(_cursorIndexOfPostDate);
            final String _tmpPostImage;
            if (_cursor.isNull(_cursorIndexOfPostImage)) {
              _tmpPostImage = null;
            } else {
              _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
            }
            final String _tmpJournalTitle;
            if (_cursor.isNull(_cursorIndexOfJournalTitle)) {
              _tmpJournalTitle = null;
            } else {
              _tmpJournalTitle = _cursor.getString(_cursorIndexOfJournalTitle);
            }
            final DisplayString.RegularString _tmpPostText;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPostText);
            _tmpPostText = __converters().toDisplayString(_tmp_1);
            final ActivityType _tmpType;
            // An unknown stored type makes the helper throw IllegalArgumentException, which is
            // recorded on the span and rethrown, ending the Flow with an error.
            _tmpType = __ActivityType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            _item = new ActivityItemEntity(_tmpId,_tmpEntryId,_tmpPostUser,_tmpPostAvatar,_tmpPostDate,_tmpPostImage,_tmpJournalTitle,_tmpPostText,_tmpType);
            _result.add(_item);
          }
          // Reached only after every row is mapped, so a partly read cursor is never reported as
          // OK.
          if(child!=null)child.setStatus(SpanStatus.OK);
          return _result;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
          }
          throw e;
        } finally {
          // Closed whether mapping succeeded or threw, before the span is finished.
          _cursor.close();
          if (child != null) {
            child.finish();
          }
        }
      }

      // The query object lives as long as this callable, so every re-run reuses it; finalize hands
      // it back when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of how many rows have a postDate after lastSeen, updated on every change to
  // activity_item.
  @Override
  public Flow<Integer> getActivityCount(final long lastSeen) {
    // Strictly greater than: with lastSeen 1000, rows dated 1000 and 1500 give a count of 1.
    final String _sql = "SELECT COUNT(*) FROM activity_item WHERE postDate > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // lastSeen is bound once when the Flow is built, so a new threshold needs a new call.
    _statement.bindLong(_argIndex, lastSeen);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"activity_item"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if (span != null) {
          child = span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even on an empty table; the zero branch covers a cursor with
          // no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          if(child!=null)child.setStatus(SpanStatus.OK);
          return _result;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (child != null) {
            child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of all rows with one type, re-emitted on any change to activity_item; the SQL has no
  // ORDER BY, so row order is not fixed by the query.
  @Override
  public Flow<List<ActivityItemEntity>> getActivityByType(final ActivityType type) {
    final String _sql = "SELECT * FROM activity_item WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type's name is bound once, so the Flow stays tied to this type.
    _statement.bindString(_argIndex, __ActivityType_enumToString(type));
    return CoroutinesRoom.createFlow(__db, false, new String[]{"activity_item"}, new Callable<List<ActivityItemEntity>>() {
      @Override
      public List<ActivityItemEntity> call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if (span != null) {
          child = span.startChild("db.sql.room", "com.melmelin.data.database.dao.ActivityDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name and a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfPostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "postUser");
          final int _cursorIndexOfPostAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "postAvatar");
          final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postDate");
          final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(_cursor, "postImage");
          final int _cursorIndexOfJournalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "journalTitle");
          final int _cursorIndexOfPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "postText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ActivityItemEntity> _result = new ArrayList<ActivityItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityItemEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final DisplayString.RegularString _tmpPostUser;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPostUser);
            _tmpPostUser = __converters().toDisplayString(_tmp);
            final String _tmpPostAvatar;
            if (_cursor.isNull(_cursorIndexOfPostAvatar)) {
              _tmpPostAvatar = null;
            } else {
              _tmpPostAvatar = _cursor.getString(_cursorIndexOfPostAvatar);
            }
            final long _tmpPostDate;
            _tmpPostDate = _cursor.getLong(_cursorIndexOfPostDate);
            final String _tmpPostImage;
            if (_cursor.isNull(_cursorIndexOfPostImage)) {
              _tmpPostImage = null;
            } else {
              _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
            }
            final String _tmpJournalTitle;
            if (_cursor.isNull(_cursorIndexOfJournalTitle)) {
              _tmpJournalTitle = null;
            } else {
              _tmpJournalTitle = _cursor.getString(_cursorIndexOfJournalTitle);
            }
            final DisplayString.RegularString _tmpPostText;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPostText);
            _tmpPostText = __converters().toDisplayString(_tmp_1);
            final ActivityType _tmpType;
            // Same mapping as getActivities; only the way indexes are found differs.
            _tmpType = __ActivityType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            _item = new ActivityItemEntity(_tmpId,_tmpEntryId,_tmpPostUser,_tmpPostAvatar,_tmpPostDate,_tmpPostImage,_tmpJournalTitle,_tmpPostText,_tmpType);
            _result.add(_item);
          }
          if(child!=null)child.setStatus(SpanStatus.OK);
          return _result;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (child != null) {
            child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converter classes this DAO needs; here the single Converters class.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(Converters.class);
  }

  // Synchronized because mapping callables may run on several database threads, and without it two
  // threads could both see null and look the instance up twice.
  private synchronized Converters __converters() {
    if (__converters == null) {
      // Fetches the Converters instance registered with this database.
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Maps each constant to its own name, for example LAST_MONTH to "LAST_MONTH"; a constant without
  // a case reaches the default branch and throws.
  private String __ActivityType_enumToString(@NonNull final ActivityType _value) {
    switch (_value) {
      case ENTRY: {
        return "ENTRY";
      }
      case EMOTION: {
        return "EMOTION";
      }
      case COMMENT: {
        return "COMMENT";
      }
      case REPLY: {
        return "REPLY";
      }
      case LIMIT: {
        return "LIMIT";
      }
      case LAST_MONTH: {
        return "LAST_MONTH";
      }
      case HOLIDAY: {
        return "HOLIDAY";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Exact inverse of the helper above; matching is case-sensitive, so "entry" throws
  // IllegalArgumentException instead of returning ENTRY.
  private ActivityType __ActivityType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ENTRY": {
        return ActivityType.ENTRY;
      }
      case "EMOTION": {
        return ActivityType.EMOTION;
      }
      case "COMMENT": {
        return ActivityType.COMMENT;
      }
      case "REPLY": {
        return ActivityType.REPLY;
      }
      case "LIMIT": {
        return ActivityType.LIMIT;
      }
      case "LAST_MONTH": {
        return ActivityType.LAST_MONTH;
      }
      case "HOLIDAY": {
        return ActivityType.HOLIDAY;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
