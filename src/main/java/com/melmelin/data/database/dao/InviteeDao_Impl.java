/*
 * Stores, deletes and reads rows of the invitee table in a Room database, converting each row to
 * and from an InviteeEntity. The insert and delete methods take a Continuation and pass a Callable
 * to CoroutinesRoom.execute, which runs it inside a database transaction and resumes the caller
 * with the Callable's result. The flow query is re-run by CoroutinesRoom.createFlow whenever the
 * invitee table changes, while the list query runs at once on the calling thread. Each database
 * body opens a Sentry child span under the current span when there is one, marks it OK, or
 * INTERNAL_ERROR with the exception, and then finishes it. The relationship column holds each enum
 * constant's name as text, converted by the two private switch helpers at the end.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.enumDatabaseTypes.RelationshipType;
import com.melmelin.data.database.tables.InviteeEntity;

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

/**
 * Class for accessing the invitee table.
 */
@SuppressWarnings("unchecked")
public final class InviteeDao_Impl implements InviteeDao {
  /**
   * The database that every statement, transaction and query in this class runs against; it is set
   * once by the constructor and shared by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the upsert statement, and serves both the single-row and the list insert.
   */
  private final EntityInsertionAdapter<InviteeEntity> __insertionAdapterOfInviteeEntity;

  /**
   * Reusable delete-everything statement. It is acquired before use and released afterwards so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvitee;

  /**
   * Reusable delete statement with one id placeholder, shared across calls in the same
   * acquire-and-release way as the delete-all statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInviteeById;

  /**
   * Creates the insertion adapter and both shared delete statements. Each supplies only its SQL
   * text and, for the adapter, its binding logic.
   */
  public InviteeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInviteeEntity = new EntityInsertionAdapter<InviteeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that when a row with the same id already exists, it is removed
        // and the new row is written instead of raising a conflict. The fourteen placeholders
        // match the fourteen binds below, in the same column order.
        return "INSERT OR REPLACE INTO `invitee` (`id`,`inviteeUserId`,`journalId`,`firstName`,`lastName`,`emailAddress`,`relationship`,`relationshipLabel`,`timestamp`,`coOwner`,`addEntries`,`viewEntries`,`viewMilestones`,`editMilestones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InviteeEntity value) {
        // Placeholder indexes start at 1 and follow the column list above. Reordering one side
        // without the other would shift values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getInviteeUserId());
        statement.bindLong(3, value.getJournalId());
        statement.bindString(4, value.getFirstName());
        statement.bindString(5, value.getLastName());
        statement.bindString(6, value.getEmailAddress());
        // The relationship is stored as the constant's name, so FRIEND is written as the text
        // "FRIEND" and read back by the matching helper.
        statement.bindString(7, __RelationshipType_enumToString(value.getRelationship()));
        // The label is the only column on the write path that may be absent. A null label is
        // stored as SQL NULL, and the read path restores it as null.
        if (value.getRelationshipLabel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRelationshipLabel());
        }
        statement.bindLong(9, value.getTimestamp());
        // SQLite has no boolean type, so each flag is stored as 1 for true or 0 for false. The
        // read path treats any nonzero value as true.
        final int _tmp = value.getCoOwner() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = value.getAddEntries() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = value.getViewEntries() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = value.getViewMilestones() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = value.getEditMilestones() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
      }
    };
    this.__preparedStmtOfDeleteAllInvitee = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM invitee";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInviteeById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM invitee WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Upserts one invitee inside a write transaction and resumes the caller with the row id that
   * insertAndReturnId reports for the written row.
   */
  @Override
  public Object insertInvitee(final InviteeEntity invitee,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // A span is created only when Sentry has an active span for this work. Otherwise it stays
        // null, and every tracing step below is skipped by its null check.
        final ISpan _diSpan = Sentry.getSpan();
        ISpan _diRootSpan = null;
        if (_diSpan != null) {
          _diRootSpan = _diSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.InviteeDao");
        }
        // The insert runs between beginTransaction and endTransaction. It is committed only if
        // setTransactionSuccessful was reached; otherwise endTransaction rolls it back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfInviteeEntity.insertAndReturnId(invitee);
          __db.setTransactionSuccessful();
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _diRootSpan.setThrowable(_exception);
          }
          // The exception is recorded on the span first and then rethrown, so the suspended caller
          // resumes with the failure rather than a result.
          throw _exception;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed and the span
          // is always finished.
          __db.endTransaction();
          if (_diRootSpan != null) {
            _diRootSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Upserts all invitees in a single transaction. If any row throws, none of the list is kept. An
   * empty list commits nothing and resumes with an empty list.
   */
  @Override
  public Object insertInvitees(final List<InviteeEntity> invitees,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final ISpan _diSpan = Sentry.getSpan();
        ISpan _diRootSpan = null;
        if (_diSpan != null) {
          _diRootSpan = _diSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.InviteeDao");
        }
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in the same order as the input list.
          final List<Long> _result = __insertionAdapterOfInviteeEntity.insertAndReturnIdsList(invitees);
          __db.setTransactionSuccessful();
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _diRootSpan.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_diRootSpan != null) {
            _diRootSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Removes every row from the invitee table in a write transaction and resumes with Unit. Any
   * open flow from getJournalInviteesFlow then re-queries and emits its new contents.
   */
  @Override
  public Object deleteAllInvitee(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _diSpan = Sentry.getSpan();
        ISpan _diRootSpan = null;
        if (_diSpan != null) {
          _diRootSpan = _diSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.InviteeDao");
        }
        // The shared statement is taken before the transaction starts and released only after the
        // transaction block finishes, so the same compiled statement serves later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvitee.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so callers cannot tell whether the table was
          // already empty.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception _exception) {
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _diRootSpan.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_diRootSpan != null) {
            _diRootSpan.finish();
          }
        }
        __preparedStmtOfDeleteAllInvitee.release(_stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /**
   * Deletes the row whose primary key equals inviteeId. An id with no matching row deletes nothing
   * and still completes normally with Unit.
   */
  @Override
  public Object deleteInviteeById(final long inviteeId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _diSpan = Sentry.getSpan();
        ISpan _diRootSpan = null;
        if (_diSpan != null) {
          _diRootSpan = _diSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.InviteeDao");
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInviteeById.acquire();
        // The id is bound on every call because the same shared statement is reused; this
        // overwrites the value bound by the previous call.
        _stmt.bindLong(1, inviteeId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception _exception) {
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _diRootSpan.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_diRootSpan != null) {
            _diRootSpan.finish();
          }
        }
        __preparedStmtOfDeleteInviteeById.release(_stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the invitees of one journal. The query is built and bound once here.
   * The Callable below re-runs it on first collection and again each time the invitee table is
   * invalidated, emitting a fresh list each time. The false argument means the reads run outside a
   * transaction.
   */
  @Override
  public Flow<List<InviteeEntity>> getJournalInviteesFlow(final long journalId) {
    final String _sql = "SELECT * FROM invitee WHERE journalId = ?";
    // Takes a query object from Room's pool with room for one bound argument, the journal id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    // The observed-table list names only invitee, so writes to other tables do not trigger a
    // re-query. Any insert or delete in this class does.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invitee"}, new Callable<List<InviteeEntity>>() {
      @Override
      @NonNull
      public List<InviteeEntity> call() throws Exception {
        final ISpan _diSpan = Sentry.getSpan();
        ISpan _diRootSpan = null;
        if (_diSpan != null) {
          _diRootSpan = _diSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.InviteeDao");
        }
        // The query is re-run on each emission, using the statement bound before the flow was
        // created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column makes the lookup throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInviteeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteeUserId");
          final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCoOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "coOwner");
          final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
          final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
          final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
          final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
          // The list is pre-sized to the row count. A journal with no invitees produces an empty
          // list, not null.
          final List<InviteeEntity> _result = new ArrayList<InviteeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InviteeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInviteeUserId;
            _tmpInviteeUserId = _cursor.getLong(_cursorIndexOfInviteeUserId);
            final long _tmpJournalId;
            _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final RelationshipType _tmpRelationship;
            // The stored text is converted back to the enum by exact name. Text that matches no
            // constant throws, which fails this emission.
            _tmpRelationship = __RelationshipType_stringToEnum(_cursor.getString(_cursorIndexOfRelationship));
            final String _tmpRelationshipLabel;
            // NULL is checked explicitly so that a missing label stays null instead of being read
            // as text.
            if (_cursor.isNull(_cursorIndexOfRelationshipLabel)) {
              _tmpRelationshipLabel = null;
            } else {
              _tmpRelationshipLabel = _cursor.getString(_cursorIndexOfRelationshipLabel);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpCoOwner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCoOwner);
            // Any nonzero integer reads as true: stored 1 gives true, stored 0 gives false. The
            // four flags below follow the same rule.
            _tmpCoOwner = _tmp != 0;
            final boolean _tmpAddEntries;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAddEntries);
            _tmpAddEntries = _tmp_1 != 0;
            final boolean _tmpViewEntries;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfViewEntries);
            _tmpViewEntries = _tmp_2 != 0;
            final boolean _tmpViewMilestones;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewMilestones);
            _tmpViewMilestones = _tmp_3 != 0;
            final boolean _tmpEditMilestones;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditMilestones);
            _tmpEditMilestones = _tmp_4 != 0;
            // The arguments must follow InviteeEntity's constructor parameter order, which mirrors
            // the column order of the insert statement.
            _item = new InviteeEntity(_tmpId,_tmpInviteeUserId,_tmpJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpRelationship,_tmpRelationshipLabel,_tmpTimestamp,_tmpCoOwner,_tmpAddEntries,_tmpViewEntries,_tmpViewMilestones,_tmpEditMilestones);
            _result.add(_item);
          }
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_diRootSpan != null) {
            _diRootSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _diRootSpan.setThrowable(_exception);
          }
          // Rethrowing passes the failure to whoever collects the flow, after it has been recorded
          // on the span.
          throw _exception;
        } finally {
          // Only the cursor is closed after each run. The bound query must stay usable for later
          // re-runs.
          _cursor.close();
          if (_diRootSpan != null) {
            _diRootSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this Callable is finalized, because the flow may
        // re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot version of the journal query. It runs on the calling thread and maps rows
   * exactly as the flow version does. Here the span covers the whole method, including building
   * the query.
   */
  @Override
  public List<InviteeEntity> getJournalInvitees(final long journalId) {
    final ISpan _diSpan = Sentry.getSpan();
    ISpan _diRootSpan = null;
    if (_diSpan != null) {
      _diRootSpan = _diSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.InviteeDao");
    }
    final String _sql = "SELECT * FROM invitee WHERE journalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    // A Room check that throws if this blocking query is called while a transaction started by a
    // suspending call is in progress.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInviteeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteeUserId");
      final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCoOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "coOwner");
      final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
      final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
      final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
      final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
      // An unknown journal id yields an empty list rather than null.
      final List<InviteeEntity> _result = new ArrayList<InviteeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InviteeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpInviteeUserId;
        _tmpInviteeUserId = _cursor.getLong(_cursorIndexOfInviteeUserId);
        final long _tmpJournalId;
        _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpEmailAddress;
        _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        final RelationshipType _tmpRelationship;
        // Uses the same by-name conversion as the write path. A stored name with no matching
        // constant throws here.
        _tmpRelationship = __RelationshipType_stringToEnum(_cursor.getString(_cursorIndexOfRelationship));
        final String _tmpRelationshipLabel;
        if (_cursor.isNull(_cursorIndexOfRelationshipLabel)) {
          _tmpRelationshipLabel = null;
        } else {
          _tmpRelationshipLabel = _cursor.getString(_cursorIndexOfRelationshipLabel);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpCoOwner;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCoOwner);
        // Nonzero means true. For example, a stored 1 for coOwner gives a co-owner, and 0 does
        // not.
        _tmpCoOwner = _tmp != 0;
        final boolean _tmpAddEntries;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAddEntries);
        _tmpAddEntries = _tmp_1 != 0;
        final boolean _tmpViewEntries;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfViewEntries);
        _tmpViewEntries = _tmp_2 != 0;
        final boolean _tmpViewMilestones;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewMilestones);
        _tmpViewMilestones = _tmp_3 != 0;
        final boolean _tmpEditMilestones;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEditMilestones);
        _tmpEditMilestones = _tmp_4 != 0;
        _item = new InviteeEntity(_tmpId,_tmpInviteeUserId,_tmpJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpRelationship,_tmpRelationshipLabel,_tmpTimestamp,_tmpCoOwner,_tmpAddEntries,_tmpViewEntries,_tmpViewMilestones,_tmpEditMilestones);
        _result.add(_item);
      }
      if (_diRootSpan != null) {
        _diRootSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_diRootSpan != null) {
        _diRootSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _diRootSpan.setThrowable(_exception);
      }
      // The exception is recorded on the span, then passed to the caller unchanged.
      throw _exception;
    } finally {
      _cursor.close();
      if (_diRootSpan != null) {
        _diRootSpan.finish();
      }
      // The query goes back to Room's pool only after the cursor is closed. Because this is in
      // finally, it is returned on both the success and the failure paths.
      _statement.release();
    }
  }

  /**
   * Lists no type converter classes, because the relationship enum is converted by the two private
   * helpers below instead.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each RelationshipType constant to text equal to its name. For example, GREATAUNT becomes
   * "GREATAUNT", which bind stores in the relationship column.
   */
  private String __RelationshipType_enumToString(
      @NonNull final RelationshipType _value) {
    switch (_value) {
      case MOTHER:
      return "MOTHER";
      case FATHER:
      return "FATHER";
      case GRANDMOTHER:
      return "GRANDMOTHER";
      case GRANDFATHER:
      return "GRANDFATHER";
      case FRIEND:
      return "FRIEND";
      case AUNTIE:
      return "AUNTIE";
      case UNCLE:
      return "UNCLE";
      case STEPMOTHER:
      return "STEPMOTHER";
      case STEPFATHER:
      return "STEPFATHER";
      case BIRTHMOTHER:
      return "BIRTHMOTHER";
      case BIRTHFATHER:
      return "BIRTHFATHER";
      case SISTER:
      return "SISTER";
      case BROTHER:
      return "BROTHER";
      case COUSIN:
      return "COUSIN";
      case GREATGRANDMOTHER:
      return "GREATGRANDMOTHER";
      case GREATGRANDFATHER:
      return "GREATGRANDFATHER";
      case GREATAUNT:
      return "GREATAUNT";
      case GREATUNCLE:
      return "GREATUNCLE";
      case NANNY:
      return "NANNY";
      case CARER:
      return "CARER";
      case FAMILY:
      return "FAMILY";
      case OTHER:
      return "OTHER";
      default:
      // Reached only for a constant that has no case above, which makes the insert fail.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Converts stored text back to a constant by exact, case-sensitive match. "FRIEND" gives FRIEND,
   * but "friend" reaches the default and throws.
   */
  private RelationshipType __RelationshipType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MOTHER":
      return RelationshipType.MOTHER;
      case "FATHER":
      return RelationshipType.FATHER;
      case "GRANDMOTHER":
      return RelationshipType.GRANDMOTHER;
      case "GRANDFATHER":
      return RelationshipType.GRANDFATHER;
      case "FRIEND":
      return RelationshipType.FRIEND;
      case "AUNTIE":
      return RelationshipType.AUNTIE;
      case "UNCLE":
      return RelationshipType.UNCLE;
      case "STEPMOTHER":
      return RelationshipType.STEPMOTHER;
      case "STEPFATHER":
      return RelationshipType.STEPFATHER;
      case "BIRTHMOTHER":
      return RelationshipType.BIRTHMOTHER;
      case "BIRTHFATHER":
      return RelationshipType.BIRTHFATHER;
      case "SISTER":
      return RelationshipType.SISTER;
      case "BROTHER":
      return RelationshipType.BROTHER;
      case "COUSIN":
      return RelationshipType.COUSIN;
      case "GREATGRANDMOTHER":
      return RelationshipType.GREATGRANDMOTHER;
      case "GREATGRANDFATHER":
      return RelationshipType.GREATGRANDFATHER;
      case "GREATAUNT":
      return RelationshipType.GREATAUNT;
      case "GREATUNCLE":
      return RelationshipType.GREATUNCLE;
      case "NANNY":
      return RelationshipType.NANNY;
      case "CARER":
      return RelationshipType.CARER;
      case "FAMILY":
      return RelationshipType.FAMILY;
      case "OTHER":
      return RelationshipType.OTHER;
      default:
      // Text that matches no case, such as a name no longer present in the enum, makes the read
      // fail with this exception.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
