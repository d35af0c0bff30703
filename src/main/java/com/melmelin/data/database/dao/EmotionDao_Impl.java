/*
 * Implements EmotionDao on a Room database. It writes emotion rows with insert-or-replace, deletes
 * them by id, and reads them back in several forms: as entities, as lists of entry ids, or joined
 * with their follower and entry rows. Each database call is wrapped in a Sentry child span under
 * whatever span is current; the span is marked OK or INTERNAL_ERROR and finished in a finally
 * block. Suspending methods run through CoroutinesRoom.execute, getRecentEmotions returns an
 * observed Flow, and the two entry-id queries block on the calling thread. For joined reads,
 * distinct keys are gathered from the main cursor, each LongSparseArray is filled by one IN query
 * per table, and then each emotion row is rebuilt and paired with its map entries.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.enumDatabaseTypes.AttachmentType;
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent;
import com.melmelin.data.database.enumDatabaseTypes.EntryType;
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType;
import com.melmelin.data.database.relations.EmotionWithUserEntity;
import com.melmelin.data.database.tables.EmotionEntity;
import com.melmelin.data.database.tables.EntryEntity;
import com.melmelin.data.database.tables.FollowerEntity;
import com.melmelin.domain.model.Avatars;
import com.melmelin.domain.model.Blob;
import com.melmelin.domain.model.EmotionType;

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
public final class EmotionDao_Impl implements EmotionDao {
  // Database that every query, transaction and shared statement in this class goes through; the
  // Flow from getRecentEmotions also watches it for table invalidation.
  private final RoomDatabase __db;

  // Compiles and binds the INSERT OR REPLACE for emotion rows, so inserting an emotionId that
  // already exists replaces that row instead of failing, and insert doubles as an update.
  private final EntityInsertionAdapter<EmotionEntity> __insertionAdapterOfEmotionEntity;

  // Reusable DELETE statement; each use must acquire it, bind the id and release it so the next
  // caller can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmotion;

  public EmotionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmotionEntity = new EntityInsertionAdapter<EmotionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order here is the binding order used in bind below: index 1 is
        // emotionId, 2 to 6 are the flag, ids and times, and 7 to 11 are the five EmotionType
        // fields.
        return "INSERT OR REPLACE INTO `emotion` (`emotionId`,`deleted`,`emotionEntryId`,`emotionUserId`,`createdAt`,`updatedAt`,`name`,`label`,`unicode`,`url`,`backgroundColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EmotionEntity entity) {
        statement.bindLong(1, entity.getEmotionId());
        // SQLite has no boolean column type, so deleted is stored as 1 or 0; both read paths in
        // this class turn any non-zero value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getEmotionEntryId());
        statement.bindLong(4, entity.getEmotionUserId());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        // EmotionType is flattened into five columns of the emotion row instead of a table of its
        // own; each of its fields may be null on its own and is bound as NULL in that case.
        final EmotionType _tmpType = entity.getType();
        if (_tmpType != null) {
          if (_tmpType.getName() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpType.getName());
          }
          if (_tmpType.getLabel() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpType.getLabel());
          }
          if (_tmpType.getUnicode() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpType.getUnicode());
          }
          if (_tmpType.getUrl() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpType.getUrl());
          }
          if (_tmpType.getBackgroundColor() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpType.getBackgroundColor());
          }
        } else {
          // A null type binds NULL to all five columns, which is exactly the pattern the read
          // paths map back to a null EmotionType; a type whose five fields are all null also reads
          // back as null.
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    // Shared statement for deletion: acquire hands out the one compiled statement, reused across
    // calls, and release gives it back.
    this.__preparedStmtOfDeleteEmotion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM emotion WHERE emotionId = ?";
        return _query;
      }
    };
  }

  // Inserts one emotion on Room's coroutine path with inTransaction true and resumes the caller
  // with the rowid that insertAndReturnId reports, boxed as Long.
  @Override
  public Object insert(final EmotionEntity emotion,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Operation op: db.sql.room
        // Operation description: com.melmelin.data.database.dao.EmotionDao
        final ISpan _parentSpan = Sentry.getSpan();
        // A child span is opened only when a Sentry span is already active; with no parent, every
        // span step below is skipped and only the database work runs.
        final ISpan _currentSpan;
        if (_parentSpan != null) {
          _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
        } else {
          _currentSpan = null;
        }
        // The single insert still runs inside an explicit transaction so that success or failure
        // is decided in one place by setTransactionSuccessful and endTransaction.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfEmotionEntity.insertAndReturnId(emotion);
          // Marking success before the finally block lets endTransaction commit; if
          // insertAndReturnId throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // endTransaction runs on every path so no transaction stays open; the span finishes
          // after it, so its duration includes the commit or rollback.
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so an exception on any element rolls back the
  // elements already written; the ids come back in list order, and an empty list gives an empty
  // result.
  @Override
  public Object insertEmotions(final List<EmotionEntity> emotions,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Operation op: db.sql.room
        // Operation description: com.melmelin.data.database.dao.EmotionDao
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _currentSpan;
        if (_parentSpan != null) {
          _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
        } else {
          _currentSpan = null;
        }
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfEmotionEntity.insertAndReturnIdsList(emotions);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Removes the row itself rather than setting its deleted flag; the read queries filter on
  // deleted = 0 as a separate rule.
  @Override
  public Object deleteEmotion(final long emotionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Operation op: db.sql.room
        // Operation description: com.melmelin.data.database.dao.EmotionDao
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _currentSpan;
        if (_parentSpan != null) {
          _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
        } else {
          _currentSpan = null;
        }
        // The statement is acquired and bound before the transaction begins; an id with no
        // matching row deletes nothing, and that is not treated as an error because the count from
        // executeUpdateDelete is ignored.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmotion.acquire();
        _stmt.bindLong(1, emotionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
        // Hands the shared statement back for reuse once the transaction has ended.
        __preparedStmtOfDeleteEmotion.release(_stmt);
        // Unit is the Kotlin value returned to a suspend function that produces no result.
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Returns the emotions on one entry whose deleted flag is 0. The query is bound before the
  // coroutine work starts, so the Callable only runs and maps it.
  @Override
  public Object getEmotions(final long entryId,
      final Continuation<? super List<EmotionEntity>> $completion) {
    final String _sql = "SELECT * FROM emotion WHERE emotionEntryId = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryId);
    // The cancellation signal lets Room abort the running read when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false because a single SELECT needs no transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EmotionEntity>>() {
      @Override
      @NonNull
      public List<EmotionEntity> call() throws Exception {
        // Operation op: db.sql.room
        // Operation description: com.melmelin.data.database.dao.EmotionDao
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _currentSpan;
        if (_parentSpan != null) {
          _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
        } else {
          _currentSpan = null;
        }
        // Columns are located by name, so their position in the table does not matter here; if a
        // column is missing, getColumnIndexOrThrow throws and the span records the error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEmotionEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionEntryId");
          final int _cursorIndexOfEmotionUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionUserId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          // The list is presized to the row count; a query with no rows gives an empty list, not
          // null.
          final List<EmotionEntity> _result = new ArrayList<EmotionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EmotionEntity _item;
            final long _tmpEmotionId;
            _tmpEmotionId = _cursor.getLong(_cursorIndexOfEmotionId);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero stored value reads as true, matching the 1 or 0 written by the
            // insertion adapter.
            _tmpDeleted = _tmp != 0;
            final long _tmpEmotionEntryId;
            _tmpEmotionEntryId = _cursor.getLong(_cursorIndexOfEmotionEntryId);
            final long _tmpEmotionUserId;
            _tmpEmotionUserId = _cursor.getLong(_cursorIndexOfEmotionUserId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final EmotionType _tmpType;
            // EmotionType is null only when all five embedded columns are NULL. If even one column
            // is set, a type is built and the NULL columns become null fields. For example, a row
            // with only name set gives EmotionType(name, null, null, null, null).
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfUnicode) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpType = null;
            } else {
              final java.lang.String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final java.lang.String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final java.lang.String _tmpUnicode;
              if (_cursor.isNull(_cursorIndexOfUnicode)) {
                _tmpUnicode = null;
              } else {
                _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
              }
              final java.lang.String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final java.lang.String _tmpBackgroundColor;
              if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackgroundColor = null;
              } else {
                _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
              }
              _tmpType = new EmotionType(_tmpName,_tmpLabel,_tmpUnicode,_tmpUrl,_tmpBackgroundColor);
            }
            // The constructor takes id, type, deleted, entry id, user id, createdAt and updatedAt,
            // which is not the column order, so this call must follow the EmotionEntity
            // constructor.
            _item = new EmotionEntity(_tmpEmotionId,_tmpType,_tmpDeleted,_tmpEmotionEntryId,_tmpEmotionUserId,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both are freed even
          // when mapping throws.
          _cursor.close();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of emotions, each paired with the follower row for its emotionUserId and with
  // its entry row. Room re-runs the whole query and emits a new list whenever one of the watched
  // tables changes.
  @Override
  public Flow<List<EmotionWithUserEntity>> getRecentEmotions(final Long userId, final long journalId,
      final long minDate, final int limit) {
    // Keeps undeleted emotions on entries of the given journal that were created at or after
    // minDate, ordered newest updatedAt first and capped at limit rows. The user test drops the
    // given user's own emotions; a null userId keeps every user's, because ? IS NULL is then true.
    final String _sql = "\n"
            + "            SELECT DISTINCT emotion.* FROM emotion \n"
            + "            INNER JOIN entry on emotionEntryId = entryId\n"
            + "            WHERE emotion.deleted = 0 \n"
            + "            AND (emotionUserId != ? OR ? IS NULL)\n"
            + "            AND entry.entryJournalId = ?\n"
            + "            AND emotion.createdAt >= ?\n"
            + "            ORDER BY emotion.updatedAt \n"
            + "            DESC LIMIT ?\n"
            + "        ";
    // Five parameters, because userId fills both placeholders of the user test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null Long binds NULL. On its own, emotionUserId != NULL evaluates to NULL in SQL and would
    // reject every row, which is why the OR ? IS NULL branch is needed.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    // Bind indexes follow the placeholder order in the SQL: 3 is the journal id, 4 the minimum
    // createdAt and 5 the row limit.
    _argIndex = 3;
    _statement.bindLong(_argIndex, journalId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, minDate);
    _argIndex = 5;
    // The int limit is widened to long for binding; in SQLite a negative LIMIT means no limit.
    _statement.bindLong(_argIndex, limit);
    // follower and entry are watched along with emotion because their rows appear in the result; a
    // change to any of the three re-runs the Callable. inTransaction true keeps the main query and
    // both relation queries on one snapshot.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"follower","entry","emotion"}, new Callable<List<EmotionWithUserEntity>>() {
      @Override
      @NonNull
      public List<EmotionWithUserEntity> call() throws Exception {
        // Operation op: db.sql.room
        // Operation description: com.melmelin.data.database.dao.EmotionDao
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _currentSpan;
        if (_parentSpan != null) {
          _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
        } else {
          _currentSpan = null;
        }
        // The transaction wraps the main cursor and both relation fetches, so the emotions,
        // followers and entries are all read from the same state.
        __db.beginTransaction();
        try {
          try {
            // Passing true lets DBUtil.query copy the result when needed, so the cursor can still
            // be rewound and read a second time after the relation queries run.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
              final int _cursorIndexOfEmotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionId");
              final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
              final int _cursorIndexOfEmotionEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionEntryId");
              final int _cursorIndexOfEmotionUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionUserId");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
              final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
              final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
              final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
              // These maps are keyed by user id and by entry id. Putting null for each key records
              // every distinct key once, so two emotions with the same user lead to a single
              // follower lookup.
              final LongSparseArray<FollowerEntity> _collectionFollower = new LongSparseArray<FollowerEntity>();
              final LongSparseArray<EntryEntity> _collectionEntry = new LongSparseArray<EntryEntity>();
              while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfEmotionUserId);
                _collectionFollower.put(_tmpKey, null);
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEmotionEntryId);
                _collectionEntry.put(_tmpKey_1, null);
              }
              // Rewinds to before the first row so that the second pass starts again at row 0.
              _cursor.moveToPosition(-1);
              // Each fetch replaces the placeholder nulls with loaded rows. Keys with no matching
              // row stay null, so the follower or the entry in a result item can be null.
              __fetchRelationshipfollowerAscomMelmelinDataDatabaseTablesFollowerEntity(_collectionFollower);
              __fetchRelationshipentryAscomMelmelinDataDatabaseTablesEntryEntity(_collectionEntry);
              // Presized to the row count; no matching emotions gives an empty list for this
              // emission.
              final List<EmotionWithUserEntity> _result = new ArrayList<EmotionWithUserEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final EmotionWithUserEntity _item;
                final EmotionEntity _tmpEmotion;
                final long _tmpEmotionId;
                _tmpEmotionId = _cursor.getLong(_cursorIndexOfEmotionId);
                final boolean _tmpDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp != 0;
                final long _tmpEmotionEntryId;
                _tmpEmotionEntryId = _cursor.getLong(_cursorIndexOfEmotionEntryId);
                final long _tmpEmotionUserId;
                _tmpEmotionUserId = _cursor.getLong(_cursorIndexOfEmotionUserId);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final EmotionType _tmpType;
                // Same rule as in getEmotions: a null type only when all five type columns are
                // NULL.
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfUnicode) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfBackgroundColor)) {
                  _tmpType = null;
                } else {
                  final java.lang.String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final java.lang.String _tmpLabel;
                  if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                  } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                  }
                  final java.lang.String _tmpUnicode;
                  if (_cursor.isNull(_cursorIndexOfUnicode)) {
                    _tmpUnicode = null;
                  } else {
                    _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
                  }
                  final java.lang.String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  }
                  final java.lang.String _tmpBackgroundColor;
                  if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _tmpBackgroundColor = null;
                  } else {
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                  }
                  _tmpType = new EmotionType(_tmpName,_tmpLabel,_tmpUnicode,_tmpUrl,_tmpBackgroundColor);
                }
                _tmpEmotion = new EmotionEntity(_tmpEmotionId,_tmpType,_tmpDeleted,_tmpEmotionEntryId,_tmpEmotionUserId,_tmpCreatedAt,_tmpUpdatedAt);
                final FollowerEntity _tmpFollower;
                final long _tmpKey_2;
                // The follower is matched on emotionUserId because the follower fetch keys its map
                // by followerUserId, not by followerId.
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfEmotionUserId);
                _tmpFollower = _collectionFollower.get(_tmpKey_2);
                final EntryEntity _tmpEntry;
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfEmotionEntryId);
                // The entry is looked up by emotionEntryId, the same key that the join in the SQL
                // uses.
                _tmpEntry = _collectionEntry.get(_tmpKey_3);
                _item = new EmotionWithUserEntity(_tmpEmotion,_tmpFollower,_tmpEntry);
                _result.add(_item);
              }
              // Success is set only after every row has been mapped; the transaction only reads,
              // so ending it changes no data.
              __db.setTransactionSuccessful();
              if (_currentSpan != null) {
                _currentSpan.setStatus(SpanStatus.OK);
              }
              return _result;
            } finally {
              // The cursor is closed here whether mapping succeeds or throws; the outer catch then
              // records any failure on the span.
              _cursor.close();
            }
          } catch (Exception e) {
            if (_currentSpan != null) {
              _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _currentSpan.setThrowable(e);
            }
            throw e;
          }
        } finally {
          // The transaction is ended and the span finished on every path, including when the
          // Flow's collector is cancelled and an exception propagates.
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }

      // The bound query is kept for the whole life of the Flow because every emission re-runs it;
      // it goes back to the pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the entry ids on which the given user has an undeleted emotion. There is no
  // DISTINCT, so an entry id appears once for each such emotion.
  @Override
  public List<Long> getFavoriteEntryIds(final long userId) {
    // Operation op: db.sql.room
    // Operation description: com.melmelin.data.database.dao.EmotionDao
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _currentSpan;
    if (_parentSpan != null) {
      _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
    } else {
      _currentSpan = null;
    }
    final String _sql = "\n"
            + "            SELECT emotionEntryId FROM emotion WHERE deleted = 0\n"
            + "            AND emotionUserId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Room check that fails when this blocking call is made inside a transaction opened from a
    // coroutine, where only suspend DAO methods take part in the transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column, emotionEntryId.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      if (_currentSpan != null) {
        _currentSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_currentSpan != null) {
        _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _currentSpan.setThrowable(e);
      }
      throw e;
    } finally {
      _cursor.close();
      if (_currentSpan != null) {
        _currentSpan.finish();
      }
      _statement.release();
    }
  }

  // Same as getFavoriteEntryIds but without the user filter: the entry ids of every undeleted
  // emotion by anyone, with repeats kept.
  @Override
  public List<Long> getFamilyFavoriteEntryIds() {
    // Operation op: db.sql.room
    // Operation description: com.melmelin.data.database.dao.EmotionDao
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _currentSpan;
    if (_parentSpan != null) {
      _currentSpan = _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.EmotionDao");
    } else {
      _currentSpan = null;
    }
    final String _sql = "\n"
            + "            SELECT emotionEntryId FROM emotion WHERE deleted = 0\n"
            + "        ";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      if (_currentSpan != null) {
        _currentSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_currentSpan != null) {
        _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _currentSpan.setThrowable(e);
      }
      throw e;
    } finally {
      _cursor.close();
      if (_currentSpan != null) {
        _currentSpan.finish();
      }
      _statement.release();
    }
  }

  // Maps the stored relationship text to the enum by exact, case-sensitive match. Any other text,
  // lower case included, throws IllegalArgumentException, which aborts the follower load and the
  // query that triggered it.
  private RelationshipType __RelationshipType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MOTHER": return RelationshipType.MOTHER;
      case "FATHER": return RelationshipType.FATHER;
      case "BIRTHMOTHER": return RelationshipType.BIRTHMOTHER;
      case "BIRTHFATHER": return RelationshipType.BIRTHFATHER;
      case "STEPMOTHER": return RelationshipType.STEPMOTHER;
      case "STEPFATHER": return RelationshipType.STEPFATHER;
      case "GRANDMOTHER": return RelationshipType.GRANDMOTHER;
      case "GRANDFATHER": return RelationshipType.GRANDFATHER;
      case "CARER": return RelationshipType.CARER;
      case "FAMILY": return RelationshipType.FAMILY;
      case "COUSIN": return RelationshipType.COUSIN;
      case "FRIEND": return RelationshipType.FRIEND;
      case "AUNTIE": return RelationshipType.AUNTIE;
      case "UNCLE": return RelationshipType.UNCLE;
      case "SISTER": return RelationshipType.SISTER;
      case "BROTHER": return RelationshipType.BROTHER;
      case "OTHER": return RelationshipType.OTHER;
      case "GREATGRANDMOTHER": return RelationshipType.GREATGRANDMOTHER;
      case "GREATGRANDFATHER": return RelationshipType.GREATGRANDFATHER;
      case "GREATAUNT": return RelationshipType.GREATAUNT;
      case "GREATUNCLE": return RelationshipType.GREATUNCLE;
      case "NANNY": return RelationshipType.NANNY;
      // The unknown text is put in the message so the bad stored value can be seen in the error.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Strict text-to-enum mapping for the email frequency column: five exact values are accepted and
  // any other text throws.
  private EmailFrequencyOnNewEvent __EmailFrequencyOnNewEvent_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "PUSH": return EmailFrequencyOnNewEvent.PUSH;
      case "IMMEDIATE": return EmailFrequencyOnNewEvent.IMMEDIATE;
      case "DAILY": return EmailFrequencyOnNewEvent.DAILY;
      case "WEEKLY": return EmailFrequencyOnNewEvent.WEEKLY;
      case "NONE": return EmailFrequencyOnNewEvent.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills _map in place: on return, each key that equals some follower row's followerUserId holds
  // that row, and the other keys keep their null value.
  private void __fetchRelationshipfollowerAscomMelmelinDataDatabaseTablesFollowerEntity(
      @NonNull final LongSparseArray<FollowerEntity> _map) {
    // With no keys there is nothing to look up, and an empty IN () list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter cap, RelationUtil splits the keys into smaller maps, calls this
    // method on each, and copies the loaded rows back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipfollowerAscomMelmelinDataDatabaseTablesFollowerEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SQL is built as text because the number of placeholders depends on how many keys the map
    // holds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `followerId`,`followerUserId`,`followerJournalId`,`firstName`,`lastName`,`emailAddress`,`relationship`,`relationshipLabel`,`coowner`,`viewEntries`,`addEntries`,`viewMilestones`,`sortOrder`,`editMilestones`,`sendFlashback`,`timestamp`,`emailFrequencyOnNewEvent`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall` FROM `follower` WHERE `followerUserId` IN (");
    final int _inputSize = _map.size();
    // One comma-separated ? per key; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bind arguments equals the number of keys, because the IN list is the only
    // parameterized part.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order, one per placeholder starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; when called from getRecentEmotions this runs inside that
    // method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Key column used to match rows back to the map entries
      final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndex(_cursor, "followerUserId");
      // If the key column is missing from the result, the method returns early and every key in
      // the map stays null.
      if (_cursorIndexOfFollowerUserId == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above; changing that
      // column list means renumbering them.
      final int _cursorIndexOfFollowerId = 0;
      // followerUserId is read a second time at position 1 for the entity field; it is the same
      // column the name lookup found.
      final int _cursorIndexOfFollowerUserId_1 = 1;
      final int _cursorIndexOfFollowerJournalId = 2;
      final int _cursorIndexOfFirstName = 3;
      final int _cursorIndexOfLastName = 4;
      final int _cursorIndexOfEmailAddress = 5;
      final int _cursorIndexOfRelationship = 6;
      final int _cursorIndexOfRelationshipLabel = 7;
      final int _cursorIndexOfCoowner = 8;
      final int _cursorIndexOfViewEntries = 9;
      final int _cursorIndexOfAddEntries = 10;
      final int _cursorIndexOfViewMilestones = 11;
      final int _cursorIndexOfSortOrder = 12;
      final int _cursorIndexOfEditMilestones = 13;
      final int _cursorIndexOfSendFlashback = 14;
      final int _cursorIndexOfTimestamp = 15;
      final int _cursorIndexOfEmailFrequencyOnNewEvent = 16;
      final int _cursorIndexOfLarge = 17;
      final int _cursorIndexOfMedium = 18;
      final int _cursorIndexOfOriginal = 19;
      final int _cursorIndexOfSmall = 20;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfFollowerUserId);
        // Rows are kept only for keys that were requested; any other row is skipped.
        if (_map.containsKey(_tmpKey)) {
          final FollowerEntity _item_1;
          final long _tmpFollowerId;
          _tmpFollowerId = _cursor.getLong(_cursorIndexOfFollowerId);
          final long _tmpFollowerUserId;
          _tmpFollowerUserId = _cursor.getLong(_cursorIndexOfFollowerUserId_1);
          final long _tmpFollowerJournalId;
          _tmpFollowerJournalId = _cursor.getLong(_cursorIndexOfFollowerJournalId);
          final java.lang.String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final java.lang.String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final java.lang.String _tmpEmailAddress;
          if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
            _tmpEmailAddress = null;
          } else {
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
          }
          final RelationshipType _tmpRelationship;
          if (_cursor.isNull(_cursorIndexOfRelationship)) {
            _tmpRelationship = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRelationship);
            // Non-null text goes through the strict enum mapping, while a NULL column stays a null
            // relationship.
            _tmpRelationship = __RelationshipType_stringToEnum(_tmp);
          }
          final java.lang.String _tmpRelationshipLabel;
          if (_cursor.isNull(_cursorIndexOfRelationshipLabel)) {
            _tmpRelationshipLabel = null;
          } else {
            _tmpRelationshipLabel = _cursor.getString(_cursorIndexOfRelationshipLabel);
          }
          final boolean _tmpCoowner;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCoowner);
          // Each permission flag column is stored as an integer and reads as true for any non-zero
          // value.
          _tmpCoowner = _tmp_1 != 0;
          final boolean _tmpViewEntries;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfViewEntries);
          _tmpViewEntries = _tmp_2 != 0;
          final boolean _tmpAddEntries;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfAddEntries);
          _tmpAddEntries = _tmp_3 != 0;
          final boolean _tmpViewMilestones;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfViewMilestones);
          _tmpViewMilestones = _tmp_4 != 0;
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          final boolean _tmpEditMilestones;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfEditMilestones);
          _tmpEditMilestones = _tmp_5 != 0;
          final boolean _tmpSendFlashback;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSendFlashback);
          _tmpSendFlashback = _tmp_6 != 0;
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final EmailFrequencyOnNewEvent _tmpEmailFrequencyOnNewEvent;
          if (_cursor.isNull(_cursorIndexOfEmailFrequencyOnNewEvent)) {
            _tmpEmailFrequencyOnNewEvent = null;
          } else {
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfEmailFrequencyOnNewEvent);
            _tmpEmailFrequencyOnNewEvent = __EmailFrequencyOnNewEvent_stringToEnum(_tmp_7);
          }
          final Avatars _tmpAvatars;
          // Avatars is null only when all four avatar columns are NULL. Otherwise all four are
          // read with getString without a per-column null check, and each is passed to the Avatars
          // constructor.
          if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
            _tmpAvatars = null;
          } else {
            final java.lang.String _tmpLarge;
            _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
            final java.lang.String _tmpMedium;
            _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
            final java.lang.String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            final java.lang.String _tmpSmall;
            _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
            _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
          }
          // The FollowerEntity argument order differs from the column order (avatars comes
          // seventh), so this call must follow the constructor's order.
          _item_1 = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatars,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
          // Later rows with the same followerUserId overwrite earlier ones in the map, so an
          // emotion gets the last matching follower row that was read.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even when an enum mapping throws partway through the rows.
      _cursor.close();
    }
  }

  // Only three exact texts map to EntryType; any other value throws and aborts the entry load.
  private EntryType __EntryType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PHOTO": return EntryType.PHOTO;
      case "VIDEO": return EntryType.VIDEO;
      case "TEXT": return EntryType.TEXT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accepts only two values, so a TEXT value, which EntryType accepts, throws here.
  private AttachmentType __AttachmentType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PHOTO": return AttachmentType.PHOTO;
      case "VIDEO": return AttachmentType.VIDEO;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Loads entry rows for the keys in _map using the same batching, placeholder and fill-in-place
  // steps as the follower loader, but keyed on entryId.
  private void __fetchRelationshipentryAscomMelmelinDataDatabaseTablesEntryEntity(
      @NonNull final LongSparseArray<EntryEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipentryAscomMelmelinDataDatabaseTablesEntryEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The blob columns at the end of this list are the embedded fields of Blob; they are read by
    // position below.
    _stringBuilder.append("SELECT `entryId`,`entryJournalId`,`entryUserId`,`caption`,`date`,`dateMillis`,`deleted`,`privateMode`,`entryType`,`createdAt`,`updatedAt`,`attachmentUrl`,`tempAttachment`,`attachmentType`,`attachmentEncoded`,`attachmentEncodingFailed`,`sortOrder`,`pinnedTimestamp`,`bloboriginal`,`bloboriginal2`,`blobthumbnail`,`blobsmall`,`blobsmall2`,`blobmedium`,`bloblarge`,`blobphotobookSize` FROM `entry` WHERE `entryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Key column used to match rows back to the map entries
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndex(_cursor, "entryId");
      // If the key column is missing, the method returns early and every requested entry stays
      // null.
      if (_cursorIndexOfEntryId == -1) {
        return;
      }
      // The fixed positions follow the SELECT column order above: position 0 is entryId and
      // positions 18 to 25 are the eight blob fields.
      final int _cursorIndexOfEntryId_1 = 0;
      final int _cursorIndexOfEntryJournalId = 1;
      final int _cursorIndexOfEntryUserId = 2;
      final int _cursorIndexOfCaption = 3;
      final int _cursorIndexOfDate = 4;
      final int _cursorIndexOfDateMillis = 5;
      final int _cursorIndexOfDeleted = 6;
      final int _cursorIndexOfPrivateMode = 7;
      final int _cursorIndexOfEntryType = 8;
      final int _cursorIndexOfCreatedAt = 9;
      final int _cursorIndexOfUpdatedAt = 10;
      final int _cursorIndexOfAttachmentUrl = 11;
      final int _cursorIndexOfTempAttachment = 12;
      final int _cursorIndexOfAttachmentType = 13;
      final int _cursorIndexOfAttachmentEncoded = 14;
      final int _cursorIndexOfAttachmentEncodingFailed = 15;
      final int _cursorIndexOfSortOrder = 16;
      final int _cursorIndexOfPinnedTimestamp = 17;
      final int _cursorIndexOfOriginal = 18;
      final int _cursorIndexOfOriginal2 = 19;
      final int _cursorIndexOfThumbnail = 20;
      final int _cursorIndexOfSmall = 21;
      final int _cursorIndexOfSmall2 = 22;
      final int _cursorIndexOfMedium = 23;
      final int _cursorIndexOfLarge = 24;
      final int _cursorIndexOfPhotobookSize = 25;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
        if (_map.containsKey(_tmpKey)) {
          final EntryEntity _item_1;
          final long _tmpEntryId;
          _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId_1);
          final long _tmpEntryJournalId;
          _tmpEntryJournalId = _cursor.getLong(_cursorIndexOfEntryJournalId);
          final long _tmpEntryUserId;
          _tmpEntryUserId = _cursor.getLong(_cursorIndexOfEntryUserId);
          final java.lang.String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final java.lang.String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final long _tmpDateMillis;
          _tmpDateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
          final boolean _tmpDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp != 0;
          final Boolean _tmpPrivateMode;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPrivateMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPrivateMode);
          }
          // privateMode is nullable: NULL stays null, 0 gives false and any other value gives
          // true.
          _tmpPrivateMode = _tmp_1 == null ? null : _tmp_1 != 0;
          final EntryType _tmpEntryType;
          final String _tmp_2;
          // entryType is read with no null check, so this mapping relies on every entry row
          // holding one of the three accepted texts.
          _tmp_2 = _cursor.getString(_cursorIndexOfEntryType);
          _tmpEntryType = __EntryType_stringToEnum(_tmp_2);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final java.lang.String _tmpAttachmentUrl;
          if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null;
          } else {
            _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
          }
          final java.lang.String _tmpTempAttachment;
          if (_cursor.isNull(_cursorIndexOfTempAttachment)) {
            _tmpTempAttachment = null;
          } else {
            _tmpTempAttachment = _cursor.getString(_cursorIndexOfTempAttachment);
          }
          final AttachmentType _tmpAttachmentType;
          if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
            _tmpAttachmentType = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
            // attachmentType, unlike entryType, may be NULL, and it maps to a null field.
            _tmpAttachmentType = __AttachmentType_stringToEnum(_tmp_3);
          }
          final Boolean _tmpAttachmentEncoded;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAttachmentEncoded)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfAttachmentEncoded);
          }
          // The attachment flags are tri-state like privateMode: NULL, false or true.
          _tmpAttachmentEncoded = _tmp_4 == null ? null : _tmp_4 != 0;
          final Boolean _tmpAttachmentEncodingFailed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfAttachmentEncodingFailed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfAttachmentEncodingFailed);
          }
          _tmpAttachmentEncodingFailed = _tmp_5 == null ? null : _tmp_5 != 0;
          // sortOrder and pinnedTimestamp are boxed Longs, so a NULL column stays null instead of
          // becoming 0.
          final java.lang.Long _tmpSortOrder;
          if (_cursor.isNull(_cursorIndexOfSortOrder)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
          }
          final java.lang.Long _tmpPinnedTimestamp;
          if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
            _tmpPinnedTimestamp = null;
          } else {
            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
          }
          final java.lang.String _tmpOriginal;
          if (_cursor.isNull(_cursorIndexOfOriginal)) {
            _tmpOriginal = null;
          } else {
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
          }
          final java.lang.String _tmpOriginal2;
          if (_cursor.isNull(_cursorIndexOfOriginal2)) {
            _tmpOriginal2 = null;
          } else {
            _tmpOriginal2 = _cursor.getString(_cursorIndexOfOriginal2);
          }
          final java.lang.String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          final java.lang.String _tmpSmall;
          if (_cursor.isNull(_cursorIndexOfSmall)) {
            _tmpSmall = null;
          } else {
            _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          }
          final java.lang.String _tmpSmall2;
          if (_cursor.isNull(_cursorIndexOfSmall2)) {
            _tmpSmall2 = null;
          } else {
            _tmpSmall2 = _cursor.getString(_cursorIndexOfSmall2);
          }
          final java.lang.String _tmpMedium;
          if (_cursor.isNull(_cursorIndexOfMedium)) {
            _tmpMedium = null;
          } else {
            _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
          }
          final java.lang.String _tmpLarge;
          if (_cursor.isNull(_cursorIndexOfLarge)) {
            _tmpLarge = null;
          } else {
            _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          }
          final java.lang.String _tmpPhotobookSize;
          if (_cursor.isNull(_cursorIndexOfPhotobookSize)) {
            _tmpPhotobookSize = null;
          } else {
            _tmpPhotobookSize = _cursor.getString(_cursorIndexOfPhotobookSize);
          }
          // Unlike Avatars, Blob is built for every row, even when all eight blob columns are
          // NULL, in which case every field is null.
          final Blob _tmpBlob;
          _tmpBlob = new Blob(_tmpOriginal,_tmpOriginal2,_tmpThumbnail,_tmpSmall,_tmpSmall2,_tmpMedium,_tmpLarge,_tmpPhotobookSize);
          // The entry constructor puts the blob seventh and deleted after it, which is not the
          // column order, so this call must follow the EntryEntity constructor.
          _item_1 = new EntryEntity(_tmpEntryId,_tmpEntryJournalId,_tmpEntryUserId,_tmpCaption,_tmpDate,_tmpDateMillis,_tmpBlob,_tmpDeleted,_tmpPrivateMode,_tmpEntryType,_tmpCreatedAt,_tmpUpdatedAt,_tmpAttachmentUrl,_tmpTempAttachment,_tmpAttachmentType,_tmpAttachmentEncoded,_tmpAttachmentEncodingFailed,_tmpSortOrder,_tmpPinnedTimestamp);
          // Replaces the placeholder null for this entry id, so the later lookup in
          // getRecentEmotions finds the loaded row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Lists no type converters; the enum columns are handled by the private string-to-enum methods
  // in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
