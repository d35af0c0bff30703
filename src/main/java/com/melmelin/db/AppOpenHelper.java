/*
 * Creates and upgrades the app's SQLite database "Data.db" and provides the column-name strings
 * used to address its tables. A fresh install runs the create statement of every Table constant.
 * An upgrade steps one version at a time from the stored version to DATABASE_VERSION: special
 * steps run for versions 6 and 8, and every other step re-runs all create statements followed by
 * each table's doAlter. The version 6 step renames User to TABLE_USER before dropping and
 * recreating every table. The version 8 step copies rows from older TABLE_-prefixed tables into
 * the matching Table through alterTable, which checks for the source, creates the target, copies
 * the rows and drops the source only when the copy left mMigrateFailed unset.
 */
package com.melmelin.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheManager;
import com.melmelin.models.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * SQLiteOpenHelper calls onCreate when the database file has no schema yet and onUpgrade when its
 * stored version is below the one passed to the constructor; wipe is the only public entry point
 * here that callers run themselves.
 */
public class AppOpenHelper extends SQLiteOpenHelper {

        /**
         * Column names, grouped by a prefix naming the table they belong to; the same string, such
         * as "pk", "id" or "deleted", recurs under several prefixes. Within this class only the
         * JOURNAL_ and ENTRY_ names are read, to build the explicit projections in upgradeTo08.
         */
        public static final String ARTICLE_COLUMN_checklistItems = "checklistItems";
        public static final String ARTICLE_COLUMN_channels = "channels";
        public static final String ARTICLE_COLUMN_monthStart = "monthStart";
        public static final String ARTICLE_COLUMN_monthEnd = "monthEnd";
        public static final String ARTICLE_COLUMN_deleted = "deleted";
        public static final String ARTICLE_COLUMN_female = "female";
        public static final String ARTICLE_COLUMN_male = "male";
        public static final String ARTICLE_COLUMN_latitude = "latitude";
        public static final String ARTICLE_COLUMN_longitude = "longitude";
        public static final String ARTICLE_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String ARTICLE_COLUMN_title = "title";
        public static final String ARTICLE_COLUMN_serverId = "serverId";
        public static final String ARTICLE_COLUMN_id = "id";
        public static final String ARTICLE_COLUMN_pk = "pk";
        public static final String ARTICLE_COLUMN_distance = "distance";
        public static final String ARTICLE_COLUMN_isTemplated = "isTemplated";
        public static final String ARTICLE_COLUMN_content = "content";
        public static final String ARTICLE_COLUMN_contentUrl = "contentUrl";
        public static final String ARTICLE_COLUMN_featureImageUrl = "featureImageUrl";
        public static final String ARTICLE_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
        public static final String ARTICLE_COLUMN_mobileUrl = "mobileUrl";
        public static final String ARTICLE_COLUMN_timestamp = "timestamp";
        public static final String CHECKLISTITEM_COLUMN_melmelinChallengeRating = "melmelinChallengeRating";
        public static final String CHECKLISTITEM_COLUMN_melmelinChallengeText = "melmelinChallengeText";
        public static final String CHECKLISTITEM_COLUMN_perc03 = "perc03";
        public static final String CHECKLISTITEM_COLUMN_female = "female";
        public static final String CHECKLISTITEM_COLUMN_male = "male";
        public static final String CHECKLISTITEM_COLUMN_perc97 = "perc97";
        public static final String CHECKLISTITEM_COLUMN_perc90 = "perc90";
        public static final String CHECKLISTITEM_COLUMN_perc50 = "perc50";
        public static final String CHECKLISTITEM_COLUMN_perc10 = "perc10";
        public static final String CHECKLISTITEM_COLUMN_measured = "measured";
        public static final String CHECKLISTITEM_COLUMN_channel = "channel";
        public static final String CHECKLISTITEM_COLUMN_checklist = "checklist";
        public static final String CHECKLISTITEM_COLUMN_sortOrder = "sortOrder";
        public static final String CHECKLISTITEM_COLUMN_deleted = "deleted";
        public static final String CHECKLISTITEM_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String CHECKLISTITEM_COLUMN_description = "description";
        public static final String CHECKLISTITEM_COLUMN_title = "title";
        public static final String CHECKLISTITEM_COLUMN_id = "id";
        public static final String CHECKLISTITEM_COLUMN_pk = "pk";
        public static final String CHECKLISTITEM_COLUMN_featureImageUrl = "featureImageUrl";
        public static final String CHECKLISTITEM_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
        public static final String CHECKLISTITEM_COLUMN_timestamp = "timestamp";
        public static final String CHECKLIST_COLUMN_description = "description";
        public static final String CHECKLIST_COLUMN_title = "title";
        public static final String CHECKLIST_COLUMN_disclaimerText = "disclaimerText";
        public static final String CHECKLIST_COLUMN_showDateRange = "showDateRange";
        public static final String CHECKLIST_COLUMN_channel = "channel";
        public static final String CHECKLIST_COLUMN_sortOrder = "sortOrder";
        public static final String CHECKLIST_COLUMN_deleted = "deleted";
        public static final String CHECKLIST_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String CHECKLIST_COLUMN_checklistItems = "checklistItems";
        public static final String CHECKLIST_COLUMN_id = "id";
        public static final String CHECKLIST_COLUMN_pk = "pk";
        public static final String CHECKLIST_COLUMN_featureImageUrl = "featureImageUrl";
        public static final String CHECKLIST_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
        public static final String CHECKLIST_COLUMN_timestamp = "timestamp";
        public static final String CHANNEL_COLUMN_monthStart = "monthStart";
        public static final String CHANNEL_COLUMN_monthEnd = "monthEnd";
        public static final String CHANNEL_COLUMN_female = "female";
        public static final String CHANNEL_COLUMN_male = "male";
        public static final String CHANNEL_COLUMN_latitude = "latitude";
        public static final String CHANNEL_COLUMN_longitude = "longitude";
        public static final String CHANNEL_COLUMN_title = "title";
        public static final String CHANNEL_COLUMN_mandatory = "mandatory";
        public static final String CHANNEL_COLUMN_defaulted = "defaulted";
        public static final String CHANNEL_COLUMN_sortOrder = "sortOrder";
        public static final String CHANNEL_COLUMN_deleted = "deleted";
        public static final String CHANNEL_COLUMN_themeColorString = "themeColorString";
        public static final String CHANNEL_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String CHANNEL_COLUMN_textDescription = "textDescription";
        public static final String CHANNEL_COLUMN_id = "id";
        public static final String CHANNEL_COLUMN_pk = "pk";
        public static final String CHANNEL_COLUMN_featureImageUrl = "featureImageUrl";
        public static final String CHANNEL_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
        /**
         * The stored column name is upper-case "URL", whatever the constant's suffix suggests.
         */
        public static final String CHANNEL_COLUMN_Url = "URL";
        public static final String CHANNEL_COLUMN_distance = "distance";
        public static final String CHANNEL_COLUMN_timestamp = "timestamp";
        public static final String CHANNEL_COLUMN_sponsor = "sponsor";
        public static final String CHANNEL_COLUMN_checklists = "checklists";
        public static final String HEIGHT_COLUMN_month = "month";
        public static final String HEIGHT_COLUMN_year = "year";
        public static final String HEIGHT_COLUMN_day = "day";
        public static final String HEIGHT_COLUMN_measurementSystem = "measurementSystem";
        public static final String HEIGHT_COLUMN_value = "value";
        public static final String HEIGHT_COLUMN_childId = "childId";
        public static final String HEIGHT_COLUMN_slot = "slot";
        public static final String HEIGHT_COLUMN_timestamp = "timestamp";
        public static final String HEIGHT_COLUMN_pk = "pk";
        public static final String HEIGHT_COLUMN_id = "id";
        public static final String WEIGHT_COLUMN_month = "month";
        public static final String WEIGHT_COLUMN_year = "year";
        public static final String WEIGHT_COLUMN_day = "day";
        public static final String WEIGHT_COLUMN_measurementSystem = "measurementSystem";
        public static final String WEIGHT_COLUMN_value = "value";
        public static final String WEIGHT_COLUMN_childId = "childId";
        public static final String WEIGHT_COLUMN_slot = "slot";
        public static final String WEIGHT_COLUMN_timestamp = "timestamp";
        public static final String WEIGHT_COLUMN_pk = "pk";
        public static final String WEIGHT_COLUMN_id = "id";
        public static final String CHILD_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String CHILD_COLUMN_deleted = "deleted";
        public static final String CHILD_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String CHILD_COLUMN_user = "user";
        public static final String CHILD_COLUMN_fullName = "fullName";
        public static final String CHILD_COLUMN_avatarOriginal = "avatarOriginal";
        public static final String CHILD_COLUMN_avatarLarge = "avatarLarge";
        public static final String CHILD_COLUMN_avatarMedium = "avatarMedium";
        public static final String CHILD_COLUMN_avatarSmall = "avatarSmall";
        public static final String CHILD_COLUMN_dob = "dob";
        public static final String CHILD_COLUMN_bio = "bio";
        public static final String CHILD_COLUMN_gender = "gender";
        public static final String CHILD_COLUMN_firstName = "firstName";
        public static final String CHILD_COLUMN_lastName = "lastName";
        public static final String CHILD_COLUMN_timestamp = "timestamp";
        public static final String CHILD_COLUMN_pk = "pk";
        public static final String CHILD_COLUMN_id = "id";
        public static final String FOLLOWER_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String FOLLOWER_COLUMN_userId = "userId";
        public static final String FOLLOWER_COLUMN_coOwner = "coOwner";
        public static final String FOLLOWER_COLUMN_emailFrequencyOnNewEvent = "emailFrequencyOnNewEvent";
        public static final String FOLLOWER_COLUMN_relationship = "relationship";
        public static final String FOLLOWER_COLUMN_viewEntries = "viewEntries";
        public static final String FOLLOWER_COLUMN_addEntries = "addEntries";
        public static final String FOLLOWER_COLUMN_viewMilestones = "viewMilestones";
        public static final String FOLLOWER_COLUMN_editMilestones = "editMilestones";
        public static final String FOLLOWER_COLUMN_pk = "pk";
        public static final String FOLLOWER_COLUMN_id = "id";
        public static final String FOLLOWER_COLUMN_journalId = "journalId";
        public static final String FOLLOWER_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String FOLLOWER_COLUMN_timestamp = "timestamp";
        public static final String JOURNAL_COLUMN_title = "title";
        public static final String JOURNAL_COLUMN_children = "children";
        public static final String JOURNAL_COLUMN_since = "since";
        public static final String JOURNAL_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String JOURNAL_COLUMN_disableComments = "disableComments";
        public static final String JOURNAL_COLUMN_disableDownloads = "disableDownloads";
        public static final String JOURNAL_COLUMN_scopeMap = "scopeMap";
        public static final String JOURNAL_COLUMN_userId = "userId";
        public static final String JOURNAL_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String JOURNAL_COLUMN_timestamp = "timestamp";
        public static final String JOURNAL_COLUMN_pk = "pk";
        public static final String JOURNAL_COLUMN_sortOrder = "sortOrder";
        public static final String JOURNAL_COLUMN_id = "id";
        public static final String JOURNAL_COLUMN_ownerID = "ownerID";
        public static final String SETTING_COLUMN_longValue = "longValue";
        public static final String SETTING_COLUMN_textValue = "textValue";
        public static final String SETTING_COLUMN_name = "name";
        public static final String SETTING_COLUMN_pk = "pk";
        public static final String USER_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String USER_COLUMN_externalProviderRef = "externalProviderRef";
        public static final String USER_COLUMN_emailWeeklySummary = "emailWeeklySummary";
        public static final String USER_COLUMN_emailFrequencyOnNewComment = "emailFrequencyOnNewComment";
        public static final String USER_COLUMN_emailFrequencyOnNewEmotion = "emailFrequencyOnNewEmotion";
        public static final String USER_COLUMN_measurementSystem = "measurementSystem";
        public static final String USER_COLUMN_deleted = "deleted";
        public static final String USER_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String USER_COLUMN_emailAddress = "emailAddress";
        public static final String USER_COLUMN_externalProvider = "externalProvider";
        public static final String USER_COLUMN_avatarOriginal = "avatarOriginal";
        public static final String USER_COLUMN_avatarLarge = "avatarLarge";
        public static final String USER_COLUMN_avatarMedium = "avatarMedium";
        public static final String USER_COLUMN_avatarSmall = "avatarSmall";
        public static final String USER_COLUMN_fullName = "fullName";
        public static final String USER_COLUMN_dateStyle = "dateStyle";
        public static final String USER_COLUMN_username = "username";
        public static final String USER_COLUMN_lastName = "lastName";
        public static final String USER_COLUMN_firstName = "firstName";
        public static final String USER_COLUMN_timestamp = "timestamp";
        public static final String USER_COLUMN_campaign = "campaign";
        public static final String USER_COLUMN_pk = "pk";
        public static final String USER_COLUMN_id = "id";
        public static final String ENTRY_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String ENTRY_COLUMN_facebookAccessToken = "facebookAccessToken";
        public static final String ENTRY_COLUMN_ffmpegOptions = "ffmpegOptions";
        public static final String ENTRY_COLUMN_month = "month";
        public static final String ENTRY_COLUMN_year = "year";
        public static final String ENTRY_COLUMN_day = "day";
        public static final String ENTRY_COLUMN_commentLastUpdatedTimestamp = "commentLastUpdatedTimestamp";
        public static final String ENTRY_COLUMN_emotionLastUpdatedTimestamp = "emotionLastUpdatedTimestamp";
        public static final String ENTRY_COLUMN_blobSmall2 = "blobSmall2";
        public static final String ENTRY_COLUMN_blobOriginal2 = "blobOriginal2";
        public static final String ENTRY_COLUMN_checklistItem = "checklistItem";
        public static final String ENTRY_COLUMN_blobMedium = "blobMedium";
        public static final String ENTRY_COLUMN_blobLarge = "blobLarge";
        public static final String ENTRY_COLUMN_blobSmall = "blobSmall";
        public static final String ENTRY_COLUMN_blobThumbnail = "blobThumbnail";
        public static final String ENTRY_COLUMN_pendingUpload = "pendingUpload";
        public static final String ENTRY_COLUMN_ownerID = "ownerID";
        public static final String ENTRY_COLUMN_blobOriginal = "blobOriginal";
        public static final String ENTRY_COLUMN_orientation = "orientation";
        public static final String ENTRY_COLUMN_journalId = "journalId";
        public static final String ENTRY_COLUMN_errored = "errored";
        public static final String ENTRY_COLUMN_clientRef = "clientRef";
        public static final String ENTRY_COLUMN_errorMessage = "errorMessage";
        public static final String ENTRY_COLUMN_locality = "locality";
        public static final String ENTRY_COLUMN_weight = "weight";
        public static final String ENTRY_COLUMN_deleted = "deleted";
        public static final String ENTRY_COLUMN_caption = "caption";
        public static final String ENTRY_COLUMN_measurementSystem = "measurementSystem";
        public static final String ENTRY_COLUMN_children = "children";
        public static final String ENTRY_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String ENTRY_COLUMN_blobAttachmentEncoded = "blobAttachmentEncoded";
        public static final String ENTRY_COLUMN_blobAttachmentMp4 = "blobAttachmentMp4";
        public static final String ENTRY_COLUMN_blobAttachmentWebM = "blobAttachmentWebM";
        public static final String ENTRY_COLUMN_sortOrder = "sortOrder";
        public static final String ENTRY_COLUMN_type = "type";
        public static final String ENTRY_COLUMN_headCircumference = "headCircumference";
        public static final String ENTRY_COLUMN_longitude = "longitude";
        public static final String ENTRY_COLUMN_country = "country";
        public static final String ENTRY_COLUMN_uuid = "uuid";
        public static final String ENTRY_COLUMN_blobAttachment = "blobAttachment";
        public static final String ENTRY_COLUMN_timestamp = "timestamp";
        public static final String ENTRY_COLUMN_userId = "userId";
        public static final String ENTRY_COLUMN_attachmentType = "attachmentType";
        public static final String ENTRY_COLUMN_region = "region";
        public static final String ENTRY_COLUMN_id = "id";
        public static final String ENTRY_COLUMN_pk = "pk";
        public static final String ENTRY_COLUMN_sourceFile = "sourceFile";
        public static final String ENTRY_COLUMN_height = "height";
        public static final String ENTRY_COLUMN_latitude = "latitude";
        public static final String ENTRY_COLUMN_pinnedTimestamp = "pinnedTimestamp";
        public static final String ENTRY_COLUMN_viewedInActivityFeed = "viewedInActivityFeed";
        public static final String COLLECTIONENTRY_COLUMN_pinnedTimestamp = "pinnedTimestamp";
        public static final String COLLECTIONENTRY_COLUMN_deleted = "deleted";
        public static final String COLLECTIONENTRY_COLUMN_timestamp = "timestamp";
        public static final String COLLECTIONENTRY_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String COLLECTIONENTRY_COLUMN_entryId = "entryId";
        public static final String COLLECTIONENTRY_COLUMN_sortOrder = "sortOrder";
        public static final String COLLECTIONENTRY_COLUMN_pk = "pk";
        public static final String COLLECTIONENTRY_COLUMN_id = "id";
        public static final String COMMENT_COLUMN_ownerID = "ownerID";
        public static final String VIEWEDENTRY_COLUMN_entryId = "entryId";
        public static final String VIEWEDENTRY_COLUMN_pk = "pk";
        public static final String VIEWEDENTRY_COLUMN_id = "id";
        public static final String COMMENT_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String COMMENT_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String COMMENT_COLUMN_timestamp = "timestamp";
        public static final String COLLECTION_COLUMN_userId = "userId";
        public static final String COLLECTION_COLUMN_description = "description";
        public static final String COLLECTION_COLUMN_tagEntries = "tagEntries";
        public static final String COLLECTION_COLUMN_deleted = "deleted";
        public static final String COLLECTION_COLUMN_shareUrl = "shareUrl";
        public static final String COLLECTION_COLUMN_journalId = "journalId";
        public static final String COLLECTION_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String COLLECTION_COLUMN_timestamp = "timestamp";
        public static final String COLLECTION_COLUMN_pk = "pk";
        public static final String COLLECTION_COLUMN_sortOrder = "sortOrder";
        public static final String COLLECTION_COLUMN_id = "id";
        public static final String COLLECTION_COLUMN_path = "path";
        public static final String COLLECTION_COLUMN_name = "name";
        public static final String COLLECTION_COLUMN_isPublic = "isPublic";
        public static final String COMMENT_COLUMN_entryId = "entryId";
        public static final String EMOTION_COLUMN_entryId = "entryId";
        public static final String COMMENT_COLUMN_userId = "userId";
        public static final String COMMENT_COLUMN_avatar = "avatar";
        public static final String COMMENT_COLUMN_name = "name";
        public static final String EVENT_LOG_COLUMN_timestamp = "timestamp";
        public static final String COMMENT_COLUMN_id = "id";
        public static final String EMOTION_COLUMN_viewedInActivityFeed = "viewedInActivityFeed";
        public static final String EVENT_LOG_COLUMN_source = "source";
        public static final String EVENT_LOG_COLUMN_description = "description";
        public static final String COMMENT_COLUMN_deleted = "deleted";
        public static final String EMOTION_COLUMN_userId = "userId";
        public static final String COMMENT_COLUMN_details = "details";
        public static final String EVENT_LOG_COLUMN_level = "level";
        public static final String COMMENT_COLUMN_viewedInActivityFeed = "viewedInActivityFeed";
        public static final String EVENT_LOG_COLUMN_userId = "userId";
        public static final String COMMENT_COLUMN_pk  = "pk";
        public static final String EVENT_LOG_COLUMN_pk = "pk";
        public static final String EMOTION_COLUMN_pk = "pk";
        public static final String EMOTION_COLUMN_type = "type";
        public static final String EMOTION_COLUMN_id = "id";
        public static final String CHANNELSUBSCRIPTION_COLUMN_userId = "userId";
        public static final String EMOTION_COLUMN_deleted = "deleted";
        public static final String EMOTION_COLUMN_ownerID = "ownerID";
        public static final String CHANNELSUBSCRIPTION_COLUMN_lastViewedTimestamp = "lastViewedTimestamp";
        public static final String EMOTION_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
        public static final String CHANNELSUBSCRIPTION_COLUMN_childId = "childId";
        public static final String EMOTION_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String CHANNELSUBSCRIPTION_COLUMN_channel = "channel";
        public static final String EMOTION_COLUMN_timestamp = "timestamp";
        public static final String CHANNELSUBSCRIPTION_COLUMN_sortOrder = "sortOrder";
        public static final String CHANNELSUBSCRIPTION_COLUMN_deleted = "deleted";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_year = "year";
        public static final String CHANNELSUBSCRIPTION_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_day = "day";
        public static final String CHANNELSUBSCRIPTION_COLUMN_timestamp = "timestamp";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_timestamp = "timestamp";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_userId = "userId";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_pk = "pk";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_month = "month";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_id = "id";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_childId = "childId";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
        /**
         * The value is "checklistItemId" with a capital I, unlike the constant's name; the value
         * is what reaches SQL.
         */
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_checklistitemId = "checklistItemId";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_deleted = "deleted";
        public static final String CHANNELSUBSCRIPTION_COLUMN_pk = "pk";
        public static final String COMPLETEDCHECKLISTITEM_COLUMN_channel = "channel";
        public static final String CHANNELSUBSCRIPTION_COLUMN_id = "id";


    /**
     * Passed to SQLiteOpenHelper. When a device holds a lower version, onUpgrade runs with that
     * stored value as oldVersion and this as newVersion, so raising it to 16 adds one more pass
     * that lands in the default branch of onUpgrade's switch unless a case for 16 is added.
     */
    public static final int DATABASE_VERSION = 15;
    public static final String DATABASE_NAME = "Data.db";

    // Set by migrate when the copy into the new table could not be completed.
    private boolean mMigrateFailed;

    public AppOpenHelper(Context context)
    {
        // A null CursorFactory makes the platform use its default cursor; opening the file and
        // running onCreate or onUpgrade happen on first database access through the helper, not in
        // this constructor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Creates every table in the enum's declaration order; unlike the upgrade paths, no
        // doAlter pass follows, so the create statements alone must produce the current schema.
        for (Table table: Table.values()) {
            db.execSQL(table.getCreate());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        EventLog.i("AppOpenHelper", "Old version = "+oldVersion+" new version = "+newVersion);

        // The counter is advanced inside the switch, so each pass performs the step that reaches
        // version curVersion after the increment. Example: oldVersion 5 and newVersion 15 run
        // upgradeTo06, upgradeCreateAndAlter for 7, upgradeTo08, then upgradeCreateAndAlter seven
        // more times for 9 through 15. A database at 14 runs the default branch once, and steps
        // below 6, such as 3 to 4, also fall into the default branch.
        for(int curVersion = oldVersion; curVersion < newVersion; ) {

            switch(++curVersion) {
                case 6: upgradeTo06(db); break;
                case 7: upgradeCreateAndAlter(db); break;
                case 8: upgradeTo08(db); break;
                default: upgradeCreateAndAlter(db);
            }
        }
    }

    /**
     * Drops every table whose name equals a Table constant's name() and recreates them empty, so
     * all rows in those tables are lost. Tables with other names, such as any TABLE_ source left
     * behind by a failed migration, are not touched.
     */
    public void wipe(SQLiteDatabase db) {
        for (Table table: Table.values()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.name());
        }
        for (Table table: Table.values()) {
            db.execSQL(table.getCreate());
        }
    }

    private void upgradeTo06(SQLiteDatabase db) {

        // Clears the cache before the schema it was built from is discarded; the argument passed
        // is null.
        CacheManager.getInstance().disposeCache(null);

        // These drops name tables directly rather than through the Table loop below, so they also
        // remove Setting, whose name differs from the Settings constant used in upgradeTo08.
        db.execSQL("DROP TABLE IF EXISTS Setting;");
        db.execSQL("DROP TABLE IF EXISTS Journal;");
        db.execSQL("DROP TABLE IF EXISTS Follower;");
        db.execSQL("DROP TABLE IF EXISTS Child;");
        db.execSQL("DROP TABLE IF EXISTS Height;");
        db.execSQL("DROP TABLE IF EXISTS Weight;");
        db.execSQL("DROP TABLE IF EXISTS Entry;");
        db.execSQL("DROP TABLE IF EXISTS Comment;");
        db.execSQL("DROP TABLE IF EXISTS Emotion;");

        // The old User rows are kept as TABLE_USER, which upgradeTo08 copies into User.
        rename(db, "User", "TABLE_USER");

        // Drops every table named after a Table constant; TABLE_USER survives because no constant
        // has that name.
        for (Table table : Table.values()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.name());
        }

        // Recreates every table empty; until version 8 copies it back, the old user data lives
        // only in TABLE_USER.
        for (Table table : Table.values()) {
            db.execSQL(table.getCreate());
        }
    }

    /**
     * Runs all create statements in one pass and all doAlter calls in a second, so every table
     * exists before any alteration starts. Neither call is wrapped the way create() is, so an
     * exception from either stops the upgrade.
     */
    private void upgradeCreateAndAlter(SQLiteDatabase db) {

        for(Table table: Table.values()) {
            db.execSQL(table.getCreate());
        }

        for(Table table: Table.values()) {
            table.doAlter(db);
        }
    }

    /**
     * Each alterTable call moves one old TABLE_ source into its Table when that source exists and
     * is skipped otherwise. Every source except settings is copied ordered by id ascending;
     * settings passes an empty order clause, leaving the SELECT unordered.
     */
    private void upgradeTo08(SQLiteDatabase db) {

        alterTable(db, "TABLE_SETTINGS", Table.Settings, null, "");
        alterTable(db, "TABLE_USER", Table.User, null, "ORDER BY id ASC");
        // Journal needs an explicit column list because its old children column is named
        // childrens; the "childrens AS children" entry selects it under the new name. migrate
        // sorts this list in place and keeps an entry only when it starts with a column name
        // returned for the target.
        ArrayList<String> journalColumns = new ArrayList<>();
        journalColumns.add(JOURNAL_COLUMN_id);
        journalColumns.add(JOURNAL_COLUMN_userId);
        journalColumns.add(JOURNAL_COLUMN_title);
        journalColumns.add("childrens AS " + JOURNAL_COLUMN_children);
        journalColumns.add(JOURNAL_COLUMN_disableComments);
        journalColumns.add(JOURNAL_COLUMN_since);
        journalColumns.add(JOURNAL_COLUMN_timestamp);
        journalColumns.add(JOURNAL_COLUMN_lastUpdatedTimestamp);
        journalColumns.add(JOURNAL_COLUMN_clientLastUpdatedTimestamp);
        journalColumns.add(JOURNAL_COLUMN_ownerID);
        alterTable(db, "TABLE_JOURNAL", Table.Journal, journalColumns, "ORDER BY id ASC");
        alterTable(db, "TABLE_FOLLOWER", Table.Follower, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHILD", Table.Child, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_HEIGHT", Table.Height, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_WEIGHT", Table.Weight, null, "ORDER BY id ASC");
        // Entry uses the same scheme: the old childrenIds column is selected as children. Every
        // other name here must exist in TABLE_ENTRY, or the projection query throws and the old
        // table is kept.
        ArrayList<String> entryColumns = new ArrayList<>();
        entryColumns.add(ENTRY_COLUMN_id);
        entryColumns.add(ENTRY_COLUMN_clientRef);
        entryColumns.add(ENTRY_COLUMN_journalId);
        entryColumns.add(ENTRY_COLUMN_userId);
        entryColumns.add("childrenIds AS " + ENTRY_COLUMN_children);
        entryColumns.add(ENTRY_COLUMN_uuid);
        entryColumns.add(ENTRY_COLUMN_caption);
        entryColumns.add(ENTRY_COLUMN_type);
        entryColumns.add(ENTRY_COLUMN_attachmentType);
        entryColumns.add(ENTRY_COLUMN_year);
        entryColumns.add(ENTRY_COLUMN_month);
        entryColumns.add(ENTRY_COLUMN_day);
        entryColumns.add(ENTRY_COLUMN_latitude);
        entryColumns.add(ENTRY_COLUMN_longitude);
        entryColumns.add(ENTRY_COLUMN_locality);
        entryColumns.add(ENTRY_COLUMN_region);
        entryColumns.add(ENTRY_COLUMN_country);
        entryColumns.add(ENTRY_COLUMN_measurementSystem);
        entryColumns.add(ENTRY_COLUMN_headCircumference);
        entryColumns.add(ENTRY_COLUMN_height);
        entryColumns.add(ENTRY_COLUMN_weight);
        entryColumns.add(ENTRY_COLUMN_orientation);
        entryColumns.add(ENTRY_COLUMN_sourceFile);
        entryColumns.add(ENTRY_COLUMN_blobOriginal);
        entryColumns.add(ENTRY_COLUMN_blobOriginal2);
        entryColumns.add(ENTRY_COLUMN_blobThumbnail);
        entryColumns.add(ENTRY_COLUMN_blobSmall);
        entryColumns.add(ENTRY_COLUMN_blobSmall2);
        entryColumns.add(ENTRY_COLUMN_blobMedium);
        entryColumns.add(ENTRY_COLUMN_blobLarge);
        entryColumns.add(ENTRY_COLUMN_blobAttachment);
        entryColumns.add(ENTRY_COLUMN_blobAttachmentMp4);
        entryColumns.add(ENTRY_COLUMN_blobAttachmentWebM);
        entryColumns.add(ENTRY_COLUMN_blobAttachmentEncoded);
        entryColumns.add(ENTRY_COLUMN_facebookAccessToken);
        entryColumns.add(ENTRY_COLUMN_sortOrder);
        entryColumns.add(ENTRY_COLUMN_pinnedTimestamp);
        entryColumns.add(ENTRY_COLUMN_timestamp);
        entryColumns.add(ENTRY_COLUMN_lastUpdatedTimestamp);
        entryColumns.add(ENTRY_COLUMN_clientLastUpdatedTimestamp);
        entryColumns.add(ENTRY_COLUMN_commentLastUpdatedTimestamp);
        entryColumns.add(ENTRY_COLUMN_emotionLastUpdatedTimestamp);
        entryColumns.add(ENTRY_COLUMN_errored);
        entryColumns.add(ENTRY_COLUMN_errorMessage);
        entryColumns.add(ENTRY_COLUMN_deleted);
        entryColumns.add(ENTRY_COLUMN_pendingUpload);
        entryColumns.add(ENTRY_COLUMN_ownerID);
        alterTable(db, "TABLE_ENTRY", Table.Entry, entryColumns, "ORDER BY id ASC");
        alterTable(db, "TABLE_COMMENT", Table.Comment, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_EMOTION", Table.Emotion, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_EVENT_LOG", Table.EventLog, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHANNEL", Table.Channel, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHECKLIST", Table.Checklist, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHECKLISTITEM", Table.ChecklistItem, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_COMPLETEDCHECKLISTITEM", Table.CompletedChecklistItem, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_ARTICLE", Table.Article, null, "ORDER BY id ASC");

        // create remaining tables
        for(Table table: Table.values()) {
            db.execSQL(table.getCreate());
        }

        // doAlter runs only after the loop above has created every table, the same order
        // upgradeCreateAndAlter uses.
        for(Table table: Table.values()) {
            table.doAlter(db);
        }
    }

    /**
     * The target is created whether or not the source exists; copying and dropping happen only
     * when check finds the source. from_rows may be null, meaning the same column names are used
     * on both sides, and order is appended verbatim after the FROM clause.
     */
    private void alterTable(SQLiteDatabase db, String fromTable, Table table, ArrayList<String> from_rows, String order) {

        boolean bExists = check(db, fromTable);

        // Create new table
        create(db, table);

        // Copy data and destroy old if exists
        if (bExists) {
            // Reset before every copy, so a failure recorded for an earlier table does not stop
            // this source from being dropped after a successful copy.
            mMigrateFailed = false;
            migrate(db, table, fromTable, from_rows, order);
            // The old table is kept when its rows could not be copied.
            if (!mMigrateFailed) {
                drop(db, fromTable);
            }
        }
    }

    /**
     * Looks for a row in sqlite_master with type 'table' and the given name. Example: check(db,
     * "TABLE_USER") builds the selection type='table' AND name='TABLE_USER'. The result is true
     * when a row comes back and false when none does or when the query throws.
     */
    private boolean check(SQLiteDatabase db, String table) {

        boolean result = false;
        try {
            Cursor check;
            String sql = "type='table' AND name='%s'";
            sql = String.format(sql, table);

            check = db.query("sqlite_master", null, sql, null, null, null, null);

            if(check.moveToFirst()) {
                result = true;
            }

            check.close();

        } catch (Exception ignored) {}

        return result;
    }

    /**
     * Any exception from the create statement is swallowed, so alterTable continues to the copy
     * step whether or not this succeeded.
     */
    private void create(SQLiteDatabase db, Table table) {

        try {
            db.execSQL(table.getCreate());
        } catch (Exception ignored) {}
    }

    /**
     * Checks sqlite_master for the source first, then issues ALTER TABLE ... RENAME TO. The result
     * is true only when the source was found and the rename did not throw. Example: rename(db,
     * "User", "TABLE_USER") runs ALTER TABLE User RENAME TO TABLE_USER; a missing User gives false
     * without an error.
     */
    private boolean rename(SQLiteDatabase db, String from, String to) {

        boolean result = false;
        try {
            Cursor check;
            String sql = "type='table' AND name='%s'";
            sql = String.format(sql, from);

            check = db.query("sqlite_master", null, sql, null, null, null, null);

            if(check.moveToFirst()) {
                db.execSQL(String.format("ALTER TABLE %s RENAME TO %s;", from, to));
                result = true;
            }

            check.close();

        } catch (Exception ignored) {}

        return result;
    }

    /**
     * Copies all source rows into the target with one INSERT ... SELECT. The target column list is
     * the result of Model.getMigrate for the target's mClass and the open source cursor, joined
     * with commas. Without an explicit list, the same names are selected from the source. With
     * one, the list is sorted, used as the cursor's projection and then filtered through
     * intersection.
     */
    private void migrate(SQLiteDatabase db, Table table, String from, ArrayList<String> from_rows_list, String order) {

        Cursor check = null;
        try {

            String from_rows = null;

            String[] select = null;
            if(from_rows_list != null) {
                // Sorting mutates the caller's list. The journal list from upgradeTo08 becomes:
                // childrens AS children, clientLastUpdatedTimestamp, disableComments, id,
                // lastUpdatedTimestamp, ownerID, since, timestamp, title, userId.
                Collections.sort(from_rows_list);
                select = from_rows_list.toArray(new String[0]);
            }

            // A null select returns every source column. An explicit projection naming a column
            // the source lacks makes SQLite reject the query, which lands in the catch below and
            // keeps the source.
            check = db.query(from, select, null, null, null, null, null);
            // An empty source inserts nothing and leaves mMigrateFailed false, so alterTable still
            // drops it.
            if(check.moveToFirst()) {

                ArrayList<String> rows = Model.getMigrate(table.mClass, check);

                // TO
                String to_rows = join(rows, ",");

                // FROM
                if(from_rows_list != null) {
                    // Removes explicit entries that do not start with a name in rows; "childrens
                    // AS children" stays when rows contains children.
                    intersection(from_rows_list, rows);
                    from_rows = join(from_rows_list, ",");
                }

                if(from_rows == null) {
                    from_rows = to_rows;
                }

                if(!TextUtils.isEmpty(to_rows)) {
                    // SQLite pairs the SELECT list with the INSERT column list by position, not by
                    // name, so the nth source entry fills the nth target column and the two lists
                    // must match in count and order. Example for settings: INSERT INTO <target>
                    // (cols) SELECT cols FROM TABLE_SETTINGS ; where the order clause is empty.
                    db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s FROM %s %s;", table, to_rows, from_rows, from, order));
                }
            }

        } catch (Exception e) {
            // A failure in the query, in getMigrate or in the INSERT marks the copy as failed, so
            // alterTable keeps the source table.
            mMigrateFailed = true;
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (check != null) {
                check.close();
            }
        }
    }

    /**
     * Plain DROP TABLE without IF EXISTS; the error raised for a missing table, like any other
     * error, is swallowed.
     */
    private void drop(SQLiteDatabase db, String table) {
        try {
            db.execSQL(String.format("DROP TABLE %s;", table));
        } catch (Exception ignored) {}
    }

    /**
     * Puts the delimiter only between items, never at the end: ["id","title"] gives "id,title", a
     * single item comes back unchanged, and an empty list gives "", which migrate treats as
     * nothing to insert.
     */
    private String join(ArrayList<String> array, String delim) {

        int size = array.size();
        StringBuffer buff = new StringBuffer();
        for(int i = 0; i < size; i++) {

            buff.append(array.get(i));
            if((i + 1) < size) {
                buff.append(delim);
            }
        }
        return buff.toString();
    }

    // keeps only the source columns that start with one of the target column names
    private void intersection(ArrayList<String> dest, ArrayList<String> src) {

        // Removing through the iterator lets entries be deleted mid-loop without a
        // ConcurrentModificationException.
        Iterator<String> destItr = dest.iterator();
        while(destItr.hasNext()) {

            boolean bFound = false;
            String itemDest = destItr.next();

            for(String itemSrc: src) {
                // Each target name is used as a regular expression followed by .*, so the test is
                // a prefix match. "childrenIds AS children" passes for children, and an entry such
                // as idx would also pass for id.
                if(itemDest.matches(itemSrc + ".*")) {
                    bFound = true;
                    break;
                }
            }

            // Entries that match no target name are removed; an empty src removes every entry.
            if(!bFound) {
                destItr.remove();
            }
        }
    }
}
