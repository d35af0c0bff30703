/*
 * Maps AlbumEntity objects to and from rows of the SQLite `album` table through Room. When a
 * Sentry span is active, every method except the paged query wraps its work in a child span that
 * ends with OK, or with INTERNAL_ERROR and the thrown exception. The constructor builds the write
 * paths once: an insert adapter, an update adapter and two reusable delete statements. The two
 * blocking inserts run on the calling thread, while the suspending methods pass a Callable to
 * CoroutinesRoom.execute. Reads rebuild an AlbumEntity and its embedded Blob column by column, and
 * the list column goes through a Converters instance fetched lazily from the database.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.converters.Converters;
import com.melmelin.data.database.tables.AlbumEntity;
import com.melmelin.domain.model.Blob;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  // Database that every adapter, shared statement and query here is bound to; it also supplies the
  // transactions and the Converters instance.
  private final RoomDatabase __db;

  // Shared INSERT OR REPLACE adapter used by both insertAll and insertNewAlbum. Under SQLite's
  // REPLACE conflict rule, a row that would break a uniqueness constraint is removed and the new
  // row is written, so inserting an album that is already stored overwrites it instead of failing.
  private final EntityInsertionAdapter<AlbumEntity> __insertionAdapterOfAlbumEntity;

  // Update adapter used only by updateAlbum; it matches the stored row by albumId and rewrites
  // every column.
  private final EntityDeletionOrUpdateAdapter<AlbumEntity> __updateAdapterOfAlbumEntity;

  // Reusable compiled delete-by-id statement; each use must pair acquire with release so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  // Reusable compiled statement that empties the whole table; it is acquired and released the same
  // way as the delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlbums;

  // Filled lazily by __converters() on the first bind or read that needs the list column; stays
  // null until then.
  private Converters __converters;

  // Only builds the adapter and statement objects; their SQL comes from createQuery and is
  // compiled when a statement is first acquired, not here.
  public AlbumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumEntity = new EntityInsertionAdapter<AlbumEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes parameter indexes 1 to 26 used by bind below, and the update
        // adapter repeats the same order. Adding or moving a column means changing the list, both
        // bind methods and the cursor reads in step.
        return "INSERT OR REPLACE INTO `album` (`albumId`,`timeStamp`,`lastUpdatedTimestamp`,`sortOrder`,`userId`,`journalId`,`name`,`description`,`deleted`,`isPublic`,`shareUrl`,`themeId`,`path`,`url`,`earliestEntryId`,`latestEntryId`,`pinnedTagEntryId`,`entriesList`,`bloboriginal`,`bloboriginal2`,`blobthumbnail`,`blobsmall`,`blobsmall2`,`blobmedium`,`bloblarge`,`blobphotobookSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AlbumEntity value) {
        // Plain long and String values are bound with no null branch, unlike the nullable columns
        // further down, so their getters are expected to return non-null values.
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getTimeStamp());
        stmt.bindLong(3, value.getLastUpdatedTimestamp());
        stmt.bindLong(4, value.getSortOrder());
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getJournalId());
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getDescription());
        // Booleans are stored as the integers 1 and 0; the readers turn them back with `!= 0`.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isPublic() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindString(11, value.getShareUrl());
        stmt.bindLong(12, value.getThemeId());
        stmt.bindString(13, value.getPath());
        stmt.bindString(14, value.getUrl());
        // Only these three Long ids and the Blob strings may be NULL in the table; each one gets
        // bindNull when absent instead of a value.
        if (value.getEarliestEntryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getEarliestEntryId());
        }
        if (value.getLatestEntryId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLatestEntryId());
        }
        if (value.getPinnedTagEntryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPinnedTagEntryId());
        }
        // The entries list is flattened into one string by Converters.fromList, and the readers
        // reverse it with toList. The text format is defined entirely by Converters, so both
        // directions must stay compatible with rows already stored.
        final String _tmp_2 = __converters().fromList(value.getEntriesList());
        stmt.bindString(18, _tmp_2);
        // Blob is stored inline: its eight nullable strings fill the blob-prefixed columns 19 to
        // 26. The Blob object itself is dereferenced without a check, so getBlob must not return
        // null.
        final Blob _tmpBlob = value.getBlob();
        if (_tmpBlob.getOriginal() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpBlob.getOriginal());
        }
        if (_tmpBlob.getOriginal2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpBlob.getOriginal2());
        }
        if (_tmpBlob.getThumbnail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpBlob.getThumbnail());
        }
        if (_tmpBlob.getSmall() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpBlob.getSmall());
        }
        if (_tmpBlob.getSmall2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpBlob.getSmall2());
        }
        if (_tmpBlob.getMedium() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpBlob.getMedium());
        }
        if (_tmpBlob.getLarge() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpBlob.getLarge());
        }
        if (_tmpBlob.getPhotobookSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpBlob.getPhotobookSize());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation. The exception then skips
    // setTransactionSuccessful in updateAlbum, and endTransaction rolls the change back.
    this.__updateAdapterOfAlbumEntity = new EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 26 SET parameters followed by one WHERE parameter, for 27 bound values in
        // total.
        return "UPDATE OR ABORT `album` SET `albumId` = ?,`timeStamp` = ?,`lastUpdatedTimestamp` = ?,`sortOrder` = ?,`userId` = ?,`journalId` = ?,`name` = ?,`description` = ?,`deleted` = ?,`isPublic` = ?,`shareUrl` = ?,`themeId` = ?,`path` = ?,`url` = ?,`earliestEntryId` = ?,`latestEntryId` = ?,`pinnedTagEntryId` = ?,`entriesList` = ?,`bloboriginal` = ?,`bloboriginal2` = ?,`blobthumbnail` = ?,`blobsmall` = ?,`blobsmall2` = ?,`blobmedium` = ?,`bloblarge` = ?,`blobphotobookSize` = ? WHERE `albumId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AlbumEntity value) {
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getTimeStamp());
        stmt.bindLong(3, value.getLastUpdatedTimestamp());
        stmt.bindLong(4, value.getSortOrder());
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getJournalId());
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getDescription());
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isPublic() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindString(11, value.getShareUrl());
        stmt.bindLong(12, value.getThemeId());
        stmt.bindString(13, value.getPath());
        stmt.bindString(14, value.getUrl());
        if (value.getEarliestEntryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getEarliestEntryId());
        }
        if (value.getLatestEntryId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLatestEntryId());
        }
        if (value.getPinnedTagEntryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPinnedTagEntryId());
        }
        final String _tmp_2 = __converters().fromList(value.getEntriesList());
        stmt.bindString(18, _tmp_2);
        final Blob _tmpBlob = value.getBlob();
        if (_tmpBlob.getOriginal() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpBlob.getOriginal());
        }
        if (_tmpBlob.getOriginal2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpBlob.getOriginal2());
        }
        if (_tmpBlob.getThumbnail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpBlob.getThumbnail());
        }
        if (_tmpBlob.getSmall() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpBlob.getSmall());
        }
        if (_tmpBlob.getSmall2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpBlob.getSmall2());
        }
        if (_tmpBlob.getMedium() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpBlob.getMedium());
        }
        if (_tmpBlob.getLarge() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpBlob.getLarge());
        }
        if (_tmpBlob.getPhotobookSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpBlob.getPhotobookSize());
        }
        // Parameter 27 is the WHERE key and holds the same albumId as SET parameter 1, so the row
        // keeps its id. An album whose id is not in the table matches no row and nothing changes.
        stmt.bindLong(27, value.getAlbumId());
      }
    };
    // Single-parameter delete; deleteItemById binds the albumId at index 1 each time the statement
    // is acquired.
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM album WHERE albumId= ?";
        return _query;
      }
    };
    // Has no parameters and no WHERE clause, so it removes every row regardless of journal,
    // deleted or isPublic.
    this.__preparedStmtOfDeleteAllAlbums = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM album";
        return _query;
      }
    };
  }

  // Blocking insert meant for a worker thread. The whole list is written inside one transaction,
  // so it commits all or nothing. For example, if the third of three albums fails, the first two
  // are rolled back as well.
  @Override
  @WorkerThread
  public void insertAll(@NonNull final List<AlbumEntity> albums) {
    // Sentry.getSpan returns the currently active span or null. A child span is only created when
    // one is active, which is why every span call below is guarded by a null check.
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
    // Fails fast if this blocking method is called from inside a suspending Room transaction,
    // before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the same compiled insert once for each element, in list order.
      __insertionAdapterOfAlbumEntity.insert(albums);
      // Marking success before endTransaction is what makes the transaction commit. If an
      // exception skips this line, endTransaction rolls back instead.
      __db.setTransactionSuccessful();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.OK);
      };
    } catch (Exception e) {
     // Records the failure on the span, then rethrows the same exception unchanged, so callers
     // still see the original error.
     if (_sentryDbSpan != null) { 
       _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
       _sentryDbSpan.setThrowable(e);
     };
     throw e; } finally {
      // Runs on both success and failure: it ends the transaction first and then closes the span,
      // so the span's duration covers the commit or rollback.
      __db.endTransaction();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
    }
  }

  // Single-album form of insertAll, with the same REPLACE behaviour, transaction and blocking
  // worker-thread rule.
  @Override
  @WorkerThread
  public void insertNewAlbum(@NonNull final AlbumEntity album) {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumEntity.insert(album);
      __db.setTransactionSuccessful();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.OK);
      };
    } catch (Exception e) {
     if (_sentryDbSpan != null) { 
       _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
       _sentryDbSpan.setThrowable(e);
     };
     throw e; } finally {
      __db.endTransaction();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
    }
  }

  // Kotlin suspend function: passing true to CoroutinesRoom.execute runs the Callable on Room's
  // transaction executor. The Object return follows the coroutine convention of giving either the
  // result or the suspended marker.
  @Override
  public Object updateAlbum(@NonNull final AlbumEntity album,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() { public Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
      // An explicit transaction around the update, so a failed UPDATE OR ABORT leaves the table as
      // it was.
      __db.beginTransaction();
      try {
        // handle binds all 27 parameters and executes the update. The count of affected rows is
        // discarded, so callers cannot tell whether a row matched.
        __updateAdapterOfAlbumEntity.handle(album);
        __db.setTransactionSuccessful();
        if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.OK);
        };
        // Unit.INSTANCE is the Kotlin Unit result that the suspending caller receives.
        return Unit.INSTANCE;
      } catch (Exception e) {
       if (_sentryDbSpan != null) { 
         _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
         _sentryDbSpan.setThrowable(e);
       };
       throw e; } finally {
        __db.endTransaction();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
      }
    } }, $completion);
  }

  // Suspending delete of one album by id, run through the transaction executor like updateAlbum.
  @Override
  public Object deleteItemById(final long albumId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() { public Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
      // acquire hands out the shared compiled statement, or a fresh one while the shared one is in
      // use. It is handed back by release after the transaction.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
      int _argIndex = 1;
      // The id is bound before the transaction opens; only the execute step runs inside it.
      _stmt.bindLong(_argIndex, albumId);
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is ignored here, so an id
        // that is not present is simply a no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.OK);
        };
      } catch (Exception e) {
       if (_sentryDbSpan != null) { 
         _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
         _sentryDbSpan.setThrowable(e);
       };
       throw e; } finally {
        __db.endTransaction();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
      }
      // Returns the statement so later calls can reuse the compiled form instead of compiling
      // again.
      __preparedStmtOfDeleteItemById.release(_stmt);
      return Unit.INSTANCE;
    } }, $completion);
  }

  // Suspending delete of every album row, wrapped in a transaction and a span in the same way as
  // deleteItemById.
  @Override
  public Object deleteAllAlbums(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() { public Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlbums.acquire();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.OK);
        };
      } catch (Exception e) {
       if (_sentryDbSpan != null) { 
         _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
         _sentryDbSpan.setThrowable(e);
       };
       throw e; } finally {
        __db.endTransaction();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
      }
      __preparedStmtOfDeleteAllAlbums.release(_stmt);
      return Unit.INSTANCE;
    } }, $completion);
  }

  // Suspending single-album lookup. The query is prepared on the calling thread, and passing false
  // to CoroutinesRoom.execute runs the Callable without a transaction. It returns null when no row
  // has the given albumId.
  @Override
  public Object getAlbumById(final long albumId,
      @NonNull final Continuation<? super AlbumEntity> $completion) {
    final String _sql = "SELECT * FROM album WHERE albumId = ?";
    // Takes a query holder from Room's pool with room for one argument. Both exit paths below call
    // release to return it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AlbumEntity>() {
      @Override
      public AlbumEntity call() throws Exception {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
        // Runs the query directly; passing false for copying means the live cursor is read, so it
        // must be closed on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final AlbumEntity _result;
        try {
          try {
            // Column positions are resolved by name once, before reading. getColumnIndexOrThrow
            // throws if the SELECT * result lacks any expected column, for example when the table
            // schema and this mapping disagree.
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfEarliestEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "earliestEntryId");
            final int _cursorIndexOfLatestEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEntryId");
            final int _cursorIndexOfPinnedTagEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTagEntryId");
            final int _cursorIndexOfEntriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "entriesList");
            final int _cursorIndexOfBloboriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "bloboriginal");
            final int _cursorIndexOfBloboriginal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bloboriginal2");
            final int _cursorIndexOfBlobthumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "blobthumbnail");
            final int _cursorIndexOfBlobsmall = CursorUtil.getColumnIndexOrThrow(_cursor, "blobsmall");
            final int _cursorIndexOfBlobsmall2 = CursorUtil.getColumnIndexOrThrow(_cursor, "blobsmall2");
            final int _cursorIndexOfBlobmedium = CursorUtil.getColumnIndexOrThrow(_cursor, "blobmedium");
            final int _cursorIndexOfBloblarge = CursorUtil.getColumnIndexOrThrow(_cursor, "bloblarge");
            final int _cursorIndexOfBlobphotobookSize = CursorUtil.getColumnIndexOrThrow(_cursor, "blobphotobookSize");
            // Only the first row is read. When the cursor is empty, moveToFirst is false and the
            // result is null rather than an exception.
            if (_cursor.moveToFirst()) {
              final long _tmpAlbumId;
              _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
              final long _tmpTimeStamp;
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
              final long _tmpLastUpdatedTimestamp;
              _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
              final long _tmpSortOrder;
              _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpJournalId;
              _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final boolean _tmpDeleted;
              final int _tmp;
              // Any non-zero integer decodes as true. For example, a stored 1 gives deleted = true
              // and a stored 0 gives false.
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final boolean _tmpIsPublic;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
              _tmpIsPublic = _tmp_1 != 0;
              final String _tmpShareUrl;
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
              final long _tmpThemeId;
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              final String _tmpPath;
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final Long _tmpEarliestEntryId;
              // The nullable columns are checked with isNull before getLong, so a SQL NULL becomes
              // a null Long rather than whatever number getLong would produce.
              if (_cursor.isNull(_cursorIndexOfEarliestEntryId)) {
                _tmpEarliestEntryId = null;
              } else {
                _tmpEarliestEntryId = _cursor.getLong(_cursorIndexOfEarliestEntryId);
              }
              final Long _tmpLatestEntryId;
              if (_cursor.isNull(_cursorIndexOfLatestEntryId)) {
                _tmpLatestEntryId = null;
              } else {
                _tmpLatestEntryId = _cursor.getLong(_cursorIndexOfLatestEntryId);
              }
              final Long _tmpPinnedTagEntryId;
              if (_cursor.isNull(_cursorIndexOfPinnedTagEntryId)) {
                _tmpPinnedTagEntryId = null;
              } else {
                _tmpPinnedTagEntryId = _cursor.getLong(_cursorIndexOfPinnedTagEntryId);
              }
              final List<Long> _tmpEntriesList;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfEntriesList);
              // Decodes the stored string back into the list of ids with the same Converters
              // instance used for writing.
              _tmpEntriesList = __converters().toList(_tmp_2);
              final Blob _tmpBlob;
              final String _tmpOriginal;
              if (_cursor.isNull(_cursorIndexOfBloboriginal)) {
                _tmpOriginal = null;
              } else {
                _tmpOriginal = _cursor.getString(_cursorIndexOfBloboriginal);
              }
              final String _tmpOriginal2;
              if (_cursor.isNull(_cursorIndexOfBloboriginal2)) {
                _tmpOriginal2 = null;
              } else {
                _tmpOriginal2 = _cursor.getString(_cursorIndexOfBloboriginal2);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfBlobthumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfBlobthumbnail);
              }
              final String _tmpSmall;
              if (_cursor.isNull(_cursorIndexOfBlobsmall)) {
                _tmpSmall = null;
              } else {
                _tmpSmall = _cursor.getString(_cursorIndexOfBlobsmall);
              }
              final String _tmpSmall2;
              if (_cursor.isNull(_cursorIndexOfBlobsmall2)) {
                _tmpSmall2 = null;
              } else {
                _tmpSmall2 = _cursor.getString(_cursorIndexOfBlobsmall2);
              }
              final String _tmpMedium;
              if (_cursor.isNull(_cursorIndexOfBlobmedium)) {
                _tmpMedium = null;
              } else {
                _tmpMedium = _cursor.getString(_cursorIndexOfBlobmedium);
              }
              final String _tmpLarge;
              if (_cursor.isNull(_cursorIndexOfBloblarge)) {
                _tmpLarge = null;
              } else {
                _tmpLarge = _cursor.getString(_cursorIndexOfBloblarge);
              }
              final String _tmpPhotobookSize;
              if (_cursor.isNull(_cursorIndexOfBlobphotobookSize)) {
                _tmpPhotobookSize = null;
              } else {
                _tmpPhotobookSize = _cursor.getString(_cursorIndexOfBlobphotobookSize);
              }
              // Rebuilds the embedded Blob from its eight columns, passed in constructor order:
              // original, original2, thumbnail, small, small2, medium, large, photobookSize.
              _tmpBlob = new Blob(_tmpOriginal,_tmpOriginal2,_tmpThumbnail,_tmpSmall,_tmpSmall2,_tmpMedium,_tmpLarge,_tmpPhotobookSize);
              // The constructor takes the Blob before the entries list, the reverse of the column
              // order, so the argument order here must follow AlbumEntity's constructor rather
              // than the table.
              _result = new AlbumEntity(_tmpAlbumId,_tmpTimeStamp,_tmpLastUpdatedTimestamp,_tmpSortOrder,_tmpUserId,_tmpJournalId,_tmpName,_tmpDescription,_tmpDeleted,_tmpIsPublic,_tmpShareUrl,_tmpThemeId,_tmpPath,_tmpUrl,_tmpEarliestEntryId,_tmpLatestEntryId,_tmpPinnedTagEntryId,_tmpBlob,_tmpEntriesList);
            } else {
              _result = null;
            }
          } catch (Exception e) {
           // The inner catch only marks the span as failed and rethrows. The outer catch then
           // closes the cursor, finishes the span, releases the query and rethrows again.
           if (_sentryDbSpan != null) { 
             _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
             _sentryDbSpan.setThrowable(e);
           };
           throw e; }
        } catch (Throwable e) {
          // Cleanup on failure: the cursor and the pooled query are released even when a column
          // lookup or the conversion throws.
          _cursor.close();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
          _statement.release();
          throw e;
        }
        // Success path: close the cursor, finish the span with status OK and return the query to
        // the pool before handing back the result.
        _cursor.close();
        if (_sentryDbSpan != null) {
          _sentryDbSpan.finish(SpanStatus.OK);
        };
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Returns a PagingSource straight away, without suspending and without a Sentry span; the rows
  // are fetched later, page by page, by the paging library.
  @Override
  @NonNull
  public PagingSource<Integer, AlbumEntity> getAlbums(final long journalId) {
    // Limits results to one journal, leaves out rows flagged deleted or not public, and lists the
    // newest timeStamp first.
    final String _sql = "\n"
            + "            SELECT * FROM album\n"
            + "            WHERE journalId = ?\n"
            + "            AND deleted = 0\n"
            + "            AND isPublic = 1\n"
            + "            ORDER BY timeStamp DESC\n"
            + "        ";
    // The statement is bound once here, and the paging source reuses it as the base query for
    // every page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    // LimitOffsetPagingSource adds LIMIT and OFFSET to the base query for each page. It watches
    // the `album` table and invalidates itself when that table changes, so the pager has to
    // request a new source to see fresh data.
    return new LimitOffsetPagingSource<AlbumEntity>(_statement, __db, "album") {
      @Override
      @NonNull
      protected List<AlbumEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
        final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTimestamp");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(cursor, "journalId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "themeId");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfEarliestEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "earliestEntryId");
        final int _cursorIndexOfLatestEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "latestEntryId");
        final int _cursorIndexOfPinnedTagEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedTagEntryId");
        final int _cursorIndexOfEntriesList = CursorUtil.getColumnIndexOrThrow(cursor, "entriesList");
        final int _cursorIndexOfBloboriginal = CursorUtil.getColumnIndexOrThrow(cursor, "bloboriginal");
        final int _cursorIndexOfBloboriginal2 = CursorUtil.getColumnIndexOrThrow(cursor, "bloboriginal2");
        final int _cursorIndexOfBlobthumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "blobthumbnail");
        final int _cursorIndexOfBlobsmall = CursorUtil.getColumnIndexOrThrow(cursor, "blobsmall");
        final int _cursorIndexOfBlobsmall2 = CursorUtil.getColumnIndexOrThrow(cursor, "blobsmall2");
        final int _cursorIndexOfBlobmedium = CursorUtil.getColumnIndexOrThrow(cursor, "blobmedium");
        final int _cursorIndexOfBloblarge = CursorUtil.getColumnIndexOrThrow(cursor, "bloblarge");
        final int _cursorIndexOfBlobphotobookSize = CursorUtil.getColumnIndexOrThrow(cursor, "blobphotobookSize");
        // The list is sized to the page's row count up front, so adding items never needs to grow
        // it.
        final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(cursor.getCount());
        // Starting from before the first row, moveToNext visits each row of the page exactly once
        // and returns an empty list for an empty page.
        while (cursor.moveToNext()) {
          final AlbumEntity _item;
          final long _tmpAlbumId;
          _tmpAlbumId = cursor.getLong(_cursorIndexOfAlbumId);
          final long _tmpTimeStamp;
          _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
          final long _tmpLastUpdatedTimestamp;
          _tmpLastUpdatedTimestamp = cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
          final long _tmpSortOrder;
          _tmpSortOrder = cursor.getLong(_cursorIndexOfSortOrder);
          final long _tmpUserId;
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          final long _tmpJournalId;
          _tmpJournalId = cursor.getLong(_cursorIndexOfJournalId);
          final String _tmpName;
          _tmpName = cursor.getString(_cursorIndexOfName);
          final String _tmpDescription;
          _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          final boolean _tmpDeleted;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final String _tmpShareUrl;
          _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
          final long _tmpThemeId;
          _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
          final String _tmpPath;
          _tmpPath = cursor.getString(_cursorIndexOfPath);
          final String _tmpUrl;
          _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          final Long _tmpEarliestEntryId;
          if (cursor.isNull(_cursorIndexOfEarliestEntryId)) {
            _tmpEarliestEntryId = null;
          } else {
            _tmpEarliestEntryId = cursor.getLong(_cursorIndexOfEarliestEntryId);
          }
          final Long _tmpLatestEntryId;
          if (cursor.isNull(_cursorIndexOfLatestEntryId)) {
            _tmpLatestEntryId = null;
          } else {
            _tmpLatestEntryId = cursor.getLong(_cursorIndexOfLatestEntryId);
          }
          final Long _tmpPinnedTagEntryId;
          if (cursor.isNull(_cursorIndexOfPinnedTagEntryId)) {
            _tmpPinnedTagEntryId = null;
          } else {
            _tmpPinnedTagEntryId = cursor.getLong(_cursorIndexOfPinnedTagEntryId);
          }
          final List<Long> _tmpEntriesList;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfEntriesList);
          _tmpEntriesList = __converters().toList(_tmp_2);
          final Blob _tmpBlob;
          final String _tmpOriginal;
          if (cursor.isNull(_cursorIndexOfBloboriginal)) {
            _tmpOriginal = null;
          } else {
            _tmpOriginal = cursor.getString(_cursorIndexOfBloboriginal);
          }
          final String _tmpOriginal2;
          if (cursor.isNull(_cursorIndexOfBloboriginal2)) {
            _tmpOriginal2 = null;
          } else {
            _tmpOriginal2 = cursor.getString(_cursorIndexOfBloboriginal2);
          }
          final String _tmpThumbnail;
          if (cursor.isNull(_cursorIndexOfBlobthumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = cursor.getString(_cursorIndexOfBlobthumbnail);
          }
          final String _tmpSmall;
          if (cursor.isNull(_cursorIndexOfBlobsmall)) {
            _tmpSmall = null;
          } else {
            _tmpSmall = cursor.getString(_cursorIndexOfBlobsmall);
          }
          final String _tmpSmall2;
          if (cursor.isNull(_cursorIndexOfBlobsmall2)) {
            _tmpSmall2 = null;
          } else {
            _tmpSmall2 = cursor.getString(_cursorIndexOfBlobsmall2);
          }
          final String _tmpMedium;
          if (cursor.isNull(_cursorIndexOfBlobmedium)) {
            _tmpMedium = null;
          } else {
            _tmpMedium = cursor.getString(_cursorIndexOfBlobmedium);
          }
          final String _tmpLarge;
          if (cursor.isNull(_cursorIndexOfBloblarge)) {
            _tmpLarge = null;
          } else {
            _tmpLarge = cursor.getString(_cursorIndexOfBloblarge);
          }
          final String _tmpPhotobookSize;
          if (cursor.isNull(_cursorIndexOfBlobphotobookSize)) {
            _tmpPhotobookSize = null;
          } else {
            _tmpPhotobookSize = cursor.getString(_cursorIndexOfBlobphotobookSize);
          }
          _tmpBlob = new Blob(_tmpOriginal,_tmpOriginal2,_tmpThumbnail,_tmpSmall,_tmpSmall2,_tmpMedium,_tmpLarge,_tmpPhotobookSize);
          // The constructor argument order matches getAlbumById, with the Blob before the entries
          // list.
          _item = new AlbumEntity(_tmpAlbumId,_tmpTimeStamp,_tmpLastUpdatedTimestamp,_tmpSortOrder,_tmpUserId,_tmpJournalId,_tmpName,_tmpDescription,_tmpDeleted,_tmpIsPublic,_tmpShareUrl,_tmpThemeId,_tmpPath,_tmpUrl,_tmpEarliestEntryId,_tmpLatestEntryId,_tmpPinnedTagEntryId,_tmpBlob,_tmpEntriesList);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Suspending read of the newest lastUpdatedTimestamp across all albums, including deleted and
  // private ones. It returns null when the table is empty.
  @Override
  public Object getLastUpdatedTimeStamp(@NonNull final Continuation<? super Long> $completion) {
    // Sorting descending and keeping one row gives the maximum; for stored values 100, 250 and 180
    // the result is 250.
    final String _sql = "SELECT lastUpdatedTimestamp FROM album ORDER BY lastUpdatedTimestamp DESC LIMIT 1 ";
    // Needs no bound arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Long _result;
        try {
          try {
            // The query selects a single column, so position 0 is read directly instead of looking
            // a column up by name.
            if (_cursor.moveToFirst()) {
              final Long _tmp;
              // A NULL in the newest row is returned as null, just like an empty table.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
          } catch (Exception e) {
           if (_sentryDbSpan != null) { 
             _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
             _sentryDbSpan.setThrowable(e);
           };
           throw e; }
        } catch (Throwable e) {
          _cursor.close();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_sentryDbSpan != null) {
          _sentryDbSpan.finish(SpanStatus.OK);
        };
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Suspending bulk delete. The SQL is built fresh for each call because the number of
  // placeholders depends on how many ids are passed.
  @Override
  public Object deleteAlbums(@NonNull final List<Long> albumIds,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() { public Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = Sentry.getSpan();
    io.sentry.ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db.sql.room", "com.melmelin.data.database.dao.AlbumDao");
        };
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM album WHERE albumId IN (");
      final int _inputSize = albumIds.size();
      // Adds one placeholder per id. For example, three ids give "DELETE FROM album WHERE albumId
      // IN (?,?,?)".
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // Compiles a new statement on every call instead of using a shared one, since the SQL text
      // changes with the list size.
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      // Binds the ids in iteration order starting at index 1. Each element is unboxed from Long,
      // so a null element would throw NullPointerException before any delete runs.
      for (long _item : albumIds) {
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      __db.beginTransaction();
      try {
        // All matching rows go in one statement inside the transaction; ids that match nothing are
        // skipped without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.OK);
        };
        return Unit.INSTANCE;
      } catch (Exception e) {
       if (_sentryDbSpan != null) { 
         _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
         _sentryDbSpan.setThrowable(e);
       };
       throw e; } finally {
        __db.endTransaction();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish();
    };
      }
    } }, $completion);
  }

  // Lists the converter classes this DAO needs, so Room can check that the database supplies an
  // instance of each one.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(Converters.class);
  }

  // Lazily fetches the Converters instance that the database holds. The method is synchronized so
  // that threads binding or reading rows at the same moment see a single cached instance, which is
  // looked up only once.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }
}
