/*
 * Owns the app's local SQLite database. On first open it creates every table in the Table enum,
 * and each time the database is configured it turns on foreign keys. An older file is moved up one
 * version at a time until it reaches DATABASE_VERSION. Callers share one instance from
 * getInstance, tied to the application context. onUpgrade sends each version step either to a
 * version-specific migration or to a generic pass that runs each Table's create, optimise and
 * alter statements, while upgradeTo06 and upgradeTo08 move the oldest schemas over by renaming,
 * copying and dropping tables through alterTable, check, create, migrate and drop.
 */
package com.melmelin.data.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheManager;
import com.melmelin.models.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A SQLiteOpenHelper subclass, so the framework decides when onConfigure, onCreate and onUpgrade
 * run. The database file is only opened, created or upgraded when a readable or writable database
 * is first requested.
 */
public class AppOpenHelper extends SQLiteOpenHelper {
    /**
     * File name handed to SQLiteOpenHelper. Every getInstance caller shares this one file.
     */
    public static final String DATABASE_NAME = "Data.db";
    /**
     * When this number rises, SQLiteOpenHelper calls onUpgrade on the next open, passing the
     * stored version as oldVersion. Each step up to the new number is handled by its own case in
     * onUpgrade, or else by the default create-and-alter pass.
     */
    public static final int DATABASE_VERSION = 41;

    /**
     * Lazily built singleton. Only getInstance assigns it, and that method is static synchronized,
     * so reads and writes happen under the class lock.
     */
    private static AppOpenHelper instance;

    /**
     * Column-name constants follow, grouped by table through their prefix. Most values equal the
     * suffix of the constant name, and common names such as pk, id and timestamp repeat across
     * tables.
     */
    public static final String EVENT_LOG_COLUMN_pk = "pk";
    public static final String EVENT_LOG_COLUMN_level = "level";
    public static final String EVENT_LOG_COLUMN_source = "source";
    public static final String EVENT_LOG_COLUMN_timestamp = "timestamp";
    public static final String EVENT_LOG_COLUMN_description = "description";
    public static final String EVENT_LOG_COLUMN_userId = "userId";

    public static final String USER_COLUMN_pk = "pk";
    public static final String USER_COLUMN_id = "id";
    public static final String USER_COLUMN_username = "username";
    public static final String USER_COLUMN_firstName = "firstName";
    public static final String USER_COLUMN_lastName = "lastName";
    public static final String USER_COLUMN_avatarSmall = "avatarSmall";
    public static final String USER_COLUMN_avatarMedium = "avatarMedium";
    public static final String USER_COLUMN_avatarOriginal = "avatarOriginal";
    public static final String USER_COLUMN_avatarLarge = "avatarLarge";
    public static final String USER_COLUMN_hasMemoriesAccess = "hasMemoriesAccess";
    public static final String USER_COLUMN_isSubscribedUser = "isSubscribedUser";
    public static final String USER_COLUMN_externalProvider = "externalProvider";
    public static final String USER_COLUMN_externalProviderRef = "externalProviderRef";
    public static final String USER_COLUMN_emailAddress = "emailAddress";
    public static final String USER_COLUMN_dateStyle = "dateStyle";
    public static final String USER_COLUMN_measurementSystem = "measurementSystem";
    public static final String USER_COLUMN_timestamp = "timestamp";
    public static final String USER_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String USER_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
    public static final String USER_COLUMN_fullName = "fullName";
    public static final String USER_COLUMN_publicUsername = "publicUsername";
    public static final String USER_COLUMN_emailFrequencyOnNewComment = "emailFrequencyOnNewComment";
    public static final String USER_COLUMN_emailFrequencyOnNewEmotion = "emailFrequencyOnNewEmotion";
    public static final String USER_COLUMN_emailWeeklySummary = "emailWeeklySummary";
    public static final String USER_COLUMN_deleted = "deleted";
    public static final String USER_COLUMN_referralCode = "referralCode";
    public static final String USER_COLUMN_referralUrl = "referralUrl";
    public static final String USER_COLUMN_campaign = "campaign";

    public static final String JOURNAL_COLUMN_pk = "pk";
    public static final String JOURNAL_COLUMN_id = "id";
    public static final String JOURNAL_COLUMN_userId = "userId";
    public static final String JOURNAL_COLUMN_title = "title";
    public static final String JOURNAL_COLUMN_pets = "pets";
    public static final String JOURNAL_COLUMN_since = "since";
    public static final String JOURNAL_COLUMN_timestamp = "timestamp";
    public static final String JOURNAL_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String JOURNAL_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
    public static final String JOURNAL_COLUMN_disableComments = "disableComments";
    public static final String JOURNAL_COLUMN_coOwner = "coOwner";
    public static final String JOURNAL_COLUMN_sortOrder = "sortOrder";
    public static final String JOURNAL_COLUMN_scopeMap = "scopeMap";
    public static final String JOURNAL_COLUMN_children = "children";
    public static final String JOURNAL_COLUMN_ownerID = "ownerID";
    public static final String JOURNAL_COLUMN_shouldShowAds = "shouldShowAds";
    public static final String JOURNAL_COLUMN_latestSubscriptionExpiryDate = "latestSubscriptionExpiryDate";
    public static final String JOURNAL_COLUMN_classification = "classification";
    public static final String JOURNAL_COLUMN_premiumSubscriptionAutoRenewal = "premiumSubscriptionAutoRenewal";
    public static final String JOURNAL_COLUMN_disableDownloads = "disableDownloads";

    public static final String CHILD_COLUMN_pk = "pk";
    public static final String CHILD_COLUMN_id = "id";
    public static final String CHILD_COLUMN_user = "user";
    public static final String CHILD_COLUMN_firstName = "firstName";
    public static final String CHILD_COLUMN_lastName = "lastName";
    public static final String CHILD_COLUMN_fullName = "fullName";
    public static final String CHILD_COLUMN_bio = "bio";
    public static final String CHILD_COLUMN_dob = "dob";
    public static final String CHILD_COLUMN_gender = "gender";
    public static final String CHILD_COLUMN_avatarSmall = "avatarSmall";
    public static final String CHILD_COLUMN_avatarMedium = "avatarMedium";
    public static final String CHILD_COLUMN_avatarOriginal = "avatarOriginal";
    public static final String CHILD_COLUMN_avatarLarge = "avatarLarge";
    public static final String CHILD_COLUMN_timestamp = "timestamp";
    public static final String CHILD_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String CHILD_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
    public static final String CHILD_COLUMN_deleted = "deleted";

    public static final String PET_COLUMN_pk = "pk";
    public static final String PET_COLUMN_id = "id";
    public static final String PET_COLUMN_name = "name";
    public static final String PET_COLUMN_dob = "dob";
    public static final String PET_COLUMN_adopt = "adopt";

    public static final String PET_COLUMN_avatarSmall = "avatarSmall";
    public static final String PET_COLUMN_avatarMedium = "avatarMedium";
    public static final String PET_COLUMN_avatarOriginal = "avatarOriginal";
    public static final String PET_COLUMN_avatarLarge = "avatarLarge";
    public static final String PET_COLUMN_timestamp = "timestamp";
    public static final String PET_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String PET_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
    public static final String PET_COLUMN_deleted = "deleted";
    public static final String PET_COLUMN_size = "size";
    public static final String PET_COLUMN_species = "species";
    public static final String PET_COLUMN_breed = "breed";
    public static final String PET_COLUMN_sex = "sex";

    public static final String HEIGHT_COLUMN_pk = "pk";
    public static final String HEIGHT_COLUMN_id = "id";
    public static final String HEIGHT_COLUMN_childId = "childId";
    public static final String HEIGHT_COLUMN_timestamp = "timestamp";
    public static final String HEIGHT_COLUMN_value = "value";
    public static final String HEIGHT_COLUMN_measurementSystem = "measurementSystem";
    public static final String HEIGHT_COLUMN_year = "year";
    public static final String HEIGHT_COLUMN_month = "month";
    public static final String HEIGHT_COLUMN_day = "day";
    public static final String HEIGHT_COLUMN_slot = "slot";

    public static final String WEIGHT_COLUMN_pk = "pk";
    public static final String WEIGHT_COLUMN_id = "id";
    public static final String WEIGHT_COLUMN_childId = "childId";
    public static final String WEIGHT_COLUMN_timestamp = "timestamp";
    public static final String WEIGHT_COLUMN_value = "value";
    public static final String WEIGHT_COLUMN_measurementSystem = "measurementSystem";
    public static final String WEIGHT_COLUMN_year = "year";
    public static final String WEIGHT_COLUMN_month = "month";
    public static final String WEIGHT_COLUMN_day = "day";
    public static final String WEIGHT_COLUMN_slot = "slot";

    public static final String COMMENT_COLUMN_pk = "pk";
    public static final String COMMENT_COLUMN_id = "id";
    public static final String COMMENT_COLUMN_userId = "userId";
    public static final String COMMENT_COLUMN_ownerID = "ownerID";
    public static final String COMMENT_COLUMN_details = "details";
    public static final String COMMENT_COLUMN_entryId = "entryId";
    public static final String COMMENT_COLUMN_timestamp = "timestamp";
    public static final String COMMENT_COLUMN_viewedInActivityFeed = "viewedInActivityFeed";
    public static final String COMMENT_COLUMN_deleted = "deleted";
    public static final String COMMENT_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String COMMENT_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
    public static final String COMMENT_COLUMN_name = "name";
    public static final String COMMENT_COLUMN_avatar = "avatar";

    public static final String EMOTION_COLUMN_pk = "pk";
    public static final String EMOTION_COLUMN_id = "id";
    public static final String EMOTION_COLUMN_userId = "userId";
    public static final String EMOTION_COLUMN_ownerID = "ownerID";
    public static final String EMOTION_COLUMN_entryId = "entryId";
    public static final String EMOTION_COLUMN_timestamp = "timestamp";
    public static final String EMOTION_COLUMN_type = "type";
    public static final String EMOTION_COLUMN_viewedInActivityFeed = "viewedInActivityFeed";
    public static final String EMOTION_COLUMN_deleted = "deleted";
    public static final String EMOTION_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String EMOTION_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";

    public static final String ENTRY_COLUMN_pk = "pk";
    public static final String ENTRY_COLUMN_id = "id";
    public static final String ENTRY_COLUMN_uuid = "uuid";
    public static final String ENTRY_COLUMN_clientRef = "clientRef";
    public static final String ENTRY_COLUMN_ownerID = "ownerID";
    public static final String ENTRY_COLUMN_journalId = "journalId";
    public static final String ENTRY_COLUMN_userId = "userId";
    public static final String ENTRY_COLUMN_children = "children";
    public static final String ENTRY_COLUMN_pets = "pets";
    public static final String ENTRY_COLUMN_caption = "caption";
    public static final String ENTRY_COLUMN_type = "type";
    public static final String ENTRY_COLUMN_attachmentType = "attachmentType";
    public static final String ENTRY_COLUMN_year = "year";
    public static final String ENTRY_COLUMN_month = "month";
    public static final String ENTRY_COLUMN_day = "day";
    public static final String ENTRY_COLUMN_latitude = "latitude";
    public static final String ENTRY_COLUMN_longitude = "longitude";
    public static final String ENTRY_COLUMN_locality = "locality";
    public static final String ENTRY_COLUMN_region = "region";
    public static final String ENTRY_COLUMN_country = "country";
    public static final String ENTRY_COLUMN_measurementSystem = "measurementSystem";
    public static final String ENTRY_COLUMN_headCircumference = "headCircumference";
    public static final String ENTRY_COLUMN_height = "height";
    public static final String ENTRY_COLUMN_weight = "weight";
    public static final String ENTRY_COLUMN_orientation = "orientation";
    public static final String ENTRY_COLUMN_sourceFile = "sourceFile";
    public static final String ENTRY_COLUMN_blobOriginal = "blobOriginal";
    public static final String ENTRY_COLUMN_blobOriginal2 = "blobOriginal2";
    public static final String ENTRY_COLUMN_blobThumbnail = "blobThumbnail";
    public static final String ENTRY_COLUMN_blobSmall = "blobSmall";
    public static final String ENTRY_COLUMN_blobSmall2 = "blobSmall2";
    public static final String ENTRY_COLUMN_blobMedium = "blobMedium";
    public static final String ENTRY_COLUMN_blobLarge = "blobLarge";
    public static final String ENTRY_COLUMN_blobAttachment = "blobAttachment";
    public static final String ENTRY_COLUMN_blobAttachmentMp4 = "blobAttachmentMp4";
    public static final String ENTRY_COLUMN_blobAttachmentWebM = "blobAttachmentWebM";
    public static final String ENTRY_COLUMN_blobAttachmentEncoded = "blobAttachmentEncoded";
    public static final String ENTRY_COLUMN_mediaId = "mediaId";
    public static final String ENTRY_COLUMN_ffmpegOptions = "ffmpegOptions";
    public static final String ENTRY_COLUMN_facebookAccessToken = "facebookAccessToken";
    public static final String ENTRY_COLUMN_checklistItem = "checklistItem";
    public static final String ENTRY_COLUMN_sortOrder = "sortOrder";
    public static final String ENTRY_COLUMN_pinnedTimestamp = "pinnedTimestamp";
    public static final String ENTRY_COLUMN_timestamp = "timestamp";
    public static final String ENTRY_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String ENTRY_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";
    public static final String ENTRY_COLUMN_commentLastUpdatedTimestamp = "commentLastUpdatedTimestamp";
    public static final String ENTRY_COLUMN_emotionLastUpdatedTimestamp = "emotionLastUpdatedTimestamp";
    public static final String ENTRY_COLUMN_errored = "errored";
    public static final String ENTRY_COLUMN_errorMessage = "errorMessage";
    /**
     * The Java name says private, but the stored column is privateMode. That is the same name that
     * upgradeTo08 copies for entries.
     */
    public static final String ENTRY_COLUMN_private = "privateMode";
    public static final String ENTRY_COLUMN_deleted = "deleted";
    public static final String ENTRY_COLUMN_pendingUpload = "pendingUpload";
    public static final String ENTRY_COLUMN_viewedInActivityFeed = "viewedInActivityFeed";

    public static final String FOLLOWER_COLUMN_pk = "pk";
    public static final String FOLLOWER_COLUMN_id = "id";
    public static final String FOLLOWER_COLUMN_journalId = "journalId";
    public static final String FOLLOWER_COLUMN_userId = "userId";
    public static final String FOLLOWER_COLUMN_coOwner = "coOwner";
    public static final String FOLLOWER_COLUMN_relationship = "relationship";
    public static final String FOLLOWER_COLUMN_viewEntries = "viewEntries";
    public static final String FOLLOWER_COLUMN_addEntries = "addEntries";
    public static final String FOLLOWER_COLUMN_viewMilestones = "viewMilestones";
    public static final String FOLLOWER_COLUMN_editMilestones = "editMilestones";
    public static final String FOLLOWER_COLUMN_emailFrequencyOnNewEvent = "emailFrequencyOnNewEvent";
    public static final String FOLLOWER_COLUMN_timestamp = "timestamp";
    public static final String FOLLOWER_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String FOLLOWER_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";

    public static final String INVITE_COLUMN_pk = "pk";
    public static final String INVITE_COLUMN_id = "id";
    public static final String INVITE_COLUMN_journalId = "journalId";
    public static final String INVITE_COLUMN_userId = "userId";
    public static final String INVITE_COLUMN_firstName = "firstName";
    public static final String INVITE_COLUMN_lastName = "lastName";
    public static final String INVITE_COLUMN_coOwner = "coOwner";
    public static final String INVITE_COLUMN_relationship = "relationship";
    public static final String INVITE_COLUMN_viewEntries = "viewEntries";
    public static final String INVITE_COLUMN_addEntries = "addEntries";
    public static final String INVITE_COLUMN_viewMilestones = "viewMilestones";
    public static final String INVITE_COLUMN_editMilestones = "editMilestones";
    public static final String INVITE_COLUMN_emailFrequencyOnNewEvent = "emailFrequencyOnNewEvent";
    public static final String INVITE_COLUMN_timestamp = "timestamp";
    public static final String INVITE_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String INVITE_COLUMN_clientLastUpdatedTimestamp = "clientLastUpdatedTimestamp";

    public static final String CHANNEL_COLUMN_pk = "pk";
    public static final String CHANNEL_COLUMN_id = "id";
    public static final String CHANNEL_COLUMN_Url = "URL";
    public static final String CHANNEL_COLUMN_title = "title";
    public static final String CHANNEL_COLUMN_monthStart = "monthStart";
    public static final String CHANNEL_COLUMN_monthEnd = "monthEnd";
    public static final String CHANNEL_COLUMN_male = "male";
    public static final String CHANNEL_COLUMN_female = "female";
    public static final String CHANNEL_COLUMN_mandatory = "mandatory";
    public static final String CHANNEL_COLUMN_defaulted = "defaulted";
    public static final String CHANNEL_COLUMN_sponsor = "sponsor";
    public static final String CHANNEL_COLUMN_themeColorString = "themeColorString";
    public static final String CHANNEL_COLUMN_latitude = "latitude";
    public static final String CHANNEL_COLUMN_longitude = "longitude";
    public static final String CHANNEL_COLUMN_distance = "distance";
    public static final String CHANNEL_COLUMN_timestamp = "timestamp";
    public static final String CHANNEL_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
    public static final String CHANNEL_COLUMN_featureImageUrl = "featureImageUrl";
    public static final String CHANNEL_COLUMN_checklists = "checklists";
    public static final String CHANNEL_COLUMN_textDescription = "textDescription";
    public static final String CHANNEL_COLUMN_sortOrder = "sortOrder";
    public static final String CHANNEL_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String CHANNEL_COLUMN_deleted = "deleted";

    public static final String CHANNELSUBSCRIPTION_COLUMN_pk = "pk";
    public static final String CHANNELSUBSCRIPTION_COLUMN_id = "id";
    public static final String CHANNELSUBSCRIPTION_COLUMN_channel = "channel";
    public static final String CHANNELSUBSCRIPTION_COLUMN_petId = "petId";
    public static final String CHANNELSUBSCRIPTION_COLUMN_userId = "userId";
    public static final String CHANNELSUBSCRIPTION_COLUMN_childId = "childId";
    public static final String CHANNELSUBSCRIPTION_COLUMN_timestamp = "timestamp";
    public static final String CHANNELSUBSCRIPTION_COLUMN_lastViewedTimestamp = "lastViewedTimestamp";
    public static final String CHANNELSUBSCRIPTION_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String CHANNELSUBSCRIPTION_COLUMN_sortOrder = "sortOrder";
    public static final String CHANNELSUBSCRIPTION_COLUMN_deleted = "deleted";

    public static final String CHECKLIST_COLUMN_pk = "pk";
    public static final String CHECKLIST_COLUMN_id = "id";
    public static final String CHECKLIST_COLUMN_channel = "channel";
    public static final String CHECKLIST_COLUMN_title = "title";
    public static final String CHECKLIST_COLUMN_description = "description";
    public static final String CHECKLIST_COLUMN_checklistItems = "checklistItems";
    public static final String CHECKLIST_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
    public static final String CHECKLIST_COLUMN_featureImageUrl = "featureImageUrl";
    public static final String CHECKLIST_COLUMN_showDateRange = "showDateRange";
    public static final String CHECKLIST_COLUMN_disclaimerText = "disclaimerText";
    public static final String CHECKLIST_COLUMN_timestamp = "timestamp";
    public static final String CHECKLIST_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String CHECKLIST_COLUMN_sortOrder = "sortOrder";
    public static final String CHECKLIST_COLUMN_deleted = "deleted";


    public static final String CHECKLISTITEM_COLUMN_pk = "pk";
    public static final String CHECKLISTITEM_COLUMN_id = "id";
    public static final String CHECKLISTITEM_COLUMN_channel = "channel";
    public static final String CHECKLISTITEM_COLUMN_checklist = "checklist";
    public static final String CHECKLISTITEM_COLUMN_title = "title";
    public static final String CHECKLISTITEM_COLUMN_description = "description";
    public static final String CHECKLISTITEM_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
    public static final String CHECKLISTITEM_COLUMN_featureImageUrl = "featureImageUrl";
    public static final String CHECKLISTITEM_COLUMN_timestamp = "timestamp";
    public static final String CHECKLISTITEM_COLUMN_melmelinChallengeText = "melmelinChallengeText";
    public static final String CHECKLISTITEM_COLUMN_melmelinChallengeRating = "melmelinChallengeRating";
    public static final String CHECKLISTITEM_COLUMN_sortOrder = "sortOrder";
    public static final String CHECKLISTITEM_COLUMN_measured = "measured";
    public static final String CHECKLISTITEM_COLUMN_perc03 = "perc03";
    public static final String CHECKLISTITEM_COLUMN_perc10 = "perc10";
    public static final String CHECKLISTITEM_COLUMN_perc50 = "perc50";
    public static final String CHECKLISTITEM_COLUMN_perc90 = "perc90";
    public static final String CHECKLISTITEM_COLUMN_perc97 = "perc97";
    public static final String CHECKLISTITEM_COLUMN_male = "male";
    public static final String CHECKLISTITEM_COLUMN_female = "female";
    public static final String CHECKLISTITEM_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String CHECKLISTITEM_COLUMN_deleted = "deleted";

    public static final String COMPLETEDCHECKLISTITEM_COLUMN_pk = "pk";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_id = "id";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_channel = "channel";
    /**
     * The value is spelled checklistItemId, with a capital I, even though the constant name uses
     * lower case.
     */
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_checklistitemId = "checklistItemId";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_petId = "petId";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_userId = "userId";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_childId = "childId";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_timestamp = "timestamp";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_year = "year";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_month = "month";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_day = "day";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String COMPLETEDCHECKLISTITEM_COLUMN_deleted = "deleted";

    public static final String ARTICLE_COLUMN_pk = "pk";
    public static final String ARTICLE_COLUMN_id = "id";
    public static final String ARTICLE_COLUMN_title = "title";
    public static final String ARTICLE_COLUMN_monthStart = "monthStart";
    public static final String ARTICLE_COLUMN_monthEnd = "monthEnd";
    public static final String ARTICLE_COLUMN_male = "male";
    public static final String ARTICLE_COLUMN_female = "female";
    public static final String ARTICLE_COLUMN_contentUrl = "contentUrl";
    public static final String ARTICLE_COLUMN_mobileUrl = "mobileUrl";
    public static final String ARTICLE_COLUMN_content = "content";
    public static final String ARTICLE_COLUMN_thumbnailImageUrl = "thumbnailImageUrl";
    public static final String ARTICLE_COLUMN_featureImageUrl = "featureImageUrl";
    public static final String ARTICLE_COLUMN_isTemplated = "isTemplated";
    public static final String ARTICLE_COLUMN_serverId = "serverId";
    public static final String ARTICLE_COLUMN_channels = "channels";
    public static final String ARTICLE_COLUMN_checklistItems = "checklistItems";
    public static final String ARTICLE_COLUMN_latitude = "latitude";
    public static final String ARTICLE_COLUMN_longitude = "longitude";
    public static final String ARTICLE_COLUMN_distance = "distance";
    public static final String ARTICLE_COLUMN_timestamp = "timestamp";
    public static final String ARTICLE_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String ARTICLE_COLUMN_deleted = "deleted";
    public static final String SETTING_COLUMN_pk = "pk";
    public static final String SETTING_COLUMN_name = "name";
    public static final String SETTING_COLUMN_longValue = "longValue";
    public static final String SETTING_COLUMN_textValue = "textValue";

    public static final String COLLECTION_COLUMN_pk = "pk";
    public static final String COLLECTION_COLUMN_id = "id";
    public static final String COLLECTION_COLUMN_userId = "userId";
    public static final String COLLECTION_COLUMN_journalId = "journalId";
    public static final String COLLECTION_COLUMN_name = "name";
    public static final String COLLECTION_COLUMN_path = "path";
    public static final String COLLECTION_COLUMN_description = "description";
    public static final String COLLECTION_COLUMN_tagEntries = "tagEntries";
    public static final String COLLECTION_COLUMN_sortOrder = "sortOrder";
    public static final String COLLECTION_COLUMN_timestamp = "timestamp";
    public static final String COLLECTION_COLUMN_shareUrl = "shareUrl";
    public static final String COLLECTION_COLUMN_isPublic = "isPublic";
    public static final String COLLECTION_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String COLLECTION_COLUMN_deleted = "deleted";
    public static final String COLLECTIONENTRY_COLUMN_pk = "pk";
    public static final String COLLECTIONENTRY_COLUMN_id = "id";
    /**
     * The stored column is albumId, even though the constant refers to a collection id.
     */
    public static final String COLLECTIONENTRY_COLUMN_COLLECTION_ID = "albumId";
    public static final String COLLECTIONENTRY_COLUMN_entryId = "entryId";
    public static final String COLLECTIONENTRY_COLUMN_pinnedTimestamp = "pinnedTimestamp";
    public static final String COLLECTIONENTRY_COLUMN_sortOrder = "sortOrder";
    public static final String COLLECTIONENTRY_COLUMN_timestamp = "timestamp";
    public static final String COLLECTIONENTRY_COLUMN_lastUpdatedTimestamp = "lastUpdatedTimestamp";
    public static final String COLLECTIONENTRY_COLUMN_deleted = "deleted";

    public static final String VIEWEDENTRY_COLUMN_pk = "pk";
    public static final String VIEWEDENTRY_COLUMN_id = "id";
    public static final String VIEWEDENTRY_COLUMN_entryId = "entryId";

    public static final String NOTIFICATIONENTRY_COLUMN_pk = "pk";
    public static final String NOTIFICATIONENTRY_COLUMN_id = "id";
    public static final String NOTIFICATIONENTRY_COLUMN_text = "text";
    public static final String NOTIFICATIONENTRY_COLUMN_entryId = "entryId";
    public static final String NOTIFICATIONENTRY_COLUMN_commentId = "commentId";
    public static final String NOTIFICATIONENTRY_COLUMN_emotionId = "emotionId";
    public static final String NOTIFICATIONENTRY_COLUMN_journalId = "journalId";

    /**
     * A null CursorFactory means the platform's default cursors are used for every query on this
     * helper.
     */
    public AppOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Stores the application context instead of the caller's, so the shared helper does not keep a
     * shorter-lived context reachable. Because the method is synchronized, two first calls at the
     * same moment cannot build two helpers.
     */
    public static synchronized AppOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.e(String.valueOf(DATABASE_VERSION));
        for (Table table : Table.values()) {
            // Not wrapped in try. SQLiteOpenHelper runs onCreate inside a transaction, so if any
            // statement fails, all the tables created so far are rolled back and the version is
            // not stored.
            db.execSQL(table.getCreate());
            table.doOptimise(db);
        }
    }


    @Override
    public void onConfigure(SQLiteDatabase db){
        Logger.e(String.valueOf(DATABASE_VERSION));
        // Set here rather than in onOpen because this setting cannot change while a transaction is
        // open. onCreate and onUpgrade run inside one.
        db.setForeignKeyConstraintsEnabled(true);
        super.onConfigure(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.e(String.valueOf(DATABASE_VERSION));
        EventLog.i("AppOpenHelper", "Old version = "+ oldVersion + " new version = " + newVersion);
        // Each version from oldVersion+1 through newVersion is visited once, in order. For
        // example, going from 38 to 41 runs the version 39 migration at i=39, the default pass at
        // i=40, and then the version 40 migration plus the default pass at i=41. If oldVersion is
        // not below newVersion, nothing runs.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            // The reassigned parameter only picks the case. The loop's progress depends on i
            // alone.
            oldVersion = i;
            switch (oldVersion) {
                // Any file older than 6 reaches this step after the default pass has already run
                // for the lower steps. For example, from 3 the order is default at 4, default at
                // 5, then upgradeTo06.
                case 6:
                    upgradeTo06(db);
                    break;
                // Does the same work as the default branch.
                case 7:
                    upgradeCreateAndAlter(db);
                    break;
                // Copies the TABLE_* rows into the new tables, including the user rows that step 6
                // set aside.
                case 8:
                    upgradeTo08(db);
                    break;
                // The two collection migrations run before the generic pass, so the generic
                // creates and alters see the migrated tables.
                case 31:
                    MigrationUtilsKt.migrateCollectionTable(db);
                    MigrationUtilsKt.migrateCollectionEntryTable(db);
                    upgradeCreateAndAlter(db);
                    break;
                // Steps 34 through 39 run only their own migration and skip the generic
                // create-and-alter pass.
                case 34:
                    MigrationUtilsKt.migrateUserTable(db);
                    break;
                case 35:
                    MigrationUtilsKt.migrateUserTable(db);
                    MigrationUtilsKt.migrateJournalTable(db);
                    break;
                case 36:
                    MigrationUtilsKt.migrateEntryTable(db);
                    break;
                case 37:
                    MigrationUtilsKt.migrateJournalToPets(db);
                    break;
                case 38:
                    MigrationUtilsKt.migrateToVersion38(db);
                    break;
                case 39:
                    MigrationUtilsKt.migrateToVersion39(db);
                    break;
                // At step 41 the migration named for version 40 runs, while step 40 itself is
                // handled by the default branch.
                case 41:
                    MigrationUtilsKt.migrateToVersion40(db);
                    Logger.e("MIGRATING to 41");
                    EventLog.i("AppOpenHelper", "migrateCollectionsTable-40");
                    // falls through to recreate and alter all tables
                default:
                    // Every step without its own case runs this generic pass: 2 to 5, 9 to 30, 32,
                    // 33 and 40.
                    upgradeCreateAndAlter(db);
            }
        }
    }

    /**
     * Drops each Table by its enum name and recreates it empty on the handle the caller passes in.
     * Tables not listed in Table are left alone. Every drop finishes before the first create
     * starts.
     */
    public void wipe(SQLiteDatabase db) {
        for (Table table : Table.values()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.name());
        }
        for (Table table : Table.values()) {
            db.execSQL(table.getCreate());
            table.doOptimise(db);
        }
    }

    /**
     * Replaces the schema older than version 6. It disposes the cache, drops the old tables by
     * their old names, and rebuilds every Table from nothing. The User rows are set aside first
     * and carried over by upgradeTo08.
     */
    private void upgradeTo06(SQLiteDatabase db) {
        CacheManager.getInstance().disposeCache(null);
        // These literal names are the old tables. DROP TABLE IF EXISTS makes each line do nothing
        // when that table is absent.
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
        // Runs after the rename, so dropping Table.User by its name no longer reaches the old user
        // rows, which now live in TABLE_USER.
        for (Table table : Table.values()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.name());
        }
        // Rebuilds every Table empty. The user data waits in TABLE_USER until step 8.
        for (Table table : Table.values()) {
            db.execSQL(table.getCreate());
            table.doOptimise(db);
        }
    }

    /**
     * Runs create and optimise for every Table, then doAlter for every Table. The order guarantees
     * that all creates have run before the first alter. Nothing here is wrapped in try, so a
     * failing statement aborts the whole upgrade.
     */
    private void upgradeCreateAndAlter(SQLiteDatabase db) {
        for (Table table : Table.values()) {
            db.execSQL(table.getCreate());
            table.doOptimise(db);
        }
        for (Table table : Table.values()) {
            table.doAlter(db);
        }
    }

    /**
     * Copies each old TABLE_* table into its Table counterpart through alterTable, then runs the
     * same create-and-alter pass as upgradeCreateAndAlter. Settings is copied with no ordering,
     * while every other table is inserted in ascending id order.
     */
    private void upgradeTo08(SQLiteDatabase db) {
        alterTable(db, "TABLE_SETTINGS", Table.Settings, null, "");
        alterTable(db, "TABLE_USER", Table.User, null, "ORDER BY id ASC");
        // A source column list is given only where a column was renamed. Here childrens is read as
        // children, and for entries childrenIds is read as children. migrate sorts these lists in
        // place.
        ArrayList<String> journalRows = new ArrayList<>();
        journalRows.add("id");
        journalRows.add("userId");
        journalRows.add("title");
        journalRows.add("childrens AS children");
        journalRows.add("disableComments");
        journalRows.add("since");
        journalRows.add("timestamp");
        journalRows.add("lastUpdatedTimestamp");
        journalRows.add("clientLastUpdatedTimestamp");
        journalRows.add("ownerID");
        alterTable(db, "TABLE_JOURNAL", Table.Journal, journalRows, "ORDER BY id ASC");
        alterTable(db, "TABLE_FOLLOWER", Table.Follower, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHILD", Table.Child, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_HEIGHT", Table.Height, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_WEIGHT", Table.Weight, null, "ORDER BY id ASC");
        ArrayList<String> entryRows = new ArrayList<>();
        entryRows.add("id");
        entryRows.add("clientRef");
        entryRows.add("journalId");
        entryRows.add("userId");
        // The alias makes the cursor and the SELECT list expose this value as children, which is
        // the name the destination uses.
        entryRows.add("childrenIds AS children");
        entryRows.add("uuid");
        entryRows.add("caption");
        entryRows.add("type");
        entryRows.add("attachmentType");
        entryRows.add("year");
        entryRows.add("month");
        entryRows.add("day");
        entryRows.add("latitude");
        entryRows.add("longitude");
        entryRows.add("locality");
        entryRows.add("region");
        entryRows.add("country");
        entryRows.add("measurementSystem");
        entryRows.add("headCircumference");
        entryRows.add("height");
        entryRows.add("weight");
        entryRows.add("orientation");
        entryRows.add("sourceFile");
        entryRows.add("blobOriginal");
        entryRows.add("blobOriginal2");
        entryRows.add("blobThumbnail");
        entryRows.add("blobSmall");
        entryRows.add("blobSmall2");
        entryRows.add("blobMedium");
        entryRows.add("blobLarge");
        entryRows.add("blobAttachment");
        entryRows.add("blobAttachmentMp4");
        entryRows.add("blobAttachmentWebM");
        entryRows.add("blobAttachmentEncoded");
        entryRows.add("facebookAccessToken");
        entryRows.add("sortOrder");
        entryRows.add("pinnedTimestamp");
        entryRows.add("timestamp");
        entryRows.add("lastUpdatedTimestamp");
        entryRows.add("clientLastUpdatedTimestamp");
        entryRows.add("commentLastUpdatedTimestamp");
        entryRows.add("emotionLastUpdatedTimestamp");
        entryRows.add("errored");
        entryRows.add("errorMessage");
        entryRows.add("privateMode");
        entryRows.add("deleted");
        entryRows.add("pendingUpload");
        entryRows.add("ownerID");
        alterTable(db, "TABLE_ENTRY", Table.Entry, entryRows, "ORDER BY id ASC");
        alterTable(db, "TABLE_COMMENT", Table.Comment, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_EMOTION", Table.Emotion, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_EVENT_LOG", Table.EventLog, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHANNEL", Table.Channel, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHECKLIST", Table.Checklist, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_CHECKLISTITEM", Table.ChecklistItem, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_COMPLETEDCHECKLISTITEM", Table.CompletedChecklistItem, null, "ORDER BY id ASC");
        alterTable(db, "TABLE_ARTICLE", Table.Article, null, "ORDER BY id ASC");
        // Runs create and optimise for every Table again, including tables with no TABLE_* source.
        // Only after that does it apply each doAlter.
        for (Table table : Table.values()) {
            db.execSQL(table.getCreate());
            table.doOptimise(db);
        }
        for (Table table : Table.values()) {
            table.doAlter(db);
        }
    }

    /**
     * Checks whether the source exists before anything is created, so a missing TABLE_* table only
     * produces the destination. For example, if TABLE_CHILD exists and copies without error, Child
     * is created, filled in ascending id order, and TABLE_CHILD is dropped.
     */
    private void alterTable(SQLiteDatabase db, String from, Table to, ArrayList<String> from_rows, String order) {
        boolean ext = check(db, from);
        create(db, to);
        // The old table is kept when its rows could not be copied.
        if (ext && migrate(db, to, from, from_rows, order)) {
            drop(db, from);
        }
    }

    /**
     * Looks the name up in sqlite_master and counts only type 'table' rows, so a view or index
     * with that name does not count. Any exception from the query is reported as the table being
     * absent.
     */
    private boolean check(SQLiteDatabase db, String table) {
        boolean rt = false;
        try {
            Cursor cursor = db.query("sqlite_master", null, String.format("type='table' AND name='%s'", table), null, null, null, null);
            rt = cursor.moveToFirst();
            cursor.close();
            return rt;
        } catch (Exception e) {
            return rt;
        }
    }

    /**
     * Any error from the create or the optimise is swallowed. alterTable then goes on to migrate
     * either way, and its own success or failure decides the outcome.
     */
    private void create(SQLiteDatabase db, Table table) {
        try {
            db.execSQL(table.getCreate());
            table.doOptimise(db);
        } catch (Exception e) {
        }
    }

    /**
     * Renames only a table that sqlite_master lists. It returns true only when the ALTER TABLE
     * ran, and false when the source is absent or anything throws.
     */
    private boolean rename(SQLiteDatabase db, String from, String to) {
        boolean rt = false;
        try {
            Cursor cursor = db.query("sqlite_master", null, String.format("type='table' AND name='%s'", from), null, null, null, null);
            if (cursor.moveToFirst()) {
                db.execSQL(String.format("ALTER TABLE %s RENAME TO %s;", from, to));
                rt = true;
            }
            cursor.close();
            return rt;
        } catch (Exception e) {
            return rt;
        }
    }

    /**
     * Copies rows from one table into another with a single INSERT ... SELECT. The destination
     * columns come from Model.getMigrate, which is only called once the cursor has a first row. An
     * empty source copies nothing, and so does a mapping that yields no columns. Returns false
     * when an error stops the copy.
     */
    private boolean migrate(SQLiteDatabase db, Table to, String from, ArrayList<String> from_rows_list, String order) {
        String[] from_rows = null;
        Cursor cursor = null;
        try {
            // Sorting reorders the caller's list, so the SELECT and the cursor follow alphabetical
            // order. For example, "childrens AS children" comes before clientLastUpdatedTimestamp.
            if (from_rows_list != null) {
                Collections.sort(from_rows_list);
                from_rows = from_rows_list.toArray(new String[0]);
            }
            // A null projection reads every source column. With a list, each entry is an SQL
            // expression, so an alias becomes the cursor's column name.
            cursor = db.query(from, from_rows, null, null, null, null, null);
            // For an empty source, moveToFirst returns false and nothing is inserted. migrate
            // still returns true, so alterTable drops the empty old table.
            if (cursor.moveToFirst()) {
                // Model chooses the destination columns from the target Table's class and the
                // source cursor.
                ArrayList<String> to_dest = Model.getMigrate(to.mClass, cursor);
                String columns = join(to_dest, ",");
                String select = null;
                if (from_rows_list != null) {
                    // Trims the source list to the entries that begin with a destination column
                    // name. Aliased entries such as "childrenIds AS children" survive because
                    // their text starts with children.
                    intersection(from_rows_list, to_dest);
                    select = join(from_rows_list, ",");
                }
                // Without a source list, the destination names are read from the source under
                // those same names.
                if (select == null) {
                    select = columns;
                }
                // SQLite pairs INSERT columns with SELECT expressions by position. The two comma
                // lists must therefore match in count and order for each value to land in its
                // intended column.
                if (!TextUtils.isEmpty(columns)) {
                    // The Table is written through its string form. With columns id,title, source
                    // TABLE_CHILD and order "ORDER BY id ASC", the statement inserts into the
                    // destination (id,title) from SELECT id,title FROM TABLE_CHILD ORDER BY id
                    // ASC.
                    db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s FROM %s %s;", to, columns, select, from, order));
                }
            }
        } catch (Exception e) {
            // Any failure returns false, which makes alterTable keep the old table. That includes
            // a listed column missing from the source, which makes the query throw.
            return false;
        } finally {
            // Runs on the success path and on the false return alike, so the cursor is closed
            // either way.
            if (cursor != null) cursor.close();
        }
        return true;
    }

    /**
     * Plain DROP TABLE without IF EXISTS. An error, such as the table being absent, is swallowed
     * silently.
     */
    private void drop(SQLiteDatabase db, String table) {
        try {
            db.execSQL(String.format("DROP TABLE %s;", table));
        } catch (Exception e) {
        }
    }

    /**
     * Puts delim only between items, never after the last one. For example, a, b and c with ","
     * give "a,b,c". An empty list gives "", which migrate treats as having no columns to copy.
     */
    private String join(ArrayList<String> array, String delim) {
        int size = array.size();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            sb.append(array.get(i));
            if (i + 1 < size) {
                sb.append(delim);
            }
        }
        return sb.toString();
    }

    // Keeps only the entries of dest that start with one of the names in src.
    private void intersection(ArrayList<String> dest, ArrayList<String> src) {
        // Items are removed through the iterator. That is what lets dest shrink during the walk
        // without a ConcurrentModificationException.
        Iterator<String> itr = dest.iterator();
        while (itr.hasNext()) {
            boolean has = false;
            String destStr = itr.next();
            Iterator it = src.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (destStr.matches(((String) it.next()) + ".*")) {
                    has = true;
                    break;
                }
            }
            // An entry is dropped only after every name in src has failed to match it.
            if (!has) {
                itr.remove();
            }
        }
    }
}
