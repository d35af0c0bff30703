/*
 * Static accessors for app settings, almost all read and written through
 * AppDB.getInstance(context) with a string key from the constants here and a fixed or
 * caller-supplied default. Many keys are built by appending an id to a prefix: the current user id
 * from getUserID, a journal or child id, or a model's class simple name plus id. Per-user keys use
 * whatever getUserID returns at the moment of the call, so setUserID must run first or values land
 * under another user's key. Two SharedPreferences files are read only as fallbacks for the access
 * token and user id. clear() wipes them together with the "SUBS" file that holds the subscription
 * timestamp.
 */
package com.melmelin.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.melmelin.db.AppDB;
import com.melmelin.models.Model;

import java.util.Calendar;
import java.util.Date;

public class SharedPreferencesT
{
	/**
	 * Name of the SharedPreferences file returned by getPrefs; in the shown code it is opened only
	 * by clear() and setIsStart, while the settings themselves go to AppDB.
	 */
	public static final String PREFS_NAME = "TinySettings";
	/**
	 * Older SharedPreferences file, consulted only as a fallback source for the access token and
	 * user id and emptied by clear().
	 */
	public static final String OLD_PREFS_NAME = "prefs";
	public static final String CAMPAIGN_CODE = "campaignCode";
	public static final String REFERRAL_CODE = "referralCode";
	public static final String ACCESS_TOKEN_PREF = "accessToken";
	/**
	 * Same key string as ACCESS_TOKEN_PREF, but looked up in the old prefs file rather than in
	 * AppDB.
	 */
	public static final String OLD_ACCESS_TOKEN = "accessToken";
	public static final String OLD_USER_ID = "userId";
	public static final String USER_UPDATED_HIS_MEMORIES_ACCESS = "user_updated_memories_access";
	public static final String USER_UPDATED_SUBSCRIPTION_ACCESS = "user_updated_subscription_access";
	public static final String PUSH_SETTINGS_SHOWN = "push_settings_shown";
	/**
	 * Key under which setUserID stores the current user id; that id is then appended to the
	 * per-user keys below.
	 */
	public static final String LAST_USER_LOGIN = "last_user_login";
	public static final String LAST_DOWNLOAD = "last_download";
	public static final String LAST_UPLOAD = "last_upload";
	public static final String SYNC_WIFI = "sync_pref_wifi";
	public static final String SYNC_MOBILE = "sync_pref_mobile";
	public static final String MOM_365_LOGIN = "mom365_login";

	/**
	 * Generic accessors for keys without a dedicated method; a missing boolean reads as false and
	 * a missing long as 0.
	 */
	public static void setBoolean(Context context, String item, Boolean value)
	{
		AppDB.getInstance(context).putSettingBoolean(item, value);
	}

	public static boolean getBoolean(Context context, String item)
	{
		return AppDB.getInstance(context).getSettingBoolean(item, false);
	}

	public static long getLong(Context context, String item)
	{
		return AppDB.getInstance(context).getSettingLong(item, 0L);
	}

	public static void setLong(Context context, String item, long value)
	{
		AppDB.getInstance(context).putSettingLong(item, value);
	}

	/**
	 * MODE_MULTI_PROCESS makes each getSharedPreferences call recheck the file, so values written
	 * by another process of the app are picked up.
	 */
	public static SharedPreferences getPrefs(Context context)
	{
		return context.getApplicationContext()
				.getSharedPreferences(PREFS_NAME,
				Context.MODE_MULTI_PROCESS);
	}

	private static SharedPreferences getPrevPrefs(Context context)
	{
		return context.getApplicationContext().getSharedPreferences(
				OLD_PREFS_NAME, Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Returns "" when the old file has no token; getAccessToken uses this as its default, so a
	 * token present only in the old file is still returned.
	 */
	private static String getPrevAccessToken(Context context)
	{
		return getPrevPrefs(context)
				.getString(OLD_ACCESS_TOKEN, "");
	}

	/**
	 * Resets the push-prompt flag in AppDB, then empties the current, old and "SUBS" preference
	 * files; other AppDB settings, including the access token and user id, are not touched here.
	 */
	public static void clear(Context context)
	{
		setPushNotificationPromptShown(context, false);
		SharedPreferences.Editor prefsEditor = getPrefs(context).edit();
		prefsEditor.clear();
		prefsEditor.apply();

		prefsEditor = getPrevPrefs(context).edit();
		prefsEditor.clear();
		prefsEditor.apply();

		// Mode 0 is Context.MODE_PRIVATE; this is the file the subscription timestamp methods use,
		// so getUserSubscriptionUpdated returns -1 afterwards.
		context.getSharedPreferences("SUBS", 0).edit().clear().apply();
	}

	public static String getCampaignCode(Context context)
	{
		return AppDB.getInstance(context).getSettingString(CAMPAIGN_CODE, "");
	}

	public static void setCampaignCode(Context context, String campaignCode)
	{
		AppDB.getInstance(context).putSettingString(CAMPAIGN_CODE, campaignCode);
	}

	public static String getReferralCode(Context context)
	{
		return AppDB.getInstance(context).getSettingString(REFERRAL_CODE, "");
	}

	public static void setReferralCode(Context context, String referralCode)
	{
		AppDB.getInstance(context).putSettingString(REFERRAL_CODE, referralCode);
	}

	/**
	 * Falls back to the token in the old prefs file, then to ""; that fallback is read on every
	 * call, even when AppDB already holds a token.
	 */
	public static String getAccessToken(Context context)
	{
		//noinspection ConstantConditions
		return AppDB.getInstance(context).getSettingString(ACCESS_TOKEN_PREF,
						getPrevAccessToken(context));
	}

	public static void setAccessToken(Context context, String accessToken)
	{
		AppDB.getInstance(context).putSettingString(ACCESS_TOKEN_PREF, accessToken);
	}

	public static boolean getIsMom365LogIn(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(MOM_365_LOGIN, false);
	}

	public static void setIsMom365LogIn(Context context, boolean val)
	{
		AppDB.getInstance(context).putSettingBoolean(MOM_365_LOGIN, val);
	}

	private static long getPrevUserID(Context context)
	{
		return getPrevPrefs(context).getLong(OLD_USER_ID, 0L);
	}

	/**
	 * Reads AppDB key LAST_USER_LOGIN, falling back to "userId" in the old prefs file and then to
	 * 0; a result of 0 makes per-user keys end in "0", e.g. "journal0".
	 */
	public static long getUserID(Context context)
	{
		return AppDB.getInstance(context).getSettingLong(LAST_USER_LOGIN,
				getPrevUserID(context));
	}

	public static void setUserID(Context context, long userID)
	{
		AppDB.getInstance(context).putSettingLong(LAST_USER_LOGIN, userID);
	}

    public static final String REMINDER_SET = "reminder_set";
	public static boolean getReminderSet(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(REMINDER_SET, false);
	}

	public static void setReminderSet(Context context, boolean state)
	{
		AppDB.getInstance(context).putSettingBoolean(REMINDER_SET, state);
	}

    public static final String REMINDER_TIME = "reminder_time";
	public static long getReminderTime(Context context)
	{
		// Default is 1000*60*60*18 = 64,800,000 ms, i.e. 18 hours.
		return AppDB.getInstance(context).getSettingLong(REMINDER_TIME, 1000*60*60*18);
	}

	public static void setReminderTime(Context context, long time)
	{
		AppDB.getInstance(context).putSettingLong(REMINDER_TIME, time);
	}

	public static long getLastUploadTime(Context context)
	{
		return AppDB.getInstance(context).getSettingLong(LAST_UPLOAD, 0);
	}

	/**
	 * Returns true when the reminder frequency is 0; otherwise true only if the last upload falls
	 * on today's calendar day in the default time zone. Only zero versus non-zero frequency
	 * matters here, not the actual value. With no upload recorded the time is 0, which maps to the
	 * epoch day, so the result is false.
	 */
	public static boolean hasUploadedToday(Context context)
	{
		long freq = getReminderFrequency(context);
		long lastUploadTime = getLastUploadTime(context);
		if (0 != freq)
		{
			//frequency is daily
			//Wants to do not more than one time per day
			Calendar currentCal = Calendar.getInstance();
			Calendar lastUploadCal = Calendar.getInstance();
			lastUploadCal.setTimeInMillis(lastUploadTime);
			// Day, month and year are all compared because DAY_OF_MONTH alone would match the same
			// day in other months; e.g. last upload at 23:50 and now 00:10 the next day gives
			// false.
			if ((currentCal.get(Calendar.DAY_OF_MONTH) == lastUploadCal.get(Calendar.DAY_OF_MONTH))
					&& (currentCal.get(Calendar.MONTH) == lastUploadCal.get(Calendar.MONTH))
					&& (currentCal.get(Calendar.YEAR) == lastUploadCal.get(Calendar.YEAR)))
			{
				return true;
			}

			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Records the current wall-clock time in ms; hasUploadedToday compares the calendar day of
	 * this value with today.
	 */
	public static void setLastUploadTimeNow(Context context)
	{
		AppDB.getInstance(context).putSettingLong(LAST_UPLOAD, new Date().getTime());
	}

	public static void setLastDownloadTimeNow(Context context)
	{
		AppDB.getInstance(context).putSettingLong(LAST_DOWNLOAD, new Date().getTime());
	}

    public static final String REMINDER_FREQUENCY = "reminder_frequency";

	/**
	 * Default 1000*60*60*24 = 86,400,000 ms (24 hours) fits in an int; a stored long beyond
	 * Integer.MAX_VALUE would be truncated by the cast.
	 */
	public static int getReminderFrequency(Context context)
	{
		return (int) AppDB.getInstance(context).getSettingLong(REMINDER_FREQUENCY,
				1000*60*60*24);
	}

	public static void setReminderFrequency(Context context, int freq)
	{
		AppDB.getInstance(context).putSettingLong(REMINDER_FREQUENCY, (long) freq);
	}

    public static final String FIRST_JOURNAL = "journal";
	/**
	 * Per-user flag under "journal" plus the user id, e.g. "journal42" for user 42; it reads true
	 * until setIsStart stores otherwise.
	 */
	public static boolean isFirstStart(Context context)
	{
		return AppDB.getInstance(context)
				.getSettingBoolean(FIRST_JOURNAL + getUserID(context), true);
	}

	public static void setIsStart(Context context, boolean state)
	{
		@SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor
				= getPrefs(context).edit();
		// Written under the same per-user key isFirstStart reads, so the current user id must
		// already be set.
		AppDB.getInstance(context).putSettingBoolean(FIRST_JOURNAL +
				getUserID(context), state);
		editor.apply();
	}

	public static final String FIRST_ENTRIES = "entries";
	/**
	 * Per-user flag under "entries" plus the user id, defaulting to true.
	 */
	public static boolean isFirstStartEntries(Context context)
	{
		return AppDB.getInstance(context)
				.getSettingBoolean(FIRST_ENTRIES + getUserID(context), true);
	}

	/**
	 * Per-id flag under "entries" plus id; when that key is unset it falls back to the per-user
	 * isFirstStartEntries flag. Both share the "entries" prefix, so an id equal to the user id
	 * reads and writes the same key, and a null id yields the key "entriesnull".
	 */
	public static boolean isReverseSyncEntries(Context context, Long id)
	{
		return AppDB.getInstance(context).
				getSettingBoolean(
						FIRST_ENTRIES + id, isFirstStartEntries(context));
	}

	/**
	 * Stores false explicitly, so later isReverseSyncEntries calls for this id return false
	 * whatever the per-user default.
	 */
	public static void clearIsReverseSyncEntries(Context context, Long id)
	{
		AppDB.getInstance(context).putSettingBoolean(FIRST_ENTRIES + id, false);
	}


	/**
	 * Keyed by OLDEST_ENTRY plus the journal id, e.g. "oldest_entry5"; 0 when never set.
	 */
	public static long getOldestEntry(Context context, long journalId)
	{
		return AppDB.getInstance(context).getSettingLong(OLDEST_ENTRY + journalId, 0L);
	}

	public static void setOldestEntry(Context context, long journalId, long timestamp)
	{
		AppDB.getInstance(context).putSettingLong(OLDEST_ENTRY + journalId, timestamp);
	}

	public static final String OLDEST_ENTRY = "oldest_entry";
	public static final String NEWEST_ENTRY = "newest_entry";

	/**
	 * Journal keys such as "newest_entry5" share their prefix with the class-based keys below,
	 * which insert the class simple name, e.g. "newest_entryFoo5" for a class named Foo.
	 */
	public static long getNewestEntry(Context context, long journalId)
	{
		return AppDB.getInstance(context).getSettingLong(NEWEST_ENTRY + journalId, 0L);
	}

	public static void setNewestEntry(Context context, long journalId, long timestamp)
	{
		AppDB.getInstance(context).putSettingLong(NEWEST_ENTRY + journalId, timestamp);
	}

	/**
	 * Uses the runtime class's simple name plus model.id, so this overload and the (Class, Long)
	 * overload hit the same key when given the model's class and id; 0 when never stored.
	 */
	public static long getLastUpdatedTimestamp(Context context, Model model)
	{
		return AppDB.getInstance(context).getSettingLong(NEWEST_ENTRY + model
				.getClass().getSimpleName() + model.id, 0L);
	}

	public static void setLastUpdatedTimestamp(Context context, Model model, long lastUpdatedTimestamp)
	{
		AppDB.getInstance(context).putSettingLong(NEWEST_ENTRY + model.getClass()
				.getSimpleName()
				+ model.id, lastUpdatedTimestamp);
	}

	/**
	 * Class-wide key with no id suffix, e.g. "newest_entryFoo"; a null id passed to the (Class,
	 * Long) overload gives the different key "newest_entryFoonull".
	 */
	public static long getLastUpdatedTimestamp(Context context, Class modelType)
	{
		return AppDB.getInstance(context).getSettingLong(NEWEST_ENTRY + modelType
				.getSimpleName(), 0L);
	}

	public static void setLastUpdatedTimestamp(Context context, Class modelType, long lastUpdatedTimestamp)
	{
		AppDB.getInstance(context).putSettingLong(NEWEST_ENTRY + modelType
				.getSimpleName(), lastUpdatedTimestamp);
	}

	public static long getLastUpdatedTimestamp(Context context, Class modelType, Long id)
	{
		return AppDB.getInstance(context).getSettingLong(NEWEST_ENTRY + modelType.getSimpleName()
				+ id, 0L);
	}

	public static void setLastUpdatedTimestamp(Context context, Class modelType, Long id,
											   long lastUpdatedTimestamp)
	{
		AppDB.getInstance(context).putSettingLong(NEWEST_ENTRY + modelType.getSimpleName()
				+ id, lastUpdatedTimestamp);
	}

	public static final String LAST_RECENT_TIMESTAMP = "last_recent_timestamp";
	/**
	 * Per-user timestamp under "last_recent_timestamp" plus the user id; after setUserID changes
	 * the user, a separate value is read and written.
	 */
	public static long getRecentLastTime(Context context)
	{
		return AppDB.getInstance(context).
				getSettingLong(LAST_RECENT_TIMESTAMP + getUserID(context), 0L);
	}

	public static void setRecentLastTime(Context context, long lastUpdatedTimestamp)
	{
		AppDB.getInstance(context).
				putSettingLong(LAST_RECENT_TIMESTAMP + getUserID(context), lastUpdatedTimestamp);
	}

	public static final String LAST_CARD_TIMESTAMP = "last_card_timestamp";
	/**
	 * Per-user like getRecentLastTime, under "last_card_timestamp" plus the user id; 0 when never
	 * set.
	 */
	public static long getCardLastTime(Context context)
	{
		return AppDB.getInstance(context).
				getSettingLong(LAST_CARD_TIMESTAMP + getUserID(context), 0L);
	}

	public static void setCardLastTime(Context context, long lastUpdatedTimestamp)
	{
		AppDB.getInstance(context).
				putSettingLong(LAST_CARD_TIMESTAMP + getUserID(context), lastUpdatedTimestamp);
	}

	public static final String NOTIFICATION_FILTER_PREF = "notification_filter_pref";
	/**
	 * Per-journal key; the caller's def is returned when nothing is stored for that journal.
	 */
	public static String getNotificationFilterPrefs(Context context, long journalID, String def)
	{
		return AppDB.getInstance(context).getSettingString(NOTIFICATION_FILTER_PREF + journalID, def);
	}

	public static void setNotificationFilterPrefs(Context context, long journalID, String filter)
	{
		AppDB.getInstance(context).putSettingString(NOTIFICATION_FILTER_PREF + journalID, filter);
	}

	public static final String DEFAULT_ALBUM = "default_album";
	public static String getSelectedAlbum(Context context, String defaultAlbum)
	{
		return AppDB.getInstance(context).getSettingString(DEFAULT_ALBUM, defaultAlbum);
	}

	public static void setSelectedAlbum(Context context, String album)
	{
		AppDB.getInstance(context).putSettingString(DEFAULT_ALBUM, album);
	}

	public static final String MEDIA_CHOOSER_VIEWS = "media_chooser_views";
	public static long getMediaChooserViews(Context context)
	{
		return AppDB.getInstance(context).getSettingLong(MEDIA_CHOOSER_VIEWS, 0L);
	}

	public static void setMediaChooserViews(Context context, long count)
	{
		AppDB.getInstance(context).putSettingLong(MEDIA_CHOOSER_VIEWS, count);
	}

	public static final String RECENT_ENTRIES_TOTAL = "recent_entries_total";
	public static long getRecentEntriesTotal(Context context)
	{
		return AppDB.getInstance(context).getSettingLong(RECENT_ENTRIES_TOTAL, 0L);
	}

	public static void setRecentEntriesTotal(Context context, long count)
	{
		AppDB.getInstance(context).putSettingLong(RECENT_ENTRIES_TOTAL, count);
	}

	public static final String RECENT_ENTRIES_RATE_TIME = "recent_entries_rate_time";
	public static long getRecentEntriesRateTime(Context context)
	{
		return AppDB.getInstance(context).getSettingLong(RECENT_ENTRIES_RATE_TIME, 0L);
	}

	public static void setRecentEntriesRateTime(Context context, long count)
	{
		AppDB.getInstance(context).putSettingLong(RECENT_ENTRIES_RATE_TIME, count);
	}

	public static final String HAPPY_HOLIDAYS_TIME = "recent_entries_happy_holidays";
	public static long getHappyHolidaysTime(Context context)
	{
		return AppDB.getInstance(context).getSettingLong(HAPPY_HOLIDAYS_TIME, 0L);
	}

	public static void setHappyHolidaysTime(Context context, long count)
	{
		AppDB.getInstance(context).putSettingLong(HAPPY_HOLIDAYS_TIME, count);
	}

	public static final String LOVE_MOMENT_SHOWN = "love_moment_shown";
	public static boolean getLoveMomentOverlayShown(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(LOVE_MOMENT_SHOWN, false);
	}

	public static void setLoveMomentOverlayShown(Context context, boolean shown)
	{
		AppDB.getInstance(context).putSettingBoolean(LOVE_MOMENT_SHOWN, shown);
	}

	public static final String COMMENT_MOMENT_SHOWN = "comment_moment_shown";
	public static boolean getCommentMomentOverlayShown(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(COMMENT_MOMENT_SHOWN, false);
	}

	public static void setCommentMomentOverlayShown(Context context, boolean shown)
	{
		AppDB.getInstance(context).putSettingBoolean(COMMENT_MOMENT_SHOWN, shown);
	}

	public static final String ADD_MOMENT_DONE = "add_moment_done";
	public static boolean getAddMomentOnboardingDone(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(ADD_MOMENT_DONE, false);
	}

	public static void setAddMomentOnboardingDone(Context context, boolean shown)
	{
		AppDB.getInstance(context).putSettingBoolean(ADD_MOMENT_DONE, shown);
	}

	public static boolean getPushNotificationPromptShown(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(PUSH_SETTINGS_SHOWN, false);
	}

	public static void setPushNotificationPromptShown(Context context, boolean shown)
	{
		AppDB.getInstance(context).putSettingBoolean(PUSH_SETTINGS_SHOWN, shown);
	}

	public static final String PREMIUM_UPGRADED = "premium_upgraded";
	public static boolean getPremiumUpgraded(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(PREMIUM_UPGRADED, false);
	}

	public static void setPremiumUpgraded(Context context, boolean premium)
	{
		AppDB.getInstance(context).putSettingBoolean(PREMIUM_UPGRADED, premium);
	}

	public static final String CHILD_AGE_RANGE = "child_age_range";
	/**
	 * Key is "child_age_range_" plus the child id; the value is stored as a long and cast back to
	 * int, 0 when unset.
	 */
	public static int getChildAgeRange(Context context, long childId)
	{
		return (int) AppDB.getInstance(context).getSettingLong(CHILD_AGE_RANGE + "_" + childId,
				0);
	}

	public static void setChildAgeRange(Context context, long childId, int range)
	{
		AppDB.getInstance(context).putSettingLong(CHILD_AGE_RANGE + "_" + childId, range);
	}

	public static final String CHILD_BADGE_SHOWN = "child_badge_shown";
	/**
	 * Key is "child_badge_shown_" plus the child id, so each child keeps its own flag; false when
	 * unset.
	 */
	public static boolean getChildBadgeShown(Context context, long childId)
	{
		return AppDB.getInstance(context).getSettingBoolean(CHILD_BADGE_SHOWN + "_" + childId,
				false);
	}

	public static void setChildBadgeShown(Context context, long childId, boolean badgeShown)
	{
		AppDB.getInstance(context).putSettingBoolean(CHILD_BADGE_SHOWN + "_" + childId, badgeShown);
	}

	public static final String DELETE_MOMENTS_ACTIONS = "delete_moments_actions";
	public static long getCountOfDeleteActions(Context context) {
		return AppDB.getInstance(context).getSettingLong(DELETE_MOMENTS_ACTIONS, 0L);
	}

	public static void setCountOfDeleteActions(Context context, long count) {
		AppDB.getInstance(context).putSettingLong(DELETE_MOMENTS_ACTIONS, count);
	}

	public static final String SEEN_ON_BOARDING_WELCOME_MSG = "seen_on_boarding_welcome";
	public static boolean getSeenWelcomeMessage(Context context) {
		return AppDB.getInstance(context).getSettingBoolean(SEEN_ON_BOARDING_WELCOME_MSG,
				false);
	}

	public static void setSeenWelcomeMessage(Context context, boolean welcomeSeen) {
		AppDB.getInstance(context).putSettingBoolean(SEEN_ON_BOARDING_WELCOME_MSG, welcomeSeen);
	}

	/**
	 * Reads the same key as getSeenWelcomeMessage, so it returns the same value; newOnboarding
	 * does not affect the result.
	 */
	public static boolean isJohoOnboarding(Context context, boolean newOnboarding) {
		return AppDB.getInstance(context).getSettingBoolean(SEEN_ON_BOARDING_WELCOME_MSG, false);
	}

	public static final String SEEN_ON_BOARDING = "seen_on_boarding";
	public static boolean getUserUpdatedMemoriesAccess(Context context)
	{
		return AppDB.getInstance(context).getSettingBoolean(USER_UPDATED_HIS_MEMORIES_ACCESS, false);
	}

	public static void setUserUpdatedMemoriesAccess(Context context, boolean updateSuccess)
	{
		AppDB.getInstance(context).putSettingBoolean(USER_UPDATED_HIS_MEMORIES_ACCESS, updateSuccess);
	}

	/**
	 * Kept in the "SUBS" prefs file rather than AppDB, as ms since the epoch; date must be
	 * non-null because getTime() is called on it.
	 */
	public static void setUserSubscriptionUpdated(Context context, Date date) {
		context.getSharedPreferences("SUBS", 0).edit()
				.putLong(USER_UPDATED_SUBSCRIPTION_ACCESS, date.getTime()).apply();
	}

	/**
	 * Returns -1 when never set or after clear() has emptied the "SUBS" file.
	 */
	public static long getUserSubscriptionUpdated(Context context) {
		return context.getSharedPreferences("SUBS", 0)
				.getLong(USER_UPDATED_SUBSCRIPTION_ACCESS, -1);
	}

}
