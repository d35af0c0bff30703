/*
 * Reads and writes comment replies in the local Room database for suspending Kotlin callers, and
 * exposes a Flow of recent replies, each paired with the follower record of its author. Writes go
 * through one reusable insert adapter or one shared delete statement, each run inside a database
 * transaction through CoroutinesRoom.execute. The Flow query first collects the authors' user ids,
 * then loads the matching follower rows with a second query in the same transaction and joins them
 * in memory. Every database call opens a Sentry child span when a parent span is active, marks it
 * OK or INTERNAL_ERROR, and finishes it after the transaction ends.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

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

import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent;
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType;
import com.melmelin.data.database.relations.CommentReplyWithUserEntity;
import com.melmelin.data.database.tables.CommentReplyEntity;
import com.melmelin.data.database.tables.FollowerEntity;
import com.melmelin.domain.model.Avatars;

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
public final class CommentReplyDao_Impl implements CommentReplyDao {
  // Database that every statement, cursor and transaction in this class runs against.
  private final RoomDatabase __db;

  // Reused for single and batch inserts; because the SQL is INSERT OR REPLACE, a row that clashes
  // with an existing unique key replaces that row instead of failing.
  private final EntityInsertionAdapter<CommentReplyEntity> __insertionAdapterOfCommentReplyEntity;

  // One compiled DELETE shared across calls; each use must acquire it and release it afterwards so
  // other callers can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CommentReplyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentReplyEntity = new EntityInsertionAdapter<CommentReplyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `comment_reply` (`commentReplyId`,`commentReplyParentId`,`details`,`deleted`,`createdAt`,`updatedAt`,`commentUserId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentReplyEntity entity) {
        // Binding order must match the seven placeholders in createQuery, which follow the column
        // list left to right.
        statement.bindLong(1, entity.getCommentReplyId());
        statement.bindLong(2, entity.getCommentReplyParentId());
        // details is the only nullable column here, so it is the only one that needs an explicit
        // NULL bind.
        if (entity.getDetails() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDetails());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; readers treat any
        // nonzero value as true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        statement.bindLong(7, entity.getCommentUserId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM comment_reply WHERE commentReplyId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCommentsReplies(final List<CommentReplyEntity> commentsReplies,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable in its transaction context, and the caller
    // suspends until it returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Tracing is optional: a child span is created only when a span is already active on the
        // current scope, otherwise every span step below is skipped.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentReplyDao");
        } else {
          _span = null;
        }
        // All rows share one transaction: if the third of five rows throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back all five. An
        // empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentReplyEntity.insert(commentsReplies);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _throwable) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_throwable);
          }
          // Rethrown after tagging the span so the suspending caller receives the original
          // failure.
          throw _throwable;
        } finally {
          // Ending the transaction before finishing the span keeps the commit or rollback inside
          // the measured time.
          __db.endTransaction();
          if(_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final CommentReplyEntity comment,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentReplyDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite reports for the inserted row.
          final Long _result = __insertionAdapterOfCommentReplyEntity.insertAndReturnId(comment);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _throwable) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_throwable);
          }
          throw _throwable;
        } finally {
          __db.endTransaction();
          if(_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final long commentReplyId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentReplyDao");
        } else {
          _span = null;
        }
        // Acquiring the shared statement before the transaction opens pairs it with the release in
        // the outer finally, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The reply id is the only argument, bound to the single placeholder in the WHERE clause.
        _stmt.bindLong(_argIndex, commentReplyId);
        final Unit _result;
        try {
        __db.beginTransaction();
        try {
          // An id with no matching row deletes nothing and does not throw.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (Exception _throwable) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_throwable);
          }
          throw _throwable;
        } finally {
          __db.endTransaction();
          if(_span != null) {
            _span.finish();
          }
        }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
        return _result;
      }
    }, $completion);
  }

  @Override
  public Flow<List<CommentReplyWithUserEntity>> getRecentCommentReplies(final Long userId,
      final long journalId, final long minDate, final int limit) {
    // Keeps replies that are not deleted, belong to entries of the given journal, were updated at
    // or after minDate, and were not written by userId, newest first. For example, with userId 7,
    // minDate 1000 and limit 20, it returns at most 20 replies by other users updated at 1000 or
    // later.
    final String _sql = "\n"
            + "            SELECT DISTINCT comment_reply.* FROM comment_reply\n"
            + "            INNER JOIN comment ON commentReplyParentId = commentId\n"
            + "            INNER JOIN entry ON comment.commentEntryId = entryId\n"
            + "            WHERE comment_reply.deleted = 0\n"
            + "            AND (comment_reply.commentUserId != ? OR ? IS NULL) \n"
            + "            AND entry.entryJournalId = ?\n"
            + "            AND comment_reply.updatedAt >= ?\n"
            + "            ORDER BY comment_reply.updatedAt \n"
            + "            DESC LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // userId is bound twice because it fills both placeholders of the author filter; both binds
    // must stay in step.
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
    // follower is in the observed tables because each emitted item also carries follower data, so
    // changes to followers, replies, comments or entries rerun this query and emit a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"follower","comment_reply","comment","entry"}, new Callable<List<CommentReplyWithUserEntity>>() {
      @Override
      @NonNull
      public List<CommentReplyWithUserEntity> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.CommentReplyDao");
        } else {
          _span = null;
        }
        // The reply query and the follower lookup run in one transaction so both read the same
        // state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCommentReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReplyId");
            final int _cursorIndexOfCommentReplyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReplyParentId");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUserId");
            // Keys are the reply authors' user ids; a LongSparseArray holds each id once, so ten
            // replies by one user trigger a single follower lookup.
            final LongSparseArray<FollowerEntity> _collectionFollower = new LongSparseArray<FollowerEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCommentUserId);
              _collectionFollower.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second pass can walk the same cursor from the
            // start.
            _cursor.moveToPosition(-1);
            // Fills the null placeholders with follower rows whose followerUserId matches; ids
            // without a follower row keep a null value.
            __fetchRelationshipfollowerAscomMelmelinDataDatabaseTablesFollowerEntity(_collectionFollower);
            final List<CommentReplyWithUserEntity> _result = new ArrayList<CommentReplyWithUserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CommentReplyEntity _item;
              final long _tmpCommentReplyId;
              _tmpCommentReplyId = _cursor.getLong(_cursorIndexOfCommentReplyId);
              final long _tmpCommentReplyParentId;
              _tmpCommentReplyParentId = _cursor.getLong(_cursorIndexOfCommentReplyParentId);
              final String _tmpDetails;
              if (_cursor.isNull(_cursorIndexOfDetails)) {
                _tmpDetails = null;
              } else {
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              }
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
              _item = new CommentReplyEntity(_tmpCommentReplyId,_tmpCommentReplyParentId,_tmpDetails,_tmpDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpCommentUserId);
              final FollowerEntity _tmpFollower;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommentUserId);
              // Looks up the follower loaded for this author; the pair is still added with a null
              // follower when none was found.
              _tmpFollower = _collectionFollower.get(_tmpKey_1);
              _result.add(new CommentReplyWithUserEntity(_item,_tmpFollower));
            }
            __db.setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } catch (Exception _throwable) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_throwable);
          }
          throw _throwable;
        } finally {
          __db.endTransaction();
          if(_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when the callable is finalized, since the Flow may rerun
        // the same bound statement many times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed by this DAO, so the list is empty.
    return Collections.emptyList();
  }

  @NonNull
  private RelationshipType __RelationshipType_stringToEnum(@NonNull final String _value) {
    // Maps the stored text to the enum constant of the same spelling; any other text throws, which
    // fails the whole query that is reading it.
    switch (_value) {
      case "FRIEND": return RelationshipType.FRIEND;
      case "MOTHER": return RelationshipType.MOTHER;
      case "FATHER": return RelationshipType.FATHER;
      case "BIRTHMOTHER": return RelationshipType.BIRTHMOTHER;
      case "BIRTHFATHER": return RelationshipType.BIRTHFATHER;
      case "GRANDMOTHER": return RelationshipType.GRANDMOTHER;
      case "GRANDFATHER": return RelationshipType.GRANDFATHER;
      case "GREATGRANDMOTHER": return RelationshipType.GREATGRANDMOTHER;
      case "GREATGRANDFATHER": return RelationshipType.GREATGRANDFATHER;
      case "BROTHER": return RelationshipType.BROTHER;
      case "SISTER": return RelationshipType.SISTER;
      case "STEPMOTHER": return RelationshipType.STEPMOTHER;
      case "STEPFATHER": return RelationshipType.STEPFATHER;
      case "AUNTIE": return RelationshipType.AUNTIE;
      case "GREATAUNT": return RelationshipType.GREATAUNT;
      case "UNCLE": return RelationshipType.UNCLE;
      case "GREATUNCLE": return RelationshipType.GREATUNCLE;
      case "COUSIN": return RelationshipType.COUSIN;
      case "CARER": return RelationshipType.CARER;
      case "NANNY": return RelationshipType.NANNY;
      case "OTHER": return RelationshipType.OTHER;
      case "FAMILY": return RelationshipType.FAMILY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @NonNull
  private EmailFrequencyOnNewEvent __EmailFrequencyOnNewEvent_stringToEnum(
      @NonNull final String _value) {
    // Same exact-spelling mapping as the relationship converter, for the stored email frequency;
    // unknown text throws.
    switch (_value) {
      case "IMMEDIATE": return EmailFrequencyOnNewEvent.IMMEDIATE;
      case "DAILY": return EmailFrequencyOnNewEvent.DAILY;
      case "WEEKLY": return EmailFrequencyOnNewEvent.WEEKLY;
      case "PUSH": return EmailFrequencyOnNewEvent.PUSH;
      case "NONE": return EmailFrequencyOnNewEvent.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private void __fetchRelationshipfollowerAscomMelmelinDataDatabaseTablesFollowerEntity(
      @NonNull final LongSparseArray<FollowerEntity> _map) {
    // An empty key set means no replies were read, so no follower query is sent.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: the helper splits the map into smaller maps, calls this
    // method on each and copies their results back into the original.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipfollowerAscomMelmelinDataDatabaseTablesFollowerEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so that the fixed cursor positions used below match this order
    // exactly.
    _stringBuilder.append("SELECT `followerId`,`followerUserId`,`followerJournalId`,`firstName`,`lastName`,`emailAddress`,`relationship`,`relationshipLabel`,`coowner`,`viewEntries`,`addEntries`,`viewMilestones`,`sortOrder`,`editMilestones`,`sendFlashback`,`timestamp`,`emailFrequencyOnNewEvent`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall` FROM `follower` WHERE `followerUserId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others, so the placeholder count equals the map size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the map keys in index order, one per placeholder appended above.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "followerUserId");
      // Without a followerUserId column the rows cannot be matched to keys, so every follower
      // stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list, 0 for followerId through 20 for avatarsmall, so no name
      // lookups are needed.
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
      final int _cursorIndexOfAvatarlarge = 17;
      final int _cursorIndexOfAvatarmedium = 18;
      final int _cursorIndexOfAvataroriginal = 19;
      final int _cursorIndexOfAvatarsmall = 20;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose followerUserId is one of the requested keys are turned into
        // FollowerEntity objects.
        if (_map.containsKey(_tmpKey)) {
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
          // A NULL relationship stays null; only stored text goes through the enum mapping, which
          // throws on unknown values.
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
          // Each permission flag is stored as an integer and becomes true for any nonzero value.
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
          final Avatars _tmpAvatar;
          // Avatars is built when at least one of the four avatar columns holds a value: all four
          // NULL gives a null avatar, while only avatarsmall set gives an Avatars with three null
          // fields.
          if (!(_cursor.isNull(_cursorIndexOfAvatarlarge) && _cursor.isNull(_cursorIndexOfAvatarmedium) && _cursor.isNull(_cursorIndexOfAvataroriginal) && _cursor.isNull(_cursorIndexOfAvatarsmall))) {
            final String _tmpLarge;
            _tmpLarge = _cursor.getString(_cursorIndexOfAvatarlarge);
            final String _tmpMedium;
            _tmpMedium = _cursor.getString(_cursorIndexOfAvatarmedium);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfAvataroriginal);
            final String _tmpSmall;
            _tmpSmall = _cursor.getString(_cursorIndexOfAvatarsmall);
            _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
          } else {
            _tmpAvatar = null;
          }
          final FollowerEntity _item_1;
          _item_1 = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
          // If several follower rows share one followerUserId, each overwrites the previous, so
          // the row the cursor returns last is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
