/*
 * Implements the pet data-access interface on top of a Room database. Writes go through two
 * statement adapters that the constructor builds once. Reads run SQL against the pet table and
 * rebuild each PetEntity column by column from a cursor. Each operation opens a Sentry child span
 * when a parent span is active, marks it OK or INTERNAL_ERROR with the exception, and finishes it.
 * Enum fields are stored as their constant names, the deleted flag as 0 or 1, and the avatar
 * object as four flat text columns. The private converters at the bottom translate the enum text
 * both ways. Suspending methods deliver their result through a Continuation, while the two Flow
 * methods re-run their query whenever the pet table changes.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.enumDatabaseTypes.PetSize;
import com.melmelin.data.database.enumDatabaseTypes.PetType;
import com.melmelin.data.database.enumDatabaseTypes.SexType;
import com.melmelin.data.database.tables.PetEntity;
import com.melmelin.data.database.types.UpdatePetEntity;
import com.melmelin.domain.model.Avatars;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All three fields are final and set once in the constructor. Query methods never share a
 * statement object: each call acquires its own RoomSQLiteQuery, binds it and later releases it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PetDao_Impl implements PetDao {
  // Database handle used to open transactions, run cursor queries and back both adapters; the
  // adapters capture this same instance when they are created.
  private final RoomDatabase __db;

  // Adapter shared by insertPet and insertPets. It binds the sixteen placeholders of its INSERT
  // statement from one PetEntity per execution.
  private final EntityInsertionAdapter<PetEntity> __insertionAdapterOfPetEntity;

  // Adapter used only by updatePet. It is typed on UpdatePetEntity rather than PetEntity, so the
  // update path takes a separate object whose fields the bind method reads one by one.
  private final EntityDeletionOrUpdateAdapter<UpdatePetEntity> __updateAdapterOfUpdatePetEntity;

  // Builds both adapters against the given database so they compile their statements on that
  // connection. The instance passed here must be the one the DAO's queries and transactions run
  // on, because every method below uses the __db field.
  public PetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The order of column names in createQuery must match the numeric indexes used in bind. Index
    // 1 is petId, index 2 is name, and so on up to index 16 for avatarsmall.
    this.__insertionAdapterOfPetEntity = new EntityInsertionAdapter<PetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint, such as an existing petId,
        // first deletes the stored row and then inserts this one. Inserting a known pet therefore
        // overwrites every column, and fields the entity leaves null become NULL in the table
        // rather than keeping their old values.
        return "INSERT OR REPLACE INTO `pet` (`petId`,`name`,`breed`,`species`,`adopt`,`size`,`sex`,`deleted`,`birthday`,`petJournalId`,`createdAt`,`updatedAt`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every placeholder receives a value: nullable fields are bound as SQL NULL instead of being
      // skipped. A placeholder left unbound would keep whatever the previous execution of the
      // shared statement put there.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PetEntity entity) {
        // petId has no null branch here. The read paths also take it as a plain long, so the
        // column is treated as never null on both sides.
        statement.bindLong(1, entity.getPetId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getBreed() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBreed());
        }
        if (entity.getSpecies() == null) {
          statement.bindNull(4);
        } else {
          // Species is written as its constant name through petTypeToString, so PetType.CAT is
          // stored as the text CAT. stringToPetType on the read side expects exactly that
          // spelling.
          final String _tmp = PetDao_Impl.this.petTypeToString(entity.getSpecies());
          statement.bindString(4, _tmp);
        }
        if (entity.getAdopt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAdopt());
        }
        if (entity.getSize() == null) {
          statement.bindNull(6);
        } else {
          // Size is written as text through petSizeToString. For example, PetSize.MEDIUM becomes
          // MEDIUM, the only spelling stringToPetSize accepts back.
          final String _tmp_1 = PetDao_Impl.this.petSizeToString(entity.getSize());
          statement.bindString(6, _tmp_1);
        }
        if (entity.getSex() == null) {
          statement.bindNull(7);
        } else {
          // Sex goes through sexTypeToString in the same way, so SexType.UNSURE is stored as
          // UNSURE.
          final String _tmp_2 = PetDao_Impl.this.sexTypeToString(entity.getSex());
          statement.bindString(7, _tmp_2);
        }
        // The Boolean is mapped to a nullable Integer first so that all three states survive: null
        // becomes NULL, true becomes 1 and false becomes 0.
        final Integer _tmp_3;
        if (entity.getDeleted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBirthday());
        }
        // petJournalId is written only on insert. The UPDATE statement below has no such column,
        // so this is the one place the journal link is set.
        if (entity.getPetJournalId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPetJournalId());
        }
        // createdAt and updatedAt are bound as long values when present; the code does not fix a
        // unit for them and passes them through unchanged.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUpdatedAt());
        }
        // The Avatars object is flattened into placeholders 13 to 16 in the order large, medium,
        // original, small, matching the column list. A null Avatars writes NULL into all four
        // columns, which is the pattern the read paths test to rebuild a null Avatars.
        final Avatars _tmpAvatars = entity.getAvatars();
        if (_tmpAvatars != null) {
          statement.bindString(13, _tmpAvatars.getLarge());
          statement.bindString(14, _tmpAvatars.getMedium());
          statement.bindString(15, _tmpAvatars.getOriginal());
          statement.bindString(16, _tmpAvatars.getSmall());
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }
    };
    // The update adapter writes the same fields as the insert adapter, without petJournalId, and
    // locates the row by the petId placed in the final placeholder.
    this.__updateAdapterOfUpdatePetEntity = new EntityDeletionOrUpdateAdapter<UpdatePetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and surface as an exception
        // from handle. Because petJournalId is missing from the SET list, an update keeps whatever
        // journal link the row already has.
        return "UPDATE OR ABORT `pet` SET `petId` = ?,`name` = ?,`breed` = ?,`species` = ?,`adopt` = ?,`size` = ?,`sex` = ?,`deleted` = ?,`birthday` = ?,`createdAt` = ?,`updatedAt` = ?,`avatarlarge` = ?,`avatarmedium` = ?,`avataroriginal` = ?,`avatarsmall` = ? WHERE `petId` = ?";
      }

      // The indexes follow the SET list, not the insert list. Because petJournalId is absent,
      // every field after birthday sits one position earlier than on insert: createdAt is 10 here
      // but 11 on insert, and avatarlarge is 12 here but 13 on insert.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UpdatePetEntity entity) {
        statement.bindLong(1, entity.getPetId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getBreed() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBreed());
        }
        if (entity.getSpecies() == null) {
          statement.bindNull(4);
        } else {
          final String _tmp = PetDao_Impl.this.petTypeToString(entity.getSpecies());
          statement.bindString(4, _tmp);
        }
        if (entity.getAdopt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAdopt());
        }
        if (entity.getSize() == null) {
          statement.bindNull(6);
        } else {
          final String _tmp_1 = PetDao_Impl.this.petSizeToString(entity.getSize());
          statement.bindString(6, _tmp_1);
        }
        if (entity.getSex() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp_2 = PetDao_Impl.this.sexTypeToString(entity.getSex());
          statement.bindString(7, _tmp_2);
        }
        // The deleted flag follows the same three-state mapping as insert, so an update can clear
        // the column back to NULL by passing a null Boolean.
        final Integer _tmp_3;
        if (entity.getDeleted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBirthday());
        }
        // createdAt is rewritten on every update from the UpdatePetEntity value. A null here
        // stores NULL over any earlier timestamp.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdatedAt());
        }
        // As on insert, the four avatar columns are written together, either all from the object
        // or all NULL.
        final Avatars _tmpAvatars = entity.getAvatars();
        if (_tmpAvatars != null) {
          statement.bindString(12, _tmpAvatars.getLarge());
          statement.bindString(13, _tmpAvatars.getMedium());
          statement.bindString(14, _tmpAvatars.getOriginal());
          statement.bindString(15, _tmpAvatars.getSmall());
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // petId is bound twice: once at index 1 for the SET clause and again at 16 for the WHERE
        // clause. With petId 7 the statement reads SET petId = 7 ... WHERE petId = 7, so the key
        // is rewritten to its own value and only the other columns change.
        statement.bindLong(16, entity.getPetId());
      }
    };
  }

  // Inserts one pet and delivers the row id that SQLite reports for the inserted row through the
  // continuation. With OR REPLACE, inserting an existing petId replaces that row instead of
  // failing.
  @Override
  public Object insertPet(final PetEntity petEntity, final Continuation<? super Long> $completion) {
    // The true flag marks this call as transactional work for CoroutinesRoom. The callable still
    // opens its own transaction explicitly below.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A child span is created only if Sentry has an active span on the current scope.
        // Otherwise the span variable stays null and every later span call is skipped by its null
        // check.
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        // The order matters here. The transaction opens before the insert, and
        // setTransactionSuccessful runs only after the insert returns. If the insert throws, that
        // call is skipped and endTransaction in the finally block rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPetEntity.insertAndReturnId(petEntity);
          __db.setTransactionSuccessful();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception e) {
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
            _sentry_tmpSpan2.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
        }
      }
    }, $completion);
  }

  // Inserts all given pets inside one transaction. A failure on any element rolls back the
  // elements written before it, so the batch is stored completely or not at all. The returned list
  // holds one row id per input entity, produced by insertAndReturnIdsList.
  @Override
  public Object insertPets(final List<PetEntity> petEntities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        __db.beginTransaction();
        try {
          // Each entity is bound and executed in turn on the shared insert statement, and the row
          // ids are collected in input order.
          final List<Long> _result = __insertionAdapterOfPetEntity.insertAndReturnIdsList(petEntities);
          __db.setTransactionSuccessful();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception e) {
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
            _sentry_tmpSpan2.setThrowable(e);
          }
          // The exception is rethrown after the span records it. The finally block then ends the
          // transaction without the success mark, which discards the partial batch.
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
        }
      }
    }, $completion);
  }

  // Updates the row whose petId matches updatePet and delivers the number of rows changed. That
  // count is 1 when such a pet exists and 0 when none does; a missing pet is not treated as an
  // error.
  @Override
  public Object updatePet(final UpdatePetEntity updatePet,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter, executes the statement and returns
          // how many rows it changed.
          final int _total = __updateAdapterOfUpdatePetEntity.handle(updatePet);
          __db.setTransactionSuccessful();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.OK);
          }
          return _total;
        } catch (java.lang.Exception e) {
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
            _sentry_tmpSpan2.setThrowable(e);
          }
          // A constraint violation caught by OR ABORT reaches this point, is recorded on the span
          // and rethrown. The transaction is then rolled back in finally.
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
        }
      }
    }, $completion);
  }

  // Reads every row of the pet table with no filter, so rows with deleted set to true are
  // included. An empty table yields an empty list, never null.
  @Override
  public Object getAllPets(final Continuation<? super List<PetEntity>> $completion) {
    // Columns are selected in a fixed order, with the four avatar columns first and the rest
    // aliased to their plain names. The cursor indexes hard-coded below depend on exactly this
    // order.
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `pet`.`petId` AS `petId`, `pet`.`name` AS `name`, `pet`.`breed` AS `breed`, `pet`.`species` AS `species`, `pet`.`adopt` AS `adopt`, `pet`.`size` AS `size`, `pet`.`sex` AS `sex`, `pet`.`deleted` AS `deleted`, `pet`.`birthday` AS `birthday`, `pet`.`petJournalId` AS `petJournalId`, `pet`.`createdAt` AS `createdAt`, `pet`.`updatedAt` AS `updatedAt` FROM pet";
    // The statement is taken from Room's pool with zero arguments. It must be released once the
    // cursor work is done, which both exit paths of the callable below do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute together with the callable,
    // tying the query to the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read, not transactional work. The query itself runs
    // only when CoroutinesRoom invokes the callable, not when getAllPets is called.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PetEntity>>() {
      @Override
      public List<PetEntity> call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<PetEntity> _result;
        try {
          try {
            // Fixed positions that mirror the SELECT list: avatarlarge is 0, avatarsmall is 3,
            // petId is 4, and updatedAt is 15. Reordering or adding a column in the SQL without
            // updating these numbers would read the wrong column.
            final int _cursorIndexOfLarge = 0;
            final int _cursorIndexOfMedium = 1;
            final int _cursorIndexOfOriginal = 2;
            final int _cursorIndexOfSmall = 3;
            final int _cursorIndexOfPetId = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfBreed = 6;
            final int _cursorIndexOfSpecies = 7;
            final int _cursorIndexOfAdopt = 8;
            final int _cursorIndexOfSize = 9;
            final int _cursorIndexOfSex = 10;
            final int _cursorIndexOfDeleted = 11;
            final int _cursorIndexOfBirthday = 12;
            final int _cursorIndexOfPetJournalId = 13;
            final int _cursorIndexOfCreatedAt = 14;
            final int _cursorIndexOfUpdatedAt = 15;
            // The list is presized to the cursor's row count before iteration, so adding items
            // does not need to grow it.
            _result = new ArrayList<PetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PetEntity _item;
              final long _tmpPetId;
              _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBreed;
              if (_cursor.isNull(_cursorIndexOfBreed)) {
                _tmpBreed = null;
              } else {
                _tmpBreed = _cursor.getString(_cursorIndexOfBreed);
              }
              // A NULL species stays null. Any other text goes through stringToPetType, which
              // throws for unknown text. Such a throw aborts the whole read through the catch
              // blocks below, and no partial list is returned.
              final PetType _tmpSpecies;
              if (_cursor.isNull(_cursorIndexOfSpecies)) {
                _tmpSpecies = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSpecies);
                _tmpSpecies = PetDao_Impl.this.stringToPetType(_tmp);
              }
              final String _tmpAdopt;
              if (_cursor.isNull(_cursorIndexOfAdopt)) {
                _tmpAdopt = null;
              } else {
                _tmpAdopt = _cursor.getString(_cursorIndexOfAdopt);
              }
              final PetSize _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSize);
                _tmpSize = PetDao_Impl.this.stringToPetSize(_tmp_1);
              }
              final SexType _tmpSex;
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmpSex = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                _tmpSex = PetDao_Impl.this.stringToSexType(_tmp_2);
              }
              // The deleted column is read as an Integer to keep NULL distinct. NULL gives null, 0
              // gives false, and any other value, such as 1 or 5, gives true.
              final Boolean _tmpDeleted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmpBirthday;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              final Avatars _tmpAvatars;
              final Long _tmpPetJournalId;
              if (_cursor.isNull(_cursorIndexOfPetJournalId)) {
                _tmpPetJournalId = null;
              } else {
                _tmpPetJournalId = _cursor.getLong(_cursorIndexOfPetJournalId);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // Avatars is rebuilt as null only when all four columns are NULL. If at least one
              // column has a value, an Avatars object is built from all four columns as read.
              if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpAvatars = null;
              } else {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              }
              // The constructor takes its arguments in a different order from the columns: avatars
              // sit between birthday and petJournalId. Any change to PetEntity's constructor has
              // to be mirrored here and in the other readers.
              _item = new PetEntity(_tmpPetId,_tmpName,_tmpBreed,_tmpSpecies,_tmpAdopt,_tmpSize,_tmpSex,_tmpDeleted,_tmpBirthday,_tmpAvatars,_tmpPetJournalId,_tmpCreatedAt,_tmpUpdatedAt);
              _result.add(_item);
            }
          } catch (java.lang.Exception e) {
            if (_sentry_tmpSpan2 != null) {
              _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentry_tmpSpan2.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
          _statement.release();
          throw e;
        }
        // On success the same cleanup runs in the same order, with the span finished as OK, and
        // only then is the built list returned.
        _cursor.close();
        if (_sentry_tmpSpan2 != null) {
          _sentry_tmpSpan2.finish(io.sentry.SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Delivers the pet with the given petId, or null when no row matches. If several rows matched,
  // only the first would be turned into an entity.
  @Override
  public Object getPet(final long petId, final Continuation<? super PetEntity> $completion) {
    final String _sql = "SELECT * FROM pet WHERE petId = ?";
    // One placeholder is reserved and bound right away on the calling thread, so the id is fixed
    // before the callable ever runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, petId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PetEntity>() {
      @Override
      public PetEntity call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final PetEntity _result;
        try {
          try {
            // Because the query uses SELECT *, columns are located by name. getColumnIndexOrThrow
            // throws if a name is absent instead of returning -1, so a schema without one of these
            // sixteen columns fails before any row is read.
            final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBreed = CursorUtil.getColumnIndexOrThrow(_cursor, "breed");
            final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
            final int _cursorIndexOfAdopt = CursorUtil.getColumnIndexOrThrow(_cursor, "adopt");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfPetJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "petJournalId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // moveToFirst returns false on an empty cursor, which takes the branch that yields
            // null instead of throwing.
            if (_cursor.moveToFirst()) {
              final long _tmpPetId;
              _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBreed;
              if (_cursor.isNull(_cursorIndexOfBreed)) {
                _tmpBreed = null;
              } else {
                _tmpBreed = _cursor.getString(_cursorIndexOfBreed);
              }
              final PetType _tmpSpecies;
              if (_cursor.isNull(_cursorIndexOfSpecies)) {
                _tmpSpecies = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSpecies);
                _tmpSpecies = PetDao_Impl.this.stringToPetType(_tmp);
              }
              final String _tmpAdopt;
              if (_cursor.isNull(_cursorIndexOfAdopt)) {
                _tmpAdopt = null;
              } else {
                _tmpAdopt = _cursor.getString(_cursorIndexOfAdopt);
              }
              final PetSize _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSize);
                _tmpSize = PetDao_Impl.this.stringToPetSize(_tmp_1);
              }
              final SexType _tmpSex;
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmpSex = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                _tmpSex = PetDao_Impl.this.stringToSexType(_tmp_2);
              }
              final Boolean _tmpDeleted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmpBirthday;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              final Avatars _tmpAvatars;
              final Long _tmpPetJournalId;
              if (_cursor.isNull(_cursorIndexOfPetJournalId)) {
                _tmpPetJournalId = null;
              } else {
                _tmpPetJournalId = _cursor.getLong(_cursorIndexOfPetJournalId);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // This uses the same all-four-NULL test as the list readers, so a pet inserted with
              // a null Avatars comes back with a null Avatars here too.
              if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpAvatars = null;
              } else {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              }
              _result = new PetEntity(_tmpPetId,_tmpName,_tmpBreed,_tmpSpecies,_tmpAdopt,_tmpSize,_tmpSex,_tmpDeleted,_tmpBirthday,_tmpAvatars,_tmpPetJournalId,_tmpCreatedAt,_tmpUpdatedAt);
            } else {
              // No row was found. Callers receive null through the continuation and must handle
              // it.
              _result = null;
            }
          } catch (java.lang.Exception e) {
            if (_sentry_tmpSpan2 != null) {
              _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentry_tmpSpan2.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
          _statement.release();
          throw e;
        }
        // The success path closes the cursor, finishes the span as OK and releases the pooled
        // statement before returning the single entity or null.
        _cursor.close();
        if (_sentry_tmpSpan2 != null) {
          _sentry_tmpSpan2.finish(io.sentry.SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Returns a Flow of the whole pet table that emits a fresh list on collection and again each
  // time Room reports a change to the pet table. It uses the same SQL and the same fixed column
  // positions as getAllPets.
  @Override
  public Flow<List<PetEntity>> getPetsFlow() {
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `pet`.`petId` AS `petId`, `pet`.`name` AS `name`, `pet`.`breed` AS `breed`, `pet`.`species` AS `species`, `pet`.`adopt` AS `adopt`, `pet`.`size` AS `size`, `pet`.`sex` AS `sex`, `pet`.`deleted` AS `deleted`, `pet`.`birthday` AS `birthday`, `pet`.`petJournalId` AS `petJournalId`, `pet`.`createdAt` AS `createdAt`, `pet`.`updatedAt` AS `updatedAt` FROM pet";
    // The statement is acquired once, when getPetsFlow is called, and reused for every re-run of
    // the query. Because of this, the callable does not release it after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables Room watches for this flow. A write to pet triggers a re-query,
    // while writes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pet"}, new Callable<List<PetEntity>>() {
      @Override
      public List<PetEntity> call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<PetEntity> _result;
        try {
          try {
            // These positions must match the SELECT list above in the same way as in getAllPets:
            // the avatar columns occupy 0 to 3 and the pet columns occupy 4 to 15.
            final int _cursorIndexOfLarge = 0;
            final int _cursorIndexOfMedium = 1;
            final int _cursorIndexOfOriginal = 2;
            final int _cursorIndexOfSmall = 3;
            final int _cursorIndexOfPetId = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfBreed = 6;
            final int _cursorIndexOfSpecies = 7;
            final int _cursorIndexOfAdopt = 8;
            final int _cursorIndexOfSize = 9;
            final int _cursorIndexOfSex = 10;
            final int _cursorIndexOfDeleted = 11;
            final int _cursorIndexOfBirthday = 12;
            final int _cursorIndexOfPetJournalId = 13;
            final int _cursorIndexOfCreatedAt = 14;
            final int _cursorIndexOfUpdatedAt = 15;
            _result = new ArrayList<PetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PetEntity _item;
              final long _tmpPetId;
              _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBreed;
              if (_cursor.isNull(_cursorIndexOfBreed)) {
                _tmpBreed = null;
              } else {
                _tmpBreed = _cursor.getString(_cursorIndexOfBreed);
              }
              final PetType _tmpSpecies;
              if (_cursor.isNull(_cursorIndexOfSpecies)) {
                _tmpSpecies = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSpecies);
                _tmpSpecies = PetDao_Impl.this.stringToPetType(_tmp);
              }
              final String _tmpAdopt;
              if (_cursor.isNull(_cursorIndexOfAdopt)) {
                _tmpAdopt = null;
              } else {
                _tmpAdopt = _cursor.getString(_cursorIndexOfAdopt);
              }
              final PetSize _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSize);
                _tmpSize = PetDao_Impl.this.stringToPetSize(_tmp_1);
              }
              final SexType _tmpSex;
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmpSex = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                _tmpSex = PetDao_Impl.this.stringToSexType(_tmp_2);
              }
              final Boolean _tmpDeleted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmpBirthday;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              final Avatars _tmpAvatars;
              final Long _tmpPetJournalId;
              if (_cursor.isNull(_cursorIndexOfPetJournalId)) {
                _tmpPetJournalId = null;
              } else {
                _tmpPetJournalId = _cursor.getLong(_cursorIndexOfPetJournalId);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpAvatars = null;
              } else {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              }
              _item = new PetEntity(_tmpPetId,_tmpName,_tmpBreed,_tmpSpecies,_tmpAdopt,_tmpSize,_tmpSex,_tmpDeleted,_tmpBirthday,_tmpAvatars,_tmpPetJournalId,_tmpCreatedAt,_tmpUpdatedAt);
              _result.add(_item);
            }
          } catch (java.lang.Exception e) {
            if (_sentry_tmpSpan2 != null) {
              _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentry_tmpSpan2.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // Unlike the one-shot reads, this failure path closes the cursor and finishes the span
          // but keeps the statement, because a later invalidation will run it again.
          _cursor.close();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
          throw e;
        }
        // The cursor is closed after each emission while the statement stays bound for the next
        // run. The span for this run is finished as OK.
        _cursor.close();
        if (_sentry_tmpSpan2 != null) {
          _sentry_tmpSpan2.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
      }

      // The pooled statement is released only when the callable object is garbage collected. How
      // long the statement stays held therefore depends on when the collector reclaims the
      // finished flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Delivers every pet whose petJournalId equals the argument. Pets with a NULL petJournalId never
  // match, because NULL = value is not true in SQL. No matches yield an empty list.
  @Override
  public Object getPetsInJournal(final long petJournalId,
      final Continuation<? super List<PetEntity>> $completion) {
    final String _sql = "SELECT * FROM pet WHERE petJournalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The journal id is bound once at call time. The suspending callable reads the statement as
    // already bound.
    _statement.bindLong(_argIndex, petJournalId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PetEntity>>() {
      @Override
      public List<PetEntity> call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<PetEntity> _result;
        try {
          try {
            final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBreed = CursorUtil.getColumnIndexOrThrow(_cursor, "breed");
            final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
            final int _cursorIndexOfAdopt = CursorUtil.getColumnIndexOrThrow(_cursor, "adopt");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfPetJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "petJournalId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // The readers from here on locate columns by name rather than by fixed position, since
            // SELECT * leaves the column order to the table definition.
            _result = new ArrayList<PetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PetEntity _item;
              final long _tmpPetId;
              _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBreed;
              if (_cursor.isNull(_cursorIndexOfBreed)) {
                _tmpBreed = null;
              } else {
                _tmpBreed = _cursor.getString(_cursorIndexOfBreed);
              }
              final PetType _tmpSpecies;
              if (_cursor.isNull(_cursorIndexOfSpecies)) {
                _tmpSpecies = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSpecies);
                _tmpSpecies = PetDao_Impl.this.stringToPetType(_tmp);
              }
              final String _tmpAdopt;
              if (_cursor.isNull(_cursorIndexOfAdopt)) {
                _tmpAdopt = null;
              } else {
                _tmpAdopt = _cursor.getString(_cursorIndexOfAdopt);
              }
              final PetSize _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSize);
                _tmpSize = PetDao_Impl.this.stringToPetSize(_tmp_1);
              }
              final SexType _tmpSex;
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmpSex = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                _tmpSex = PetDao_Impl.this.stringToSexType(_tmp_2);
              }
              final Boolean _tmpDeleted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmpBirthday;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              final Avatars _tmpAvatars;
              final Long _tmpPetJournalId;
              if (_cursor.isNull(_cursorIndexOfPetJournalId)) {
                _tmpPetJournalId = null;
              } else {
                _tmpPetJournalId = _cursor.getLong(_cursorIndexOfPetJournalId);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpAvatars = null;
              } else {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              }
              _item = new PetEntity(_tmpPetId,_tmpName,_tmpBreed,_tmpSpecies,_tmpAdopt,_tmpSize,_tmpSex,_tmpDeleted,_tmpBirthday,_tmpAvatars,_tmpPetJournalId,_tmpCreatedAt,_tmpUpdatedAt);
              _result.add(_item);
            }
          } catch (java.lang.Exception e) {
            if (_sentry_tmpSpan2 != null) {
              _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentry_tmpSpan2.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
          // The statement is released on the failure path too, because this one-shot read will not
          // run it again.
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_sentry_tmpSpan2 != null) {
          _sentry_tmpSpan2.finish(io.sentry.SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Emits the pets of one journal, and re-emits whenever the pet table changes, including writes
  // that do not touch this journal's rows. The bound journal id stays fixed for the life of the
  // flow.
  @Override
  public Flow<List<PetEntity>> getPetsInJournalFlow(final long petJournalId) {
    final String _sql = "SELECT * FROM pet WHERE petJournalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The journal id is bound into the statement that every re-run reuses. To watch a different
    // journal, call this method again.
    _statement.bindLong(_argIndex, petJournalId);
    // Only the pet table is observed, so a change confined to another table does not refresh this
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pet"}, new Callable<List<PetEntity>>() {
      @Override
      public List<PetEntity> call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<PetEntity> _result;
        try {
          try {
            final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBreed = CursorUtil.getColumnIndexOrThrow(_cursor, "breed");
            final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
            final int _cursorIndexOfAdopt = CursorUtil.getColumnIndexOrThrow(_cursor, "adopt");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfPetJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "petJournalId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            _result = new ArrayList<PetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PetEntity _item;
              final long _tmpPetId;
              _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBreed;
              if (_cursor.isNull(_cursorIndexOfBreed)) {
                _tmpBreed = null;
              } else {
                _tmpBreed = _cursor.getString(_cursorIndexOfBreed);
              }
              final PetType _tmpSpecies;
              if (_cursor.isNull(_cursorIndexOfSpecies)) {
                _tmpSpecies = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSpecies);
                _tmpSpecies = PetDao_Impl.this.stringToPetType(_tmp);
              }
              final String _tmpAdopt;
              if (_cursor.isNull(_cursorIndexOfAdopt)) {
                _tmpAdopt = null;
              } else {
                _tmpAdopt = _cursor.getString(_cursorIndexOfAdopt);
              }
              final PetSize _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSize);
                _tmpSize = PetDao_Impl.this.stringToPetSize(_tmp_1);
              }
              final SexType _tmpSex;
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmpSex = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                _tmpSex = PetDao_Impl.this.stringToSexType(_tmp_2);
              }
              final Boolean _tmpDeleted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmpBirthday;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              final Avatars _tmpAvatars;
              final Long _tmpPetJournalId;
              if (_cursor.isNull(_cursorIndexOfPetJournalId)) {
                _tmpPetJournalId = null;
              } else {
                _tmpPetJournalId = _cursor.getLong(_cursorIndexOfPetJournalId);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpAvatars = null;
              } else {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              }
              _item = new PetEntity(_tmpPetId,_tmpName,_tmpBreed,_tmpSpecies,_tmpAdopt,_tmpSize,_tmpSex,_tmpDeleted,_tmpBirthday,_tmpAvatars,_tmpPetJournalId,_tmpCreatedAt,_tmpUpdatedAt);
              _result.add(_item);
            }
          } catch (java.lang.Exception e) {
            if (_sentry_tmpSpan2 != null) {
              _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentry_tmpSpan2.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
          // The statement is kept here as in getPetsFlow; only the finalize method below gives it
          // back to the pool.
          throw e;
        }
        _cursor.close();
        if (_sentry_tmpSpan2 != null) {
          _sentry_tmpSpan2.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
      }

      // The statement is released when this callable is garbage collected, because re-runs of the
      // flow need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Delivers the pets linked to one entry through entry_pet_tag rows. The join yields one row per
  // matching tag row, so a pet tagged twice under the same entry appears twice in the list.
  @Override
  public Object getAllPetsInEntry(final long petEntryId,
      final Continuation<? super List<PetEntity>> $completion) {
    // pet.* restricts the result to the pet table's columns. The name lookups below therefore see
    // a single petId column, not the one from entry_pet_tag as well.
    final String _sql = "SELECT pet.* FROM pet JOIN entry_pet_tag ON pet.petId = entry_pet_tag.petId WHERE petEntryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, petEntryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PetEntity>>() {
      @Override
      public List<PetEntity> call() throws Exception {
        io.sentry.ISpan _sentry_tmpSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tmpSpan2 = null;
        if (_sentry_tmpSpan != null) {
          _sentry_tmpSpan2 = _sentry_tmpSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.PetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<PetEntity> _result;
        try {
          try {
            // Because only pet columns are selected, the same sixteen names used by the other
            // SELECT * readers resolve here. A missing one throws before iteration starts.
            final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBreed = CursorUtil.getColumnIndexOrThrow(_cursor, "breed");
            final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
            final int _cursorIndexOfAdopt = CursorUtil.getColumnIndexOrThrow(_cursor, "adopt");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfPetJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "petJournalId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            _result = new ArrayList<PetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PetEntity _item;
              final long _tmpPetId;
              _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBreed;
              if (_cursor.isNull(_cursorIndexOfBreed)) {
                _tmpBreed = null;
              } else {
                _tmpBreed = _cursor.getString(_cursorIndexOfBreed);
              }
              final PetType _tmpSpecies;
              if (_cursor.isNull(_cursorIndexOfSpecies)) {
                _tmpSpecies = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSpecies);
                _tmpSpecies = PetDao_Impl.this.stringToPetType(_tmp);
              }
              final String _tmpAdopt;
              if (_cursor.isNull(_cursorIndexOfAdopt)) {
                _tmpAdopt = null;
              } else {
                _tmpAdopt = _cursor.getString(_cursorIndexOfAdopt);
              }
              final PetSize _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSize);
                _tmpSize = PetDao_Impl.this.stringToPetSize(_tmp_1);
              }
              final SexType _tmpSex;
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmpSex = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                _tmpSex = PetDao_Impl.this.stringToSexType(_tmp_2);
              }
              final Boolean _tmpDeleted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmpBirthday;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              final Avatars _tmpAvatars;
              final Long _tmpPetJournalId;
              if (_cursor.isNull(_cursorIndexOfPetJournalId)) {
                _tmpPetJournalId = null;
              } else {
                _tmpPetJournalId = _cursor.getLong(_cursorIndexOfPetJournalId);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpAvatars = null;
              } else {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatars = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              }
              _item = new PetEntity(_tmpPetId,_tmpName,_tmpBreed,_tmpSpecies,_tmpAdopt,_tmpSize,_tmpSex,_tmpDeleted,_tmpBirthday,_tmpAvatars,_tmpPetJournalId,_tmpCreatedAt,_tmpUpdatedAt);
              _result.add(_item);
            }
          } catch (java.lang.Exception e) {
            if (_sentry_tmpSpan2 != null) {
              _sentry_tmpSpan2.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentry_tmpSpan2.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_sentry_tmpSpan2 != null) {
            _sentry_tmpSpan2.finish();
          }
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_sentry_tmpSpan2 != null) {
          _sentry_tmpSpan2.finish(io.sentry.SpanStatus.OK);
        }
        // The pooled statement is released before the list is returned, so this method holds no
        // statement once it completes.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Returns an empty list because this class needs no external type-converter classes. The enum
  // columns are handled by the private converter methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each PetType constant to its name as stored text, for example DOG to DOG. The default
  // branch is reached only if PetType gains a constant not listed here. In that case any write
  // carrying that species throws IllegalArgumentException.
  private String petTypeToString(@NonNull final PetType _value) {
    switch (_value) {
      case DOG: {
        return "DOG";
      }
      case CAT: {
        return "CAT";
      }
      case OTHER: {
        return "OTHER";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps PetSize to the stored text SMALL, MEDIUM or LARGE. An unlisted constant throws instead of
  // writing an unreadable value.
  private String petSizeToString(@NonNull final PetSize _value) {
    switch (_value) {
      case SMALL: {
        return "SMALL";
      }
      case MEDIUM: {
        return "MEDIUM";
      }
      case LARGE: {
        return "LARGE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps SexType to the stored text UNSURE, MALE or FEMALE. This must stay in step with
  // stringToSexType, or written rows could not be read back.
  private String sexTypeToString(@NonNull final SexType _value) {
    switch (_value) {
      case UNSURE: {
        return "UNSURE";
      }
      case MALE: {
        return "MALE";
      }
      case FEMALE: {
        return "FEMALE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Matching is exact and case-sensitive: the text CAT gives PetType.CAT, but cat or Cat throws
  // IllegalArgumentException. Callers check isNull before calling, because a switch on a null
  // String throws NullPointerException.
  private PetType stringToPetType(@NonNull final String _value) {
    switch (_value) {
      case "DOG": {
        return PetType.DOG;
      }
      case "CAT": {
        return PetType.CAT;
      }
      case "OTHER": {
        return PetType.OTHER;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Converts stored size text back to PetSize. Any text outside SMALL, MEDIUM and LARGE throws,
  // which fails the whole query that read it.
  private PetSize stringToPetSize(@NonNull final String _value) {
    switch (_value) {
      case "SMALL": {
        return PetSize.SMALL;
      }
      case "MEDIUM": {
        return PetSize.MEDIUM;
      }
      case "LARGE": {
        return PetSize.LARGE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Converts stored sex text back to SexType. As with the other readers, an unknown value throws,
  // and the surrounding query closes its cursor, finishes its span and rethrows.
  private SexType stringToSexType(@NonNull final String _value) {
    switch (_value) {
      case "UNSURE": {
        return SexType.UNSURE;
      }
      case "MALE": {
        return SexType.MALE;
      }
      case "FEMALE": {
        return SexType.FEMALE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
