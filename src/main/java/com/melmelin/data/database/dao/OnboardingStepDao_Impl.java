/*
 * Stores and reads onboarding card rows in the SQLite table `onboarding_steps` through Room, as
 * the concrete implementation of `OnboardingStepDao`. Writes run as suspend calls through
 * `CoroutinesRoom.execute`, each inside its own transaction, either via the insertion adapter or
 * via a reusable prepared statement that is acquired, bound, executed and then released. Reads
 * either return a `Flow` that runs its query again whenever Room reports the table changed, or run
 * once as a suspend call. Every query body is wrapped in a Sentry child span when a span is active
 * on the calling thread; the span gets an OK or INTERNAL_ERROR status and is finished in a
 * `finally` block.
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

import com.melmelin.data.database.tables.OnboardingStepEntity;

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
public final class OnboardingStepDao_Impl implements OnboardingStepDao {
  // Database shared by every statement and transaction below; it is the one passed to the
  // constructor.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; used by both `insertAll` and `insertCard`.
  private final EntityInsertionAdapter<OnboardingStepEntity> __insertionAdapterOfOnboardingStepEntity;

  // Each SharedSQLiteStatement below compiles its SQL once and hands out a reusable statement, so
  // every `acquire()` must be matched by a `release()` in a `finally` block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  private final SharedSQLiteStatement __preparedStmtOfSetItemClosed;

  private final SharedSQLiteStatement __preparedStmtOfRestoreItem;

  private final SharedSQLiteStatement __preparedStmtOfSetCardViewed;

  private final SharedSQLiteStatement __preparedStmtOfClearViewedCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  // Only builds the insertion adapter and the six statement holders; no SQL runs until a DAO
  // method is called.
  public OnboardingStepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardingStepEntity = new EntityInsertionAdapter<OnboardingStepEntity>(__db) {
      // Binds one entity to the 12 placeholders, and the positions must line up one for one with
      // the column list in `createQuery`; reordering either side writes values into the wrong
      // columns.
      @Override
      protected void bind(SupportSQLiteStatement statement, OnboardingStepEntity entity) {
        // Index 1 is the `id` column; SQLite placeholder indices start at 1, not 0.
        statement.bindLong(1, entity.getId());
        // `journalId` is a nullable Long, so a missing value is written as SQL NULL instead of
        // being unboxed, which would throw a NullPointerException.
        if (entity.getJournalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getJournalId());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, which is the form
        // the `isClosed = 0` filters in the queries compare against.
        _tmp = entity.isClosed() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The string columns are bound with no null check, so these getters must return non-null
        // strings.
        statement.bindString(4, entity.getCardMessage());
        statement.bindString(5, entity.getCardColor());
        statement.bindString(6, entity.getCardImageUrl());
        statement.bindString(7, entity.getAttributeName());
        statement.bindString(8, entity.getIgnoreEventName());
        statement.bindString(9, entity.getActionEventName());
        statement.bindString(10, entity.getViewEventName());
        final int _tmp_1;
        // Same 1/0 encoding for `cardViewed`; `clearViewedCards` and `setCardViewed` rely on it.
        _tmp_1 = entity.getCardViewed() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // `order` is a nullable Integer and is written as NULL when absent, mirroring how the
        // readers turn NULL back into a null Integer.
        if (entity.getOrder() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getOrder());
        }
      }

      // OR REPLACE means that a row conflicting with an existing one on a unique key is removed
      // and replaced by the new row, so inserting the same card again overwrites it instead of
      // failing.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `onboarding_steps` (`id`,`journalId`,`isClosed`,`cardMessage`,`cardColor`,`cardImageUrl`,`attributeName`,`ignoreEventName`,`actionEventName`,`viewEventName`,`cardViewed`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboarding_steps WHERE id= ?";
        return _query;
      }
    };
    // Closing guards on `isClosed = 0`, so closing an already closed or missing id changes no rows
    // and raises no error.
    this.__preparedStmtOfSetItemClosed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE onboarding_steps SET isClosed = 1 WHERE id = ? AND isClosed = 0";
        return _query;
      }
    };
    // Restoring has no guard on the current state; restoring an open card just writes 0 again.
    this.__preparedStmtOfRestoreItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE onboarding_steps SET isClosed = 0 WHERE id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new flag and placeholder 2 is the id, and `setCardViewed` binds them in
    // that order.
    this.__preparedStmtOfSetCardViewed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE onboarding_steps SET cardViewed = ? WHERE id = ?";
        return _query;
      }
    };
    // No placeholders and no WHERE clause: this resets the viewed flag on every row in the table.
    this.__preparedStmtOfClearViewedCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE onboarding_steps SET cardViewed = 0";
        return _query;
      }
    };
    // Removes every row, both open and closed.
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboarding_steps";
        return _query;
      }
    };
  }

  // Suspend function seen from Java: the returned Object is either the Unit result or the
  // coroutine suspension marker, and `$completion` receives the result when the call resumes.
  @Override
  public Object insertAll(final List<OnboardingStepEntity> items, Continuation<? super Unit> $completion) {
    // The `true` argument asks Room to run the callable on its transaction executor, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `Sentry.getSpan()` returns the span active on this thread, or null; with no active span,
        // no child span is created and every later span step is skipped.
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        // One transaction around the whole list, so if any row fails, the rows already written in
        // this call are rolled back too; an empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnboardingStepEntity.insert(items);
          // Marks the transaction for commit; `endTransaction` in the `finally` block commits only
          // if this line was reached, otherwise it rolls back.
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // Runs on both paths, ending the transaction before the span is finished so that the
          // span's duration covers the commit or rollback.
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Same transaction and span pattern as `insertAll`, for one entity; a row with a conflicting key
  // is replaced, as in the adapter's SQL.
  @Override
  public Object insertCard(final OnboardingStepEntity item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnboardingStepEntity.insert(item);
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // A missing id deletes nothing and completes normally; the number of affected rows is not
  // returned.
  @Override
  public Object deleteItemById(final long itemId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        // The statement is acquired and bound before the transaction begins, and the id is bound
        // at placeholder 1 of `DELETE ... WHERE id= ?`.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
        _stmt.bindLong(1, itemId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // Releasing returns the shared statement for reuse; it happens before `endTransaction`
          // and also on failure, so a thrown SQL error does not leave the statement held.
          __preparedStmtOfDeleteItemById.release(_stmt);
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // For example, with row 7 open (isClosed 0), calling this with 7 sets it to 1; calling it again
  // matches no row because of the `isClosed = 0` guard.
  @Override
  public Object setItemClosed(final long itemId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemClosed.acquire();
        _stmt.bindLong(1, itemId);
        __db.beginTransaction();
        try {
          // The count of updated rows is ignored, so the caller cannot tell whether the card was
          // open.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __preparedStmtOfSetItemClosed.release(_stmt);
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Reopens a card so that it shows up again in `getItems` and `getItemByAttributeName`, which
  // both filter on `isClosed = 0`.
  @Override
  public Object restoreItem(final long itemId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreItem.acquire();
        _stmt.bindLong(1, itemId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __preparedStmtOfRestoreItem.release(_stmt);
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // The flag comes first and the id second, matching placeholder order in `UPDATE ... SET
  // cardViewed = ? WHERE id = ?`.
  @Override
  public Object setCardViewed(final boolean isViewed, final long cardId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCardViewed.acquire();
        int _argIndex = 1;
        final int _tmp;
        // For example, isViewed true binds 1 and false binds 0, the same encoding the insertion
        // adapter uses.
        _tmp = isViewed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cardId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __preparedStmtOfSetCardViewed.release(_stmt);
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Resets `cardViewed` to 0 for every row, closed ones included, in a single statement and
  // transaction.
  @Override
  public Object clearViewedCards(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearViewedCards.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __preparedStmtOfClearViewedCards.release(_stmt);
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Empties the table; any active `getItems` or `getItemById` flow re-runs its query after this
  // and emits an empty list or null.
  @Override
  public Object deleteAllItems(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __preparedStmtOfDeleteAllItems.release(_stmt);
          __db.endTransaction();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Returns open cards only, as a Flow that never completes on its own and emits a new list after
  // each change to the table.
  @Override
  public Flow<List<OnboardingStepEntity>> getItems() {
    // The columns are listed explicitly, which fixes their positions 0 to 11, so the reader below
    // can use fixed indices instead of looking columns up by name; changing this list requires
    // changing those indices. There is no ORDER BY, so the `order` column does not sort the
    // result.
    final String _sql = "SELECT`onboarding_steps`.`id` AS `id`, `onboarding_steps`.`journalId` AS `journalId`, `onboarding_steps`.`isClosed` AS `isClosed`, `onboarding_steps`.`cardMessage` AS `cardMessage`, `onboarding_steps`.`cardColor` AS `cardColor`, `onboarding_steps`.`cardImageUrl` AS `cardImageUrl`, `onboarding_steps`.`attributeName` AS `attributeName`, `onboarding_steps`.`ignoreEventName` AS `ignoreEventName`, `onboarding_steps`.`actionEventName` AS `actionEventName`, `onboarding_steps`.`viewEventName` AS `viewEventName`, `onboarding_steps`.`cardViewed` AS `cardViewed`, `onboarding_steps`.`order` AS `order` FROM onboarding_steps WHERE isClosed = 0";
    // The query has no arguments, hence 0 bind slots; it is acquired once per flow and reused on
    // every re-run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means not inside a transaction; the table-name array is what Room watches, so any
    // write through the DAO methods above triggers another run of this callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"onboarding_steps"}, new Callable<List<OnboardingStepEntity>>() {
      @Override
      public List<OnboardingStepEntity> call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        // Each run opens a fresh cursor over the same statement; the `false` argument skips the
        // cursor copy that Room uses for synchronized reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count; with no open cards it stays empty and is
          // emitted as an empty list, not null.
          final List<OnboardingStepEntity> _result = new ArrayList<OnboardingStepEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            // Index 0 is `id` by position in the SELECT list above.
            _tmpId = _cursor.getLong(0);
            final Long _tmpJournalId;
            if (_cursor.isNull(1)) {
              _tmpJournalId = null;
            } else {
              _tmpJournalId = _cursor.getLong(1);
            }
            final boolean _tmpIsClosed;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            // Any non-zero stored integer reads back as true; for example, a value of 1 gives true
            // and 0 gives false.
            _tmpIsClosed = _tmp != 0;
            final String _tmpCardMessage;
            _tmpCardMessage = _cursor.getString(3);
            final String _tmpCardColor;
            _tmpCardColor = _cursor.getString(4);
            final String _tmpCardImageUrl;
            _tmpCardImageUrl = _cursor.getString(5);
            final String _tmpAttributeName;
            _tmpAttributeName = _cursor.getString(6);
            final String _tmpIgnoreEventName;
            _tmpIgnoreEventName = _cursor.getString(7);
            final String _tmpActionEventName;
            _tmpActionEventName = _cursor.getString(8);
            final String _tmpViewEventName;
            _tmpViewEventName = _cursor.getString(9);
            final boolean _tmpCardViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(10);
            _tmpCardViewed = _tmp_1 != 0;
            final Integer _tmpOrder;
            if (_cursor.isNull(11)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(11);
            }
            // The constructor arguments follow the column order, so `id` comes first and `order`
            // last; the field order of `OnboardingStepEntity` must stay in step with it.
            _result.add(new OnboardingStepEntity(_tmpId,_tmpJournalId,_tmpIsClosed,_tmpCardMessage,_tmpCardColor,_tmpCardImageUrl,_tmpAttributeName,_tmpIgnoreEventName,_tmpActionEventName,_tmpViewEventName,_tmpCardViewed,_tmpOrder));
          }
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // The cursor is closed on every run; the statement itself is kept because the flow can
          // run the query again.
          _cursor.close();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
      }

      // The statement is returned to Room's pool only when the callable object is garbage
      // collected, since it can be needed for as long as the flow is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unlike `getItems`, there is no `isClosed` filter, so a closed card is still emitted by id.
  @Override
  public Flow<OnboardingStepEntity> getItemById(final long itemId) {
    // `SELECT *` does not fix column positions, so the reader below looks up each index by name.
    final String _sql = "SELECT * FROM onboarding_steps WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    // The id is bound once before the flow is created, so every re-run queries the same id.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"onboarding_steps"}, new Callable<OnboardingStepEntity>() {
      @Override
      public OnboardingStepEntity call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // `getColumnIndexOrThrow` fails with an exception when a named column is missing from
          // the table, and that exception is reported through the span and rethrown.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final int _cursorIndexOfCardMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "cardMessage");
          final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
          final int _cursorIndexOfCardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cardImageUrl");
          final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
          final int _cursorIndexOfIgnoreEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreEventName");
          final int _cursorIndexOfActionEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionEventName");
          final int _cursorIndexOfViewEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEventName");
          final int _cursorIndexOfCardViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "cardViewed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final OnboardingStepEntity _result;
          // `LIMIT 1` means at most one row; `moveToFirst` returns false when no row has this id.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpJournalId;
            if (_cursor.isNull(_cursorIndexOfJournalId)) {
              _tmpJournalId = null;
            } else {
              _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            }
            final boolean _tmpIsClosed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
            _tmpIsClosed = _tmp != 0;
            final String _tmpCardMessage;
            _tmpCardMessage = _cursor.getString(_cursorIndexOfCardMessage);
            final String _tmpCardColor;
            _tmpCardColor = _cursor.getString(_cursorIndexOfCardColor);
            final String _tmpCardImageUrl;
            _tmpCardImageUrl = _cursor.getString(_cursorIndexOfCardImageUrl);
            final String _tmpAttributeName;
            _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
            final String _tmpIgnoreEventName;
            _tmpIgnoreEventName = _cursor.getString(_cursorIndexOfIgnoreEventName);
            final String _tmpActionEventName;
            _tmpActionEventName = _cursor.getString(_cursorIndexOfActionEventName);
            final String _tmpViewEventName;
            _tmpViewEventName = _cursor.getString(_cursorIndexOfViewEventName);
            final boolean _tmpCardViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCardViewed);
            _tmpCardViewed = _tmp_1 != 0;
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result = new OnboardingStepEntity(_tmpId,_tmpJournalId,_tmpIsClosed,_tmpCardMessage,_tmpCardColor,_tmpCardImageUrl,_tmpAttributeName,_tmpIgnoreEventName,_tmpActionEventName,_tmpViewEventName,_tmpCardViewed,_tmpOrder);
          } else {
            // A missing id, or one removed after an earlier emission, emits null instead of
            // failing the flow.
            _result = null;
          }
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend lookup of an open card by attribute name; it does not observe later changes.
  @Override
  public Object getItemByAttributeName(final String attributeName,
      Continuation<? super OnboardingStepEntity> $completion) {
    // There is no LIMIT and no ORDER BY, so if several open rows share the name, only the first
    // row the cursor returns is read and which one that is is not fixed.
    final String _sql = "SELECT * FROM onboarding_steps WHERE attributeName = ? AND isClosed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, attributeName);
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs the read outside a transaction; the signal is passed here so that cancellation
    // reaches the query below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OnboardingStepEntity>() {
      @Override
      public OnboardingStepEntity call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_childSpan = _sentry_tracingSpan != null ?
            _sentry_tracingSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepDao") :
            null;
        // The same signal is given to the query itself; a cancelled query throws, and the
        // exception is reported through the span and rethrown.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final int _cursorIndexOfCardMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "cardMessage");
          final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
          final int _cursorIndexOfCardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cardImageUrl");
          final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
          final int _cursorIndexOfIgnoreEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreEventName");
          final int _cursorIndexOfActionEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionEventName");
          final int _cursorIndexOfViewEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEventName");
          final int _cursorIndexOfCardViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "cardViewed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final OnboardingStepEntity _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpJournalId;
            if (_cursor.isNull(_cursorIndexOfJournalId)) {
              _tmpJournalId = null;
            } else {
              _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            }
            final boolean _tmpIsClosed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
            _tmpIsClosed = _tmp != 0;
            final String _tmpCardMessage;
            _tmpCardMessage = _cursor.getString(_cursorIndexOfCardMessage);
            final String _tmpCardColor;
            _tmpCardColor = _cursor.getString(_cursorIndexOfCardColor);
            final String _tmpCardImageUrl;
            _tmpCardImageUrl = _cursor.getString(_cursorIndexOfCardImageUrl);
            final String _tmpAttributeName;
            _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
            final String _tmpIgnoreEventName;
            _tmpIgnoreEventName = _cursor.getString(_cursorIndexOfIgnoreEventName);
            final String _tmpActionEventName;
            _tmpActionEventName = _cursor.getString(_cursorIndexOfActionEventName);
            final String _tmpViewEventName;
            _tmpViewEventName = _cursor.getString(_cursorIndexOfViewEventName);
            final boolean _tmpCardViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCardViewed);
            _tmpCardViewed = _tmp_1 != 0;
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result = new OnboardingStepEntity(_tmpId,_tmpJournalId,_tmpIsClosed,_tmpCardMessage,_tmpCardColor,_tmpCardImageUrl,_tmpAttributeName,_tmpIgnoreEventName,_tmpActionEventName,_tmpViewEventName,_tmpCardViewed,_tmpOrder);
          } else {
            // Returns null when no open card has this attribute name, or when the only match is
            // closed.
            _result = null;
          }
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_childSpan != null) {
            _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_sentry_childSpan != null) {
            _sentry_childSpan.finish();
          }
          // The statement is released right after the single run because this callable runs only
          // once, unlike the flow readers that release in `finalize`.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because no type converters are used: booleans, nullable numbers and strings are all
  // converted inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
