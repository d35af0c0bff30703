/*
 * Stores and reads upload records in the pending_upload table on a Room database, turning each row
 * to and from a PendingUploadEntity with an optional embedded Media spread over nine media_
 * columns. The insert, update and delete calls run as suspending writes inside a transaction. The
 * three Flow queries re-run whenever pending_upload changes, and the two lookup queries run once.
 * Every database call opens a Sentry child span only when a parent span is active, marks it OK or
 * INTERNAL_ERROR and finishes it. Maps, Uri and LocalDate values go through one lazily fetched
 * Converters instance, and both enums are stored by their exact constant names.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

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

import com.melmelin.data.database.converters.Converters;
import com.melmelin.data.database.tables.EncodingJobStatus;
import com.melmelin.data.database.tables.PendingUploadEntity;
import com.melmelin.data.database.tables.UploadState;
import com.melmelin.domain.model.Media;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements PendingUploadDao over one RoomDatabase. The insertion adapter and the delete
 * statement are built once in the constructor and shared by every call. Read methods each acquire
 * their own query object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingUploadDao_Impl implements PendingUploadDao {
  // Database every query, transaction and type converter lookup goes through; also used to build
  // the adapter and shared statement.
  private final RoomDatabase __db;

  // Shared by insertPendingUploads and updatePendingUpload, so both write with INSERT OR REPLACE
  // and bind columns the same way.
  private final EntityInsertionAdapter<PendingUploadEntity> __insertionAdapterOfPendingUploadEntity;

  // One reusable DELETE statement; deletePendingUploadById acquires it, binds the id, runs it and
  // releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePendingUploadById;

  // Stays null until __converters() first asks the database for its Converters instance, then
  // holds that instance for all later calls.
  private Converters __converters;

  // Only builds the insertion adapter and the delete statement; no SQL runs until a DAO method is
  // called.
  public PendingUploadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingUploadEntity = new EntityInsertionAdapter<PendingUploadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. OR REPLACE means a row that
        // conflicts on a unique or primary-key constraint is deleted and this one is written in
        // its place. The 19 placeholders match the 19 listed columns in order, and bind() fills
        // them by that position.
        return "INSERT OR REPLACE INTO `pending_upload` (`id`,`batchId`,`journalId`,`clientRef`,`timeMap`,`sizeMap`,`uploadState`,`encodingJobStatus`,`uploadMetaData`,`entryId`,`media_id`,`media_label`,`media_uri`,`media_path`,`media_timestamp`,`media_mimeType`,`media_duration`,`media_date`,`media_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the 19 placeholders. Positions 1 to 10 are the upload fields and 11
      // to 19 the media fields, in the column order of the INSERT text, so a column added there
      // needs a matching bind here.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PendingUploadEntity entity) {
        // An id of 0 passes through here unchanged and becomes NULL only inside the SQL via
        // nullif; any other value is written as given.
        statement.bindLong(1, entity.getId());
        // batchId, the maps, uploadState and uploadMetaData are bound without a null check; only
        // clientRef, encodingJobStatus and entryId have NULL branches among the upload fields.
        statement.bindString(2, entity.getBatchId());
        statement.bindLong(3, entity.getJournalId());
        if (entity.getClientRef() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientRef());
        }
        // Both maps are turned into strings by the shared converter and stored as text; reads turn
        // them back with fromMapStringLong.
        statement.bindString(5, __converters().toMapStringLong(entity.getTimeMap()));
        statement.bindString(6, __converters().toMapStringLong(entity.getSizeMap()));
        // Writes the enum's constant name, such as RETRY_ENQUEUED, which is also the exact text
        // the count query compares against.
        statement.bindString(7, __PendingUpload_UploadState_enumToString(entity.getUploadState()));
        if (entity.getEncodingJobStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, __PendingUpload_EncodingJobStatus_enumToString(entity.getEncodingJobStatus()));
        }
        statement.bindString(9, entity.getUploadMetaData());
        if (entity.getEntryId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getEntryId());
        }
        // The Media object has no table of its own; its fields are spread into the media_ columns
        // of the same row.
        final Media _mediaItem = entity.getMediaItem();
        if (_mediaItem != null) {
          statement.bindLong(11, _mediaItem.getId());
          statement.bindString(12, _mediaItem.getLabel());
          // The converter result is checked for null and bound as NULL in that case, so a Media
          // whose Uri converts to null still saves.
          final String _tmp = __converters().fromUri(_mediaItem.getUri());
          if (_tmp == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp);
          }
          statement.bindString(14, _mediaItem.getPath());
          statement.bindLong(15, _mediaItem.getTimestamp());
          statement.bindString(16, _mediaItem.getMimeType());
          if (_mediaItem.getDuration() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _mediaItem.getDuration());
          }
          // The date is stored as converter text; on read, a null conversion result raises
          // IllegalStateException when media is present.
          final String _tmp_1 = __converters().toDateString(_mediaItem.getDate());
          if (_tmp_1 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_1);
          }
          statement.bindLong(19, _mediaItem.getSize());
        } else {
          // With no Media, all nine media columns are written as NULL. Reads treat a row whose
          // nine media columns are all NULL as having no media, so a null mediaItem comes back as
          // null.
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // DELETE that removes only the row whose id equals the bound value; it removes nothing if no
    // row matches.
    this.__preparedStmtOfDeletePendingUploadById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pending_upload WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction and returns one row id per entity, in list order. If
  // any insert throws, the transaction is not marked successful, so none of the rows are kept.
  @Override
  public Object insertPendingUploads(final List<PendingUploadEntity> pendingUploads,
      final Continuation<? super List<Long>> $completion) {
    // The true flag tells Room this block runs in a transaction, so it is dispatched to Room's
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // A child span is started only when Sentry already has an active span; otherwise _span
        // stays null and all span calls below are skipped.
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        // beginTransaction must come before the insert so that setTransactionSuccessful and
        // endTransaction cover every row written.
        __db.beginTransaction();
        try {
          // Each returned id is the SQLite row id of the written row; for an entity whose id was 0
          // it is the id the database picked.
          final List<Long> _result = __insertionAdapterOfPendingUploadEntity.insertAndReturnIdsList(pendingUploads);
          // Marking success before endTransaction is what commits the writes; reaching
          // endTransaction without this call rolls them back.
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          // The span records the failure and the exception is rethrown unchanged, so the caller's
          // coroutine sees the original error.
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // Runs on both paths: commits after success, rolls back after an exception, and then
          // closes the span.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Goes through the same INSERT OR REPLACE adapter, so a matching row is replaced as a whole
  // rather than changed field by field. An entity with id 0 is inserted as a new row, and the
  // returned Long is the row id that was written.
  @Override
  public Object updatePendingUpload(final PendingUploadEntity pendingUpload,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // insertAndReturnId writes a single entity; the Long it gives back is the row id of the
          // written row.
          final Long _result = __insertionAdapterOfPendingUploadEntity.insertAndReturnId(pendingUpload);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Deletes the row with this id inside a transaction and returns Unit. An id that matches no row
  // is not an error; the delete just affects zero rows.
  @Override
  public Object deletePendingUploadById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        // acquire hands out the shared statement, and the id is bound to its only placeholder
        // before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingUploadById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, but this method does not use
          // it.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
        // Releasing returns the statement so the next delete call can acquire it again.
        __preparedStmtOfDeletePendingUploadById.release(_stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Emits the full table as a list and emits again whenever pending_upload is written, because the
  // table name is passed to createFlow. An empty table emits an empty list.
  @Override
  public Flow<List<PendingUploadEntity>> getPendingUploadsFlow() {
    // The media columns come first and the upload columns are aliased to plain names, which is
    // what lets the fixed indices below be used instead of name lookups.
    final String _sql = "SELECT `media_id`, `media_label`, `media_uri`, `media_path`, `media_timestamp`, `media_mimeType`, `media_duration`, `media_date`, `media_size`, `pending_upload`.`id` AS `id`, `pending_upload`.`batchId` AS `batchId`, `pending_upload`.`journalId` AS `journalId`, `pending_upload`.`clientRef` AS `clientRef`, `pending_upload`.`timeMap` AS `timeMap`, `pending_upload`.`sizeMap` AS `sizeMap`, `pending_upload`.`uploadState` AS `uploadState`, `pending_upload`.`encodingJobStatus` AS `encodingJobStatus`, `pending_upload`.`uploadMetaData` AS `uploadMetaData`, `pending_upload`.`entryId` AS `entryId` FROM pending_upload";
    // Acquired once when the Flow is created and reused by every re-run of call(), so it is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction wraps the read; each re-run is a single query against the current
    // table contents.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pending_upload"}, new Callable<List<PendingUploadEntity>>() {
      @Override
      @NonNull
      public List<PendingUploadEntity> call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        // The last argument is null, so this query has no cancellation signal, unlike the
        // suspending reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the SELECT list: media columns first, then the upload columns.
          final int _cursorIndexOfId = 9;
          final int _cursorIndexOfBatchId = 10;
          final int _cursorIndexOfJournalId = 11;
          final int _cursorIndexOfClientRef = 12;
          final int _cursorIndexOfTimeMap = 13;
          final int _cursorIndexOfSizeMap = 14;
          final int _cursorIndexOfUploadState = 15;
          final int _cursorIndexOfEncodingJobStatus = 16;
          final int _cursorIndexOfUploadMetaData = 17;
          final int _cursorIndexOfEntryId = 18;
          final int _cursorIndexOfMediaId = 0;
          final int _cursorIndexOfMediaLabel = 1;
          final int _cursorIndexOfMediaUri = 2;
          final int _cursorIndexOfMediaPath = 3;
          final int _cursorIndexOfMediaTimestamp = 4;
          final int _cursorIndexOfMediaMimeType = 5;
          final int _cursorIndexOfMediaDuration = 6;
          final int _cursorIndexOfMediaDate = 7;
          final int _cursorIndexOfMediaSize = 8;
          // getCount sizes the list up front, so adding rows in the loop does not make the list
          // grow.
          final List<PendingUploadEntity> _result = new ArrayList<PendingUploadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingUploadEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBatchId;
            _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            final long _tmpJournalId;
            _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            final String _tmpClientRef;
            // clientRef is read with an isNull check because the write side may store NULL there.
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef = null;
            } else {
              _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
            }
            final Map<String, Long> _tmpTimeMap;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimeMap);
            // Each map column is read as text and parsed back with the converter that wrote it.
            _tmpTimeMap = __converters().fromMapStringLong(_tmp);
            final Map<String, Long> _tmpSizeMap;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSizeMap);
            _tmpSizeMap = __converters().fromMapStringLong(_tmp_1);
            final UploadState _tmpUploadState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUploadState);
            // uploadState text is mapped back by exact name; text that is none of the four names
            // makes the helper throw and the whole emission fails.
            _tmpUploadState = __PendingUpload_UploadState_stringToEnum(_tmp_2);
            final EncodingJobStatus _tmpEncodingJobStatus;
            if (_cursor.isNull(_cursorIndexOfEncodingJobStatus)) {
              _tmpEncodingJobStatus = null;
            } else {
              // NULL here means no encoding status and is kept as null; any other text must be one
              // of the six status names.
              _tmpEncodingJobStatus = __PendingUpload_EncodingJobStatus_stringToEnum(_cursor.getString(_cursorIndexOfEncodingJobStatus));
            }
            final String _tmpUploadMetaData;
            _tmpUploadMetaData = _cursor.getString(_cursorIndexOfUploadMetaData);
            final Long _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final Media _tmpMediaItem;
            // Builds a Media when any one of the nine media columns is non-NULL. For example, a
            // row with only media_id set still builds a Media, while a row with all nine NULL gets
            // a null mediaItem.
            if (!(_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfMediaLabel) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfMediaPath) && _cursor.isNull(_cursorIndexOfMediaTimestamp) && _cursor.isNull(_cursorIndexOfMediaMimeType) && _cursor.isNull(_cursorIndexOfMediaDuration) && _cursor.isNull(_cursorIndexOfMediaDate) && _cursor.isNull(_cursorIndexOfMediaSize))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfMediaId);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfMediaLabel);
              final Uri _tmpUri;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMediaUri)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfMediaUri);
              }
              // The Uri text may be NULL and is still passed to the converter, which decides what
              // a null string becomes.
              _tmpUri = __converters().toUri(_tmp_4);
              final String _tmpPath;
              _tmpPath = _cursor.getString(_cursorIndexOfMediaPath);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfMediaTimestamp);
              final String _tmpMimeType;
              _tmpMimeType = _cursor.getString(_cursorIndexOfMediaMimeType);
              final String _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getString(_cursorIndexOfMediaDuration);
              }
              final LocalDate _tmpDate;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMediaDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMediaDate);
              }
              // A Media row with a NULL or unconvertible date cannot be built, since the Media
              // constructor is given a non-null date.
              final LocalDate _tmp_6 = __converters().toDate(_tmp_5);
              if (_tmp_6 == null) {
                // Throwing here fails the whole list, not just this row, and the span records the
                // error.
                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
              } else {
                _tmpDate = _tmp_6;
              }
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfMediaSize);
              // Arguments are passed in the Media constructor's order, which differs from the
              // column order only in naming, not position.
              _tmpMediaItem = new Media(_tmpId_1,_tmpLabel,_tmpUri,_tmpPath,_tmpTimestamp,_tmpMimeType,_tmpDuration,_tmpDate,_tmpSize);
            } else {
              _tmpMediaItem = null;
            }
            // mediaItem is the seventh constructor argument, between sizeMap and uploadState,
            // which is not the order the columns are stored in.
            _item = new PendingUploadEntity(_tmpId,_tmpBatchId,_tmpJournalId,_tmpClientRef,_tmpTimeMap,_tmpSizeMap,_tmpMediaItem,_tmpUploadState,_tmpEncodingJobStatus,_tmpUploadMetaData,_tmpEntryId);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // The cursor is closed on both paths so a failed mapping does not leave it open between
          // emissions.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // The shared query object is released only when this Callable is garbage collected, since
      // any later table change may re-run call() with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs once and returns every row whose batchId equals the argument, in database order, or an
  // empty list when none match.
  @Override
  public Object getPendingUploadsByBatch(final String batchId,
      final Continuation<? super List<PendingUploadEntity>> $completion) {
    final String _sql = "SELECT * FROM pending_upload WHERE batchId = ?";
    // Acquired per call with one argument slot; it is released in the finally block once the query
    // is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, batchId);
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PendingUploadEntity>>() {
      @Override
      @NonNull
      public List<PendingUploadEntity> call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        // The cancellation signal is still passed as null here, so cancellation is handled by
        // CoroutinesRoom rather than by this cursor call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the query is SELECT *, each column is found by name; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
          final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
          final int _cursorIndexOfTimeMap = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMap");
          final int _cursorIndexOfSizeMap = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMap");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final int _cursorIndexOfEncodingJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingJobStatus");
          final int _cursorIndexOfUploadMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMetaData");
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "media_label");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
          final int _cursorIndexOfMediaTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "media_timestamp");
          final int _cursorIndexOfMediaMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_mimeType");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "media_date");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "media_size");
          // Rows are mapped exactly as in getPendingUploadsFlow, including the all-NULL media rule
          // and the non-null date check.
          final List<PendingUploadEntity> _result = new ArrayList<PendingUploadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingUploadEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBatchId;
            _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            final long _tmpJournalId;
            _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            final String _tmpClientRef;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef = null;
            } else {
              _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
            }
            final Map<String, Long> _tmpTimeMap;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimeMap);
            _tmpTimeMap = __converters().fromMapStringLong(_tmp);
            final Map<String, Long> _tmpSizeMap;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSizeMap);
            _tmpSizeMap = __converters().fromMapStringLong(_tmp_1);
            final UploadState _tmpUploadState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUploadState);
            _tmpUploadState = __PendingUpload_UploadState_stringToEnum(_tmp_2);
            final EncodingJobStatus _tmpEncodingJobStatus;
            if (_cursor.isNull(_cursorIndexOfEncodingJobStatus)) {
              _tmpEncodingJobStatus = null;
            } else {
              _tmpEncodingJobStatus = __PendingUpload_EncodingJobStatus_stringToEnum(_cursor.getString(_cursorIndexOfEncodingJobStatus));
            }
            final String _tmpUploadMetaData;
            _tmpUploadMetaData = _cursor.getString(_cursorIndexOfUploadMetaData);
            final Long _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final Media _tmpMediaItem;
            // Media is built when at least one media column is non-NULL, and left null when all
            // nine are NULL.
            if (!(_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfMediaLabel) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfMediaPath) && _cursor.isNull(_cursorIndexOfMediaTimestamp) && _cursor.isNull(_cursorIndexOfMediaMimeType) && _cursor.isNull(_cursorIndexOfMediaDuration) && _cursor.isNull(_cursorIndexOfMediaDate) && _cursor.isNull(_cursorIndexOfMediaSize))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfMediaId);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfMediaLabel);
              final Uri _tmpUri;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMediaUri)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfMediaUri);
              }
              _tmpUri = __converters().toUri(_tmp_4);
              final String _tmpPath;
              _tmpPath = _cursor.getString(_cursorIndexOfMediaPath);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfMediaTimestamp);
              final String _tmpMimeType;
              _tmpMimeType = _cursor.getString(_cursorIndexOfMediaMimeType);
              final String _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getString(_cursorIndexOfMediaDuration);
              }
              final LocalDate _tmpDate;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMediaDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMediaDate);
              }
              final LocalDate _tmp_6 = __converters().toDate(_tmp_5);
              if (_tmp_6 == null) {
                // A present Media with no date fails the whole call, so the list is never returned
                // partly built.
                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
              } else {
                _tmpDate = _tmp_6;
              }
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfMediaSize);
              _tmpMediaItem = new Media(_tmpId_1,_tmpLabel,_tmpUri,_tmpPath,_tmpTimestamp,_tmpMimeType,_tmpDuration,_tmpDate,_tmpSize);
            } else {
              _tmpMediaItem = null;
            }
            _item = new PendingUploadEntity(_tmpId,_tmpBatchId,_tmpJournalId,_tmpClientRef,_tmpTimeMap,_tmpSizeMap,_tmpMediaItem,_tmpUploadState,_tmpEncodingJobStatus,_tmpUploadMetaData,_tmpEntryId);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // Released after the cursor is closed and the span finished, since this query object is
          // not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs once and returns the entity with this id, or null when no row has it.
  @Override
  public Object getPendingUploadById(final long id,
      final Continuation<? super PendingUploadEntity> $completion) {
    final String _sql = "SELECT * FROM pending_upload WHERE id = ?";
    // One argument slot holds the id; the object is released in the finally block after a single
    // use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PendingUploadEntity>() {
      @Override
      @Nullable
      public PendingUploadEntity call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
          final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
          final int _cursorIndexOfTimeMap = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMap");
          final int _cursorIndexOfSizeMap = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMap");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final int _cursorIndexOfEncodingJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingJobStatus");
          final int _cursorIndexOfUploadMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMetaData");
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "media_label");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
          final int _cursorIndexOfMediaTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "media_timestamp");
          final int _cursorIndexOfMediaMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_mimeType");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "media_date");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "media_size");
          final PendingUploadEntity _result;
          // Only the first row is read; moveToFirst returning false means no row matched and the
          // result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBatchId;
            _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            final long _tmpJournalId;
            _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
            final String _tmpClientRef;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef = null;
            } else {
              _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
            }
            final Map<String, Long> _tmpTimeMap;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimeMap);
            _tmpTimeMap = __converters().fromMapStringLong(_tmp);
            final Map<String, Long> _tmpSizeMap;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSizeMap);
            _tmpSizeMap = __converters().fromMapStringLong(_tmp_1);
            final UploadState _tmpUploadState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUploadState);
            _tmpUploadState = __PendingUpload_UploadState_stringToEnum(_tmp_2);
            final EncodingJobStatus _tmpEncodingJobStatus;
            if (_cursor.isNull(_cursorIndexOfEncodingJobStatus)) {
              _tmpEncodingJobStatus = null;
            } else {
              _tmpEncodingJobStatus = __PendingUpload_EncodingJobStatus_stringToEnum(_cursor.getString(_cursorIndexOfEncodingJobStatus));
            }
            final String _tmpUploadMetaData;
            _tmpUploadMetaData = _cursor.getString(_cursorIndexOfUploadMetaData);
            final Long _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final Media _tmpMediaItem;
            if (!(_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfMediaLabel) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfMediaPath) && _cursor.isNull(_cursorIndexOfMediaTimestamp) && _cursor.isNull(_cursorIndexOfMediaMimeType) && _cursor.isNull(_cursorIndexOfMediaDuration) && _cursor.isNull(_cursorIndexOfMediaDate) && _cursor.isNull(_cursorIndexOfMediaSize))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfMediaId);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfMediaLabel);
              final Uri _tmpUri;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMediaUri)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfMediaUri);
              }
              _tmpUri = __converters().toUri(_tmp_4);
              final String _tmpPath;
              _tmpPath = _cursor.getString(_cursorIndexOfMediaPath);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfMediaTimestamp);
              final String _tmpMimeType;
              _tmpMimeType = _cursor.getString(_cursorIndexOfMediaMimeType);
              final String _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getString(_cursorIndexOfMediaDuration);
              }
              final LocalDate _tmpDate;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMediaDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMediaDate);
              }
              // Same rule as the list reads: media present with a null date raises
              // IllegalStateException instead of returning the entity.
              final LocalDate _tmp_6 = __converters().toDate(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
              } else {
                _tmpDate = _tmp_6;
              }
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfMediaSize);
              _tmpMediaItem = new Media(_tmpId_1,_tmpLabel,_tmpUri,_tmpPath,_tmpTimestamp,_tmpMimeType,_tmpDuration,_tmpDate,_tmpSize);
            } else {
              _tmpMediaItem = null;
            }
            _result = new PendingUploadEntity(_tmpId,_tmpBatchId,_tmpJournalId,_tmpClientRef,_tmpTimeMap,_tmpSizeMap,_tmpMediaItem,_tmpUploadState,_tmpEncodingJobStatus,_tmpUploadMetaData,_tmpEntryId);
          } else {
            // A missing row gives null, not an exception, which is why call() is marked Nullable.
            _result = null;
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits how many uploads are still active and re-emits after each write to pending_upload.
  @Override
  public Flow<Integer> getPendingUploadCount() {
    // With the four stored names, this counts only ENQUEUED and RETRY_ENQUEUED rows. For example,
    // 3 ENQUEUED, 1 RETRY_ENQUEUED and 2 COMPLETED rows give 4.
    final String _sql = "SELECT COUNT(*) FROM pending_upload WHERE uploadState != 'COMPLETED' AND uploadState != 'FAILURE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pending_upload"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an empty table, so moveToFirst normally succeeds and
          // reads 0 there.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback of 0 when the cursor has no row at all.
            _result = 0;
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // The count query object is kept for the Flow's life and released here, when the Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the batchId of every row and re-emits after writes to pending_upload. There is no
  // DISTINCT, so a batch with three uploads appears three times.
  @Override
  public Flow<List<String>> getBatchIds() {
    final String _sql = "SELECT batchId FROM pending_upload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pending_upload"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        io.sentry.ISpan _parent = Sentry.getSpan();
        final io.sentry.ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.PendingUploadDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One entry per row, taken from column 0, the only column selected.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Released only at collection for the same reason as the other Flows: later table changes
        // re-run call() with this query object.
        _statement.release();
      }
    });
  }

  // Names the one converter class the database must supply for this DAO, the same class
  // __converters() fetches.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(Converters.class);
  }

  // Fetches the Converters instance from the database on first use and caches it. synchronized
  // keeps two threads from fetching it at the same time.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Writes each UploadState as its constant name; the stringToEnum helper reverses this exactly,
  // and a constant not listed here throws IllegalArgumentException.
  private String __PendingUpload_UploadState_enumToString(@NonNull final UploadState _value) {
    switch (_value) {
      case ENQUEUED: return "ENQUEUED";
      case RETRY_ENQUEUED: return "RETRY_ENQUEUED";
      case COMPLETED: return "COMPLETED";
      case FAILURE: return "FAILURE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Same name-for-name mapping for the six EncodingJobStatus constants; callers handle a null
  // status before reaching here.
  private String __PendingUpload_EncodingJobStatus_enumToString(
      @NonNull final EncodingJobStatus _value) {
    switch (_value) {
      case ENQUEUED: return "ENQUEUED";
      case IN_PROGRESS: return "IN_PROGRESS";
      case COMPLETE: return "COMPLETE";
      case BAD_INPUT_FILE: return "BAD_INPUT_FILE";
      case ERROR: return "ERROR";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __PendingUpload_UploadState_enumToString by exact, case-sensitive match. For example,
  // "enqueued" in lowercase does not match and throws.
  private UploadState __PendingUpload_UploadState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ENQUEUED": return UploadState.ENQUEUED;
      case "RETRY_ENQUEUED": return UploadState.RETRY_ENQUEUED;
      case "COMPLETED": return UploadState.COMPLETED;
      case "FAILURE": return UploadState.FAILURE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the status mapping by exact name; any stored text outside the six names throws
  // IllegalArgumentException and fails the read that hit it.
  private EncodingJobStatus __PendingUpload_EncodingJobStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "ENQUEUED": return EncodingJobStatus.ENQUEUED;
      case "IN_PROGRESS": return EncodingJobStatus.IN_PROGRESS;
      case "COMPLETE": return EncodingJobStatus.COMPLETE;
      case "BAD_INPUT_FILE": return EncodingJobStatus.BAD_INPUT_FILE;
      case "ERROR": return EncodingJobStatus.ERROR;
      case "UNKNOWN": return EncodingJobStatus.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
