/*
 * Implements the app's Room database for schema version 7. The open helper callback creates or
 * drops the twenty tables, records an identity hash in room_master_table, and on open hands the
 * connection to the base class and starts invalidation tracking. The invalidation tracker watches
 * the same twenty table names, so observed DAO queries hear about changes to any of them. Each DAO
 * is built lazily, once per database object, under double-checked locking on its volatile field.
 * clearAllTables empties every table in one transaction, then checkpoints the write-ahead log and
 * vacuums.
 */
package com.melmelin.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.melmelin.data.database.dao.EntryDao;
import com.melmelin.data.database.dao.EntryDao_Impl;import com.melmelin.data.database.dao.FullEntryDao;
import com.melmelin.data.database.dao.FullEntryDao_Impl;import com.melmelin.data.database.dao.UserDao;
import com.melmelin.data.database.dao.UserDao_Impl;import com.melmelin.data.database.dao.JournalDao;
import com.melmelin.data.database.dao.JournalDao_Impl;import com.melmelin.data.database.dao.AlbumDao;
import com.melmelin.data.database.dao.AlbumDao_Impl;import com.melmelin.data.database.dao.ChildDao;
import com.melmelin.data.database.dao.ChildDao_Impl;import com.melmelin.data.database.dao.EntryChildTagDao;
import com.melmelin.data.database.dao.EntryChildTagDao_Impl;import com.melmelin.data.database.dao.EntryPetTagDao;
import com.melmelin.data.database.dao.EntryPetTagDao_Impl;import com.melmelin.data.database.dao.CommentDao;
import com.melmelin.data.database.dao.CommentDao_Impl;import com.melmelin.data.database.dao.CommentReplyDao;
import com.melmelin.data.database.dao.CommentReplyDao_Impl;import com.melmelin.data.database.dao.PetDao;
import com.melmelin.data.database.dao.PetDao_Impl;import com.melmelin.data.database.dao.EmotionDao;
import com.melmelin.data.database.dao.EmotionDao_Impl;import com.melmelin.data.database.dao.InviteeDao;
import com.melmelin.data.database.dao.InviteeDao_Impl;import com.melmelin.data.database.dao.OnboardingDao;
import com.melmelin.data.database.dao.OnboardingDao_Impl;import com.melmelin.data.database.dao.OnboardingStepDao;
import com.melmelin.data.database.dao.OnboardingStepDao_Impl;import com.melmelin.data.database.dao.OnboardingStepButtonDao;
import com.melmelin.data.database.dao.OnboardingStepButtonDao_Impl;import com.melmelin.data.database.dao.FollowerDao;
import com.melmelin.data.database.dao.FollowerDao_Impl;import com.melmelin.data.database.dao.ActivityDao;
import com.melmelin.data.database.dao.ActivityDao_Impl;import com.melmelin.data.database.dao.PendingUploadDao;
import com.melmelin.data.database.dao.PendingUploadDao_Impl;import com.melmelin.data.database.dao.FeedDao;
import com.melmelin.data.database.dao.FeedDao_Impl;import com.melmelin.data.database.dao.TagEntryDao;
import com.melmelin.data.database.dao.TagEntryDao_Impl;import com.melmelin.data.database.dao.SyncDao;
import com.melmelin.data.database.dao.SyncDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MelmelinDatabase (schema version 7): creates the tables of the entities
 * under tables/ and associativetables/, runs the auto-migrations 1 to 7 and hands out one DAO
 * instance each. The schema is not re-validated on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MelmelinDatabase_Impl extends MelmelinDatabase {
  // Each DAO field is volatile so that a thread seeing a non-null value in the unlocked check also
  // sees a fully built DAO; fields start null and are set once under the database's lock.
  private volatile EntryDao _entryDao;
  private volatile FullEntryDao _fullEntryDao;
  private volatile UserDao _userDao;
  private volatile JournalDao _journalDao;
  private volatile AlbumDao _albumDao;
  private volatile ChildDao _childDao;
  private volatile EntryChildTagDao _childTagDao;
  private volatile EntryPetTagDao _petTagDao;
  private volatile CommentDao _commentDao;
  private volatile CommentReplyDao _commentRepliesDao;
  private volatile PetDao _petDao;
  private volatile EmotionDao _emotionDao;
  private volatile InviteeDao _inviteeDao;
  private volatile OnboardingDao _onboardingDao;
  private volatile OnboardingStepDao _onboardingStepDao;
  private volatile OnboardingStepButtonDao _onboardingStepButtonDao;
  private volatile FollowerDao _followerDao;
  private volatile ActivityDao _activityDao;
  private volatile PendingUploadDao _pendingUploadDao;
  private volatile FeedDao _feedDao;
  private volatile TagEntryDao _tagEntryDao;
  private volatile SyncDao _syncDao;
  // Builds the SQLite open helper behind every connection this database hands out; RoomOpenHelper
  // decides whether to create, migrate or just open a file by comparing its stored version and
  // hash with the ones given here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 7 is the schema version; a file at a lower version is raised through the migrations from
    // getAutoMigrations before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only activity_item and pending_upload use AUTOINCREMENT ids; every other table takes its
        // key from the inserted row. activity_item's id allows null, so inserting null lets SQLite
        // assign the next id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `activity_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `entryId` INTEGER, `postUser` TEXT NOT NULL, `postAvatar` TEXT, `postDate` INTEGER NOT NULL, `postImage` TEXT, `journalTitle` TEXT, `postText` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // album and entry carry the same eight blob-prefixed text columns; all of them allow null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`albumId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `journalId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `shareUrl` TEXT NOT NULL, `themeId` INTEGER NOT NULL, `path` TEXT NOT NULL, `url` TEXT NOT NULL, `earliestEntryId` INTEGER, `latestEntryId` INTEGER, `pinnedTagEntryId` INTEGER, `entriesList` TEXT NOT NULL, `bloboriginal` TEXT, `bloboriginal2` TEXT, `blobthumbnail` TEXT, `blobsmall` TEXT, `blobsmall2` TEXT, `blobmedium` TEXT, `bloblarge` TEXT, `blobphotobookSize` TEXT, PRIMARY KEY(`albumId`))");
        // Apart from childId, every child column allows null, so rows may be stored with only an
        // id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `child` (`childId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `fullName` TEXT, `gender` TEXT, `dob` TEXT, `relationship` TEXT, `bio` TEXT, `deleted` INTEGER, `childJournalId` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `avatarlarge` TEXT, `avatarmedium` TEXT, `avataroriginal` TEXT, `avatarsmall` TEXT, PRIMARY KEY(`childId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`commentId` INTEGER NOT NULL, `commentEntryId` INTEGER NOT NULL, `details` TEXT, `repliesCount` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `commentUserId` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment_reply` (`commentReplyId` INTEGER NOT NULL, `commentReplyParentId` INTEGER NOT NULL, `details` TEXT, `deleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `commentUserId` INTEGER NOT NULL, PRIMARY KEY(`commentReplyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `emotion` (`emotionId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `emotionEntryId` INTEGER NOT NULL, `emotionUserId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `name` TEXT, `label` TEXT, `unicode` TEXT, `url` TEXT, `backgroundColor` TEXT, PRIMARY KEY(`emotionId`))");
        // entry keeps both a text date and a non-null dateMillis number; deleted is stored as an
        // integer flag, not a removed row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `entry` (`entryId` INTEGER NOT NULL, `entryJournalId` INTEGER NOT NULL, `entryUserId` INTEGER NOT NULL, `caption` TEXT, `date` TEXT, `dateMillis` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `privateMode` INTEGER, `entryType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `attachmentUrl` TEXT, `tempAttachment` TEXT, `attachmentType` TEXT, `attachmentEncoded` INTEGER, `attachmentEncodingFailed` INTEGER, `sortOrder` INTEGER, `pinnedTimestamp` INTEGER, `bloboriginal` TEXT, `bloboriginal2` TEXT, `blobthumbnail` TEXT, `blobsmall` TEXT, `blobsmall2` TEXT, `blobmedium` TEXT, `bloblarge` TEXT, `blobphotobookSize` TEXT, PRIMARY KEY(`entryId`))");
        // The composite key on entry id and child id lets a child be tagged on an entry once;
        // inserting the same pair again violates the key. entry_pet_tag follows the same rule for
        // pets.
        db.execSQL("CREATE TABLE IF NOT EXISTS `entry_child_tag` (`childEntryId` INTEGER NOT NULL, `childId` INTEGER NOT NULL, PRIMARY KEY(`childEntryId`, `childId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `entry_pet_tag` (`petEntryId` INTEGER NOT NULL, `petId` INTEGER NOT NULL, PRIMARY KEY(`petEntryId`, `petId`))");
        // feed is the only table keyed by a text id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`feedId` TEXT NOT NULL, `cardMetaId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `cardType` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `readAtTimestamp` INTEGER NOT NULL, `completedAtTimestamp` INTEGER NOT NULL, `openedOnTimestamp` INTEGER NOT NULL, `reminderOnTimestamp` INTEGER NOT NULL, `ignoredOnTimestamp` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `isDismissable` INTEGER NOT NULL, `params` TEXT NOT NULL, PRIMARY KEY(`feedId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `follower` (`followerId` INTEGER NOT NULL, `followerUserId` INTEGER NOT NULL, `followerJournalId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `emailAddress` TEXT, `relationship` TEXT, `relationshipLabel` TEXT, `coowner` INTEGER NOT NULL, `viewEntries` INTEGER NOT NULL, `addEntries` INTEGER NOT NULL, `viewMilestones` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `editMilestones` INTEGER NOT NULL, `sendFlashback` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `emailFrequencyOnNewEvent` TEXT, `avatarlarge` TEXT, `avatarmedium` TEXT, `avataroriginal` TEXT, `avatarsmall` TEXT, PRIMARY KEY(`followerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `invitee` (`id` INTEGER NOT NULL, `inviteeUserId` INTEGER NOT NULL, `journalId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `relationship` TEXT NOT NULL, `relationshipLabel` TEXT, `timestamp` INTEGER NOT NULL, `coOwner` INTEGER NOT NULL, `addEntries` INTEGER NOT NULL, `viewEntries` INTEGER NOT NULL, `viewMilestones` INTEGER NOT NULL, `editMilestones` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Nullable integer columns such as shouldShowAds leave the flag unknown when null, rather
        // than false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`journalId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `coOwnerId` INTEGER, `title` TEXT, `shouldShowAds` INTEGER, `disableComment` INTEGER, `disableDownloads` INTEGER, `latestSubscriptionExpiryDate` INTEGER, `premiumSubscriptionAutoRenewal` INTEGER, `deleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `activityPref` INTEGER, PRIMARY KEY(`journalId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_step_buttons` (`id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `color` TEXT NOT NULL, `link` TEXT NOT NULL, `onboardingStepId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // order is back-quoted because it is an SQL keyword; without the quotes this statement
        // would not parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_steps` (`id` INTEGER NOT NULL, `journalId` INTEGER, `isClosed` INTEGER NOT NULL, `cardMessage` TEXT NOT NULL, `cardColor` TEXT NOT NULL, `cardImageUrl` TEXT NOT NULL, `attributeName` TEXT NOT NULL, `ignoreEventName` TEXT NOT NULL, `actionEventName` TEXT NOT NULL, `viewEventName` TEXT NOT NULL, `cardViewed` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`id`))");
        // The media_ columns all allow null, so a pending upload can exist without media details.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` TEXT NOT NULL, `journalId` INTEGER NOT NULL, `clientRef` TEXT, `timeMap` TEXT NOT NULL, `sizeMap` TEXT NOT NULL, `uploadState` TEXT NOT NULL, `encodingJobStatus` TEXT, `uploadMetaData` TEXT NOT NULL, `entryId` INTEGER, `media_id` INTEGER, `media_label` TEXT, `media_uri` TEXT, `media_path` TEXT, `media_timestamp` INTEGER, `media_mimeType` TEXT, `media_duration` TEXT, `media_date` TEXT, `media_size` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pet` (`petId` INTEGER NOT NULL, `name` TEXT, `breed` TEXT, `species` TEXT, `adopt` TEXT, `size` TEXT, `sex` TEXT, `deleted` INTEGER, `birthday` TEXT, `petJournalId` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `avatarlarge` TEXT, `avatarmedium` TEXT, `avataroriginal` TEXT, `avatarsmall` TEXT, PRIMARY KEY(`petId`))");
        // One sync row per journal, keyed by journalId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync` (`journalId` INTEGER NOT NULL, `lastSync` INTEGER, `syncing` INTEGER NOT NULL, PRIMARY KEY(`journalId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tagEntry` (`id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `entryId` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `pinnedTimestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // user is created last here, but order does not matter since no table declares a foreign
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `username` TEXT, `publicUsername` TEXT, `emailAddress` TEXT, `firstName` TEXT, `fullName` TEXT, `lastName` TEXT, `deleted` INTEGER, `hasMemoriesAccess` INTEGER, `isSubscribedUser` INTEGER, `timestamp` INTEGER, `lastUpdatedTimestamp` INTEGER, `referralCode` TEXT, `referralUrl` TEXT, `dateStyle` TEXT, `emailFrequencyOnNewComment` TEXT, `emailFrequencyOnNewEmotion` TEXT, `emailWeeklySummary` INTEGER, `emailOptOut` INTEGER, `emailMarketingOptOut` INTEGER, `measurementSystem` TEXT, `url` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `countryCode` INTEGER, `campaign` TEXT, `avatarlarge` TEXT, `avatarmedium` TEXT, `avataroriginal` TEXT, `avatarsmall` TEXT, PRIMARY KEY(`userId`))");
        // room_master_table holds one row, id 42, whose identity_hash Room compares on open with
        // the hash passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at a single row even if this runs again on an existing
        // file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f0c1d2e4a5968778695a4b3c2d1e0f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets a drop succeed on a file missing some tables; room_master_table is not
        // dropped, and its row is replaced when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `activity_item`");
        db.execSQL("DROP TABLE IF EXISTS `album`");
        db.execSQL("DROP TABLE IF EXISTS `child`");
        db.execSQL("DROP TABLE IF EXISTS `comment`");
        db.execSQL("DROP TABLE IF EXISTS `comment_reply`");
        db.execSQL("DROP TABLE IF EXISTS `emotion`");
        db.execSQL("DROP TABLE IF EXISTS `entry`");
        db.execSQL("DROP TABLE IF EXISTS `entry_child_tag`");
        db.execSQL("DROP TABLE IF EXISTS `entry_pet_tag`");
        db.execSQL("DROP TABLE IF EXISTS `feed`");
        db.execSQL("DROP TABLE IF EXISTS `follower`");
        db.execSQL("DROP TABLE IF EXISTS `invitee`");
        db.execSQL("DROP TABLE IF EXISTS `journal`");
        db.execSQL("DROP TABLE IF EXISTS `onboarding_step_buttons`");
        db.execSQL("DROP TABLE IF EXISTS `onboarding_steps`");
        db.execSQL("DROP TABLE IF EXISTS `pending_upload`");
        db.execSQL("DROP TABLE IF EXISTS `pet`");
        db.execSQL("DROP TABLE IF EXISTS `sync`");
        db.execSQL("DROP TABLE IF EXISTS `tagEntry`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
      }

      // Nothing to do beyond createAllTables when a new file is made.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection in the base class and starts the invalidation tracker on it;
        // observed queries are only notified after this runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3f0c1d2e4a5968778695a4b3c2d1e0f", "b3f0c1d2e4a5968778695a4b3c2d1e0f");
    // The file name comes from the builder's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The builder's factory picks the open helper implementation; this method only supplies the
    // name and callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no database views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers register by table name, so these must match the tables createAllTables makes; a
    // table missing here cannot be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity_item","album","child","comment","comment_reply","emotion","entry","entry_child_tag","entry_pet_tag","feed","follower","invitee","journal","onboarding_step_buttons","onboarding_steps","pending_upload","pet","sync","tagEntry","user");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any DELETE throws, endTransaction runs without
      // setTransactionSuccessful and every table is rolled back.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables; the AUTOINCREMENT counters of activity_item and
      // pending_upload are not reset, so new ids continue past the old highest.
      _db.execSQL("DELETE FROM `activity_item`");
      _db.execSQL("DELETE FROM `album`");
      _db.execSQL("DELETE FROM `child`");
      _db.execSQL("DELETE FROM `comment`");
      _db.execSQL("DELETE FROM `comment_reply`");
      _db.execSQL("DELETE FROM `emotion`");
      _db.execSQL("DELETE FROM `entry`");
      _db.execSQL("DELETE FROM `entry_child_tag`");
      _db.execSQL("DELETE FROM `entry_pet_tag`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `follower`");
      _db.execSQL("DELETE FROM `invitee`");
      _db.execSQL("DELETE FROM `journal`");
      _db.execSQL("DELETE FROM `onboarding_step_buttons`");
      _db.execSQL("DELETE FROM `onboarding_steps`");
      _db.execSQL("DELETE FROM `pending_upload`");
      _db.execSQL("DELETE FROM `pet`");
      _db.execSQL("DELETE FROM `sync`");
      _db.execSQL("DELETE FROM `tagEntry`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the write-ahead log back into the main file before VACUUM; the
      // cursor is closed at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; the base class
    // looks these up among the converter instances given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntryDao.class, EntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FullEntryDao.class, FullEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JournalDao.class, JournalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumDao.class, AlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildDao.class, ChildDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntryChildTagDao.class, EntryChildTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntryPetTagDao.class, EntryPetTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentReplyDao.class, CommentReplyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PetDao.class, PetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmotionDao.class, EmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InviteeDao.class, InviteeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingDao.class, OnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingStepDao.class, OnboardingStepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingStepButtonDao.class, OnboardingStepButtonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowerDao.class, FollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingUploadDao.class, PendingUploadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagEntryDao.class, TagEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncDao.class, SyncDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No migration needs a spec class, so none has to be given to the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains these by their start and end versions: a file at version 3 runs 3 to 4, 4 to 5,
    // 5 to 6 and 6 to 7 in turn to reach 7.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new MelmelinDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new MelmelinDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new MelmelinDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new MelmelinDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new MelmelinDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new MelmelinDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  // Returns the cached DAO without locking once it exists; every DAO getter below follows this
  // pattern.
  @Override
  public EntryDao entryDao() {
    if (_entryDao != null) {
      return _entryDao;
    } else {
      // Locks on the database object itself, shared by all DAO getters, so first-time creation of
      // one DAO briefly blocks the others.
      synchronized(this) {
        // The second check inside the lock stops a thread that waited here from building a second
        // instance after another thread already set the field.
        if(_entryDao == null) {
          _entryDao = new EntryDao_Impl(this);
        }
        return _entryDao;
      }
    }
  }

  // Lazily built once per database object, like entryDao.
  @Override
  public FullEntryDao fullEntryDao() {
    if (_fullEntryDao != null) {
      return _fullEntryDao;
    } else {
      synchronized(this) {
        if(_fullEntryDao == null) {
          _fullEntryDao = new FullEntryDao_Impl(this);
        }
        return _fullEntryDao;
      }
    }
  }

  // Same pattern; every caller gets the one UserDao_Impl bound to this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern; the instance is bound to this database and uses its open helper.
  @Override
  public JournalDao journalDao() {
    if (_journalDao != null) {
      return _journalDao;
    } else {
      synchronized(this) {
        if(_journalDao == null) {
          _journalDao = new JournalDao_Impl(this);
        }
        return _journalDao;
      }
    }
  }

  // Same pattern; one AlbumDao_Impl per database object.
  @Override
  public AlbumDao albumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }

  // Same pattern; one ChildDao_Impl per database object.
  @Override
  public ChildDao childDao() {
    if (_childDao != null) {
      return _childDao;
    } else {
      synchronized(this) {
        if(_childDao == null) {
          _childDao = new ChildDao_Impl(this);
        }
        return _childDao;
      }
    }
  }

  // Same pattern; the interface is EntryChildTagDao while the getter and field are named
  // childTagDao.
  @Override
  public EntryChildTagDao childTagDao() {
    if (_childTagDao != null) {
      return _childTagDao;
    } else {
      synchronized(this) {
        if(_childTagDao == null) {
          _childTagDao = new EntryChildTagDao_Impl(this);
        }
        return _childTagDao;
      }
    }
  }

  // Same pattern; returns an EntryPetTagDao under the name petTagDao.
  @Override
  public EntryPetTagDao petTagDao() {
    if (_petTagDao != null) {
      return _petTagDao;
    } else {
      synchronized(this) {
        if(_petTagDao == null) {
          _petTagDao = new EntryPetTagDao_Impl(this);
        }
        return _petTagDao;
      }
    }
  }

  // Same pattern; one CommentDao_Impl per database object.
  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Same pattern; the getter is commentRepliesDao while the type is CommentReplyDao.
  @Override
  public CommentReplyDao commentRepliesDao() {
    if (_commentRepliesDao != null) {
      return _commentRepliesDao;
    } else {
      synchronized(this) {
        if(_commentRepliesDao == null) {
          _commentRepliesDao = new CommentReplyDao_Impl(this);
        }
        return _commentRepliesDao;
      }
    }
  }

  // Same pattern; one PetDao_Impl per database object.
  @Override
  public PetDao petDao() {
    if (_petDao != null) {
      return _petDao;
    } else {
      synchronized(this) {
        if(_petDao == null) {
          _petDao = new PetDao_Impl(this);
        }
        return _petDao;
      }
    }
  }

  // Same pattern; one EmotionDao_Impl per database object.
  @Override
  public EmotionDao emotionDao() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new EmotionDao_Impl(this);
        }
        return _emotionDao;
      }
    }
  }

  // Same pattern; one InviteeDao_Impl per database object.
  @Override
  public InviteeDao inviteeDao() {
    if (_inviteeDao != null) {
      return _inviteeDao;
    } else {
      synchronized(this) {
        if(_inviteeDao == null) {
          _inviteeDao = new InviteeDao_Impl(this);
        }
        return _inviteeDao;
      }
    }
  }

  // Same pattern; one OnboardingDao_Impl per database object.
  @Override
  public OnboardingDao onboardingDao() {
    if (_onboardingDao != null) {
      return _onboardingDao;
    } else {
      synchronized(this) {
        if(_onboardingDao == null) {
          _onboardingDao = new OnboardingDao_Impl(this);
        }
        return _onboardingDao;
      }
    }
  }

  // Same pattern; one OnboardingStepDao_Impl per database object.
  @Override
  public OnboardingStepDao onboardingStepDao() {
    if (_onboardingStepDao != null) {
      return _onboardingStepDao;
    } else {
      synchronized(this) {
        if(_onboardingStepDao == null) {
          _onboardingStepDao = new OnboardingStepDao_Impl(this);
        }
        return _onboardingStepDao;
      }
    }
  }

  // Same pattern; one OnboardingStepButtonDao_Impl per database object.
  @Override
  public OnboardingStepButtonDao onboardingStepButtonDao() {
    if (_onboardingStepButtonDao != null) {
      return _onboardingStepButtonDao;
    } else {
      synchronized(this) {
        if(_onboardingStepButtonDao == null) {
          _onboardingStepButtonDao = new OnboardingStepButtonDao_Impl(this);
        }
        return _onboardingStepButtonDao;
      }
    }
  }

  // Same pattern; one FollowerDao_Impl per database object.
  @Override
  public FollowerDao followerDao() {
    if (_followerDao != null) {
      return _followerDao;
    } else {
      synchronized(this) {
        if(_followerDao == null) {
          _followerDao = new FollowerDao_Impl(this);
        }
        return _followerDao;
      }
    }
  }

  // Same pattern; one ActivityDao_Impl per database object.
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // Same pattern; one PendingUploadDao_Impl per database object.
  @Override
  public PendingUploadDao pendingUploadDao() {
    if (_pendingUploadDao != null) {
      return _pendingUploadDao;
    } else {
      synchronized(this) {
        if(_pendingUploadDao == null) {
          _pendingUploadDao = new PendingUploadDao_Impl(this);
        }
        return _pendingUploadDao;
      }
    }
  }

  // Same pattern; one FeedDao_Impl per database object.
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  // Same pattern; one TagEntryDao_Impl per database object.
  @Override
  public TagEntryDao tagEntryDao() {
    if (_tagEntryDao != null) {
      return _tagEntryDao;
    } else {
      synchronized(this) {
        if(_tagEntryDao == null) {
          _tagEntryDao = new TagEntryDao_Impl(this);
        }
        return _tagEntryDao;
      }
    }
  }

  // Same pattern; one SyncDao_Impl per database object, and the last of the getters.
  @Override
  public SyncDao syncDao() {
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new SyncDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }
}
