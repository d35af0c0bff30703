/*
 * Stores, deletes and reads comment rows in a local SQLite database through the Room library, and
 * joins each comment to its author's follower row and its parent entry row. Writes run inside a
 * database transaction. The two reactive reads return Kotlin flows that Room runs again, inside a
 * transaction, whenever the comment, entry or follower table changes. The relation reads make two
 * passes over one cursor: the first collects the distinct user and entry ids, the follower and
 * entry rows for those ids are then loaded in batches, and the second pass builds each result from
 * the cursor row plus the loaded maps. Each of the six DAO operations opens a Sentry child span
 * when a parent span is active, and the span records either success or the thrown exception.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.melmelin.data.database.relations.CommentWithUserEntity;
import com.melmelin.data.database.tables.CommentEntity;
import com.melmelin.data.database.tables.EntryEntity;
import com.melmelin.data.database.tables.FollowerEntity;
import com.melmelin.domain.model.Avatars;
import com.melmelin.domain.model.Blob;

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
 * Implements CommentDao over one RoomDatabase. The two statement helpers are built once in the
 * constructor and shared by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDao_Impl implements CommentDao {
  // Every query, transaction and cursor in this class goes through this database; it is also
  // handed to the statement helpers and to CoroutinesRoom.
  private final RoomDatabase __db;

  // Builds and binds the comment INSERT. Both insert and insertComments reuse it, so the SQL is
  // written in one place.
  private final EntityInsertionAdapter<CommentEntity> __insertionAdapterOfCommentEntity;

  // One reusable DELETE statement. acquire hands out the compiled statement and release returns it
  // so the next deleteComment call can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComment;

  public CommentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Because the SQL uses OR REPLACE, inserting a comment whose key already exists removes the
    // old row and writes the new one instead of failing on the conflict.
    this.__insertionAdapterOfCommentEntity = new EntityInsertionAdapter<CommentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `comment` (`commentId`,`commentEntryId`,`details`,`repliesCount`,`deleted`,`createdAt`,`updatedAt`,`commentUserId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 8 follow the column list in createQuery exactly; adding or moving
      // a column means changing both the SQL and this binding order.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentEntity entity) {
        statement.bindLong(1, entity.getCommentId());
        statement.bindLong(2, entity.getCommentEntryId());
        // A null details value is bound as SQL NULL, because bindString takes no null.
        if (entity.getDetails() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDetails());
        }
        statement.bindLong(4, entity.getRepliesCount());
        // SQLite has no boolean type, so deleted is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
        statement.bindLong(8, entity.getCommentUserId());
      }
    };
    this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the row outright rather than setting deleted, so the comment disappears from
        // every query below, not only from those filtering on deleted = 0.
        final String _query = "DELETE FROM comment WHERE commentId = ?";
        return _query;
      }
    };
  }

  // Suspends while the insert runs through CoroutinesRoom with the transaction flag set, then
  // resumes with the row id of the written comment, including when it replaced an older row.
  @Override
  public Object insert(final CommentEntity comment, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Sentry.getSpan returns the active span or null; when it is null no child span is started
        // and every span call below is skipped by the null checks.
        final ISpan _ss = Sentry.getSpan();

        // The operation name db.sql.room and the DAO name as description are the same pair used by
        // every traced method in this class, so all their spans group together.
        final ISpan _sd = _ss == null ? null : _ss.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentDao");

        // The explicit transaction makes the insert atomic. setTransactionSuccessful must run
        // before endTransaction, otherwise endTransaction rolls the insert back.
        __db.beginTransaction();

        try {
          Long _result;

          try {
            _result = __insertionAdapterOfCommentEntity.insertAndReturnId(comment);
            __db.setTransactionSuccessful();
            if (_sd != null) {
              _sd.setStatus(SpanStatus.OK);
            }

          } catch (Exception _e) {
            // On failure the span records INTERNAL_ERROR and the exception, which is rethrown to
            // the caller's coroutine; the transaction was never marked successful, so the finally
            // block rolls it back.
            if (_sd != null) {
              _sd.setStatus(SpanStatus.INTERNAL_ERROR);
              _sd.setThrowable(_e);
            }

            throw _e;
          }

          return _result;
        } finally {
          // Runs on both paths: it commits when the transaction was marked successful and rolls
          // back otherwise, and the span is finished after that either way.
          __db.endTransaction();

          if (_sd != null) {
            _sd.finish();
          }
        }

      }
    }, arg1);
  }

  // Writes every comment of the list in one transaction, so a failure on any row leaves none of
  // them written. The returned ids are in the same order as the input list.
  @Override
  public Object insertComments(final List<CommentEntity> comments,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final ISpan _ss = Sentry.getSpan();

        final ISpan _sd = _ss == null ? null : _ss.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentDao");

        __db.beginTransaction();

        try {
          List<Long> _result;

          try {
            _result = __insertionAdapterOfCommentEntity.insertAndReturnIdsList(comments);
            __db.setTransactionSuccessful();
            if (_sd != null) {
              _sd.setStatus(SpanStatus.OK);
            }

          } catch (Exception _e) {
            if (_sd != null) {
              _sd.setStatus(SpanStatus.INTERNAL_ERROR);
              _sd.setThrowable(_e);
            }

            throw _e;
          }

          return _result;
        } finally {
          __db.endTransaction();

          if (_sd != null) {
            _sd.finish();
          }
        }

      }
    }, arg1);
  }

  // Deletes one comment by commentId. A commentId with no matching row deletes nothing and still
  // completes with Unit.
  @Override
  public Object deleteComment(final long commentId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ss = Sentry.getSpan();

        final ISpan _sd = _ss == null ? null : _ss.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentDao");

        // The shared statement is acquired and bound before the transaction starts; binding on
        // each call replaces the commentId left over from the previous call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComment.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commentId);
        __db.beginTransaction();

        Unit _singleResult;
        try {
          try {
            // The count of deleted rows from executeUpdateDelete is not kept, so the caller cannot
            // tell whether a row existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sd != null) {
              _sd.setStatus(SpanStatus.OK);
            }

            // Unit.INSTANCE is the result a Kotlin suspend function returning Unit expects from
            // this callable.
            _singleResult = Unit.INSTANCE;
          } catch (Exception _e) {
            if (_sd != null) {
              _sd.setStatus(SpanStatus.INTERNAL_ERROR);
              _sd.setThrowable(_e);
            }

            throw _e;
          }
        } finally {
          __db.endTransaction();

          if (_sd != null) {
            _sd.finish();
          }
        }
        // Handing the statement back lets the next deleteComment call reuse the compiled DELETE
        // instead of preparing a new one.
        __preparedStmtOfDeleteComment.release(_stmt);
        return _singleResult;
      }
    }, arg1);
  }

  // Blocking read, not a suspend function or flow. It returns a snapshot of the non-deleted
  // comments of one entry, in whatever order SQLite yields them because the query has no ORDER BY,
  // and an empty list when the entry has none.
  @Override
  public List<CommentEntity> getCommentsInEntry(final long entryId) {
    final ISpan _ss = Sentry.getSpan();

    final ISpan _sd = _ss == null ? null : _ss.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentDao");

    final String _sql = "SELECT * FROM comment WHERE deleted = 0 AND commentEntryId = ?";
    // acquire takes a pooled query object sized for one bind argument; release in the finally
    // block returns it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * fixes no order in the code; a
      // missing column throws IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentEntryId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUserId");
      // getCount sizes the list up front, and each row adds exactly one CommentEntity.
      final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _item_commentId;
        _item_commentId = _cursor.getLong(_cursorIndexOfCommentId);
        final long _item_commentEntryId;
        _item_commentEntryId = _cursor.getLong(_cursorIndexOfCommentEntryId);
        final String _item_details;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _item_details = null;
        } else {
          _item_details = _cursor.getString(_cursorIndexOfDetails);
        }
        final int _item_repliesCount;
        _item_repliesCount = _cursor.getInt(_cursorIndexOfRepliesCount);
        final boolean _item_deleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value reads as true, but the WHERE clause only admits rows with deleted = 0,
        // so every comment returned here has deleted false.
        _item_deleted = _tmp != 0;
        final long _item_createdAt;
        _item_createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _item_updatedAt;
        _item_updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _item_commentUserId;
        _item_commentUserId = _cursor.getLong(_cursorIndexOfCommentUserId);
        _result.add(new CommentEntity(_item_commentId,_item_commentEntryId,_item_details,_item_repliesCount,_item_deleted,_item_createdAt,_item_updatedAt,_item_commentUserId));
      }
      if (_sd != null) {
        _sd.setStatus(SpanStatus.OK);
      }

      return _result;
    } catch (Exception _e) {
      if (_sd != null) {
        _sd.setStatus(SpanStatus.INTERNAL_ERROR);
        _sd.setThrowable(_e);
      }

      throw _e;
    } finally {
      _cursor.close();

      if (_sd != null) {
        _sd.finish();
      }

      // The query object goes back to the pool only after the cursor is closed and the span is
      // finished.
      _statement.release();
    }
  }

  // Returns a flow of the latest non-deleted comments in one journal, newest update first. Each
  // comment is paired with its author's follower row and its entry row, and the list is queried
  // and emitted again whenever the follower, entry or comment table changes.
  @Override
  public Flow<List<CommentWithUserEntity>> getRecentComments(final Long userId, final long journalId,
      final long minDate, final int limit) {
    // The same userId fills the first two placeholders. With userId 7, "commentUserId != 7 OR 7 IS
    // NULL" drops the comments written by user 7; with null, "? IS NULL" is true for every row, so
    // no author is excluded. minDate keeps comments whose updatedAt is at or after it, and limit
    // 20 keeps at most the 20 most recently updated; a negative limit means no cap in SQLite.
    final String _sql = "\n"
            + "            SELECT DISTINCT comment.* FROM comment \n"
            + "            INNER JOIN entry on commentEntryId = entryId\n"
            + "            WHERE comment.deleted = 0 \n"
            + "            AND (commentUserId != ? OR ? IS NULL) \n"
            + "            AND entry.entryJournalId = ?\n"
            + "            AND comment.updatedAt >= ?\n"
            + "            ORDER BY comment.updatedAt \n"
            + "            DESC LIMIT ?\n"
            + "        ";
    // The five arguments are bound once here. The same bound statement is executed again on every
    // flow emission, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, journalId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, minDate);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    // The table array tells Room which tables to watch. The true flag runs each call inside a
    // transaction, which keeps the comment query and the two relation fetches on the same database
    // state.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"follower","entry","comment"}, new Callable<List<CommentWithUserEntity>>() {
      @Override
      @NonNull
      public List<CommentWithUserEntity> call() throws Exception {
        final ISpan _ss = Sentry.getSpan();

        final ISpan _sd = _ss == null ? null : _ss.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentDao");

        // One transaction covers the main query and both relation fetches, so all three reads see
        // the same data.
        __db.beginTransaction();

        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
            final int _cursorIndexOfCommentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentEntryId");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUserId");
            // Maps keyed by user id and by entry id. Putting null values first records each
            // distinct key once; for example, five comments by two users in three entries give a
            // follower map with two keys and an entry map with three.
            final LongSparseArray<FollowerEntity> _collectionFollowerEntity = new LongSparseArray<FollowerEntity>();
            final LongSparseArray<EntryEntity> _collectionEntryEntity = new LongSparseArray<EntryEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfCommentUserId);
              _collectionFollowerEntity.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommentEntryId);
              _collectionEntryEntity.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so that the second loop can read the same cursor
            // again from the start.
            _cursor.moveToPosition(-1);
            // Each fetch fills the map values in place; keys with no matching row keep their null
            // value.
            __fetchFollowerEntities(_collectionFollowerEntity);
            __fetchEntryEntities(_collectionEntryEntity);
            final List<CommentWithUserEntity> _result = new ArrayList<CommentWithUserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CommentWithUserEntity _item;
              final CommentEntity _tmpComment;
              final long _tmpCommentId;
              _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
              final long _tmpCommentEntryId;
              _tmpCommentEntryId = _cursor.getLong(_cursorIndexOfCommentEntryId);
              final String _tmpDetails;
              if (_cursor.isNull(_cursorIndexOfDetails)) {
                _tmpDetails = null;
              } else {
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              }
              final int _tmpRepliesCount;
              _tmpRepliesCount = _cursor.getInt(_cursorIndexOfRepliesCount);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final long _tmpCommentUserId;
              _tmpCommentUserId = _cursor.getLong(_cursorIndexOfCommentUserId);
              _tmpComment = new CommentEntity(_tmpCommentId,_tmpCommentEntryId,_tmpDetails,_tmpRepliesCount,_tmpDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpCommentUserId);
              final FollowerEntity _tmpFollowerEntity;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfCommentUserId);
              // get returns null when no follower row carries this user id, so the follower part
              // of a result can be null. The entry part is read the same way, although the INNER
              // JOIN means a matching entry existed when the main query ran.
              _tmpFollowerEntity = _collectionFollowerEntity.get(_tmpKey_2);
              final EntryEntity _tmpEntryEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfCommentEntryId);
              _tmpEntryEntity = _collectionEntryEntity.get(_tmpKey_3);
              _item = new CommentWithUserEntity(_tmpComment,_tmpFollowerEntity,_tmpEntryEntity);
              _result.add(_item);
            }
            // This read-only transaction is marked successful only after every row is built; on
            // any exception it rolls back, which changes no data.
            __db.setTransactionSuccessful();
            if (_sd != null) {
              _sd.setStatus(SpanStatus.OK);
            }

            return _result;
          } finally {
            _cursor.close();
          }
        } catch (Exception _e) {
          if (_sd != null) {
            _sd.setStatus(SpanStatus.INTERNAL_ERROR);
            _sd.setThrowable(_e);
          }

          throw _e;
        } finally {
          __db.endTransaction();

          if (_sd != null) {
            _sd.finish();
          }
        }

      }

      // Releases the pooled query only when the flow's callable is garbage-collected, because
      // every emission reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one comment with its follower and entry, emitted again whenever the follower, entry or
  // comment table changes. It emits null when no non-deleted comment has this id, so a comment
  // that is later marked deleted or removed turns the flow's value into null.
  @Override
  public Flow<CommentWithUserEntity> getCommentForId(final long commentId) {
    final String _sql = "\n"
            + "            SELECT * FROM comment\n"
            + "            WHERE deleted = 0\n"
            + "            AND commentId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"follower","entry","comment"}, new Callable<CommentWithUserEntity>() {
      @Override
      @Nullable
      public CommentWithUserEntity call() throws Exception {
        final ISpan _ss = Sentry.getSpan();

        final ISpan _sd = _ss == null ? null : _ss.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentDao");

        __db.beginTransaction();

        try {
          // The cursor is opened inside the transaction begun above, so the relation fetches that
          // follow read the same state.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
            final int _cursorIndexOfCommentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentEntryId");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUserId");
            final LongSparseArray<FollowerEntity> _collectionFollowerEntity = new LongSparseArray<FollowerEntity>();
            final LongSparseArray<EntryEntity> _collectionEntryEntity = new LongSparseArray<EntryEntity>();
            // The key-collecting pass covers every row returned, though only the first row becomes
            // a result below.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfCommentUserId);
              _collectionFollowerEntity.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommentEntryId);
              _collectionEntryEntity.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchFollowerEntities(_collectionFollowerEntity);
            __fetchEntryEntities(_collectionEntryEntity);
            final CommentWithUserEntity _result;
            // moveToFirst both repositions the cursor after the rewind and tests for an empty
            // result; if more than one row matches, only the first is used.
            if(_cursor.moveToFirst()) {
              final long _tmpCommentId;
              _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
              final long _tmpCommentEntryId;
              _tmpCommentEntryId = _cursor.getLong(_cursorIndexOfCommentEntryId);
              final String _tmpDetails;
              if (_cursor.isNull(_cursorIndexOfDetails)) {
                _tmpDetails = null;
              } else {
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              }
              final int _tmpRepliesCount;
              _tmpRepliesCount = _cursor.getInt(_cursorIndexOfRepliesCount);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final long _tmpCommentUserId;
              _tmpCommentUserId = _cursor.getLong(_cursorIndexOfCommentUserId);
              final CommentEntity _tmpComment;
              _tmpComment = new CommentEntity(_tmpCommentId,_tmpCommentEntryId,_tmpDetails,_tmpRepliesCount,_tmpDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpCommentUserId);
              final FollowerEntity _tmpFollowerEntity;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfCommentUserId);
              _tmpFollowerEntity = _collectionFollowerEntity.get(_tmpKey_2);
              final EntryEntity _tmpEntryEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfCommentEntryId);
              _tmpEntryEntity = _collectionEntryEntity.get(_tmpKey_3);
              _result = new CommentWithUserEntity(_tmpComment,_tmpFollowerEntity,_tmpEntryEntity);
            } else {
              // An empty result gives null rather than an exception, which is why call is marked
              // @Nullable.
              _result = null;
            }
            __db.setTransactionSuccessful();
            if (_sd != null) {
              _sd.setStatus(SpanStatus.OK);
            }

            return _result;
          } finally {
            _cursor.close();
          }
        } catch (Exception _e) {
          if (_sd != null) {
            _sd.setStatus(SpanStatus.INTERNAL_ERROR);
            _sd.setThrowable(_e);
          }

          throw _e;
        } finally {
          __db.endTransaction();

          if (_sd != null) {
            _sd.finish();
          }
        }

      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converter classes are needed because every enum column is mapped by the private switch
  // methods at the end of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the follower rows whose followerUserId is a key of the map and stores each as that key's
  // value; keys with no match stay null.
  private void __fetchFollowerEntities(
      @NonNull final LongSparseArray<FollowerEntity> _map) {
    // An empty map would produce an empty IN list, so the method returns before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchLongSparseArray splits the keys into chunks that fit the bind limit, calls
      // this method again for each chunk and copies the loaded values back. With a limit of 999,
      // 1500 keys run as one query with 999 keys and one with 501.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchFollowerEntities(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `followerId`,`followerUserId`,`followerJournalId`,`firstName`,`lastName`,`emailAddress`,`relationship`,`relationshipLabel`,`coowner`,`viewEntries`,`addEntries`,`viewMilestones`,`sortOrder`,`editMilestones`,`sendFlashback`,`timestamp`,`emailFrequencyOnNewEvent`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall` FROM `follower` WHERE `followerUserId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, separated by commas, so three keys give "... IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only bind arguments, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order; an IN list ignores order, and the result rows are matched
    // back to keys by value, not by position.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent from the result, the method returns and leaves every map value
      // null instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "followerUserId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions mirror the column order of the SELECT string above; reordering or
      // adding a column there means renumbering them.
      final int _cursorIndexOfFollowerId = 0;
      final int _cursorIndexOfFollowerUserId = 1;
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
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key was not requested are skipped. If several follower rows share one
        // followerUserId, each later row replaces the earlier value, so the last row read is the
        // one kept.
        if (_map.containsKey(_tmpKey)) {
          final FollowerEntity _item_1;
          final long _tmpFollowerId;
          _tmpFollowerId = _cursor.getLong(_cursorIndexOfFollowerId);
          final long _tmpFollowerUserId;
          _tmpFollowerUserId = _cursor.getLong(_cursorIndexOfFollowerUserId);
          final long _tmpFollowerJournalId;
          _tmpFollowerJournalId = _cursor.getLong(_cursorIndexOfFollowerJournalId);
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpEmailAddress;
          if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
            _tmpEmailAddress = null;
          } else {
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
          }
          final RelationshipType _tmpRelationship;
          // A null relationship stays null; any other string must match a RelationshipType name
          // exactly, or the converter throws and the whole read fails.
          if (_cursor.isNull(_cursorIndexOfRelationship)) {
            _tmpRelationship = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRelationship);
            _tmpRelationship = __RelationshipType_stringToEnum(_tmp);
          }
          final String _tmpRelationshipLabel;
          if (_cursor.isNull(_cursorIndexOfRelationshipLabel)) {
            _tmpRelationshipLabel = null;
          } else {
            _tmpRelationshipLabel = _cursor.getString(_cursorIndexOfRelationshipLabel);
          }
          final boolean _tmpCoowner;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCoowner);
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
          // Avatars is null only when all four avatar columns are null; if at least one is set, an
          // Avatars is built from all four columns.
          if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
            _tmpAvatars = null;
          } else {
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfLarge);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfMedium);
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfOriginal);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfSmall);
            _tmpAvatars = new Avatars(_tmp_8,_tmp_9,_tmp_10,_tmp_11);
          }
          // The constructor argument order differs from the column order: the Avatars object comes
          // right after the email address, ahead of the relationship fields.
          _item_1 = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatars,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batched lookup as the follower fetch, keyed by entryId; keys with no matching entry keep
  // a null value.
  private void __fetchEntryEntities(@NonNull final LongSparseArray<EntryEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchEntryEntities(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      // If entryId is missing from the result, the map is left with its null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 25 mirror the SELECT list; the eight columns from 18 to 25 feed the Blob
      // built below.
      final int _cursorIndexOfEntryId = 0;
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
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final EntryEntity _item_1;
          final long _tmpEntryId;
          _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
          final long _tmpEntryJournalId;
          _tmpEntryJournalId = _cursor.getLong(_cursorIndexOfEntryJournalId);
          final long _tmpEntryUserId;
          _tmpEntryUserId = _cursor.getLong(_cursorIndexOfEntryUserId);
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final String _tmpDate;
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
          // privateMode keeps three states: NULL stays null, 0 becomes false and any other value
          // becomes true.
          final Boolean _tmpPrivateMode;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPrivateMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPrivateMode);
          }
          _tmpPrivateMode = _tmp_1 == null ? null : _tmp_1 != 0;
          final EntryType _tmpEntryType;
          // entryType is converted without a null check; a string other than PHOTO, VIDEO or TEXT
          // throws IllegalArgumentException and ends the read.
          _tmpEntryType = entryTypeFromString(_cursor.getString(_cursorIndexOfEntryType));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final String _tmpAttachmentUrl;
          if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null;
          } else {
            _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
          }
          final String _tmpTempAttachment;
          if (_cursor.isNull(_cursorIndexOfTempAttachment)) {
            _tmpTempAttachment = null;
          } else {
            _tmpTempAttachment = _cursor.getString(_cursorIndexOfTempAttachment);
          }
          final AttachmentType _tmpAttachmentType;
          // A null attachment type stays null; a stored value must be PHOTO or VIDEO.
          if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
            _tmpAttachmentType = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttachmentType);
            _tmpAttachmentType = attachmentTypeFromString(_tmp_2);
          }
          // attachmentEncoded keeps the same three states as privateMode, and so does
          // attachmentEncodingFailed below.
          final Boolean _tmpAttachmentEncoded;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAttachmentEncoded)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAttachmentEncoded);
          }
          _tmpAttachmentEncoded = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpAttachmentEncodingFailed;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAttachmentEncodingFailed)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfAttachmentEncodingFailed);
          }
          _tmpAttachmentEncodingFailed = _tmp_4 == null ? null : _tmp_4 != 0;
          // sortOrder and pinnedTimestamp are boxed Longs so that NULL stays null instead of
          // becoming 0.
          final Long _tmpSortOrder;
          if (_cursor.isNull(_cursorIndexOfSortOrder)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
          }
          final Long _tmpPinnedTimestamp;
          if (_cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
            _tmpPinnedTimestamp = null;
          } else {
            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
          }
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfOriginal)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfOriginal);
          }
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfOriginal2)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfOriginal2);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfSmall)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfSmall);
          }
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfSmall2)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfSmall2);
          }
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfMedium)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfMedium);
          }
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfLarge)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfLarge);
          }
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfPhotobookSize)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfPhotobookSize);
          }
          final Blob _tmpBlob;
          // A Blob is built for every entry, even when all eight blob columns are null, unlike
          // Avatars in the follower fetch.
          _tmpBlob = new Blob(_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12);
          // The EntryEntity argument order differs from the column order: the Blob comes right
          // after dateMillis, ahead of deleted.
          _item_1 = new EntryEntity(_tmpEntryId,_tmpEntryJournalId,_tmpEntryUserId,_tmpCaption,_tmpDate,_tmpDateMillis,_tmpBlob,_tmpDeleted,_tmpPrivateMode,_tmpEntryType,_tmpCreatedAt,_tmpUpdatedAt,_tmpAttachmentUrl,_tmpTempAttachment,_tmpAttachmentType,_tmpAttachmentEncoded,_tmpAttachmentEncodingFailed,_tmpSortOrder,_tmpPinnedTimestamp);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps a stored entry type name to its EntryType constant by exact, case-sensitive match, so
  // "photo" in lowercase throws.
  private EntryType entryTypeFromString(@NonNull final String _value) {
    switch (_value) {
      case "PHOTO": {
        return EntryType.PHOTO;
      }
      case "VIDEO": {
        return EntryType.VIDEO;
      }
      case "TEXT": {
        return EntryType.TEXT;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Accepts only PHOTO and VIDEO, by exact match; any other string throws.
  private AttachmentType attachmentTypeFromString(@NonNull final String _value) {
    switch (_value) {
      case "PHOTO": {
        return AttachmentType.PHOTO;
      }
      case "VIDEO": {
        return AttachmentType.VIDEO;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Converts one of the 22 relationship names stored in the follower table to its constant.
  // Matching is exact and case-sensitive, and any other value throws IllegalArgumentException,
  // which aborts the query that is reading it.
  private RelationshipType __RelationshipType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "FATHER": {
        return RelationshipType.FATHER;
      }
      case "MOTHER": {
        return RelationshipType.MOTHER;
      }
      case "STEPFATHER": {
        return RelationshipType.STEPFATHER;
      }
      case "STEPMOTHER": {
        return RelationshipType.STEPMOTHER;
      }
      case "SISTER": {
        return RelationshipType.SISTER;
      }
      case "BROTHER": {
        return RelationshipType.BROTHER;
      }
      case "BIRTHFATHER": {
        return RelationshipType.BIRTHFATHER;
      }
      case "BIRTHMOTHER": {
        return RelationshipType.BIRTHMOTHER;
      }
      case "CARER": {
        return RelationshipType.CARER;
      }
      case "GRANDFATHER": {
        return RelationshipType.GRANDFATHER;
      }
      case "GRANDMOTHER": {
        return RelationshipType.GRANDMOTHER;
      }
      case "GREATGRANDFATHER": {
        return RelationshipType.GREATGRANDFATHER;
      }
      case "GREATGRANDMOTHER": {
        return RelationshipType.GREATGRANDMOTHER;
      }
      case "UNCLE": {
        return RelationshipType.UNCLE;
      }
      case "AUNTIE": {
        return RelationshipType.AUNTIE;
      }
      case "GREATAUNT": {
        return RelationshipType.GREATAUNT;
      }
      case "GREATUNCLE": {
        return RelationshipType.GREATUNCLE;
      }
      case "FRIEND": {
        return RelationshipType.FRIEND;
      }
      case "COUSIN": {
        return RelationshipType.COUSIN;
      }
      case "FAMILY": {
        return RelationshipType.FAMILY;
      }
      case "NANNY": {
        return RelationshipType.NANNY;
      }
      case "OTHER": {
        return RelationshipType.OTHER;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-match rule for the five email frequency names; an unknown string throws and aborts
  // the read.
  private EmailFrequencyOnNewEvent __EmailFrequencyOnNewEvent_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "DAILY": {
        return EmailFrequencyOnNewEvent.DAILY;
      }
      case "WEEKLY": {
        return EmailFrequencyOnNewEvent.WEEKLY;
      }
      case "IMMEDIATE": {
        return EmailFrequencyOnNewEvent.IMMEDIATE;
      }
      case "PUSH": {
        return EmailFrequencyOnNewEvent.PUSH;
      }
      case "NONE": {
        return EmailFrequencyOnNewEvent.NONE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
