/*
 * Stores one user record and many journal follower records in Room's SQLite database and reads
 * them back. Reads come either once through suspending calls or as Flows that re-run their query
 * when the observed table changes. The constructor builds insert, delete and update adapters plus
 * two reusable delete statements, and each write method runs one of them inside its own
 * transaction on the shared RoomDatabase. Reads bind arguments into a RoomSQLiteQuery, walk the
 * Cursor and rebuild entities, turning 0/1 integers into booleans, stored names into enums and
 * four avatar columns into an Avatars object. Each database call opens a Sentry child span when a
 * parent span is active.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType;
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment;
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion;
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent;
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType;
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType;
import com.melmelin.data.database.tables.FollowerEntity;
import com.melmelin.data.database.tables.UserEntity;
import com.melmelin.data.database.types.UpdateSubscriptionEntity;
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

/**
 * Implements FollowerDao over the `user` and `follower` tables. All fields are final and assigned
 * once in the constructor, so the adapters and shared statements are built a single time and
 * reused by every later call. The suppression silences unchecked and deprecation warnings across
 * the whole class, including the anonymous Callable and adapter subclasses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowerDao_Impl implements FollowerDao {
  // Database that every adapter, shared statement and query in this class runs against. Write
  // methods open and close transactions on it directly, so a change of database object here
  // changes where every read and write goes.
  private final RoomDatabase __db;

  // Writes a full UserEntity into `user` with INSERT OR REPLACE. A row that clashes with an
  // existing key is replaced instead of making the insert fail, so insertUser also serves as an
  // upsert for the stored user.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Writes a FollowerEntity into `follower` with INSERT OR REPLACE. It is used both for the single
  // insert and for the batch insert, so a clash on a key replaces the stored follower row in
  // either case.
  private final EntityInsertionAdapter<FollowerEntity> __insertionAdapterOfFollowerEntity;

  // Deletes follower rows matched by `followerId` alone. The other fields of the entity passed in
  // are ignored, so a stale copy of a follower still deletes the current row with the same id.
  private final EntityDeletionOrUpdateAdapter<FollowerEntity> __deletionAdapterOfFollowerEntity;

  // Rewrites all thirty user columns of the row whose `userId` equals the entity's id. Nullable
  // fields that are null on the entity overwrite stored values with NULL, so callers need a fully
  // populated entity to keep existing data.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Partial update of `user` fed by an UpdateSubscriptionEntity. It touches `userId`,
  // `isSubscribedUser` and `hasMemoriesAccess` and leaves the other user columns as stored, which
  // avoids loading and rewriting the whole user just to change subscription state.
  private final EntityDeletionOrUpdateAdapter<UpdateSubscriptionEntity> __updateAdapterOfUpdateSubscriptionEntityAsUserEntity;

  // Compiled `DELETE ... WHERE followerId = ?` statement shared across calls to
  // deleteFollowerById. Each call acquires it, binds the id, executes and releases it, so the SQL
  // is not recompiled per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowerById;

  // Compiled statement that empties the `follower` table, shared across calls to
  // deleteAllFollowers through the same acquire and release cycle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFollowers;

  // Builds every adapter and shared statement against the given database. No SQL runs here; each
  // object only compiles its query when a DAO method first uses it.
  public FollowerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // User insertion adapter. Its createQuery column list and its bind indices must stay in step:
    // column N of the list receives the value bound at index N.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // Thirty columns and thirty placeholders. The order here fixes the bind indices below, so
        // adding, removing or reordering a column requires the same change in bind() or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `user` (`userId`,`username`,`publicUsername`,`emailAddress`,`firstName`,`fullName`,`lastName`,`deleted`,`hasMemoriesAccess`,`isSubscribedUser`,`timestamp`,`lastUpdatedTimestamp`,`referralCode`,`referralUrl`,`dateStyle`,`emailFrequencyOnNewComment`,`emailFrequencyOnNewEmotion`,`emailWeeklySummary`,`emailOptOut`,`emailMarketingOptOut`,`measurementSystem`,`url`,`createdAt`,`updatedAt`,`countryCode`,`campaign`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // `userId` is a primitive long on the entity, so it is bound without a null check at index
        // 1.
        statement.bindLong(1, entity.getUserId());
        // Nullable text columns follow one pattern: a null field binds SQL NULL, any other value
        // binds the string. For example a null username puts NULL at index 2 and leaves indices 3
        // onward unaffected.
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
        // Nullable Boolean flags are staged through an Integer so three states survive: true binds
        // 1, false binds 0, and null binds NULL. For example `deleted = false` stores 0, while an
        // unknown value stores NULL and reads back as null in getUser.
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
        // Timestamps are nullable Longs bound as SQLite integers; a null timestamp is stored as
        // NULL rather than as 0, which keeps "unset" distinct from the epoch value.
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
        // Enum fields are stored as their constant names through the private converters at the
        // bottom of the class. For example DateStyleType.DDMMYYYY is written as the text
        // "DDMMYYYY", and reading maps that exact text back.
        if (entity.getDateStyle() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, __DateStyleType_enumToString(entity.getDateStyle()));
        }
        if (entity.getEmailFrequencyOnNewComment() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, __EmailFrequencyOnNewComment_enumToString(entity.getEmailFrequencyOnNewComment()));
        }
        if (entity.getEmailFrequencyOnNewEmotion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, __EmailFrequencyOnNewEmotion_enumToString(entity.getEmailFrequencyOnNewEmotion()));
        }
        final Integer _tmp_3;
        if (entity.getEmailWeeklySummary() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEmailWeeklySummary() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getEmailOptOut() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getEmailOptOut() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getEmailMarketingOptOut() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getEmailMarketingOptOut() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        // Measurement system follows the same enum-as-name rule, written through
        // __MeasurementSystemType_enumToString.
        if (entity.getMeasurementSystem() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, __MeasurementSystemType_enumToString(entity.getMeasurementSystem()));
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
        // `countryCode` is a nullable number bound with bindLong; getUser reads it back with
        // getInt into an Integer.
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
        // The Avatars value is flattened into four columns, 27 to 30, in the order large, medium,
        // original, small. A null Avatars writes NULL into all four; the readers rebuild the
        // object from those same four columns.
        final Avatars _tmpAvatars = entity.getAvatar();
        if (_tmpAvatars != null) {
          statement.bindString(27, _tmpAvatars.getLarge());
          statement.bindString(28, _tmpAvatars.getMedium());
          statement.bindString(29, _tmpAvatars.getOriginal());
          statement.bindString(30, _tmpAvatars.getSmall());
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
      }
    };
    // Follower insertion adapter; shared by insertFollower and insertFollowers, so both paths
    // write identical column values for the same entity.
    this.__insertionAdapterOfFollowerEntity = new EntityInsertionAdapter<FollowerEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-one columns and placeholders. As with the user adapter, the column order here
        // fixes the bind indices in bind() below.
        return "INSERT OR REPLACE INTO `follower` (`followerId`,`followerUserId`,`followerJournalId`,`firstName`,`lastName`,`emailAddress`,`relationship`,`relationshipLabel`,`coowner`,`viewEntries`,`addEntries`,`viewMilestones`,`sortOrder`,`editMilestones`,`sendFlashback`,`timestamp`,`emailFrequencyOnNewEvent`,`avatarlarge`,`avatarmedium`,`avataroriginal`,`avatarsmall`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FollowerEntity entity) {
        // The three ids are primitive longs and are bound directly at indices 1 to 3 with no null
        // branch.
        statement.bindLong(1, entity.getFollowerId());
        statement.bindLong(2, entity.getFollowerUserId());
        statement.bindLong(3, entity.getFollowerJournalId());
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getEmailAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEmailAddress());
        }
        // The relationship enum is stored by constant name; null binds NULL at index 7.
        if (entity.getRelationship() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, __RelationshipType_enumToString(entity.getRelationship()));
        }
        if (entity.getRelationshipLabel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRelationshipLabel());
        }
        // Permission flags on FollowerEntity are primitive booleans, so there is no NULL case:
        // true binds 1 and false binds 0. The readers turn any non-zero integer back into true.
        final int _tmp = entity.getCoowner() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.getViewEntries() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = entity.getAddEntries() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.getViewMilestones() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        // `sortOrder` is a primitive int bound at index 13, between the viewMilestones and
        // editMilestones flags, matching the column list.
        statement.bindLong(13, entity.getSortOrder());
        final int _tmp_4 = entity.getEditMilestones() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = entity.getSendFlashback() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        // Follower `timestamp` is a primitive long, unlike the nullable timestamps on the user
        // adapter.
        statement.bindLong(16, entity.getTimestamp());
        // The event email frequency is the one nullable enum on followers; it is written by name
        // through __EmailFrequencyOnNewEvent_enumToString.
        if (entity.getEmailFrequencyOnNewEvent() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, __EmailFrequencyOnNewEvent_enumToString(entity.getEmailFrequencyOnNewEvent()));
        }
        // Avatar flattening for followers uses indices 18 to 21 in the order large, medium,
        // original, small; a null Avatars writes NULL into all four.
        final Avatars _tmpAvatars = entity.getAvatar();
        if (_tmpAvatars != null) {
          statement.bindString(18, _tmpAvatars.getLarge());
          statement.bindString(19, _tmpAvatars.getMedium());
          statement.bindString(20, _tmpAvatars.getOriginal());
          statement.bindString(21, _tmpAvatars.getSmall());
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
      }
    };
    // Deletion adapter for followers. It binds just the key, so it deletes at most the rows whose
    // `followerId` matches.
    this.__deletionAdapterOfFollowerEntity = new EntityDeletionOrUpdateAdapter<FollowerEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on `followerId` only. The count of deleted rows is available from handle(), but
        // deleteFollower discards it.
        return "DELETE FROM `follower` WHERE `followerId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FollowerEntity entity) {
        statement.bindLong(1, entity.getFollowerId());
      }
    };
    // Full-row update adapter for the user table, used by updateUser.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation end this statement with an error instead of
        // replacing rows. `userId` appears both in SET and in WHERE, so the key is written back to
        // the same value.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`username` = ?,`publicUsername` = ?,`emailAddress` = ?,`firstName` = ?,`fullName` = ?,`lastName` = ?,`deleted` = ?,`hasMemoriesAccess` = ?,`isSubscribedUser` = ?,`timestamp` = ?,`lastUpdatedTimestamp` = ?,`referralCode` = ?,`referralUrl` = ?,`dateStyle` = ?,`emailFrequencyOnNewComment` = ?,`emailFrequencyOnNewEmotion` = ?,`emailWeeklySummary` = ?,`emailOptOut` = ?,`emailMarketingOptOut` = ?,`measurementSystem` = ?,`url` = ?,`createdAt` = ?,`updatedAt` = ?,`countryCode` = ?,`campaign` = ?,`avatarlarge` = ?,`avatarmedium` = ?,`avataroriginal` = ?,`avatarsmall` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // Indices 1 to 30 follow the same order and null rules as the insertion adapter's bind();
        // a change to one should be mirrored in the other.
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
          statement.bindString(15, __DateStyleType_enumToString(entity.getDateStyle()));
        }
        if (entity.getEmailFrequencyOnNewComment() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, __EmailFrequencyOnNewComment_enumToString(entity.getEmailFrequencyOnNewComment()));
        }
        if (entity.getEmailFrequencyOnNewEmotion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, __EmailFrequencyOnNewEmotion_enumToString(entity.getEmailFrequencyOnNewEmotion()));
        }
        final Integer _tmp_3;
        if (entity.getEmailWeeklySummary() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEmailWeeklySummary() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getEmailOptOut() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getEmailOptOut() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getEmailMarketingOptOut() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getEmailMarketingOptOut() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        if (entity.getMeasurementSystem() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, __MeasurementSystemType_enumToString(entity.getMeasurementSystem()));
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
        final Avatars _tmpAvatars = entity.getAvatar();
        if (_tmpAvatars != null) {
          statement.bindString(27, _tmpAvatars.getLarge());
          statement.bindString(28, _tmpAvatars.getMedium());
          statement.bindString(29, _tmpAvatars.getOriginal());
          statement.bindString(30, _tmpAvatars.getSmall());
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
        // Index 31 feeds the WHERE clause. It is the same `userId` bound at index 1, so the row's
        // key is rewritten to itself; if no row has that id nothing changes and the reported count
        // is 0.
        statement.bindLong(31, entity.getUserId());
      }
    };
    // Subscription-only update adapter. It reads an UpdateSubscriptionEntity but targets the
    // `user` table.
    this.__updateAdapterOfUpdateSubscriptionEntityAsUserEntity = new EntityDeletionOrUpdateAdapter<UpdateSubscriptionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Four placeholders: new userId, subscription flag, memories-access flag, and the userId
        // used to find the row.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`isSubscribedUser` = ?,`hasMemoriesAccess` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UpdateSubscriptionEntity entity) {
        // `userId` is bound at index 1 for SET and again at index 4 for WHERE, so the key itself
        // is unchanged.
        statement.bindLong(1, entity.getUserId());
        // Both flags are primitive booleans on UpdateSubscriptionEntity, so they are written as 1
        // or 0 with no NULL case, unlike the nullable flags bound by the full user update.
        final int _tmp = entity.isSubscribedUser() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getHasMemoriesAccess() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindLong(4, entity.getUserId());
      }
    };
    // Shared statement behind deleteFollowerById.
    this.__preparedStmtOfDeleteFollowerById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by `followerId`, the same key the deletion adapter uses, but takes a bare id so
        // callers need no entity.
        final String _query = "DELETE FROM follower WHERE followerId = ?";
        return _query;
      }
    };
    // Shared statement behind deleteAllFollowers.
    this.__preparedStmtOfDeleteAllFollowers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: all rows of `follower` are removed. The `user` table is left untouched.
        final String _query = "DELETE FROM follower";
        return _query;
      }
    };
  }

  // Inserts or replaces the user on Room's write path and resumes the coroutine with the SQLite
  // rowid. The `true` argument asks CoroutinesRoom to run the Callable as a transaction.
  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A null span means no tracing is active; the child stays null and every later span call
        // is guarded by a null check.
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          // The child span is tagged with operation "db.sql.room" and the DAO interface name, so
          // every call in this class appears under the same description.
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        // The transaction is opened before the insert. setTransactionSuccessful marks the work for
        // commit; if an exception skips that line, endTransaction in the finally rolls the insert
        // back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the new row's rowid. Under INSERT OR REPLACE a clashing row
          // is removed and a new one inserted, so the returned id refers to the newly written row.
          final Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          // Returning inside try still runs the finally block, so the transaction is ended and the
          // span finished before the value reaches the caller.
          return _result;
        } catch (Exception e) {
          // The exception is attached to the span before being rethrown, so tracing sees the
          // failure even though the caller handles it.
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          // Rethrowing lets CoroutinesRoom resume the suspended caller with this exception instead
          // of a result.
          throw e;
        } finally {
          // Ending the transaction in finally covers success and failure alike; leaving it open
          // would keep the connection inside a transaction for later calls.
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, $completion);
  }

  // Inserts or replaces one follower and resumes with its rowid, following the same transaction
  // and span steps as insertUser.
  @Override
  public Object insertFollower(final FollowerEntity follower,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        __db.beginTransaction();
        try {
          // The returned rowid comes from insertAndReturnId on the follower adapter; a replaced
          // follower row yields the id of its new copy.
          final Long _result = __insertionAdapterOfFollowerEntity.insertAndReturnId(follower);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, $completion);
  }

  // Inserts or replaces a batch of followers inside one transaction. If any row fails, the
  // exception skips setTransactionSuccessful and endTransaction rolls back the whole batch, so
  // none of the list is kept.
  @Override
  public Object insertFollowers(final List<FollowerEntity> followers,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        __db.beginTransaction();
        try {
          // The returned rowids follow the order of the input list; for example two followers give
          // a two-element list whose first id belongs to the first follower. An empty input list
          // gives an empty result.
          final List<Long> _result = __insertionAdapterOfFollowerEntity.insertAndReturnIdsList(followers);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, $completion);
  }

  // Deletes one follower by the `followerId` of the given entity, inside a transaction with its
  // own span.
  @Override
  public Object deleteFollower(final FollowerEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        __db.beginTransaction();
        try {
          // handle() returns how many rows were deleted, but the count is dropped. Deleting an
          // entity whose id is absent changes nothing and does not raise an error.
          __deletionAdapterOfFollowerEntity.handle(entity);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          // Unit.INSTANCE stands in for a void result so the Kotlin suspend function can resume.
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, $completion);
  }

  // Rewrites the stored user from the given entity and resumes with the number of rows changed: 1
  // when a row with that `userId` exists, 0 when none does.
  @Override
  public Object updateUser(final UserEntity user, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        __db.beginTransaction();
        try {
          // handle() runs the UPDATE OR ABORT statement and returns the affected-row count, which
          // is passed straight back to the caller.
          int _total = __updateAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _total;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, $completion);
  }

  // Updates just the subscription flags of the user identified by the payload's `userId`, resuming
  // with the number of rows changed.
  @Override
  public Object updateUserSubscription(final UpdateSubscriptionEntity payload,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        __db.beginTransaction();
        try {
          // The count is 0 when no user row has the payload's id, so callers can tell a missing
          // user from a successful update.
          int _total = __updateAdapterOfUpdateSubscriptionEntityAsUserEntity.handle(payload);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _total;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, $completion);
  }

  // Deletes the follower whose `followerId` equals the argument, using the shared prepared
  // statement instead of an entity adapter.
  @Override
  public Object deleteFollowerById(final long followerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        // acquire() hands out the shared compiled statement, or a new one if another call is
        // currently holding it, so concurrent deletes do not overwrite each other's bound id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowerById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; binding does not touch the database, so
        // the order relative to beginTransaction does not matter.
        _stmt.bindLong(_argIndex, followerId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; the count is not reported to
          // the caller, so deleting an unknown id completes silently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
        // Releasing the statement after the transaction returns it to the SharedSQLiteStatement so
        // the next deleteFollowerById call can reuse it.
        __preparedStmtOfDeleteFollowerById.release(_stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Empties the `follower` table in one transaction, with the same span handling as the other
  // writes.
  @Override
  public Object deleteAllFollowers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        // No arguments need binding, so the acquired statement runs exactly as compiled.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFollowers.acquire();
        __db.beginTransaction();
        try {
          // Every follower row is removed; the returned count is discarded, so an already empty
          // table is not treated differently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
        // The statement goes back to the shared holder for the next deleteAllFollowers call.
        __preparedStmtOfDeleteAllFollowers.release(_stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // One-shot read of the stored user. It runs off the write path (`false`) and resumes with a
  // UserEntity, or with null when the table has no rows.
  @Override
  public Object getUser(final Continuation<? super UserEntity> $completion) {
    // The four avatar columns come first, followed by the user columns aliased by name. LIMIT 1
    // keeps a single row, the first one SQLite returns, since there is no ORDER BY.
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `user`.`userId` AS `userId`, `user`.`username` AS `username`, `user`.`publicUsername` AS `publicUsername`, `user`.`emailAddress` AS `emailAddress`, `user`.`firstName` AS `firstName`, `user`.`fullName` AS `fullName`, `user`.`lastName` AS `lastName`, `user`.`deleted` AS `deleted`, `user`.`hasMemoriesAccess` AS `hasMemoriesAccess`, `user`.`isSubscribedUser` AS `isSubscribedUser`, `user`.`timestamp` AS `timestamp`, `user`.`lastUpdatedTimestamp` AS `lastUpdatedTimestamp`, `user`.`referralCode` AS `referralCode`, `user`.`referralUrl` AS `referralUrl`, `user`.`dateStyle` AS `dateStyle`, `user`.`emailFrequencyOnNewComment` AS `emailFrequencyOnNewComment`, `user`.`emailFrequencyOnNewEmotion` AS `emailFrequencyOnNewEmotion`, `user`.`emailWeeklySummary` AS `emailWeeklySummary`, `user`.`emailOptOut` AS `emailOptOut`, `user`.`emailMarketingOptOut` AS `emailMarketingOptOut`, `user`.`measurementSystem` AS `measurementSystem`, `user`.`url` AS `url`, `user`.`createdAt` AS `createdAt`, `user`.`updatedAt` AS `updatedAt`, `user`.`countryCode` AS `countryCode`, `user`.`campaign` AS `campaign` FROM user LIMIT 1";
    // Zero bind arguments; the RoomSQLiteQuery comes from Room's pool and is returned through
    // release() once the read ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom so cancelling the calling coroutine can
    // stop the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        // The cursor is opened directly on the database; the `false` flag means the rows are not
        // first copied into an in-memory cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final UserEntity _result;
        // Two nested tries: the inner catch records an Exception on the span, and the outer catch
        // closes the cursor, finishes the span and releases the statement for any Throwable before
        // rethrowing it.
        try {
          try {
            // Positions follow the column order of the query.
            final int _cursorIndexOfLarge = 0;
            final int _cursorIndexOfMedium = 1;
            final int _cursorIndexOfOriginal = 2;
            final int _cursorIndexOfSmall = 3;
            // User columns begin at position 4 because positions 0 to 3 hold the avatar columns;
            // moving a column in the SQL above means renumbering these constants.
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
            // moveToFirst returns false for an empty result, which sends control to the branch
            // that returns null.
            if (_cursor.moveToFirst()) {
              final long _tmpUserId;
              // `userId` is read without an isNull check because the entity stores it as a
              // primitive long.
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpUsername;
              // Text columns are checked with isNull first so SQL NULL becomes a Java null instead
              // of going through getString.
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
              // Flag columns decode to a nullable Boolean in two steps: NULL becomes null, 0
              // becomes false, and any other integer becomes true. For example a stored 1 gives
              // true and a stored 2 also gives true.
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
              // Timestamps decode to nullable Longs, so a NULL column stays null instead of
              // turning into 0.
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
              // A NULL enum column gives null without calling the converter. Non-null text goes to
              // __DateStyleType_stringToEnum, which throws IllegalArgumentException for text it
              // does not recognise, failing the whole read.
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
              // Measurement system uses the same NULL check and string-to-enum conversion as the
              // date style above.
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
              // `countryCode` is read with getInt into an Integer, the counterpart of the bindLong
              // used when writing.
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
              // An Avatars object is built when at least one of the four avatar columns is
              // non-null; when all four are NULL the user gets a null avatar. For example, a row
              // with just `avatarsmall` set still produces an Avatars, with the other three parts
              // read by getString without null checks.
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // The constructor takes the avatar sixth, right after firstName, which differs from
              // the column order of the query; arguments are matched by position, so this order
              // must follow UserEntity's constructor.
              _result = new UserEntity(_tmpUserId,_tmpUsername,_tmpPublicUsername,_tmpEmailAddress,_tmpFirstName,_tmpAvatar,_tmpFullName,_tmpLastName,_tmpDeleted,_tmpHasMemoriesAccess,_tmpIsSubscribedUser,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpReferralCode,_tmpReferralUrl,_tmpDateStyle,_tmpEmailFrequencyOnNewComment,_tmpEmailFrequencyOnNewEmotion,_tmpEmailWeeklySummary,_tmpEmailOptOut,_tmpEmailMarketingOptOut,_tmpMeasurementSystem,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpCountryCode,_tmpCampaign);
            } else {
              // An empty `user` table resumes the caller with null rather than throwing.
              _result = null;
            }
          } catch (Exception e) {
            // The span gets INTERNAL_ERROR and the exception before the outer catch cleans up; a
            // Throwable that is not an Exception skips this step and reaches the outer catch
            // directly.
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // Cleanup on failure: close the cursor, finish the span without overriding its status,
          // release the pooled query, then rethrow.
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          _statement.release();
          throw e;
        }
        // On success the cursor is closed before the span is finished, so the span covers the
        // whole read, including row decoding.
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        // The pooled query is released after use; for this one-shot read there is no later run
        // that would need it.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Returns a Flow that runs the same single-user query and runs it again whenever Room reports a
  // change to the `user` table. It emits null while the table is empty.
  @Override
  public Flow<UserEntity> getUserFlow() {
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `user`.`userId` AS `userId`, `user`.`username` AS `username`, `user`.`publicUsername` AS `publicUsername`, `user`.`emailAddress` AS `emailAddress`, `user`.`firstName` AS `firstName`, `user`.`fullName` AS `fullName`, `user`.`lastName` AS `lastName`, `user`.`deleted` AS `deleted`, `user`.`hasMemoriesAccess` AS `hasMemoriesAccess`, `user`.`isSubscribedUser` AS `isSubscribedUser`, `user`.`timestamp` AS `timestamp`, `user`.`lastUpdatedTimestamp` AS `lastUpdatedTimestamp`, `user`.`referralCode` AS `referralCode`, `user`.`referralUrl` AS `referralUrl`, `user`.`dateStyle` AS `dateStyle`, `user`.`emailFrequencyOnNewComment` AS `emailFrequencyOnNewComment`, `user`.`emailFrequencyOnNewEmotion` AS `emailFrequencyOnNewEmotion`, `user`.`emailWeeklySummary` AS `emailWeeklySummary`, `user`.`emailOptOut` AS `emailOptOut`, `user`.`emailMarketingOptOut` AS `emailMarketingOptOut`, `user`.`measurementSystem` AS `measurementSystem`, `user`.`url` AS `url`, `user`.`createdAt` AS `createdAt`, `user`.`updatedAt` AS `updatedAt`, `user`.`countryCode` AS `countryCode`, `user`.`campaign` AS `campaign` FROM user LIMIT 1";
    // The RoomSQLiteQuery is acquired once and reused by every re-run of the Callable, which is
    // why call() does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table list names `user` alone, so writes to `follower` do not cause a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final UserEntity _result;
        try {
          try {
            // Positions follow the column order of the query.
            final int _cursorIndexOfLarge = 0;
            final int _cursorIndexOfMedium = 1;
            final int _cursorIndexOfOriginal = 2;
            final int _cursorIndexOfSmall = 3;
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
            // Same row decoding as getUser: first row or null, with the same NULL, Boolean and
            // enum rules.
            if (_cursor.moveToFirst()) {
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
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // As in getUser, the avatar is the sixth constructor argument even though its
              // columns come first in the query.
              _result = new UserEntity(_tmpUserId,_tmpUsername,_tmpPublicUsername,_tmpEmailAddress,_tmpFirstName,_tmpAvatar,_tmpFullName,_tmpLastName,_tmpDeleted,_tmpHasMemoriesAccess,_tmpIsSubscribedUser,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpReferralCode,_tmpReferralUrl,_tmpDateStyle,_tmpEmailFrequencyOnNewComment,_tmpEmailFrequencyOnNewEmotion,_tmpEmailWeeklySummary,_tmpEmailOptOut,_tmpEmailMarketingOptOut,_tmpMeasurementSystem,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpCountryCode,_tmpCampaign);
            } else {
              _result = null;
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // No release here: the statement has to stay usable for the next emission, even after a
          // failed run.
          throw e;
        }
        // On success the cursor is closed and the span finished with OK; the statement stays
        // acquired for later runs.
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the shared query to Room's pool when the Callable is garbage-collected, because
      // the Flow may re-run call() any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of every follower row, resumed as a list; an empty table gives an empty list,
  // not null.
  @Override
  public Object getFollowers(final Continuation<? super List<FollowerEntity>> $completion) {
    // No WHERE and no ORDER BY, so the list includes followers of all journals in the order SQLite
    // returns them; avatar columns come first, followed by aliased follower columns.
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `follower`.`followerId` AS `followerId`, `follower`.`followerUserId` AS `followerUserId`, `follower`.`followerJournalId` AS `followerJournalId`, `follower`.`firstName` AS `firstName`, `follower`.`lastName` AS `lastName`, `follower`.`emailAddress` AS `emailAddress`, `follower`.`relationship` AS `relationship`, `follower`.`relationshipLabel` AS `relationshipLabel`, `follower`.`coowner` AS `coowner`, `follower`.`viewEntries` AS `viewEntries`, `follower`.`addEntries` AS `addEntries`, `follower`.`viewMilestones` AS `viewMilestones`, `follower`.`sortOrder` AS `sortOrder`, `follower`.`editMilestones` AS `editMilestones`, `follower`.`sendFlashback` AS `sendFlashback`, `follower`.`timestamp` AS `timestamp`, `follower`.`emailFrequencyOnNewEvent` AS `emailFrequencyOnNewEvent` FROM follower";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FollowerEntity>>() {
      @Override
      public List<FollowerEntity> call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        // Read outside any transaction; the cursor is opened directly without copying rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FollowerEntity> _result;
        try {
          try {
            // Positions follow the column order of the query.
            final int _cursorIndexOfLarge = 0;
            final int _cursorIndexOfMedium = 1;
            final int _cursorIndexOfOriginal = 2;
            final int _cursorIndexOfSmall = 3;
            // Follower columns start at position 4 after the four avatar columns, matching the
            // SELECT list above.
            final int _cursorIndexOfFollowerId = 4;
            final int _cursorIndexOfFollowerUserId = 5;
            final int _cursorIndexOfFollowerJournalId = 6;
            final int _cursorIndexOfFirstName = 7;
            final int _cursorIndexOfLastName = 8;
            final int _cursorIndexOfEmailAddress = 9;
            final int _cursorIndexOfRelationship = 10;
            final int _cursorIndexOfRelationshipLabel = 11;
            final int _cursorIndexOfCoowner = 12;
            final int _cursorIndexOfViewEntries = 13;
            final int _cursorIndexOfAddEntries = 14;
            final int _cursorIndexOfViewMilestones = 15;
            final int _cursorIndexOfSortOrder = 16;
            final int _cursorIndexOfEditMilestones = 17;
            final int _cursorIndexOfSendFlashback = 18;
            final int _cursorIndexOfTimestamp = 19;
            final int _cursorIndexOfEmailFrequencyOnNewEvent = 20;
            // The list is sized to the row count up front; moveToNext then walks from before the
            // first row, so an empty cursor leaves the list empty.
            _result = new ArrayList<FollowerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FollowerEntity _item;
              final long _tmpFollowerId;
              // The three ids are primitives on FollowerEntity and are read without null checks.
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
              // NULL relationship gives null; other text is mapped by
              // __RelationshipType_stringToEnum, which throws for names it does not know and
              // aborts the whole list.
              final RelationshipType _tmpRelationship;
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
              // Permission flags are primitive booleans, read with getInt and no null check: 0
              // gives false and any non-zero value gives true, e.g. a stored 1 gives true.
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
              // `sortOrder` is read as a plain int; the list is not sorted by it here.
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
              // The event email frequency is the one nullable enum column; NULL gives null, other
              // text goes through its converter.
              final EmailFrequencyOnNewEvent _tmpEmailFrequencyOnNewEvent;
              if (_cursor.isNull(_cursorIndexOfEmailFrequencyOnNewEvent)) {
                _tmpEmailFrequencyOnNewEvent = null;
              } else {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfEmailFrequencyOnNewEvent);
                _tmpEmailFrequencyOnNewEvent = __EmailFrequencyOnNewEvent_stringToEnum(_tmp_7);
              }
              final Avatars _tmpAvatar;
              // Same avatar rule as for users: Avatars is built unless all four columns are NULL.
              // The extra parentheses around the first check do not change the result.
              if (!((_cursor.isNull(_cursorIndexOfLarge)) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // FollowerEntity takes the avatar seventh, after emailAddress and before
              // relationship, which differs from the query's column order; arguments are matched
              // by position.
              _item = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // On failure the pooled query is released before rethrowing, since this one-shot read
          // will not run again.
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        // On success the query is released after the cursor is closed and the span finished.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // One-shot read of the followers of one journal, leaving out the rows that belong to one user
  // id.
  @Override
  public Object getJournalFollowersWithoutUserId(final long journalId, final long userId,
      final Continuation<? super List<FollowerEntity>> $completion) {
    // `SELECT *` returns columns in table order, so the readers below look up positions by name
    // instead of using fixed numbers.
    final String _sql = "SELECT * FROM follower where followerJournalId = ? AND followerUserId != ?";
    // Two placeholders, filled in order: the journal id first and the excluded user id second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    _argIndex = 2;
    // For example journalId 7 and userId 3 return the rows with `followerJournalId` 7 and any
    // `followerUserId` other than 3.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FollowerEntity>>() {
      @Override
      public List<FollowerEntity> call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FollowerEntity> _result;
        try {
          try {
            // getColumnIndexOrThrow looks a column up by name and throws when the cursor lacks it,
            // so a renamed column fails at once instead of reading the wrong data.
            final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
            final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerUserId");
            final int _cursorIndexOfFollowerJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerJournalId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
            final int _cursorIndexOfCoowner = CursorUtil.getColumnIndexOrThrow(_cursor, "coowner");
            final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
            final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
            final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
            final int _cursorIndexOfSendFlashback = CursorUtil.getColumnIndexOrThrow(_cursor, "sendFlashback");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfEmailFrequencyOnNewEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailFrequencyOnNewEvent");
            // The avatar columns are found under their prefixed names, which is how the insert
            // adapter stores the flattened Avatars.
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // Pre-sized result list; a journal with no other followers yields an empty list.
            _result = new ArrayList<FollowerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FollowerEntity _item;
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
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // Entity assembly matches getFollowers, so both paths produce identical objects for
              // the same row.
              _item = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // The query is released on the failure path because this one-shot read will not run
          // again.
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        // Released after a successful read once the cursor is closed.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Returns a Flow over all followers that re-runs its query whenever Room reports a change to the
  // `follower` table.
  @Override
  public Flow<List<FollowerEntity>> getFollowersFlow() {
    final String _sql = "SELECT `avatarlarge`, `avatarmedium`, `avataroriginal`, `avatarsmall`, `follower`.`followerId` AS `followerId`, `follower`.`followerUserId` AS `followerUserId`, `follower`.`followerJournalId` AS `followerJournalId`, `follower`.`firstName` AS `firstName`, `follower`.`lastName` AS `lastName`, `follower`.`emailAddress` AS `emailAddress`, `follower`.`relationship` AS `relationship`, `follower`.`relationshipLabel` AS `relationshipLabel`, `follower`.`coowner` AS `coowner`, `follower`.`viewEntries` AS `viewEntries`, `follower`.`addEntries` AS `addEntries`, `follower`.`viewMilestones` AS `viewMilestones`, `follower`.`sortOrder` AS `sortOrder`, `follower`.`editMilestones` AS `editMilestones`, `follower`.`sendFlashback` AS `sendFlashback`, `follower`.`timestamp` AS `timestamp`, `follower`.`emailFrequencyOnNewEvent` AS `emailFrequencyOnNewEvent` FROM follower";
    // Acquired once and kept for every re-run of the query; finalize() below returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table list names `follower` alone, so updates to the user table do not cause a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"follower"}, new Callable<List<FollowerEntity>>() {
      @Override
      public List<FollowerEntity> call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FollowerEntity> _result;
        try {
          try {
            // Positions follow the column order of the query.
            final int _cursorIndexOfLarge = 0;
            final int _cursorIndexOfMedium = 1;
            final int _cursorIndexOfOriginal = 2;
            final int _cursorIndexOfSmall = 3;
            // Fixed positions as in getFollowers, since the SELECT list is the same: avatars at 0
            // to 3, follower columns from 4.
            final int _cursorIndexOfFollowerId = 4;
            final int _cursorIndexOfFollowerUserId = 5;
            final int _cursorIndexOfFollowerJournalId = 6;
            final int _cursorIndexOfFirstName = 7;
            final int _cursorIndexOfLastName = 8;
            final int _cursorIndexOfEmailAddress = 9;
            final int _cursorIndexOfRelationship = 10;
            final int _cursorIndexOfRelationshipLabel = 11;
            final int _cursorIndexOfCoowner = 12;
            final int _cursorIndexOfViewEntries = 13;
            final int _cursorIndexOfAddEntries = 14;
            final int _cursorIndexOfViewMilestones = 15;
            final int _cursorIndexOfSortOrder = 16;
            final int _cursorIndexOfEditMilestones = 17;
            final int _cursorIndexOfSendFlashback = 18;
            final int _cursorIndexOfTimestamp = 19;
            final int _cursorIndexOfEmailFrequencyOnNewEvent = 20;
            // Each emission builds a fresh list; an empty table emits an empty list.
            _result = new ArrayList<FollowerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FollowerEntity _item;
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
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // Same positional constructor call as the other follower readers.
              _item = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // The statement is not released on failure because the Flow may run this query again.
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        // The span is finished with OK on success; the statement stays acquired for the next
        // emission.
        return _result;
      }

      // Returns the shared query to the pool once the Callable is garbage-collected and no further
      // emissions can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the followers of one journal, re-run whenever Room reports a change to the
  // `follower` table.
  @Override
  public Flow<List<FollowerEntity>> getJournalFollowersFlow(final long journalId) {
    // `SELECT *` again, so column positions are resolved by name in call().
    final String _sql = "SELECT * FROM follower WHERE followerJournalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The journal id is bound once here; every re-run reuses this binding, so a different journal
    // needs a new Flow from a new call.
    _statement.bindLong(_argIndex, journalId);
    // A change to any follower row triggers a re-query, including changes to other journals, and
    // the Flow emits the refreshed list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"follower"}, new Callable<List<FollowerEntity>>() {
      @Override
      public List<FollowerEntity> call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FollowerEntity> _result;
        try {
          try {
            // Name lookups are repeated on each run because the cursor is new each time.
            final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
            final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerUserId");
            final int _cursorIndexOfFollowerJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerJournalId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
            final int _cursorIndexOfCoowner = CursorUtil.getColumnIndexOrThrow(_cursor, "coowner");
            final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
            final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
            final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
            final int _cursorIndexOfSendFlashback = CursorUtil.getColumnIndexOrThrow(_cursor, "sendFlashback");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfEmailFrequencyOnNewEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailFrequencyOnNewEvent");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // An empty journal emits an empty list, not null.
            _result = new ArrayList<FollowerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FollowerEntity _item;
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
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // Same positional constructor call as the other follower readers.
              _item = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // No release here; the statement must stay usable for later emissions.
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the bound query to the pool when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one journal's followers on the calling thread, with no coroutine and no
  // transaction; the result is returned directly.
  @Override
  public List<FollowerEntity> getJournalFollowers(final long journalId) {
    ISpan _ISpan = Sentry.getSpan();
    ISpan _child = null;
    if (_ISpan != null) {
      // The span starts before the query is built, so it also covers statement setup.
      _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
    }
    final String _sql = "SELECT * FROM follower WHERE followerJournalId = ?";
    // One placeholder, bound to the journal id on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    // Room rejects this blocking call when it is made from inside a suspending transaction, rather
    // than running the query on a separate path from that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened immediately on the current thread; this call blocks until the rows are
    // fetched.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<FollowerEntity> _result;
    try {
      try {
        final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
        final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerUserId");
        final int _cursorIndexOfFollowerJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerJournalId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
        final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
        final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
        final int _cursorIndexOfCoowner = CursorUtil.getColumnIndexOrThrow(_cursor, "coowner");
        final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
        final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
        final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
        final int _cursorIndexOfSendFlashback = CursorUtil.getColumnIndexOrThrow(_cursor, "sendFlashback");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfEmailFrequencyOnNewEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailFrequencyOnNewEvent");
        final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
        final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
        final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
        final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
        // Empty journal gives an empty list.
        _result = new ArrayList<FollowerEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FollowerEntity _item;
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
          final Avatars _tmpAvatar;
          if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
            final String _tmpLarge;
            _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
            final String _tmpMedium;
            _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            final String _tmpSmall;
            _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
            _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
          } else {
            _tmpAvatar = null;
          }
          // Same positional constructor call as the other follower readers.
          _item = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
          _result.add(_item);
        }
      } catch (Exception e) {
        if (_child != null) {
          _child.setStatus(SpanStatus.INTERNAL_ERROR);
          _child.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_child != null) {
        _child.finish();
      }
      // The query is released on failure since this call does not run again.
      _statement.release();
      throw e;
    }
    _cursor.close();
    if (_child != null) {
      _child.finish(SpanStatus.OK);
    }
    // The query is released after success once the cursor is closed and the span finished.
    _statement.release();
    return _result;
  }

  // Returns a Flow of one journal's followers whose `followerUserId` is in the given list, re-run
  // on every change to the `follower` table.
  @Override
  public Flow<List<FollowerEntity>> getFollowersByIds(final long journalId, final List<Long> ids) {
    // The SQL is assembled at call time because the number of IN placeholders depends on the list
    // size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM follower WHERE followerUserId IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one "?" per id, separated by commas. For ids [4, 9] the text
    // becomes "... followerUserId IN (?,?) AND followerJournalId = ?"; an empty list leaves
    // nothing inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND followerJournalId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per id plus one for the journal id, e.g. two ids give 3 bind arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1; each Long is unboxed by bindLong, so a null
    // element throws NullPointerException before any query runs.
    for (Long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The journal id goes into the final placeholder: for [4, 9] and journal 2, index 1 gets 4,
    // index 2 gets 9 and index 3 gets 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, journalId);
    // The SQL and bindings are fixed for the life of this Flow; a new id list needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"follower"}, new Callable<List<FollowerEntity>>() {
      @Override
      public List<FollowerEntity> call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FollowerEntity> _result;
        try {
          try {
            // Positions are resolved by name because `SELECT *` follows table order.
            final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
            final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerUserId");
            final int _cursorIndexOfFollowerJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerJournalId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
            final int _cursorIndexOfCoowner = CursorUtil.getColumnIndexOrThrow(_cursor, "coowner");
            final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
            final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
            final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
            final int _cursorIndexOfSendFlashback = CursorUtil.getColumnIndexOrThrow(_cursor, "sendFlashback");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfEmailFrequencyOnNewEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailFrequencyOnNewEvent");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // A journal with none of the listed users emits an empty list.
            _result = new ArrayList<FollowerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // Same positional constructor call as the other follower readers.
              _item_1 = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
              _result.add(_item_1);
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // The statement is kept on failure so a later emission can reuse it.
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the query to the pool when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of at most one follower: the row whose `followerUserId` equals `id` in the
  // given journal. `id` is matched against the user id column, not against `followerId`.
  @Override
  public Flow<FollowerEntity> getJournalFollowerById(final long journalId, final long id) {
    // Two placeholders; the doubled space before `=` has no effect on the SQL.
    final String _sql = "SELECT * FROM follower WHERE followerUserId  = ? AND followerJournalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound in the SQL's order, not the parameter order: `id` takes index 1 and `journalId` takes
    // index 2.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, journalId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"follower"}, new Callable<FollowerEntity>() {
      @Override
      public FollowerEntity call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final FollowerEntity _result;
        try {
          try {
            // Name lookups, as `SELECT *` is used.
            final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
            final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerUserId");
            final int _cursorIndexOfFollowerJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerJournalId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
            final int _cursorIndexOfCoowner = CursorUtil.getColumnIndexOrThrow(_cursor, "coowner");
            final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
            final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
            final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
            final int _cursorIndexOfSendFlashback = CursorUtil.getColumnIndexOrThrow(_cursor, "sendFlashback");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfEmailFrequencyOnNewEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailFrequencyOnNewEvent");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // The first matching row is used; if several rows match, the rest are ignored, and no
            // match emits null.
            if (_cursor.moveToFirst()) {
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
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // Same positional constructor call as the other follower readers.
              _result = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
            } else {
              // Emits null while no follower matches, and the Flow keeps watching for later
              // inserts.
              _result = null;
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // The statement is kept on failure for later emissions.
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the query to the pool when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of a follower by its `followerId`, resumed with the first matching row or null.
  @Override
  public Object getFollowerById(final long id, final Continuation<? super FollowerEntity> $completion) {
    // Unlike getJournalFollowerById, this matches `followerId`, the same key used by the delete
    // methods.
    final String _sql = "SELECT * FROM follower WHERE followerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets the coroutine's cancellation stop the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FollowerEntity>() {
      @Override
      public FollowerEntity call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _child = null;
        if (_ISpan != null) {
          _child = _ISpan.startChild("db.sql.room", "com.melmelin.data.database.dao.FollowerDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final FollowerEntity _result;
        try {
          try {
            // Positions resolved by name, as `SELECT *` is used.
            final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
            final int _cursorIndexOfFollowerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerUserId");
            final int _cursorIndexOfFollowerJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerJournalId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            final int _cursorIndexOfRelationshipLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipLabel");
            final int _cursorIndexOfCoowner = CursorUtil.getColumnIndexOrThrow(_cursor, "coowner");
            final int _cursorIndexOfViewEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEntries");
            final int _cursorIndexOfAddEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "addEntries");
            final int _cursorIndexOfViewMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMilestones");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfEditMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "editMilestones");
            final int _cursorIndexOfSendFlashback = CursorUtil.getColumnIndexOrThrow(_cursor, "sendFlashback");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfEmailFrequencyOnNewEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailFrequencyOnNewEvent");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarlarge");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarmedium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "avataroriginal");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsmall");
            // First row only; no match leads to the null branch.
            if (_cursor.moveToFirst()) {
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
              final Avatars _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall))) {
                final String _tmpLarge;
                _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                final String _tmpSmall;
                _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                _tmpAvatar = new Avatars(_tmpLarge,_tmpMedium,_tmpOriginal,_tmpSmall);
              } else {
                _tmpAvatar = null;
              }
              // Same positional constructor call as the other follower readers.
              _result = new FollowerEntity(_tmpFollowerId,_tmpFollowerUserId,_tmpFollowerJournalId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpAvatar,_tmpRelationship,_tmpRelationshipLabel,_tmpCoowner,_tmpViewEntries,_tmpAddEntries,_tmpViewMilestones,_tmpSortOrder,_tmpEditMilestones,_tmpSendFlashback,_tmpTimestamp,_tmpEmailFrequencyOnNewEvent);
            } else {
              // An unknown id resumes the caller with null instead of throwing.
              _result = null;
            }
          } catch (Exception e) {
            if (_child != null) {
              _child.setStatus(SpanStatus.INTERNAL_ERROR);
              _child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // The query is released on failure since this read does not repeat.
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_child != null) {
          _child.finish(SpanStatus.OK);
        }
        // The query is released after a successful read.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Reports no TypeConverter classes, because the enum columns in this DAO are converted by the
  // private methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a date style to the text stored in its column. Callers check for null before calling; a
  // constant with no case here reaches default and throws IllegalArgumentException, failing the
  // write.
  private String __DateStyleType_enumToString(@NonNull final DateStyleType _value) {
    switch (_value) {
      case MMDDYYYY: return "MMDDYYYY";
      case DDMMYYYY: return "DDMMYYYY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Comment-email frequency to stored text; three constants are handled, each stored under its own
  // name.
  private String __EmailFrequencyOnNewComment_enumToString(
      @NonNull final EmailFrequencyOnNewComment _value) {
    switch (_value) {
      case IMMEDIATE: return "IMMEDIATE";
      case PUSH: return "PUSH";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Emotion-email frequency to stored text, with the same three names as the comment frequency but
  // for a separate enum type.
  private String __EmailFrequencyOnNewEmotion_enumToString(
      @NonNull final EmailFrequencyOnNewEmotion _value) {
    switch (_value) {
      case IMMEDIATE: return "IMMEDIATE";
      case PUSH: return "PUSH";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Measurement system to stored text; two constants are handled.
  private String __MeasurementSystemType_enumToString(
      @NonNull final MeasurementSystemType _value) {
    switch (_value) {
      case IMPERIAL: return "IMPERIAL";
      case METRIC: return "METRIC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Relationship to stored text, one case per handled constant with the text equal to the constant
  // name, e.g. COUSIN is stored as "COUSIN".
  private String __RelationshipType_enumToString(@NonNull final RelationshipType _value) {
    switch (_value) {
      case MOTHER: return "MOTHER";
      case FATHER: return "FATHER";
      case GRANDMOTHER: return "GRANDMOTHER";
      case GRANDFATHER: return "GRANDFATHER";
      case FRIEND: return "FRIEND";
      case AUNTIE: return "AUNTIE";
      case UNCLE: return "UNCLE";
      case STEPMOTHER: return "STEPMOTHER";
      case STEPFATHER: return "STEPFATHER";
      case BIRTHMOTHER: return "BIRTHMOTHER";
      case BIRTHFATHER: return "BIRTHFATHER";
      case SISTER: return "SISTER";
      case BROTHER: return "BROTHER";
      case COUSIN: return "COUSIN";
      case GREATGRANDMOTHER: return "GREATGRANDMOTHER";
      case GREATGRANDFATHER: return "GREATGRANDFATHER";
      case GREATAUNT: return "GREATAUNT";
      case GREATUNCLE: return "GREATUNCLE";
      case NANNY: return "NANNY";
      case CARER: return "CARER";
      case FAMILY: return "FAMILY";
      case OTHER: return "OTHER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Event-email frequency to stored text. This enum has two more handled values, DAILY and WEEKLY,
  // than the comment and emotion frequencies.
  private String __EmailFrequencyOnNewEvent_enumToString(
      @NonNull final EmailFrequencyOnNewEvent _value) {
    switch (_value) {
      case IMMEDIATE: return "IMMEDIATE";
      case PUSH: return "PUSH";
      case DAILY: return "DAILY";
      case WEEKLY: return "WEEKLY";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps stored text back to a date style. Matching is exact and case-sensitive, so "ddmmyyyy"
  // falls to default and throws IllegalArgumentException, which fails the whole read that called
  // it.
  private DateStyleType __DateStyleType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MMDDYYYY": return DateStyleType.MMDDYYYY;
      case "DDMMYYYY": return DateStyleType.DDMMYYYY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stored text to comment-email frequency; unknown text throws and aborts the read of the user
  // row.
  private EmailFrequencyOnNewComment __EmailFrequencyOnNewComment_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IMMEDIATE": return EmailFrequencyOnNewComment.IMMEDIATE;
      case "PUSH": return EmailFrequencyOnNewComment.PUSH;
      case "NONE": return EmailFrequencyOnNewComment.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stored text to emotion-email frequency, with the same three accepted names as the comment
  // variant.
  private EmailFrequencyOnNewEmotion __EmailFrequencyOnNewEmotion_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IMMEDIATE": return EmailFrequencyOnNewEmotion.IMMEDIATE;
      case "PUSH": return EmailFrequencyOnNewEmotion.PUSH;
      case "NONE": return EmailFrequencyOnNewEmotion.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stored text to measurement system; any text other than the two names throws.
  private MeasurementSystemType __MeasurementSystemType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "IMPERIAL": return MeasurementSystemType.IMPERIAL;
      case "METRIC": return MeasurementSystemType.METRIC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stored text to relationship. Since the follower readers call this for each row with a non-null
  // relationship, one unrecognised value in any row makes the whole list read throw.
  private RelationshipType __RelationshipType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MOTHER": return RelationshipType.MOTHER;
      case "FATHER": return RelationshipType.FATHER;
      case "GRANDMOTHER": return RelationshipType.GRANDMOTHER;
      case "GRANDFATHER": return RelationshipType.GRANDFATHER;
      case "FRIEND": return RelationshipType.FRIEND;
      case "AUNTIE": return RelationshipType.AUNTIE;
      case "UNCLE": return RelationshipType.UNCLE;
      case "STEPMOTHER": return RelationshipType.STEPMOTHER;
      case "STEPFATHER": return RelationshipType.STEPFATHER;
      case "BIRTHMOTHER": return RelationshipType.BIRTHMOTHER;
      case "BIRTHFATHER": return RelationshipType.BIRTHFATHER;
      case "SISTER": return RelationshipType.SISTER;
      case "BROTHER": return RelationshipType.BROTHER;
      case "COUSIN": return RelationshipType.COUSIN;
      case "GREATGRANDMOTHER": return RelationshipType.GREATGRANDMOTHER;
      case "GREATGRANDFATHER": return RelationshipType.GREATGRANDFATHER;
      case "GREATAUNT": return RelationshipType.GREATAUNT;
      case "GREATUNCLE": return RelationshipType.GREATUNCLE;
      case "NANNY": return RelationshipType.NANNY;
      case "CARER": return RelationshipType.CARER;
      case "FAMILY": return RelationshipType.FAMILY;
      case "OTHER": return RelationshipType.OTHER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stored text to event-email frequency; five names are accepted, and anything else throws
  // IllegalArgumentException.
  private EmailFrequencyOnNewEvent __EmailFrequencyOnNewEvent_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IMMEDIATE": return EmailFrequencyOnNewEvent.IMMEDIATE;
      case "PUSH": return EmailFrequencyOnNewEvent.PUSH;
      case "DAILY": return EmailFrequencyOnNewEvent.DAILY;
      case "WEEKLY": return EmailFrequencyOnNewEvent.WEEKLY;
      case "NONE": return EmailFrequencyOnNewEvent.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
