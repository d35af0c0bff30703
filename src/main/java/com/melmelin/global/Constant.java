/*
 * Holds the app's fixed shared values: production and staging server and web-page URLs, intent and
 * broadcast action strings, bundle key names, request and permission codes, animation and delay
 * times, and media limits. Every member is a static final primitive or String literal, and the
 * class has no methods.
 */
package com.melmelin.global;

public class Constant {

    /**
     * Only COMMUNITY_GUIDELINES_URL lacks the .html suffix used by the other two page addresses.
     */
    public static final String TNC_WEB_URL = "https://app.example/terms.html";
    public static final String FAQ_WEB_URL = "https://app.example/faq.html";
    public static final String COMMUNITY_GUIDELINES_URL = "https://app.example/community-guidelines";
    /**
     * The base, API and store URLs end in a slash, and each STAGING_ value mirrors its production
     * counterpart on the staging host.
     */
    public static final String API_BASE_URL = "https://app.example/api/1/";
    public static final String BASE_URL = "https://app.example/";
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String STAGING_BASE_URL = "https://staging.app.example/";
    public static final String STAGING_API_BASE_URL = "https://staging.app.example/api/1/";
    public static final String STAGING_CLIENT_ID = "YOUR_CLIENT_ID";
    /**
     * String.format template with %d then %s, so it needs an integer id followed by a string; its
     * path is relative and has no host.
     */
    public static final String PREMIUM_REDIRECT_URL = "/app/#/main/subscription-products/list?native=true&journalid=%d&source=android&origin=%s";
    /**
     * Format template with two %s slots, filled in order as the access_token and redirect query
     * values; the staging version below takes the same arguments.
     */
    public static final String PREMIUM_BASE_URL = "https://app.example/app/#/simple-redirect?access_token=%s&redirect=%s";
    public static final String STAGING_PREMIUM_BASE_URL = "https://staging.app.example/app/#/simple-redirect?access_token=%s&redirect=%s";
    public static final String PREMIUM_STORE_BASE_URL = "https://app.example/api/store/";
    public static final String STAGING_STORE_BASE_URL = "https://staging.app.example/api/store/";
    public static final String DEVICE_TYPE = "ANDROID";
    public static final String SUPPORT_EMAIL_ADDRESS = "info@app.example";
    public static final int WEEKS_TO_ADD = 30;
    public static final int WEEKS_TO_BUFFER = 100;
    public static final int HIDE_PANEL_ANIMATION_TIME = 400;
    public static final int SHOW_PANEL_ANIMATION_TIME = 400;
    public static final int SHOW_PANEL_DELAY_TIME = 200;
    public static final int BANNER_ANIMATION_TIME = 500;
    public static final String UPLOAD_FILE_PREFIX = "u_";
    /**
     * Permission request codes run from 1 to 6 with no repeats, so a result handler can tell the
     * requests apart by code alone.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    public static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 2;
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 3;
    public static final int PERMISSIONS_REQUEST_CAMERA = 4;
    public static final int PERMISSIONS_REQUEST_GET_ACCOUNTS = 5;
    public static final int PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 6;
    public static final String INTENT_KEY_UPGRADE_INFO = "com.melmelin.global.UpgradeInfo";
    /**
     * Intent extra keys carry the package name as a prefix, the usual Android way to keep them
     * from clashing with other apps' keys.
     */
    public static final String INTENT_KEY_DATE_PHOTO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT = "com.melmelin.global.INTENT_KEY_DATE_PHOTO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT";
    public static final String INTENT_KEY_PATH_PHOTO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT = "com.melmelin.global.INTENT_KEY_PATH_PHOTO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT";
    public static final String INTENT_KEY_PATH_VIDEO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT = "com.melmelin.global.INTENT_KEY_PATH_VIDEO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT";
    public static final String INTENT_KEY_VIDEO_TO_UPLOAD_ARGS_IN_MEDIA_CHOOSER_FRAGMENT = "com.melmelin.global.INTENT_KEY_VIDEO_TO_UPLOAD_ARGS_IN_MEDIA_CHOOSER_FRAGMENT";
    public static final String INTENT_KEY_IS_ITEM_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT = "com.melmelin.global.INTENT_KEY_IS_ITEM_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT";
    public static final String INTENT_KEY_WEB_FAQ_FRAGMENT_URL = "com.melmelin.global.INTENT_KEY_WEB_FAQ_FRAGMENT_URL";
    public static final int REQUEST_EXIT = 1;
    public static final String ACTION_OPEN_DAY = "com.melmelin.ACTION_OPEN_DAY";
    public static final String ACTION_TOAST_MESSAGE = "com.melmelin.ACTION_TOAST_MESSAGE";
    public static final String ACTION_CREATE_HOLIDAY_VIDEO = "com.melmelin.ACTION_CREATE_HOLIDAY_VIDEO";
    public static final String ACTION_OPEN_DETAIL = "com.melmelin.ACTION_OPEN_DETAIL";
    public static final String ACTION_JOURNAL_CLICK = "com.melmelin.ACTION_JOURNAL_CLICK";
    public static final int EVENT_LOG_HISTORY_DAYS = 3;
    public static final String NOTIFICATION_CLEARED = "com.melmelin.CLEAR_NOTIFICATIONS_PENDING";
    public static final String CLICKED_TIMESTAMP = "ClickedTimestamp";
    public static final String ACTION_UPDATE_CALENDAR = "com.melmelin.ACTION_UPDATE_CALENDAR";
    public static final String ACTION_UPDATE_CALENDAR_ENTRIES = "com.melmelin.ACTION_UPDATE_CALENDAR_ENTRIES";
    public static final int NAV_ARROW_TIME = 0;
    //upload callbacks
    public static final String ACTION_UPLOAD_STARTED = "com.melmelin.ACTION_UPLOAD_STARTED";
    public static final String ACTION_UPLOAD_COMPLETE = "com.melmelin.ACTION_UPLOAD_COMPLETE";
    public static final String ACTION_SYNC_START = "com.melmelin.ACTION_SYNC_START";
    public static final String ACTION_SYNC_END = "com.melmelin.ACTION_SYNC_END";
    public static final String ACTION_SYNC_JOURNAL_CNT = "com.melmelin.ACTION_SYNC_JOURNAL_CNT";
    public static final String ACTION_UPDATE_CHANNEL = "com.melmelin.ACTION_UPDATE_CHANNEL";
    public static final String ACTION_SYNCED_ARTICLE = "com.melmelin.ACTION_SYNCED_ARTICLE";
    public static final String ACTION_SYNCED_CHECKLISTS = "com.melmelin.ACTION_SYNCED_CHECKLISTS";
    public static final String ACTION_SYNCED_COMPLETED_CHECKLIST_ITEM = "com.melmelin.ACTION_SYNCED_COMPLETED_CHECKLIST_ITEM";
    public static final String ACTION_SYNCED_COLLECTION = "com.melmelin.ACTION_SYNCED_COLLECTION";
    public static final String ACTION_SYNCED_JOURNALS = "com.melmelin.ACTION_SYNCED_JOURNALS";
    public static final String ACTION_SYNCED_ENTRIES = "com.melmelin.ACTION_SYNCED_ENTRIES";
    /**
     * The string value ends in FOLLOWINGS while the constant name says FOLLOWERS, and senders and
     * receivers match only on the value.
     */
    public static final String ACTION_SYNCED_FOLLOWERS = "com.melmelin.ACTION_SYNCED_FOLLOWINGS";
    public static final String ACTION_SYNCED_ENTRY = "com.melmelin.ACTION_SYNCED_ENTRY";
    public static final String ACTION_UPDATE_ARTICLE = "com.melmelin.ACTION_UPDATE_ARTICLE";
    public static final String ACTION_UPDATE_CALENDAR_STATE = "com.melmelin.ACTION_UPDATE_CALENDAR_STATE";

    /**
     * Screen-type codes are not in numeric order (7, 20 to 22, 30, 31), so a new code must avoid
     * every one of these to stay distinct.
     */
    public static final int SCREEN_TYPE_CACHE_MANAGE_FRAGMENT = 20;
    public static final int SCREEN_TYPE_SYNCHRONIZATION_QUEUE_FRAGMENT = 21;
    public static final int SCREEN_TYPE_EVENT_LOG_LIST_FRAGMENT = 22;

    public static final int SCREEN_TYPE_EDIT_MOMENTS_FRAGMENT = 31;

    public static final int SCREEN_TYPE_MEDIA_CHOOSER_FRAGMENT = 30;
    public static final String ROUTE = "route";

    public static final int SCREEN_TYPE_SETTINGS_ADVANCED_FRAGMENT = 7;

    public static final String FILTER_ACTION_DELETE_WEIGHT_OR_HEIGHT = "com.melmelin.global.FILTER_ACTION_DELETE_WEIGHT_OR_HEIGHT";
    /**
     * Package-private, unlike the rest, so only code in com.melmelin.global can use it.
     */
    static final String NOTIFICATION_GROUP_PUSH_MESSAGE = "notification_group_key_push";
    /**
     * Uses -1, the same not-found value that String.indexOf and List.indexOf return.
     */
    public static final int NOT_FOUND = -1;
    /**
     * FILTER_START_ strings use the com.melmelin.global prefix, while the ACTION_ strings use
     * com.melmelin alone; matching is by exact string, so each prefix must stay as written.
     */
    public static final String FILTER_START_CACHE_MANAGE_FRAGMENT = "com.melmelin.global.FILTER_START_CACHE_MANAGE_FRAGMENT";
    public static final String FILTER_START_SYNCHRONIZATION_QUEUE_FRAGMENT = "com.melmelin.global.FILTER_START_SYNCHRONIZATION_QUEUE_FRAGMENT";
    public static final String FILTER_START_EVENT_LOG_LIST_FRAGMENT = "com.melmelin.global.FILTER_START_EVENT_LOG_LIST_FRAGMENT";

    /**
     * Bundle argument keys for fragments. WebArticleFragment reads its page URL under "article".
     */
    public static final String ARTICLE_ARGUMENTS_CHANNEL_FRAGMENT = "article";
    public static final String CHANNEL_ARGUMENTS_CHANNEL_FRAGMENT = "channel";
    public static final String CHECKLIST_ARGUMENTS_CHANNEL_FRAGMENT = "checklist";
    public static final String CHILD_ARGUMENTS_CHILDREN_FRAGMENT = "child";
    public static final String CHILD_ARGUMENTS_ADD_CHILDREN_FRAGMENT = "add_child";
    public static final String CHILD_ARGUMENTS_CHANNEL_FRAGMENT = "child_id";
    public static final String JOURNAL_ARGUMENTS_CALENDAR_FRAGMENT = "journal";
    public static final String FOLLOWER_ARGUMENTS_ADD_FOLLOWER = "add_follower";
    /**
     * Request codes 100 to 110 form one consecutive range that does not overlap the permission
     * codes 1 to 6.
     */
    public static final int REQUEST_EDIT_PHOTO = 100;
    public static final int REQUEST_EDIT_VIDEO = 101;
    public static final int REQUEST_TAKE_PHOTO = 102;
    public static final int REQUEST_TAKE_VIDEO = 103;
    public static final int REQUEST_COLLECTIONS = 104;
    public static final int REQUEST_COLLECTION = 105;
    public static final int REQUEST_MILESTONE = 106;
    public static final int REQUEST_ADD_FOLLOWER = 107;
    public static final int REQUEST_ADD_PHOTO_VIDEO = 108;
    public static final int REQUEST_ADD_CHILD_ON_BOARDING = 109;
    public static final int REQUEST_JOURNAL_SELECTOR = 110;

    public static final String USER_ID = "userId";
    public static final String USERNAME = "username";
    /**
     * The height and weight keys share identical strings, so one bundle cannot hold a height value
     * and a weight value under these keys at once.
     */
    public static final String HEIGHT_SYSTEM = "system";
    public static final String HEIGHT_DATE = "date";
    public static final String HEIGHT_VALUE = "value";
    public static final String WEIGHT_SYSTEM = "system";
    public static final String WEIGHT_DATE = "date";
    public static final String WEIGHT_VALUE = "value";
    public static final int BANNER_DELAY_TIME = 1000;
    /**
     * Limits are in seconds: 30 normally and 300 for premium, ten times as long.
     */
    public static final int VIDEO_DURATION_LIMIT_IN_SECONDS = 30;
    public static final int VIDEO_DURATION_LIMIT_PREMIUM_IN_SECONDS = 300;
    public static final String REMINDER_UUID = "reminderUUID";
    public static final String REMINDER_FREQUENCY = "reminderFrequency";
    public static final String REMINDER_TIME = "reminderTime";
    public static final String CONTACT_ID = "contactID";
    public static final String CONTACT_NAME = "contactName";
    public static final String CONTACT_PHOTO = "contactPhoto";
    public static final String CONTACT_EMAIL = "contactEmail";
    public static final String TOUR_VIEWED_ONCE = "tourViewedOnce";
    public static final String UPLOAD_DIR = "uploads";
    public static final String CAMERA_FILE_PREFIX = "app_camera_";
    public static final String PHOTO_ALBUM_NAME = "App downloads";
    public static final int MAX_IMAGE_SIZE = 2048;
    public static final long VIDEO_LENGTH_LIMIT_IN_BYTES = 13179648;
    public static final String FROM_SIGN_UP = "fromSignUp";
    public static final String FILTER_START_SETTINGS_ADVANCED_FRAGMENT = "com.melmelin.global.FILTER_START_SETTINGS_ADVANCED_FRAGMENT";
    /**
     * 84 months is 7 × 12, matching the name, while the age-range limit is 24 months.
     */
    public static final int AGE_RANGE_MONTHS_LIMIT = 24;
    public static final int AGE_SEVEN_YEARS_IN_MONTHS = 84;
}
