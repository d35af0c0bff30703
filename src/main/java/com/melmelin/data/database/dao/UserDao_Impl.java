/*
 * Stores one user record in a SQLite table named user through Room and reads it back as a
 * UserEntity. The constructor builds three statement adapters over the same RoomDatabase, and each
 * one turns entity fields into numbered bind arguments. One adapter inserts or replaces all thirty
 * columns, one rewrites a whole row, and one updates only the subscription columns matched by
 * userId. Each write runs in its own transaction on Room's coroutine executor, and both reads map
 * the first result row back column by column. Every database call gets a Sentry child span when a
 * parent span is active, and enum fields are stored as their constant names through the private
 * converters at the end.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType;
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment;
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion;
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType;
import com.melmelin.data.database.tables.UserEntity;
import com.melmelin.data.database.types.UpdateSubscriptionEntity;
import com.melmelin.domain.model.Avatars;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The single database shared by every adapter and query. The write methods begin transactions on
  // this instance, and those transactions cover the adapter statements because both use the same
  // object.
  private final RoomDatabase __db;

  // Writes a whole UserEntity with INSERT OR REPLACE. If a stored row already holds the same key,
  // that row is replaced instead of the insert failing.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Rewrites every column of the row whose userId matches the entity's. updateUser is its only
  // caller.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Touches only the userId, isSubscribedUser and hasMemoriesAccess columns. The other
  // twenty-seven columns of the matched row keep their stored values.
  private final EntityDeletionOrUpdateAdapter<UpdateSubscriptionEntity> __updateSubscriptionAsUserAdapter;

  // Builds the three adapters once. Each adapter takes its SQL from createQuery and reuses it, so
  // its bind method must fill exactly the placeholders that SQL declares, in the same order.
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the bind method below with the INSERT OR REPLACE statement in
    // createQuery. insertAndReturnId in insertUser drives both.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        // Placeholder positions are 1-based and follow the column list in createQuery: 1 is
        // userId, 2 is username, and so on up to 30 for avatarsmall. Reordering either side
        // without the other puts values into the wrong columns. userId is bound with a plain
        // bindLong and no null branch, so it is never bound as NULL.
        statement.bindLong(1, entity.getUserId());
        if (entity.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsername());
        }
        if (entity.getPublicUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPublicUsername());
        }
        if (entity.getEmailAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmailAddress());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFullName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLastName());
        }
        // Nullable Booleans pass through an Integer so that all three states survive storage: null
        // binds SQL NULL, true binds 1 and false binds 0. The same pattern repeats for
        // hasMemoriesAccess, isSubscribedUser and the three email flags. The query methods read
        // them back through the inverse mapping.
        final Integer _tmp;
        if (entity.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getHasMemoriesAccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getHasMemoriesAccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isSubscribedUser() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSubscribedUser() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        // Long timestamps are bound as raw numbers with no unit conversion, so whatever unit the
        // entity carries is stored unchanged.
        if (entity.getTimestamp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTimestamp());
        }
        if (entity.getLastUpdatedTimestamp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLastUpdatedTimestamp());
        }
        if (entity.getReferralCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReferralCode());
        }
        if (entity.getReferralUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReferralUrl());
        }
        // Enum fields are stored as their constant name, so DDMMYYYY is bound as the text
        // "DDMMYYYY". A null enum binds NULL and never reaches the converter, whose parameter is
        // marked NonNull.
        if (entity.getDateStyle() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_3 = __DateStyleType_enumToString(entity.getDateStyle());
          statement.bindString(15, _tmp_3);
        }
        if (entity.getEmailFrequencyOnNewComment() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_4 = __EmailFrequencyOnNewComment_enumToString(entity.getEmailFrequencyOnNewComment());
          statement.bindString(16, _tmp_4);
        }
        if (entity.getEmailFrequencyOnNewEmotion() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_5 = __EmailFrequencyOnNewEmotion_enumToString(entity.getEmailFrequencyOnNewEmotion());
          statement.bindString(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getEmailWeeklySummary() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getEmailWeeklySummary() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getEmailOptOut() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getEmailOptOut() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getEmailMarketingOptOut() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getEmailMarketingOptOut() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        if (entity.getMeasurementSystem() == null) {
          statement.bindNull(21);
        } else {
          final String _tmp_9 = __MeasurementSystemType_enumToString(entity.getMeasurementSystem());
          statement.bindString(21, _tmp_9);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUrl());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getUpdatedAt());
        }
        // countryCode is an Integer on the entity but is bound with bindLong, which widens it. The
        // query methods read it back with getInt.
        if (entity.getCountryCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getCountryCode());
        }
        if (entity.getCampaign() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getCampaign());
        }
        // The embedded Avatars value is spread over four avatar-prefixed columns. A null avatar
        // binds NULL into all four. A present avatar binds each size as a string, and the readers
        // test whether all four columns are NULL to tell an absent avatar from a present one.
        final Avatars _avatar = entity.getAvatar();
        if (_avatar != null) {
          statement.bindString(27, _avatar.getLarge());
          statement.bindString(28, _avatar.getMedium());
          statement.bindString(29, _avatar.getOriginal());
          statement.bindString(30, _avatar.getSmall());
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
      }

      @Override
      protected String createQuery() {
        // This column order fixes the meaning of each bind position above. The thirty question
        // marks must match the thirty bind calls one for one.
        return "INSERT OR REPLACE INTO `user` (`userId`,`username`,`publicUsername`,`emailAddress`,`firstName`,`fullName`,`lastName`,`deleted`,`hasMemoriesAccess`,`isSubscribedUser`,`timestamp`,`lastUpdatedTimestamp`,`referralCode`,`referralUrl`,`dateStyle`,`emailFrequencyOnNewComment`,`emailFrequencyOnNewEmotion`,`emailWeeklySummary`,`emailOptOut`,`emailMarketingOptOut`,`measurementSystem`,`url`,`createdAt`,`updatedAt`,`countryCode`,`campaign`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same thirty columns as the insertion adapter, in the same order, and then binds
    // userId again at position 31 for the WHERE clause.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        statement.bindLong(1, entity.getUserId());
        if (entity.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsername());
        }
        if (entity.getPublicUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPublicUsername());
        }
        if (entity.getEmailAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmailAddress());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFullName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLastName());
        }
        final Integer _tmp;
        if (entity.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getHasMemoriesAccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getHasMemoriesAccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isSubscribedUser() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSubscribedUser() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTimestamp());
        }
        if (entity.getLastUpdatedTimestamp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLastUpdatedTimestamp());
        }
        if (entity.getReferralCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReferralCode());
        }
        if (entity.getReferralUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReferralUrl());
        }
        if (entity.getDateStyle() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_3 = __DateStyleType_enumToString(entity.getDateStyle());
          statement.bindString(15, _tmp_3);
        }
        if (entity.getEmailFrequencyOnNewComment() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_4 = __EmailFrequencyOnNewComment_enumToString(entity.getEmailFrequencyOnNewComment());
          statement.bindString(16, _tmp_4);
        }
        if (entity.getEmailFrequencyOnNewEmotion() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_5 = __EmailFrequencyOnNewEmotion_enumToString(entity.getEmailFrequencyOnNewEmotion());
          statement.bindString(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getEmailWeeklySummary() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getEmailWeeklySummary() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getEmailOptOut() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getEmailOptOut() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getEmailMarketingOptOut() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getEmailMarketingOptOut() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        if (entity.getMeasurementSystem() == null) {
          statement.bindNull(21);
        } else {
          final String _tmp_9 = __MeasurementSystemType_enumToString(entity.getMeasurementSystem());
          statement.bindString(21, _tmp_9);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUrl());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getUpdatedAt());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getCountryCode());
        }
        if (entity.getCampaign() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getCampaign());
        }
        final Avatars _avatar = entity.getAvatar();
        if (_avatar != null) {
          statement.bindString(27, _avatar.getLarge());
          statement.bindString(28, _avatar.getMedium());
          statement.bindString(29, _avatar.getOriginal());
          statement.bindString(30, _avatar.getSmall());
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
        // Position 31 is the WHERE placeholder and takes the entity's own userId, so the row
        // updated is the one whose userId equals it. Position 1 rewrites that same column with the
        // same value.
        statement.bindLong(31, entity.getUserId());
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement and throw; the caller's
        // transaction then rolls back. When no row has this userId, nothing changes and handle
        // reports a count of zero.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`username` = ?,`publicUsername` = ?,`emailAddress` = ?,`firstName` = ?,`fullName` = ?,`lastName` = ?,`deleted` = ?,`hasMemoriesAccess` = ?,`isSubscribedUser` = ?,`timestamp` = ?,`lastUpdatedTimestamp` = ?,`referralCode` = ?,`referralUrl` = ?,`dateStyle` = ?,`emailFrequencyOnNewComment` = ?,`emailFrequencyOnNewEmotion` = ?,`emailWeeklySummary` = ?,`emailOptOut` = ?,`emailMarketingOptOut` = ?,`measurementSystem` = ?,`url` = ?,`createdAt` = ?,`updatedAt` = ?,`countryCode` = ?,`campaign` = ?,`avatarlarge` = ?,`avatarmedium` = ?,`avataroriginal` = ?,`avatarsmall` = ? WHERE `userId` = ?";
      }
    };
    // Lets a caller change the two access flags without loading and rewriting the whole user row.
    this.__updateSubscriptionAsUserAdapter = new EntityDeletionOrUpdateAdapter<UpdateSubscriptionEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final UpdateSubscriptionEntity entity) {
        statement.bindLong(1, entity.getUserId());
        // These flags become 1 or 0 through a conditional with no null branch. This adapter
        // therefore never writes SQL NULL into either column, unlike the full-entity adapters.
        statement.bindLong(2, entity.isSubscribedUser() ? 1L : 0L);
        statement.bindLong(3, entity.getHasMemoriesAccess() ? 1L : 0L);
        // The WHERE placeholder takes the same userId as position 1, so the statement targets the
        // row whose userId equals data's.
        statement.bindLong(4, entity.getUserId());
      }

      @Override
      protected String createQuery() {
        // Three SET columns plus one WHERE argument give the four bind positions above.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`isSubscribedUser` = ?,`hasMemoriesAccess` = ? WHERE `userId` = ?";
      }
    };
  }

  // Suspending insert. CoroutinesRoom.execute is called with inTransaction true and runs the
  // callable away from the caller's thread. It resumes $completion with the row id that
  // insertAndReturnId reports for the written row.
  @Override
  public Object insertUser(final UserEntity userEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Sentry.getSpan returns the span active for the current scope, or null when there is
        // none. A child span is only made in the non-null case, and every later span call is
        // guarded the same way. The op and description strings label that child span.
        ISpan _parent = Sentry.getSpan();;
        String _op = "db.sql.room";
        String _description = "com.melmelin.data.database.dao.UserDao";
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild(_op, _description);
        }
        // beginTransaction sits outside the try, so a failure to begin never reaches the finally
        // block and its endTransaction.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(userEntity);
          // Success is marked only after the insert returns. Any exception skips this line, and
          // endTransaction then rolls the write back.
          __db.setTransactionSuccessful();
          if (_span != null) {
            // The OK status is set before the finally block finishes the span, so a successful
            // insert is reported as such.
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          // The exception is rethrown unchanged after it is recorded on the span, so the
          // suspending caller sees the original failure.
          throw e;
        } finally {
          // endTransaction commits or rolls back depending on whether setTransactionSuccessful
          // ran. The span is finished after it, so the span's duration includes the commit or
          // rollback.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspending full-row update. It resumes with the number of rows the UPDATE changed, which is 0
  // when no stored row has the entity's userId.
  @Override
  public Object updateUser(final UserEntity userEntity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _parent = Sentry.getSpan();;
        String _op = "db.sql.room";
        String _description = "com.melmelin.data.database.dao.UserDao";
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild(_op, _description);
        }
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter, runs the UPDATE and returns the
          // number of affected rows.
          final int _result = __updateAdapterOfUserEntity.handle(userEntity);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspending partial update of the two subscription flags. It uses the same transaction and span
  // pattern as updateUser and resumes with the number of rows changed.
  @Override
  public Object updateUserSubscription(final UpdateSubscriptionEntity data,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _parent = Sentry.getSpan();;
        String _op = "db.sql.room";
        String _description = "com.melmelin.data.database.dao.UserDao";
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild(_op, _description);
        }
        __db.beginTransaction();
        try {
          // A count of 0 means no stored row has data's userId. In either case, no column outside
          // the three SET columns is changed.
          final int _result = __updateSubscriptionAsUserAdapter.handle(data);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspending single read. It resumes with the first row of the user table as a UserEntity, or
  // with null when the table has no rows. The query has no ORDER BY, so when several rows exist
  // the one returned is whichever SQLite yields first.
  @Override
  public Object getUser(final Continuation<? super UserEntity> $completion) {
    // The four avatar columns come first and the other twenty-six follow, each aliased to its own
    // name. The fixed indices below depend on this order, so adding or moving a column means
    // renumbering them.
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `user`.`userId` AS `userId`, `user`.`username` AS `username`, `user`.`publicUsername` AS `publicUsername`, `user`.`emailAddress` AS `emailAddress`, `user`.`firstName` AS `firstName`, `user`.`fullName` AS `fullName`, `user`.`lastName` AS `lastName`, `user`.`deleted` AS `deleted`, `user`.`hasMemoriesAccess` AS `hasMemoriesAccess`, `user`.`isSubscribedUser` AS `isSubscribedUser`, `user`.`timestamp` AS `timestamp`, `user`.`lastUpdatedTimestamp` AS `lastUpdatedTimestamp`, `user`.`referralCode` AS `referralCode`, `user`.`referralUrl` AS `referralUrl`, `user`.`dateStyle` AS `dateStyle`, `user`.`emailFrequencyOnNewComment` AS `emailFrequencyOnNewComment`, `user`.`emailFrequencyOnNewEmotion` AS `emailFrequencyOnNewEmotion`, `user`.`emailWeeklySummary` AS `emailWeeklySummary`, `user`.`emailOptOut` AS `emailOptOut`, `user`.`emailMarketingOptOut` AS `emailMarketingOptOut`, `user`.`measurementSystem` AS `measurementSystem`, `user`.`url` AS `url`, `user`.`createdAt` AS `createdAt`, `user`.`updatedAt` AS `updatedAt`, `user`.`countryCode` AS `countryCode`, `user`.`campaign` AS `campaign` FROM user LIMIT 1";
    // The second argument is the number of bind arguments, and this query has none. The statement
    // is taken from Room's shared pool and must be released once; both exit paths below release
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine interrupt the running query instead of waiting for it
    // to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false here, so this read opens no transaction, unlike the three writes
    // above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        ISpan _parent = Sentry.getSpan();;
        String _op = "db.sql.room";
        String _description = "com.melmelin.data.database.dao.UserDao";
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild(_op, _description);
        }
        // Runs the SELECT with the cancellation signal attached. It returns a cursor positioned
        // before the first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        final UserEntity _result;
        try {
          // The inner try records Exceptions on the span. The outer try catches any Throwable,
          // closes the cursor, finishes the span and releases the statement before rethrowing, so
          // these are freed on the failure path as well.
          try {
            // Column indices follow the order of the SELECT list.
            final int _cursorIndexOfAvatarlarge = 0;
            final int _cursorIndexOfAvatarmedium = 1;
            final int _cursorIndexOfAvataroriginal = 2;
            final int _cursorIndexOfAvatarsmall = 3;
            final int _cursorIndexOfUserId = 4;
            final int _cursorIndexOfUsername = 5;
            final int _cursorIndexOfPublicUsername = 6;
            final int _cursorIndexOfEmailAddress = 7;
            final int _cursorIndexOfFirstName = 8;
            final int _cursorIndexOfFullName = 9;
            final int _cursorIndexOfLastName = 10;
            final int _cursorIndexOfDeleted = 11;
            final int _cursorIndexOfHasMemoriesAccess = 12;
            final int _cursorIndexOfIsSubscribedUser = 13;
            final int _cursorIndexOfTimestamp = 14;
            final int _cursorIndexOfLastUpdatedTimestamp = 15;
            final int _cursorIndexOfReferralCode = 16;
            final int _cursorIndexOfReferralUrl = 17;
            final int _cursorIndexOfDateStyle = 18;
            final int _cursorIndexOfEmailFrequencyOnNewComment = 19;
            final int _cursorIndexOfEmailFrequencyOnNewEmotion = 20;
            final int _cursorIndexOfEmailWeeklySummary = 21;
            final int _cursorIndexOfEmailOptOut = 22;
            final int _cursorIndexOfEmailMarketingOptOut = 23;
            final int _cursorIndexOfMeasurementSystem = 24;
            final int _cursorIndexOfUrl = 25;
            final int _cursorIndexOfCreatedAt = 26;
            final int _cursorIndexOfUpdatedAt = 27;
            final int _cursorIndexOfCountryCode = 28;
            final int _cursorIndexOfCampaign = 29;
            // moveToFirst returns false on an empty result, which leads to the null result below.
            // Only the first row is ever read.
            if(_cursor.moveToFirst()) {
              final long _tmpUserId;
              // userId is read without a null check because the entity holds it as a primitive
              // long.
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpUsername;
              // Text columns map SQL NULL to null explicitly rather than relying on getString, so
              // a nullable field stays null after a round trip.
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpPublicUsername;
              if (_cursor.isNull(_cursorIndexOfPublicUsername)) {
                _tmpPublicUsername = null;
              } else {
                _tmpPublicUsername = _cursor.getString(_cursorIndexOfPublicUsername);
              }
              final String _tmpEmailAddress;
              if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                _tmpEmailAddress = null;
              } else {
                _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpFullName;
              if (_cursor.isNull(_cursorIndexOfFullName)) {
                _tmpFullName = null;
              } else {
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              // Boolean columns reverse the binding rule: SQL NULL gives null, 0 gives false and
              // any other integer gives true. A stored 2, for example, reads back as true.
              final Boolean _tmpDeleted;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp != 0;
              }
              final Boolean _tmpHasMemoriesAccess;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfHasMemoriesAccess)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasMemoriesAccess);
              }
              if (_tmp_1 == null) {
                _tmpHasMemoriesAccess = null;
              } else {
                _tmpHasMemoriesAccess = _tmp_1 != 0;
              }
              final Boolean _tmpIsSubscribedUser;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsSubscribedUser)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribedUser);
              }
              if (_tmp_2 == null) {
                _tmpIsSubscribedUser = null;
              } else {
                _tmpIsSubscribedUser = _tmp_2 != 0;
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Long _tmpLastUpdatedTimestamp;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
                _tmpLastUpdatedTimestamp = null;
              } else {
                _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
              }
              final String _tmpReferralCode;
              if (_cursor.isNull(_cursorIndexOfReferralCode)) {
                _tmpReferralCode = null;
              } else {
                _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
              }
              final String _tmpReferralUrl;
              if (_cursor.isNull(_cursorIndexOfReferralUrl)) {
                _tmpReferralUrl = null;
              } else {
                _tmpReferralUrl = _cursor.getString(_cursorIndexOfReferralUrl);
              }
              // A non-null enum column goes to the string converter, which throws
              // IllegalArgumentException for any text other than the known constant names. The
              // catch below records that exception on the span and rethrows it to the caller, so
              // the whole read fails.
              final DateStyleType _tmpDateStyle;
              if (_cursor.isNull(_cursorIndexOfDateStyle)) {
                _tmpDateStyle = null;
              } else {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDateStyle);
                _tmpDateStyle = __DateStyleType_stringToEnum(_tmp_3);
              }
              final EmailFrequencyOnNewComment _tmpEmailFrequencyOnNewComment;
              if (_cursor.isNull(_cursorIndexOfEmailFrequencyOnNewComment)) {
                _tmpEmailFrequencyOnNewComment = null;
              } else {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfEmailFrequencyOnNewComment);
                _tmpEmailFrequencyOnNewComment = __EmailFrequencyOnNewComment_stringToEnum(_tmp_4);
              }
              final EmailFrequencyOnNewEmotion _tmpEmailFrequencyOnNewEmotion;
              if (_cursor.isNull(_cursorIndexOfEmailFrequencyOnNewEmotion)) {
                _tmpEmailFrequencyOnNewEmotion = null;
              } else {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfEmailFrequencyOnNewEmotion);
                _tmpEmailFrequencyOnNewEmotion = __EmailFrequencyOnNewEmotion_stringToEnum(_tmp_5);
              }
              final Boolean _tmpEmailWeeklySummary;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfEmailWeeklySummary)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfEmailWeeklySummary);
              }
              if (_tmp_6 == null) {
                _tmpEmailWeeklySummary = null;
              } else {
                _tmpEmailWeeklySummary = _tmp_6 != 0;
              }
              final Boolean _tmpEmailOptOut;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfEmailOptOut)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfEmailOptOut);
              }
              if (_tmp_7 == null) {
                _tmpEmailOptOut = null;
              } else {
                _tmpEmailOptOut = _tmp_7 != 0;
              }
              final Boolean _tmpEmailMarketingOptOut;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfEmailMarketingOptOut)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfEmailMarketingOptOut);
              }
              if (_tmp_8 == null) {
                _tmpEmailMarketingOptOut = null;
              } else {
                _tmpEmailMarketingOptOut = _tmp_8 != 0;
              }
              final MeasurementSystemType _tmpMeasurementSystem;
              if (_cursor.isNull(_cursorIndexOfMeasurementSystem)) {
                _tmpMeasurementSystem = null;
              } else {
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfMeasurementSystem);
                _tmpMeasurementSystem = __MeasurementSystemType_stringToEnum(_tmp_9);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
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
              // The value is written with bindLong but read here with getInt, so it comes back as
              // an int.
              final Integer _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
              }
              final String _tmpCampaign;
              if (_cursor.isNull(_cursorIndexOfCampaign)) {
                _tmpCampaign = null;
              } else {
                _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
              }
              final Avatars _tmpAvatar;
              // An Avatars object is built when at least one of the four columns is non-null; only
              // when all four are NULL is the avatar null. This matches the write side, which
              // binds four NULLs for a missing avatar.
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
              }  else  {
                _tmpAvatar = null;
              }
              // Arguments follow the UserEntity constructor, which takes the avatar sixth, after
              // firstName. That differs from the SELECT's column order.
              _result = new UserEntity(_tmpUserId,_tmpUsername,_tmpPublicUsername,_tmpEmailAddress,_tmpFirstName,_tmpAvatar,_tmpFullName,_tmpLastName,_tmpDeleted,_tmpHasMemoriesAccess,_tmpIsSubscribedUser,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpReferralCode,_tmpReferralUrl,_tmpDateStyle,_tmpEmailFrequencyOnNewComment,_tmpEmailFrequencyOnNewEmotion,_tmpEmailWeeklySummary,_tmpEmailOptOut,_tmpEmailMarketingOptOut,_tmpMeasurementSystem,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpCountryCode,_tmpCampaign);
            } else {
              // An empty table gives null rather than an exception, so callers must handle a
              // missing user.
              _result = null;
            }
          } catch (Exception e) {
            // Only Exceptions reach this handler. It marks the span as failed and attaches the
            // thrown object, and the rethrow then reaches the outer Throwable handler for cleanup.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // On failure the span is finished without a new status. It keeps the INTERNAL_ERROR
          // already set whenever the failure was an Exception.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // getUser acquires a new pooled statement on every call, so this failure path returns
          // it, just as the success path below does.
          _statement.release();
          throw e;
        }
        // On the success path the cursor is closed, the span is finished with OK and the statement
        // goes back to the pool. The entity, or null, is then returned.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Returns a Flow that runs the same single-row read when collected. It runs the read again each
  // time Room reports that the user table changed, and emits null while the table is empty.
  @Override
  public Flow<UserEntity> getUserFlow() {
    // Same query as getUser, so the column indices and mapping below must change together with
    // those in getUser.
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `user`.`userId` AS `userId`, `user`.`username` AS `username`, `user`.`publicUsername` AS `publicUsername`, `user`.`emailAddress` AS `emailAddress`, `user`.`firstName` AS `firstName`, `user`.`fullName` AS `fullName`, `user`.`lastName` AS `lastName`, `user`.`deleted` AS `deleted`, `user`.`hasMemoriesAccess` AS `hasMemoriesAccess`, `user`.`isSubscribedUser` AS `isSubscribedUser`, `user`.`timestamp` AS `timestamp`, `user`.`lastUpdatedTimestamp` AS `lastUpdatedTimestamp`, `user`.`referralCode` AS `referralCode`, `user`.`referralUrl` AS `referralUrl`, `user`.`dateStyle` AS `dateStyle`, `user`.`emailFrequencyOnNewComment` AS `emailFrequencyOnNewComment`, `user`.`emailFrequencyOnNewEmotion` AS `emailFrequencyOnNewEmotion`, `user`.`emailWeeklySummary` AS `emailWeeklySummary`, `user`.`emailOptOut` AS `emailOptOut`, `user`.`emailMarketingOptOut` AS `emailMarketingOptOut`, `user`.`measurementSystem` AS `measurementSystem`, `user`.`url` AS `url`, `user`.`createdAt` AS `createdAt`, `user`.`updatedAt` AS `updatedAt`, `user`.`countryCode` AS `countryCode`, `user`.`campaign` AS `campaign` FROM user LIMIT 1";
    // One statement serves every run of this flow. It is therefore not released after each
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what Room watches for invalidation. A write to user, including through
    // the adapters above, triggers a new query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        ISpan _parent = Sentry.getSpan();;
        String _op = "db.sql.room";
        String _description = "com.melmelin.data.database.dao.UserDao";
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild(_op, _description);
        }
        // Unlike getUser, this query gets no cancellation signal; null is passed in its place.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final UserEntity _result;
        try {
          try {
            // Column indices follow the order of the SELECT list.
            final int _cursorIndexOfAvatarlarge = 0;
            final int _cursorIndexOfAvatarmedium = 1;
            final int _cursorIndexOfAvataroriginal = 2;
            final int _cursorIndexOfAvatarsmall = 3;
            final int _cursorIndexOfUserId = 4;
            final int _cursorIndexOfUsername = 5;
            final int _cursorIndexOfPublicUsername = 6;
            final int _cursorIndexOfEmailAddress = 7;
            final int _cursorIndexOfFirstName = 8;
            final int _cursorIndexOfFullName = 9;
            final int _cursorIndexOfLastName = 10;
            final int _cursorIndexOfDeleted = 11;
            final int _cursorIndexOfHasMemoriesAccess = 12;
            final int _cursorIndexOfIsSubscribedUser = 13;
            final int _cursorIndexOfTimestamp = 14;
            final int _cursorIndexOfLastUpdatedTimestamp = 15;
            final int _cursorIndexOfReferralCode = 16;
            final int _cursorIndexOfReferralUrl = 17;
            final int _cursorIndexOfDateStyle = 18;
            final int _cursorIndexOfEmailFrequencyOnNewComment = 19;
            final int _cursorIndexOfEmailFrequencyOnNewEmotion = 20;
            final int _cursorIndexOfEmailWeeklySummary = 21;
            final int _cursorIndexOfEmailOptOut = 22;
            final int _cursorIndexOfEmailMarketingOptOut = 23;
            final int _cursorIndexOfMeasurementSystem = 24;
            final int _cursorIndexOfUrl = 25;
            final int _cursorIndexOfCreatedAt = 26;
            final int _cursorIndexOfUpdatedAt = 27;
            final int _cursorIndexOfCountryCode = 28;
            final int _cursorIndexOfCampaign = 29;
            if(_cursor.moveToFirst()) {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpPublicUsername;
              if (_cursor.isNull(_cursorIndexOfPublicUsername)) {
                _tmpPublicUsername = null;
              } else {
                _tmpPublicUsername = _cursor.getString(_cursorIndexOfPublicUsername);
              }
              final String _tmpEmailAddress;
              if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                _tmpEmailAddress = null;
              } else {
                _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpFullName;
              if (_cursor.isNull(_cursorIndexOfFullName)) {
                _tmpFullName = null;
              } else {
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final Boolean _tmpDeleted;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp != 0;
              }
              final Boolean _tmpHasMemoriesAccess;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfHasMemoriesAccess)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasMemoriesAccess);
              }
              if (_tmp_1 == null) {
                _tmpHasMemoriesAccess = null;
              } else {
                _tmpHasMemoriesAccess = _tmp_1 != 0;
              }
              final Boolean _tmpIsSubscribedUser;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsSubscribedUser)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribedUser);
              }
              if (_tmp_2 == null) {
                _tmpIsSubscribedUser = null;
              } else {
                _tmpIsSubscribedUser = _tmp_2 != 0;
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Long _tmpLastUpdatedTimestamp;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
                _tmpLastUpdatedTimestamp = null;
              } else {
                _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
              }
              final String _tmpReferralCode;
              if (_cursor.isNull(_cursorIndexOfReferralCode)) {
                _tmpReferralCode = null;
              } else {
                _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
              }
              final String _tmpReferralUrl;
              if (_cursor.isNull(_cursorIndexOfReferralUrl)) {
                _tmpReferralUrl = null;
              } else {
                _tmpReferralUrl = _cursor.getString(_cursorIndexOfReferralUrl);
              }
              final DateStyleType _tmpDateStyle;
              if (_cursor.isNull(_cursorIndexOfDateStyle)) {
                _tmpDateStyle = null;
              } else {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDateStyle);
                _tmpDateStyle = __DateStyleType_stringToEnum(_tmp_3);
              }
              final EmailFrequencyOnNewComment _tmpEmailFrequencyOnNewComment;
              if (_cursor.isNull(_cursorIndexOfEmailFrequencyOnNewComment)) {
                _tmpEmailFrequencyOnNewComment = null;
              } else {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfEmailFrequencyOnNewComment);
                _tmpEmailFrequencyOnNewComment = __EmailFrequencyOnNewComment_stringToEnum(_tmp_4);
              }
              final EmailFrequencyOnNewEmotion _tmpEmailFrequencyOnNewEmotion;
              if (_cursor.isNull(_cursorIndexOfEmailFrequencyOnNewEmotion)) {
                _tmpEmailFrequencyOnNewEmotion = null;
              } else {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfEmailFrequencyOnNewEmotion);
                _tmpEmailFrequencyOnNewEmotion = __EmailFrequencyOnNewEmotion_stringToEnum(_tmp_5);
              }
              final Boolean _tmpEmailWeeklySummary;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfEmailWeeklySummary)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfEmailWeeklySummary);
              }
              if (_tmp_6 == null) {
                _tmpEmailWeeklySummary = null;
              } else {
                _tmpEmailWeeklySummary = _tmp_6 != 0;
              }
              final Boolean _tmpEmailOptOut;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfEmailOptOut)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfEmailOptOut);
              }
              if (_tmp_7 == null) {
                _tmpEmailOptOut = null;
              } else {
                _tmpEmailOptOut = _tmp_7 != 0;
              }
              final Boolean _tmpEmailMarketingOptOut;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfEmailMarketingOptOut)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfEmailMarketingOptOut);
              }
              if (_tmp_8 == null) {
                _tmpEmailMarketingOptOut = null;
              } else {
                _tmpEmailMarketingOptOut = _tmp_8 != 0;
              }
              final MeasurementSystemType _tmpMeasurementSystem;
              if (_cursor.isNull(_cursorIndexOfMeasurementSystem)) {
                _tmpMeasurementSystem = null;
              } else {
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfMeasurementSystem);
                _tmpMeasurementSystem = __MeasurementSystemType_stringToEnum(_tmp_9);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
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
              final Integer _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
              }
              final String _tmpCampaign;
              if (_cursor.isNull(_cursorIndexOfCampaign)) {
                _tmpCampaign = null;
              } else {
                _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
              }
              final Avatars _tmpAvatar;
              // The avatar rule is the same as in getUser: it is null only when all four avatar
              // columns are NULL.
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
              }  else  {
                _tmpAvatar = null;
              }
              _result = new UserEntity(_tmpUserId,_tmpUsername,_tmpPublicUsername,_tmpEmailAddress,_tmpFirstName,_tmpAvatar,_tmpFullName,_tmpLastName,_tmpDeleted,_tmpHasMemoriesAccess,_tmpIsSubscribedUser,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpReferralCode,_tmpReferralUrl,_tmpDateStyle,_tmpEmailFrequencyOnNewComment,_tmpEmailFrequencyOnNewEmotion,_tmpEmailWeeklySummary,_tmpEmailOptOut,_tmpEmailMarketingOptOut,_tmpMeasurementSystem,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpCountryCode,_tmpCampaign);
            } else {
              // An empty table emits null rather than ending the flow, so collectors must handle a
              // null user.
              _result = null;
            }
          } catch (Exception e) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // Unlike getUser, this failure path does not release the statement, because later runs
          // of the flow still use it.
          throw e;
        }
        // The span is finished with OK only here, after the whole row has been mapped without an
        // exception.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when this callable is finalized. Until
        // then the flow may run the query again at any time.
        _statement.release();
      }
    });
  }

  // Reports no type converter classes for this DAO. The private methods below convert the enum
  // columns, and Avatars is split into its four columns directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a DateStyleType to the text stored in the dateStyle column, which is the constant's own
  // name. The default branch throws for any constant not listed. A new enum value therefore needs
  // a case here and a case in the matching stringToEnum, or writing it fails.
  private String __DateStyleType_enumToString(@NonNull final DateStyleType _value) {
    switch (_value) {
      case DDMMYYYY: return "DDMMYYYY";
      case MMDDYYYY: return "MMDDYYYY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Uses the same three names as the emotion converter, but the two enum types are separate, so
  // each has its own pair of converters.
  private String __EmailFrequencyOnNewComment_enumToString(
      @NonNull final EmailFrequencyOnNewComment _value) {
    switch (_value) {
      case IMMEDIATE: return "IMMEDIATE";
      case PUSH: return "PUSH";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __EmailFrequencyOnNewEmotion_enumToString(
      @NonNull final EmailFrequencyOnNewEmotion _value) {
    switch (_value) {
      case IMMEDIATE: return "IMMEDIATE";
      case PUSH: return "PUSH";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores IMPERIAL or METRIC by name in the measurementSystem column. Any other constant throws
  // before the statement runs.
  private String __MeasurementSystemType_enumToString(
      @NonNull final MeasurementSystemType _value) {
    switch (_value) {
      case IMPERIAL: return "IMPERIAL";
      case METRIC: return "METRIC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the DateStyleType enumToString. Matching is exact and case-sensitive, so "ddmmyyyy"
  // throws IllegalArgumentException instead of mapping to a constant.
  private DateStyleType __DateStyleType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "DDMMYYYY": return DateStyleType.DDMMYYYY;
      case "MMDDYYYY": return DateStyleType.MMDDYYYY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Read-side converter for the comment email frequency. Any stored text other than IMMEDIATE,
  // PUSH or NONE makes the whole user read fail.
  private EmailFrequencyOnNewComment __EmailFrequencyOnNewComment_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IMMEDIATE": return EmailFrequencyOnNewComment.IMMEDIATE;
      case "PUSH": return EmailFrequencyOnNewComment.PUSH;
      case "NONE": return EmailFrequencyOnNewComment.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accepts the same three names as the comment converter and returns EmailFrequencyOnNewEmotion
  // constants.
  private EmailFrequencyOnNewEmotion __EmailFrequencyOnNewEmotion_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IMMEDIATE": return EmailFrequencyOnNewEmotion.IMMEDIATE;
      case "PUSH": return EmailFrequencyOnNewEmotion.PUSH;
      case "NONE": return EmailFrequencyOnNewEmotion.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // A NULL column never reaches this converter, because the read methods check isNull first. An
  // unknown non-null value throws.
  private MeasurementSystemType __MeasurementSystemType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IMPERIAL": return MeasurementSystemType.IMPERIAL;
      case "METRIC": return MeasurementSystemType.METRIC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
