/*
 * Keeps process-wide state in static fields and serves it to the older screens. That state covers
 * the session (token, user id, request headers), the current journal and the user's rights in it,
 * caches of day entries, channels and checklist items, and unit conversions. onCreate sets
 * mApplication and appDB, and most static helpers read one of them, so those helpers must not run
 * before the application is created. mUser, sMyFollower, channelChildMap and sChecklistItems fill
 * from appDB on first use, and addChannel and setMyFollower(null) drop their caches so the next
 * read rebuilds them.
 */
package com.melmelin.global;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.melmelin.BuildConfig;
import com.melmelin.activity.MainActivity;
import com.melmelin.analytics.GTMAnalytics;
import com.melmelin.base.di.ApplicationComponent;
import com.melmelin.base.di.DaggerApplicationComponent;
import com.melmelin.base.di.application.MainApplicationModule;
import com.melmelin.db.AppDB;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.model.UserType;
import com.melmelin.models.Article;
import com.melmelin.models.Channel;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.Entry;
import com.melmelin.models.Follower;
import com.melmelin.models.Journal;
import com.melmelin.models.Model;
import com.melmelin.models.Pet;
import com.melmelin.models.Recent;
import com.melmelin.models.User;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The old layer's application object and service locator: the signed-in user and token, the current
 * journal and its cached data (day entries, channels, checklists), the local store (appDB), the API
 * base URL and request headers, and unit helpers. MainApplication extends it through Hilt_MainApplication.
 */
public class Application extends android.app.Application {

    /**
     * Set in onCreate; the helpers that read preferences or the package manager go through it.
     */
    public static Application mApplication;
    /**
     * Set in onCreate; every helper that queries the store dereferences it.
     */
    public static AppDB appDB;

    /**
     * In-memory copy of the token; getAccessToken refills it from preferences when it is null or
     * empty.
     */
    public static String accessToken;
    /**
     * Cache behind getMyUser and setMyUser; getModel also matches User lookups against it.
     */
    public static User mUser;
    public static User myUser;
    /**
     * Starts as NEW_FREE until something assigns it.
     */
    public static UserType userSubscriptionType = UserType.NEW_FREE;

    /**
     * The journal that the permission, feature and channel helpers read; while it is null they
     * return false, 0 or null.
     */
    public static Journal journal;
    /**
     * Searched by getModel; getJournals reads appDB instead of this list.
     */
    public static ArrayList<Journal> journals = new ArrayList<>();

    /** The old tab host while it is on screen. */
    public static MainActivity mActivity;
    public static boolean mSyncInProgress;
    public static boolean isLoad;
    public static boolean isChildrenUpdated;
    public static boolean followersSynced;
    public static boolean mIsStaging;
    public static boolean privateModeEnabled;

    /** Entries of the current journal by day key, and the days changed since the calendar last drew. */
    public static DayEntryMap mDayEntries = new DayEntryMap();
    /**
     * clearDayEntries empties it together with mDayEntries.
     */
    public static DayEntryMap mUpdatedEntries = new DayEntryMap();

    public static ArrayList<Recent> recentActivity = new ArrayList<>();
    public static long recentActivityJournalId;
    public static int mRecentActivityCount;

    public static boolean mLoadedChannels;
    public static boolean mLoadedCompletedChecklists;
    /**
     * updateCachedData replaces it whole, while addChannel and addArticle change it in place.
     */
    public static ArrayList<Channel> mChannels = new ArrayList<>();
    /** Each child's copy of each channel (with the child's subscription), by child id then channel id. */
    public static HashMap<Long, HashMap<Long, Channel>> channelChildMap;
    /**
     * Grows with each item read through getChecklistItem and is never emptied here; completion
     * changes are applied to these shared instances.
     */
    private static final HashMap<Long, ChecklistItem> sChecklistItems = new HashMap<>();
    /**
     * Cache for getMyFollower, tied to the journal id it was read for.
     */
    private static Follower sMyFollower;

    /**
     * Preference key for the installation id.
     */
    private static final String CLIENT_ID = "tb_client_id";
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that any static helper called later during startup finds them.
        mApplication = this;
        appDB = AppDB.getInstance(this);
        GTMAnalytics.prepareAnalytics();
    }

    public static Application getInstance() {
        return mApplication;
    }

    /** The Dagger graph of the MVP screens. */
    public ApplicationComponent getApplicationComponent() {
        // Built on the first request with the API base URL and the preferences, then reused for
        // the life of the process.
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .mainApplicationModule(new MainApplicationModule(this, getApiBaseUrl(), SharedPreferencesT.getPrefs(this)))
                    .build();
        }
        return applicationComponent;
    }

    public String getAdvertisingId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // ------------------------------------------------------------------ server and session

    public static String getApiBaseUrl() {
        return BuildConfig.API_URL;
    }

    /** The store API sits beside api/1/ on the same server. */
    public static String getStoreApiBaseUrl() {
        // For example ".../api/1/" becomes ".../api/store/"; a URL without "/api/1/" comes back
        // unchanged.
        return BuildConfig.API_URL.replace("/api/1/", "/api/store/");
    }

    public static String getAccessToken(Context context) {
        // Falls back to preferences only when the cached token is null or empty, so an empty
        // stored token is read again on every call.
        if (accessToken == null || accessToken.isEmpty()) accessToken = SharedPreferencesT.getAccessToken(context);
        return accessToken;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
        // Without an application instance the token stays in memory only.
        if (mApplication != null) SharedPreferencesT.setAccessToken(mApplication, token);
    }

    public static Long getUserID(Context context) {
        // A null context yields 0L, the same value setUserID stores for a null id.
        return context == null ? 0L : SharedPreferencesT.getUserID(context);
    }

    public static void setUserID(Context context, Long userId) {
        SharedPreferencesT.setUserID(context, userId == null ? 0L : userId);
    }

    public static Map<String, String> getAccessHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        // The value is the bare token with no scheme prefix, and a null token becomes a null value
        // in the HashMap.
        headers.put("Authorization", getAccessToken(context));
        headers.put("tb_osVersion", getOsVersion());
        headers.put("tb_appVersion", getVersion());
        headers.put("tb_deviceModel", getPlatform());
        return headers;
    }

    public static <T extends com.github.kevinsawicki.http.HttpRequest> T setAccessHeaders(T request, Context context) {
        return setAccessHeaders(request, context, getAccessToken(context));
    }

    public static <T extends com.github.kevinsawicki.http.HttpRequest> T setAccessHeaders(T request, Context context, String token) {
        // The defaults go in first, then the explicit token overwrites their Authorization, so the
        // token argument wins.
        request.headers(getAccessHeaders(context));
        request.header("Authorization", token);
        return request;
    }

    /** This installation's id, made once and kept. */
    public static String getTBClientId() {
        android.content.SharedPreferences prefs = SharedPreferencesT.getPrefs(mApplication);
        String id = prefs.getString(CLIENT_ID, null);
        // The first call creates a random UUID; apply updates the in-memory preferences at once,
        // so later calls in this process read the same id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(CLIENT_ID, id).apply();
        }
        return id;
    }

    public static String getClientId() {
        return getTBClientId();
    }

    public static String getVersion() {
        try {
            return mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getPlatform() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // ------------------------------------------------------------------ user and journals

    public static User getMyUser(Context context) {
        if (mUser == null) {
            // Queried only while no user is cached, so a null result is queried again on the next
            // call.
            mUser = appDB.getUser(getUserID(context), true);
        }
        return mUser;
    }

    public static void setMyUser(User user) {
        mUser = user;
        // A null user clears the cache but leaves appDB untouched.
        if (user != null) appDB.addUser(user, true);
    }

    public static ArrayList<Journal> getJournals() {
        // Reads appDB on every call; the static journals list is not used.
        return appDB.getJournals();
    }

    public static Long getJournalId() {
        return journal == null ? 0L : journal.id;
    }

    public static boolean isCurrentJournal(Long journalId) {
        // A null journalId gives false, because Long.equals(null) is false.
        return journal != null && journal.id.equals(journalId);
    }

    /** The journal the user owns. */
    public static Journal getMyJournal() {
        Long me = getUserID(mApplication);
        // Loads the journal list from appDB on every call.
        for (Journal j : getJournals()) if (me.equals(j.userId)) return j;
        return null;
    }

    /** The first journal the user may add moments to. */
    public static Journal getMyFirstWritableJournal() {
        for (Journal j : getJournals()) {
            Follower follower = getCurrentUsersFollowerFromJournal(mApplication, j.id);
            // Owners, co-owners and followers with addEntries qualify, and the loop runs one
            // follower query per journal until one matches.
            if (getUserID(mApplication).equals(j.userId) || (follower != null && (follower.coOwner || follower.addEntries))) return j;
        }
        return null;
    }

    public static Follower getCurrentUsersFollowerFromJournal(Context context, Long journalId) {
        return appDB.getUsersFollowerFromJournal(getUserID(context), journalId);
    }

    /** The user's follower record in the current journal, kept until the journal changes. */
    public static Follower getMyFollower(Context context) {
        if (journal == null) return null;
        // Reads again when nothing is cached or the cached record is for another journal; if the
        // user has no follower record, null is cached and every call queries again.
        if (sMyFollower == null || !journal.id.equals(sMyFollower.journalId)) {
            sMyFollower = getCurrentUsersFollowerFromJournal(context, journal.id);
        }
        return sMyFollower;
    }

    /** Null makes the next getMyFollower read it again (after a journal switch). */
    public static void setMyFollower(Follower follower) {
        sMyFollower = follower;
    }

    private static boolean isOwner(Context context) {
        return journal != null && getUserID(context).equals(journal.userId);
    }

    public static boolean isCoOwner(Context context) {
        Follower f = getMyFollower(context);
        // Here and in the checks below, the owner and co-owners get every right, and anyone else
        // needs the matching follower flag; no follower record means no right.
        return isOwner(context) || (f != null && f.coOwner);
    }

    public static boolean canAddEntries(Context context) {
        Follower f = getMyFollower(context);
        return isOwner(context) || (f != null && (f.coOwner || f.addEntries));
    }

    public static boolean canViewMilestones(Context context) {
        Follower f = getMyFollower(context);
        return isOwner(context) || (f != null && (f.coOwner || f.viewMilestones));
    }

    public static boolean canEditMilestones(Context context) {
        Follower f = getMyFollower(context);
        return isOwner(context) || (f != null && (f.coOwner || f.editMilestones));
    }

    public static Child getChildFromJournalList(Long id) {
        if (journal != null) {
            // Matches with equals, so a null id finds no child.
            for (Child child : journal.getChildren()) if (child.id.equals(id)) return child;
        }
        return null;
    }

    /** A model already held in memory (the journals, their children and pets, the user), else null. */
    public static Model getModel(Class<?> clazz, long id) {
        // Searches the static journals list, not appDB; == here compares against unboxed ids.
        for (Journal j : journals) {
            if (clazz == Journal.class && j.id == id) return j;
            if (clazz == Child.class) for (Child c : j.getChildren()) if (c.id == id) return c;
            if (clazz == Pet.class) for (Pet p : j.getPets()) if (p.id == id) return p;
        }
        if (clazz == User.class && mUser != null && mUser.id == id) return mUser;
        return null;
    }

    // ------------------------------------------------------------------ subscription and features

    public static UserType getUserSubscriptionType() {
        return userSubscriptionType;
    }

    public static boolean hasActiveSubscription() {
        // Expiry is compared with the device clock in milliseconds, and a null expiry counts as no
        // subscription.
        return journal != null && journal.latestSubscriptionExpiryDate != null
                && journal.latestSubscriptionExpiryDate > System.currentTimeMillis();
    }

    public static boolean showAds() {
        // This version takes the subscription into account; the id overload below reads only the
        // journal's flag.
        return journal != null && journal.shouldShowAds && !hasActiveSubscription();
    }

    public static boolean showAds(Long journalId) {
        // Reads the journal from appDB, so it works for any journal, not only the current one.
        Journal j = appDB.getJournal(journalId);
        return j != null && j.shouldShowAds;
    }

    public static long getVideoUploadLength() {
        // 0 when no journal is selected.
        return journal == null ? 0 : journal.getVideoUploadLength();
    }

    public static boolean getMultipleUploadEnabled() {
        return journal != null && journal.getMultipleUploadEnabled();
    }

    public static boolean getPhotoCollectionEnabled() {
        return journal != null && journal.getPhotoCollectionEnabled();
    }

    public static Long getPhotoCollectionMaxCollections() {
        return journal == null ? 0L : journal.getPhotoCollectionMaxCollections();
    }

    public static long getBannerFrequency() {
        return journal == null ? 0 : journal.getBannerFrequency();
    }

    // ------------------------------------------------------------------ day entries

    public static DayEntryMap getDaysEntries() {
        return mDayEntries;
    }

    public static DayEntryMap getUpdatedDaysEntries() {
        return mUpdatedEntries;
    }

    public static void addDayEntry(String dateKey, Entry entry) {
        mDayEntries.add(dateKey, entry, true, true);
    }

    public static void updateDayEntry(String dateKey, Entry entry) {
        mDayEntries.updateDayEntryWithBackendID(dateKey, entry);
    }

    public static void addDayEntries(String dateKey, List<Entry> entries) {
        mDayEntries.addAll(dateKey, entries, true, true);
    }

    public static void addDayEntries(Map<String, List<Entry>> entriesByDay) {
        // Each day's list goes through addDayEntries in the map's iteration order.
        for (Map.Entry<String, List<Entry>> day : entriesByDay.entrySet()) addDayEntries(day.getKey(), day.getValue());
    }

    public static void addUpdatedEntries(String dateKey, Entry entry) {
        mUpdatedEntries.add(dateKey, entry, true, true);
    }

    /** Marks the day as changed, with its entries as they are now. */
    public static void setUpdatedEntries(String dateKey) {
        List<Entry> entries = mDayEntries.get(dateKey);
        // A day with no entries is stored as an empty list, so it still counts as changed.
        setUpdatedEntries(dateKey, entries == null ? new ArrayList<Entry>() : entries);
    }

    public static void setUpdatedEntries(String dateKey, List<Entry> entries) {
        mUpdatedEntries.put(dateKey, entries);
        // The flag is set next to put, and hasUpdatedEntries reads it through isModified.
        mUpdatedEntries.mModified = true;
    }

    public static boolean hasUpdatedEntries() {
        return mUpdatedEntries.isModified();
    }

    public static void clearDayEntries() {
        // Both maps are cleared together so no changed-day marks outlive the entries.
        mDayEntries.clear();
        mUpdatedEntries.clear();
    }

    /** A local path of the entry's picture when there is one, else its smallest remote picture. */
    public static String getAvailableThumb(Entry entry) {
        // A local file is used only if it still exists on disk.
        if (entry.sourceFile != null && new File(entry.sourceFile).exists()) return entry.sourceFile;
        // Tried in this order, and the first non-empty one is returned.
        String[] blobs = {entry.blobSmall2, entry.blobSmall, entry.blobThumbnail, entry.blobMedium, entry.blobLarge};
        for (String blob : blobs) if (blob != null && !blob.isEmpty()) return blob;
        // With no picture found, the local path is returned even if its file is gone, or null if
        // there is none.
        return entry.sourceFile;
    }

    // ------------------------------------------------------------------ channels and checklists

    /** Loads the channels and builds each child's copy of them; force reloads the channels. */
    public static void updateCachedData(boolean force) {
        // Reloads when forced, never loaded, or empty, so an empty store is queried on every call.
        if (force || !mLoadedChannels || mChannels.isEmpty()) {
            mChannels = appDB.getChannels();
            mLoadedChannels = true;
        }
        HashMap<Long, HashMap<Long, Channel>> map = new HashMap<>();
        if (journal != null) {
            for (Child child : journal.getChildren()) {
                HashMap<Long, Channel> forChild = new HashMap<>();
                for (Channel channel : mChannels) {
                    // Each child gets its own copy, and getSubscription runs on that copy with the
                    // child's id, so per-child state stays off the shared channel objects.
                    Channel copy = new Channel(channel);
                    copy.getSubscription(child.id);
                    forChild.put(channel.id, copy);
                }
                map.put(child.id, forChild);
            }
        }
        // The new map is swapped in at the end, so readers see either the old map or the complete
        // new one.
        channelChildMap = map;
    }

    public static Channel getChannel(Channel channel, Child child) {
        return getChannel(channel.id, child);
    }

    public static Channel getChannel(Long channelId, Child child) {
        // Builds the per-child map on first use or after addChannel has dropped it.
        if (channelChildMap == null) updateCachedData(false);
        HashMap<Long, Channel> forChild = child == null ? null : channelChildMap.get(child.id);
        if (forChild != null && forChild.containsKey(channelId)) return forChild.get(channelId);
        // Falls back to appDB when there is no child, no map for the child, or no such channel in
        // it.
        return appDB.getChannel(channelId);
    }

    /** Puts the channel in the cached list, in place of the one with its id. */
    public static void addChannel(Channel channel) {
        for (int i = 0; i < mChannels.size(); i++) {
            if (mChannels.get(i).id.equals(channel.id)) {
                mChannels.set(i, channel);
                // Dropping the map makes the next getChannel rebuild it with this channel.
                channelChildMap = null;
                return;
            }
        }
        mChannels.add(channel);
        channelChildMap = null;
    }

    /** Adds the article to the cached channels it belongs to. */
    public static void addArticle(Article article) {
        if (article.channels == null) return;
        // An article listed under several cached channels is added to each, and calling again
        // appends it again.
        for (Channel of : article.channels) {
            for (Channel channel : mChannels) {
                if (channel.id.equals(of.id)) {
                    if (channel.relatedArticles == null) channel.relatedArticles = new ArrayList<>();
                    channel.relatedArticles.add(article);
                }
            }
        }
    }

    public static Checklist getChecklist(Long id) {
        return appDB.getChecklist(id);
    }

    public static ChecklistItem getChecklistItem(Long id) {
        ChecklistItem item = sChecklistItems.get(id);
        if (item == null) {
            item = appDB.getChecklistItem(id);
            // Ids that appDB also lacks are not cached, so they are queried again next time.
            if (item != null) sChecklistItems.put(id, item);
        }
        return item;
    }

    public static void addCompletedChecklistItem(CompletedChecklistItem completed) {
        if (completed == null) return;
        // Goes through the cache so the completion lands on the shared item instance.
        ChecklistItem item = getChecklistItem(completed.checklistItemId);
        if (item != null) item.addCompletedChecklistItem(completed);
    }

    public static void remCompletedChecklistItem(Long completedChecklistItemId) {
        // Only items already cached are updated; an item never loaded is left alone.
        for (ChecklistItem item : sChecklistItems.values()) item.remCheckedId(completedChecklistItemId);
    }

    // ------------------------------------------------------------------ units

    public static float convertToCm(float inches) {
        // Exactly 2.54 cm per inch, so 10 in gives 25.4 cm.
        return inches * 2.54f;
    }

    public static double convertToCm(double inches) {
        return inches * 2.54;
    }

    public static float convertToIn(float cm) {
        return cm / 2.54f;
    }

    public static double convertToIn(double cm) {
        return cm / 2.54;
    }

    public static float convertToKgs(float lbs) {
        // 0.45359237 kg per pound, so 8 lb gives about 3.63 kg.
        return lbs * 0.45359237f;
    }

    public static double convertToKgs(double lbs) {
        return lbs * 0.45359237;
    }

    public static float convertToLbs(float kgs) {
        return kgs / 0.45359237f;
    }

    public static double convertToLbs(double kgs) {
        return kgs / 0.45359237;
    }

    public static String getHeightMetricString(Context context, DecimalFormat format, double cm) {
        return format.format(cm) + " cm";
    }

    /** "2 ft 3 in"; split puts the inches on a second line. */
    public static String getHeightImperialString(Context context, DecimalFormat format, double inches, boolean split) {
        // For example, 35.98 in with format "0.0" gives feet 2 and rest "12.0"; that equals
        // format(12), so the result becomes "3 ft 0.0 in".
        int feet = (int) (inches / 12);
        String rest = format.format(inches - feet * 12);
        if (rest.equals(format.format(12))) {
            feet++;
            rest = format.format(0);
        }
        return feet + " ft" + (split ? "\n" : " ") + rest + " in";
    }

    public static String getWeightMetricString(Context context, DecimalFormat format, double kgs) {
        return format.format(kgs) + " kg";
    }

    /** "7 lb 4 oz"; split puts the ounces on a second line. */
    public static String getWeightImperialString(Context context, DecimalFormat format, double lbs, boolean split) {
        // For example, 7.999 lb with format "0" gives pounds 7 and 0.999*16=15.984, shown as "16";
        // that equals format(16), so the result becomes "8 lb 0 oz".
        int pounds = (int) lbs;
        String rest = format.format((lbs - pounds) * 16);
        if (rest.equals(format.format(16))) {
            pounds++;
            rest = format.format(0);
        }
        return pounds + " lb" + (split ? "\n" : " ") + rest + " oz";
    }

    // ------------------------------------------------------------------ dialogs

    public static void showAlertDialogue(Context context, int title, int message, DialogInterface.OnClickListener onOk) {
        // Resolves the title resource and delegates, while the message stays a resource id.
        showAlertDialogue(context, context.getString(title), message, onOk);
    }

    public static void showAlertDialogue(Context context, String title, int message, DialogInterface.OnClickListener onOk) {
        // Shows a single OK button that runs onOk; with a null onOk the button only dismisses the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
