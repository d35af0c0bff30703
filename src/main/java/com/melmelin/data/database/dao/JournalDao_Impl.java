/*
 * Stores and reads rows of the `journal` table through one RoomDatabase. Writes go through
 * statements prepared in the constructor: an insert adapter, two update adapters and a shared
 * delete statement. Reads map each cursor row into a JournalEntity by column position or by column
 * name. Each operation's body is a Callable given to CoroutinesRoom, which runs it once for
 * suspend methods or re-runs it whenever `journal` changes for Flow methods. When a Sentry span is
 * active, every callable opens a child span, marks it OK or INTERNAL_ERROR, and finishes it. All
 * callables except getJournalsIds and getPrimaryJournalTitle wrap their statement in a database
 * transaction.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.tables.JournalEntity;
import com.melmelin.data.database.types.UpdateJournalEntity;
import com.melmelin.data.database.types.UpdateJournalPrefEntity;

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
public final class JournalDao_Impl implements JournalDao {
  // Database shared by every adapter, statement and query below. Each adapter is tied to it at
  // construction, so they all write to and read from the same connection pool and invalidation
  // tracker.
  private final RoomDatabase __db;

  // Writes full JournalEntity rows. The INSERT OR REPLACE clause means a row that conflicts on a
  // table constraint is replaced rather than failing the batch.
  private final EntityInsertionAdapter<JournalEntity> __insertionAdapterOfJournalEntity;

  // Updates only `title` for the row whose `journalId` matches the payload. Other columns of that
  // row are left untouched.
  private final EntityDeletionOrUpdateAdapter<UpdateJournalEntity> __updateAdapterOfUpdateJournalEntityAsJournalEntity;

  // Updates only `activityPref` for the row whose `journalId` matches the payload.
  private final EntityDeletionOrUpdateAdapter<UpdateJournalPrefEntity> __updateAdapterOfUpdateJournalPrefEntityAsJournalEntity;

  // Reusable DELETE statement. Callers must acquire it, bind it, run it and release it so later
  // calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteJournal;

  // Builds the adapters and the delete statement without running any SQL. Their queries are
  // compiled lazily when a DAO method first uses them.
  public JournalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJournalEntity = new EntityInsertionAdapter<JournalEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 13 placeholders are filled by position in bind below. Their order must stay aligned
        // with this column list: index 1 is journalId, and so on through index 13, which is
        // activityPref.
        return "INSERT OR REPLACE INTO `journal` (`journalId`,`ownerId`,`coOwnerId`,`title`,`shouldShowAds`,`disableComment`,`disableDownloads`,`latestSubscriptionExpiryDate`,`premiumSubscriptionAutoRenewal`,`deleted`,`createdAt`,`updatedAt`,`activityPref`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final JournalEntity value) {
        // journalId and ownerId have no null branch, so these getters must always yield a value
        // for the insert to bind.
        statement.bindLong(1, value.getJournalId());
        statement.bindLong(2, value.getOwnerId());
        // Nullable columns are written as SQL NULL instead of a default value. This lets a read
        // map them back to null.
        if (value.getCoOwnerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCoOwnerId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        // Nullable Booleans are stored as integers with three states. For example, true binds 1,
        // false binds 0, and null binds NULL, so reads can tell "unset" from false.
        final Integer _tmp;
        if (value.getShouldShowAds() == null) {
          _tmp = null;
        } else {
          _tmp = value.getShouldShowAds() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDisableComment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDisableComment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getDisableDownloads() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getDisableDownloads() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        // The expiry value is bound as a raw long with no conversion, so whatever unit the entity
        // holds is stored as is.
        if (value.getLatestSubscriptionExpiryDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getLatestSubscriptionExpiryDate());
        }
        if (value.getPremiumSubscriptionAutoRenewal() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getPremiumSubscriptionAutoRenewal());
        }
        // deleted has no null branch and is always stored as 0 or 1.
        final int _tmp_3 = value.getDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // createdAt and updatedAt are bound as plain longs with no null check.
        statement.bindLong(11, value.getCreatedAt());
        statement.bindLong(12, value.getUpdatedAt());
        if (value.getActivityPref() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getActivityPref());
        }
      }
    };
    this.__updateAdapterOfUpdateJournalEntityAsJournalEntity = new EntityDeletionOrUpdateAdapter<UpdateJournalEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // journalId is set to the same value it is matched on, so the key never changes. For
        // example, a payload with journalId 7 and title "Trip" runs SET journalId=7, title='Trip'
        // WHERE journalId=7. OR ABORT rolls back this statement on a constraint violation.
        return "UPDATE OR ABORT `journal` SET `journalId` = ?,`title` = ? WHERE `journalId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UpdateJournalEntity value) {
        // Parameter 1 is the SET value and parameter 3 is the WHERE key. Both come from
        // getJournalId, which keeps the key unchanged.
        statement.bindLong(1, value.getJournalId());
        // A null title writes NULL into the row rather than skipping the column.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        // If no row has this journalId, the update matches nothing and handle reports 0.
        statement.bindLong(3, value.getJournalId());
      }
    };
    this.__updateAdapterOfUpdateJournalPrefEntityAsJournalEntity = new EntityDeletionOrUpdateAdapter<UpdateJournalPrefEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same self-assigning key pattern as the title update. Only activityPref changes on the
        // row matched by journalId.
        return "UPDATE OR ABORT `journal` SET `journalId` = ?,`activityPref` = ? WHERE `journalId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UpdateJournalPrefEntity value) {
        statement.bindLong(1, value.getJournalId());
        // activityPref is bound with no null branch here, unlike the insert adapter, so this
        // payload's getter must yield a value.
        statement.bindLong(2, value.getActivityPref());
        statement.bindLong(3, value.getJournalId());
      }
    };
    this.__preparedStmtOfDeleteJournal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by key. A NULL key matches no row because `journalId = NULL` is never true in
        // SQL.
        final String _query = "DELETE FROM journal WHERE journalId = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction and returns the row id produced for each entity, in
  // list order. If any insert throws, the transaction is ended without success and none of the
  // rows stay.
  @Override
  public Object insert(final List<JournalEntity> journal,
      final Continuation<? super List<Long>> $completion) {
    // The second argument, true, tells CoroutinesRoom that the body runs in a transaction, so it
    // is dispatched off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        // The child span exists only when a span is already active. Every later span call is
        // guarded by a null check, so methods also work without tracing.
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        __db.beginTransaction();
        try {
          // The adapter compiles its INSERT once and binds and executes it for each list element,
          // collecting the returned row ids.
          final List<Long> _result = __insertionAdapterOfJournalEntity.insertAndReturnIdsList(journal);
          // Marking success before endTransaction makes the finally block commit. Without this
          // call, the inserts would be rolled back.
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          // Runs on both paths, so the transaction is always closed and the span always finished
          // after the commit or rollback.
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Changes only the title of the row keyed by payload.getJournalId(). It returns how many rows
  // changed: 1 when the row exists, 0 when no row has that id.
  @Override
  public Object updateJournal(final UpdateJournalEntity payload,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        __db.beginTransaction();
        try {
          // handle reports the affected row count for the single payload, and that count is
          // returned as the result.
          int _total = 0;
          _total += __updateAdapterOfUpdateJournalEntityAsJournalEntity.handle(payload);
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return _total;
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Same flow as updateJournal but through the activityPref adapter. It returns 0 when no row
  // matches the payload's journalId.
  @Override
  public Object updateJournalActivityPref(final UpdateJournalPrefEntity payload,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfUpdateJournalPrefEntityAsJournalEntity.handle(payload);
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return _total;
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Deletes the row with the given id inside a transaction and returns Unit. The affected-row
  // count from the delete is discarded.
  @Override
  public Object deleteJournal(final Long journalId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        // The shared statement is acquired and bound before the transaction begins. Binding
        // parameter 1 here supplies the only placeholder in the DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJournal.acquire();
        // A null journalId binds NULL, so the DELETE matches no row and the call completes without
        // removing anything.
        if (journalId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, journalId);
        }
        __db.beginTransaction();
        final Unit _result;
        try {
          // Rows removed by this call are not counted or returned. Callers cannot tell a hit from
          // a miss.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
        // Releasing after the transaction hands the compiled statement back to the shared holder
        // so a later deleteJournal can reuse it.
        __preparedStmtOfDeleteJournal.release(_stmt);
        return _result;
      }
    }, $completion);
  }

  // One-shot read of every journal row, including rows whose deleted flag is set, because the
  // query has no WHERE clause.
  @Override
  public Object getJournals(final Continuation<? super List<JournalEntity>> $completion) {
    // Every column is aliased to its own name. This is what lets the reader below use fixed
    // positions 0 through 12 instead of looking up columns by name.
    final String _sql = "SELECT `journal`.`journalId` AS `journalId`, `journal`.`ownerId` AS `ownerId`, `journal`.`coOwnerId` AS `coOwnerId`, `journal`.`title` AS `title`, `journal`.`shouldShowAds` AS `shouldShowAds`, `journal`.`disableComment` AS `disableComment`, `journal`.`disableDownloads` AS `disableDownloads`, `journal`.`latestSubscriptionExpiryDate` AS `latestSubscriptionExpiryDate`, `journal`.`premiumSubscriptionAutoRenewal` AS `premiumSubscriptionAutoRenewal`, `journal`.`deleted` AS `deleted`, `journal`.`createdAt` AS `createdAt`, `journal`.`updatedAt` AS `updatedAt`, `journal`.`activityPref` AS `activityPref` FROM journal";
    // Acquires a pooled query with 0 arguments, since nothing is bound. It is released in the
    // inner finally after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A cancellation signal is created and handed to CoroutinesRoom.execute together with the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<JournalEntity>>() {
      @Override
      @NonNull
      public List<JournalEntity> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        __db.beginTransaction();
        try {
          // The false argument asks for a direct cursor rather than a copied one. The cursor is
          // read fully and closed before the transaction ends.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions follow the aliased SELECT list
            final int _cursorIndexOfJournalId = 0;
            final int _cursorIndexOfOwnerId = 1;
            final int _cursorIndexOfCoOwnerId = 2;
            final int _cursorIndexOfTitle = 3;
            final int _cursorIndexOfShouldShowAds = 4;
            final int _cursorIndexOfDisableComment = 5;
            final int _cursorIndexOfDisableDownloads = 6;
            final int _cursorIndexOfLatestSubscriptionExpiryDate = 7;
            final int _cursorIndexOfPremiumSubscriptionAutoRenewal = 8;
            final int _cursorIndexOfDeleted = 9;
            final int _cursorIndexOfCreatedAt = 10;
            final int _cursorIndexOfUpdatedAt = 11;
            final int _cursorIndexOfActivityPref = 12;
            // Sizes the list from the row count so a table with N rows fills it without regrowth.
            // An empty table yields an empty list, not null.
            final List<JournalEntity> _result = new ArrayList<JournalEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final JournalEntity _item;
              // journalId and ownerId are read with no isNull check, matching the insert adapter,
              // which never binds NULL for them.
              final long _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
              final long _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
              final Long _tmpCoOwnerId;
              if (_cursor.isNull(_cursorIndexOfCoOwnerId)) {
                _tmpCoOwnerId = null;
              } else {
                _tmpCoOwnerId = _cursor.getLong(_cursorIndexOfCoOwnerId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              // Reverses the insert's Boolean encoding: NULL gives null, 0 gives false, and any
              // other integer gives true. For example, a stored 2 would read as true.
              final Boolean _tmpShouldShowAds;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfShouldShowAds)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfShouldShowAds);
              }
              if (_tmp == null) {
                _tmpShouldShowAds = null;
              } else {
                _tmpShouldShowAds = _tmp != 0;
              }
              final Boolean _tmpDisableComment;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDisableComment)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisableComment);
              }
              if (_tmp_1 == null) {
                _tmpDisableComment = null;
              } else {
                _tmpDisableComment = _tmp_1 != 0;
              }
              final Boolean _tmpDisableDownloads;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisableDownloads)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisableDownloads);
              }
              if (_tmp_2 == null) {
                _tmpDisableDownloads = null;
              } else {
                _tmpDisableDownloads = _tmp_2 != 0;
              }
              final Long _tmpLatestSubscriptionExpiryDate;
              if (_cursor.isNull(_cursorIndexOfLatestSubscriptionExpiryDate)) {
                _tmpLatestSubscriptionExpiryDate = null;
              } else {
                _tmpLatestSubscriptionExpiryDate = _cursor.getLong(_cursorIndexOfLatestSubscriptionExpiryDate);
              }
              // premiumSubscriptionAutoRenewal is read as an Integer, not a Boolean, so any stored
              // number passes through unchanged.
              final Integer _tmpPremiumSubscriptionAutoRenewal;
              if (_cursor.isNull(_cursorIndexOfPremiumSubscriptionAutoRenewal)) {
                _tmpPremiumSubscriptionAutoRenewal = null;
              } else {
                _tmpPremiumSubscriptionAutoRenewal = _cursor.getInt(_cursorIndexOfPremiumSubscriptionAutoRenewal);
              }
              // deleted has no NULL branch and is read as a primitive boolean, using the same
              // nonzero-is-true rule.
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final Integer _tmpActivityPref;
              if (_cursor.isNull(_cursorIndexOfActivityPref)) {
                _tmpActivityPref = null;
              } else {
                _tmpActivityPref = _cursor.getInt(_cursorIndexOfActivityPref);
              }
              // Constructor arguments follow the same column order as the SELECT list and the
              // insert's placeholders.
              _item = new JournalEntity(_tmpJournalId,_tmpOwnerId,_tmpCoOwnerId,_tmpTitle,_tmpShouldShowAds,_tmpDisableComment,_tmpDisableDownloads,_tmpLatestSubscriptionExpiryDate,_tmpPremiumSubscriptionAutoRenewal,_tmpDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpActivityPref);
              _result.add(_item);
            }
            // The read-only transaction is marked successful so endTransaction commits it rather
            // than rolling it back.
            __db.setTransactionSuccessful();
            if (_sentry_tx != null) {
              _sentry_tx.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled statement here frees both before the
            // transaction ends. Each call to getJournals runs its statement exactly once.
            _cursor.close();
            _statement.release();
          }
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Same query and row mapping as getJournals, but as a Flow. CoroutinesRoom re-runs the callable
  // and emits a fresh list each time the `journal` table is invalidated by a write.
  @Override
  public Flow<List<JournalEntity>> getJournalsFlow() {
    final String _sql = "SELECT `journal`.`journalId` AS `journalId`, `journal`.`ownerId` AS `ownerId`, `journal`.`coOwnerId` AS `coOwnerId`, `journal`.`title` AS `title`, `journal`.`shouldShowAds` AS `shouldShowAds`, `journal`.`disableComment` AS `disableComment`, `journal`.`disableDownloads` AS `disableDownloads`, `journal`.`latestSubscriptionExpiryDate` AS `latestSubscriptionExpiryDate`, `journal`.`premiumSubscriptionAutoRenewal` AS `premiumSubscriptionAutoRenewal`, `journal`.`deleted` AS `deleted`, `journal`.`createdAt` AS `createdAt`, `journal`.`updatedAt` AS `updatedAt`, `journal`.`activityPref` AS `activityPref` FROM journal";
    // Acquired once when the Flow is built and reused on every re-run, so it must not be released
    // after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what this Flow observes. Writes to other tables do not trigger a
    // re-query.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"journal"}, new Callable<List<JournalEntity>>() {
      @Override
      @NonNull
      public List<JournalEntity> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions follow the aliased SELECT list
            final int _cursorIndexOfJournalId = 0;
            final int _cursorIndexOfOwnerId = 1;
            final int _cursorIndexOfCoOwnerId = 2;
            final int _cursorIndexOfTitle = 3;
            final int _cursorIndexOfShouldShowAds = 4;
            final int _cursorIndexOfDisableComment = 5;
            final int _cursorIndexOfDisableDownloads = 6;
            final int _cursorIndexOfLatestSubscriptionExpiryDate = 7;
            final int _cursorIndexOfPremiumSubscriptionAutoRenewal = 8;
            final int _cursorIndexOfDeleted = 9;
            final int _cursorIndexOfCreatedAt = 10;
            final int _cursorIndexOfUpdatedAt = 11;
            final int _cursorIndexOfActivityPref = 12;
            final List<JournalEntity> _result = new ArrayList<JournalEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final JournalEntity _item;
              final long _tmpJournalId;
              _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
              final long _tmpOwnerId;
              _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
              final Long _tmpCoOwnerId;
              if (_cursor.isNull(_cursorIndexOfCoOwnerId)) {
                _tmpCoOwnerId = null;
              } else {
                _tmpCoOwnerId = _cursor.getLong(_cursorIndexOfCoOwnerId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final Boolean _tmpShouldShowAds;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfShouldShowAds)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfShouldShowAds);
              }
              if (_tmp == null) {
                _tmpShouldShowAds = null;
              } else {
                _tmpShouldShowAds = _tmp != 0;
              }
              final Boolean _tmpDisableComment;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDisableComment)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisableComment);
              }
              if (_tmp_1 == null) {
                _tmpDisableComment = null;
              } else {
                _tmpDisableComment = _tmp_1 != 0;
              }
              final Boolean _tmpDisableDownloads;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisableDownloads)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisableDownloads);
              }
              if (_tmp_2 == null) {
                _tmpDisableDownloads = null;
              } else {
                _tmpDisableDownloads = _tmp_2 != 0;
              }
              final Long _tmpLatestSubscriptionExpiryDate;
              if (_cursor.isNull(_cursorIndexOfLatestSubscriptionExpiryDate)) {
                _tmpLatestSubscriptionExpiryDate = null;
              } else {
                _tmpLatestSubscriptionExpiryDate = _cursor.getLong(_cursorIndexOfLatestSubscriptionExpiryDate);
              }
              final Integer _tmpPremiumSubscriptionAutoRenewal;
              if (_cursor.isNull(_cursorIndexOfPremiumSubscriptionAutoRenewal)) {
                _tmpPremiumSubscriptionAutoRenewal = null;
              } else {
                _tmpPremiumSubscriptionAutoRenewal = _cursor.getInt(_cursorIndexOfPremiumSubscriptionAutoRenewal);
              }
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final Integer _tmpActivityPref;
              if (_cursor.isNull(_cursorIndexOfActivityPref)) {
                _tmpActivityPref = null;
              } else {
                _tmpActivityPref = _cursor.getInt(_cursorIndexOfActivityPref);
              }
              _item = new JournalEntity(_tmpJournalId,_tmpOwnerId,_tmpCoOwnerId,_tmpTitle,_tmpShouldShowAds,_tmpDisableComment,_tmpDisableDownloads,_tmpLatestSubscriptionExpiryDate,_tmpPremiumSubscriptionAutoRenewal,_tmpDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpActivityPref);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            if (_sentry_tx != null) {
              _sentry_tx.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement stays held for the next emission.
            _cursor.close();
          }
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }

      // The pooled statement is returned only when this callable object is finalized, because any
      // later invalidation may still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the list of all journal ids and re-emits after every write to `journal`. Unlike the
  // other queries, it runs without a transaction, since the second argument is false and no begin
  // or end calls are made.
  @Override
  public Flow<List<Long>> getJournalsIds() {
    final String _sql = "SELECT journalId FROM journal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"journal"}, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is the only selected column. Each id is read as a long and boxed into the
            // list.
            final Long _item = _cursor.getLong(0);
            _result.add(_item);
          }
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          // With no transaction to roll back, the failure path only updates the span and rethrows.
          // The finally block still closes the cursor.
          throw _ex;
        } finally {
          _cursor.close();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches a single journal by id. The id is bound once when the Flow is built, so every re-run
  // after a `journal` change queries the same row.
  @Override
  public Flow<JournalEntity> getJournalById(final long journalId) {
    // SELECT * gives no fixed column order, so the indexes below are looked up by name.
    final String _sql = "SELECT * FROM journal WHERE journalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"journal"}, new Callable<JournalEntity>() {
      @Override
      @Nullable
      public JournalEntity call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getColumnIndexOrThrow fails the run if a named column is absent from the result. A
            // schema change that drops or renames one of these columns surfaces here.
            final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfCoOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "coOwnerId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfShouldShowAds = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowAds");
            final int _cursorIndexOfDisableComment = CursorUtil.getColumnIndexOrThrow(_cursor, "disableComment");
            final int _cursorIndexOfDisableDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDownloads");
            final int _cursorIndexOfLatestSubscriptionExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubscriptionExpiryDate");
            final int _cursorIndexOfPremiumSubscriptionAutoRenewal = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumSubscriptionAutoRenewal");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfActivityPref = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPref");
            final JournalEntity _result;
            // Only the first row is mapped. If no row has this id, the Flow emits null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
              final long _tmpJournalId;
              _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
              final long _tmpOwnerId;
              _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
              final Long _tmpCoOwnerId;
              if (_cursor.isNull(_cursorIndexOfCoOwnerId)) {
                _tmpCoOwnerId = null;
              } else {
                _tmpCoOwnerId = _cursor.getLong(_cursorIndexOfCoOwnerId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final Boolean _tmpShouldShowAds;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfShouldShowAds)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfShouldShowAds);
              }
              if (_tmp == null) {
                _tmpShouldShowAds = null;
              } else {
                _tmpShouldShowAds = _tmp != 0;
              }
              final Boolean _tmpDisableComment;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDisableComment)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisableComment);
              }
              if (_tmp_1 == null) {
                _tmpDisableComment = null;
              } else {
                _tmpDisableComment = _tmp_1 != 0;
              }
              final Boolean _tmpDisableDownloads;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisableDownloads)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisableDownloads);
              }
              if (_tmp_2 == null) {
                _tmpDisableDownloads = null;
              } else {
                _tmpDisableDownloads = _tmp_2 != 0;
              }
              final Long _tmpLatestSubscriptionExpiryDate;
              if (_cursor.isNull(_cursorIndexOfLatestSubscriptionExpiryDate)) {
                _tmpLatestSubscriptionExpiryDate = null;
              } else {
                _tmpLatestSubscriptionExpiryDate = _cursor.getLong(_cursorIndexOfLatestSubscriptionExpiryDate);
              }
              final Integer _tmpPremiumSubscriptionAutoRenewal;
              if (_cursor.isNull(_cursorIndexOfPremiumSubscriptionAutoRenewal)) {
                _tmpPremiumSubscriptionAutoRenewal = null;
              } else {
                _tmpPremiumSubscriptionAutoRenewal = _cursor.getInt(_cursorIndexOfPremiumSubscriptionAutoRenewal);
              }
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final Integer _tmpActivityPref;
              if (_cursor.isNull(_cursorIndexOfActivityPref)) {
                _tmpActivityPref = null;
              } else {
                _tmpActivityPref = _cursor.getInt(_cursorIndexOfActivityPref);
              }
              _result = new JournalEntity(_tmpJournalId,_tmpOwnerId,_tmpCoOwnerId,_tmpTitle,_tmpShouldShowAds,_tmpDisableComment,_tmpDisableDownloads,_tmpLatestSubscriptionExpiryDate,_tmpPremiumSubscriptionAutoRenewal,_tmpDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpActivityPref);
            } else {
              // A missing row, for example one removed by deleteJournal, turns the next emission
              // into null.
              _result = null;
            }
            __db.setTransactionSuccessful();
            if (_sentry_tx != null) {
              _sentry_tx.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the title of one journal and re-emits after each write to `journal`. Like
  // getJournalsIds, it runs without a transaction.
  @Override
  public Flow<String> getPrimaryJournalTitle(final Long journalId) {
    final String _sql = "SELECT title FROM journal WHERE journalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null journalId binds NULL, so the WHERE clause never matches and every emission is null.
    if (journalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, journalId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"journal"}, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tx = _span != null ? _span.startChild("db.sql.room", "com.melmelin.data.database.dao.JournalDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a row whose title is NULL both produce null, so subscribers cannot
          // tell the two cases apart.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Column 0 is the single selected column, title.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _ex) {
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tx.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          _cursor.close();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes. The Boolean-to-integer mapping in this DAO is done inline in the
  // bind and read code above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
