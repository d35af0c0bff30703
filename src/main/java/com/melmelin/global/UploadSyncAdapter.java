/*
 * Syncs journal data for the signed-in user and then hands media upload to a foreground service.
 * When a sync runs without a true "upload" extra, onPerformSync fetches followed journals, then
 * per journal the followers, invites and entries, then channels, subscriptions, checklist items,
 * heights and weights. Each group is queued on a shared SyncTransaction and applied at the next
 * resolve(), with a broadcast after each step so listeners can follow progress between
 * ACTION_SYNC_START and ACTION_SYNC_END. The static helpers create or remove the upload account,
 * register the daily periodic sync, and trigger manual syncs, all against the same provider
 * authority that the transaction writes to.
 */
package com.melmelin.global;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncRequest;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.melmelin.R;
import com.melmelin.apis.ArticleApi;
import com.melmelin.apis.ChannelApi;
import com.melmelin.apis.CompletedChecklistItemApi;
import com.melmelin.apis.EntriesApi;
import com.melmelin.apis.FollowerApi;
import com.melmelin.apis.HeightApi;
import com.melmelin.apis.InviteApi;
import com.melmelin.apis.JournalApi;
import com.melmelin.apis.WeightApi;
import com.melmelin.data.SyncTransaction;
import com.melmelin.models.Channel;
import com.melmelin.models.ChannelSubscription;
import com.melmelin.models.Child;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.Height;
import com.melmelin.models.Journal;
import com.melmelin.models.Pet;
import com.melmelin.models.User;
import com.melmelin.models.Weight;
import com.melmelin.util.ReminderNotificationKt;
import com.melmelin.workers.UploadEntriesForegroundService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Sync adapter that pulls journal data from the server and then enqueues the upload work.
 */
public class UploadSyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Tag shared by Log and EventLog calls, including from the static helpers.
     */
    static final String TAG = "UploadSyncAdapter";

    // Interval at which to sync, in seconds.
    // 60 seconds (1 minute) x 1440 = 24 hours
    public static final int SYNC_INTERVAL = 60 * 1440;
    /**
     * 86400 / 24 = 3600 seconds, so the daily sync may run anywhere in a one-hour window.
     */
    public static final int SYNC_FLEXTIME = SYNC_INTERVAL / 24;

    /**
     * Set in init and reused for every API client, string lookup and broadcast in onPerformSync.
     */
    Context mContext;

    /**
     * All API clients are built once in init from the same context and reused across syncs handled
     * by this adapter instance.
     */
    HeightApi heightApi;
    WeightApi weightApi;
    EntriesApi entriesApi;
    JournalApi journalApi;
    FollowerApi followerApi;
    InviteApi inviteApi;
    ChannelApi channelApi;
    ArticleApi articleApi;
    CompletedChecklistItemApi completedChecklistItemApi;

    /**
     * Collects pending content-provider operations; nothing queued is applied until resolve() is
     * called, so the order of add and resolve calls below sets what is visible when each broadcast
     * goes out.
     */
    private SyncTransaction transaction;

    /**
     * Both constructors route through init, so every field is ready before the framework calls
     * onPerformSync.
     */
    public UploadSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        init(context);
        Log.e(TAG, "init syncAdapter");
    }

    /**
     * allowParallelSyncs is handed to the framework unchanged; fields are still shared by any
     * concurrent onPerformSync calls on this instance.
     */
    public UploadSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        init(context);
    }

    /**
     * Public and re-callable: calling it again replaces every client and the transaction, dropping
     * any operations still queued on the old one.
     */
    public void init(Context context) {
        mContext = context;
        heightApi = new HeightApi(mContext);
        weightApi = new WeightApi(mContext);
        entriesApi = new EntriesApi(mContext);
        followerApi = new FollowerApi(mContext);
        inviteApi = new InviteApi(mContext);
        journalApi = new JournalApi(mContext);
        channelApi = new ChannelApi(mContext);
        articleApi = new ArticleApi(mContext);
        completedChecklistItemApi = new CompletedChecklistItemApi(mContext);
        transaction = new SyncTransaction(context.getContentResolver(), "com.melmelin.uploadcontentprovider");
    }

    /**
     * Runs on the framework's sync thread, so the blocking network calls below are done in
     * sequence here.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // A missing extra reads as false, so periodic and manual syncs do the full pull; only a
        // bundle with "upload" true skips straight to enqueueing the media work.
        boolean started = extras.getBoolean("upload", false);

        EventLog.i(TAG, "onPerformSync - start:" + started);

        if (!started) {
            //starts request and finished listeners
            Intent intent = new Intent("com.melmelin.ACTION_SYNC_START");
            // Every path inside this branch ends with a matching ACTION_SYNC_END broadcast.
            mContext.sendBroadcast(intent);

            List<Journal> journals = null;

            // Up to three attempts: the count goes 3, 2, 1 and the loop stops when it reaches 0. A
            // null result or an exception costs one attempt, and a success breaks out at once.
            // Because journals is assigned before addJournalsOp, a throw from a later step leaves
            // it non-null, so the pull below can still run after the tries are used up.
            int numberOfTries = 3;
            do {
                try {
                    journals = journalApi.getFollowings();
                    if (journals != null) {
                        Log.d(TAG, "Adding journals operations");
                        transaction.addJournalsOp(journals);
                        Log.d(TAG, "journals operations resolved");
                        transaction.resolve();

                        intent = new Intent("com.melmelin.ACTION_SYNCED_JOURNALS");
                        mContext.sendBroadcast(intent);
                        break;
                    } else {
                        Log.d(TAG, "get followings is null");
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Retry Http request:" + numberOfTries);
                    e.printStackTrace();
                }
                numberOfTries--;
            } while (numberOfTries > 0); // 3 tries

            // If all three attempts got null, the whole pull is skipped and only ACTION_SYNC_END is
            // sent. The upload work below is still enqueued.
            if (journals != null) {
                try {
                    // The number of followed journals, for example 5, is passed to getAllEntries
                    // as its limit for every journal.
                    int maxBeanLimit = journals.size();

                    User user;
                    Long id = Application.getUserID(mContext);
                    // The user comes from the local database, not the server; if it is null,
                    // followers and invites are skipped for every journal but entries are still
                    // fetched.
                    user = Application.appDB.getUser(id);

                    for (Journal journal : journals) {
                        long journalId = journal.id;
                        try {
                            if (user != null) {
                                Log.d(TAG, "Adding followers operations");
                                transaction.addFollowersOp(followerApi.getFollowersFromRemoteDataSource(journalId, false), journalId);
                                // Invites are only requested for journals the user has full access
                                // to.
                                if (user.hasFullAccessTo(journal)) {
                                    Log.d(TAG, "Adding invites operations");
                                    transaction.addInvitesOp(inviteApi.getInvites(journalId), journalId);
                                }

                                // Followers and invites are applied per journal, before that
                                // journal's entries are fetched.
                                transaction.resolve();
                                Log.d(TAG, "followers & invites operations resolved");

                                intent = new Intent("com.melmelin.ACTION_SYNCED_FOLLOWINGS");
                                mContext.sendBroadcast(intent);

                                // Only a scheduling hint to let other threads, such as broadcast
                                // consumers, run between journals.
                                Thread.yield();
                            }

                            Log.d(TAG, "start getAllEntries for journalId:l" + journalId);
                            // Null and empty results are both skipped, so no ACTION_SYNCED_ENTRIES
                            // goes out for that journal.
                            ArrayList entries = entriesApi.getAllEntries(mContext, journalId, maxBeanLimit);
                            Log.d(TAG, "finish getAllEntries for journalId:l" + journalId);
                            if (entries != null && !entries.isEmpty()) {
                                Log.d(TAG, "Adding entries operations size:" + entries.size());
                                transaction.addEntriesOp(journalId, entries);
                                transaction.resolve();
                                Log.d(TAG, "entries operations resolved");

                                intent = new Intent("com.melmelin.ACTION_SYNCED_ENTRIES");
                                // Lets receivers refresh only the journal whose entries just
                                // landed.
                                intent.putExtra("journal_id", journalId);
                                mContext.sendBroadcast(intent);

                                Thread.yield();
                            }
                        } catch (JSONException e) {
                            // Failures are caught per journal, so one bad journal does not stop
                            // the others; JSON errors are only logged, while any other exception
                            // also broadcasts the failed-sync toast.
                            EventLog.logException(e);
                            Log.e(TAG, "JsonException reading entries", e);
                        } catch (Exception e) {
                            EventLog.logException(e);
                            intent = new Intent("com.melmelin.ACTION_TOAST_MESSAGE");
                            intent.putExtra("message", mContext.getString(R.string.toast_failedSync));
                            mContext.sendBroadcast(intent);
                        }
                    }



                    // The channel, subscription, checklist, height and weight operations below are
                    // only queued here. They are all applied by the single resolve() after the pet
                    // loop. An exception anywhere in this part goes to the outer catch before that
                    // resolve(), so ACTION_SYNCED_CHECKLISTS is not sent.
                    ArrayList<Channel> channels = channelApi.getAllChannels();
                    // A null channel list simply adds no channel operation; the child and pet
                    // loops below still run.
                    if (channels != null) {
                        Log.d(TAG, "Adding channels operations");
                        transaction.addChannelsOp(channels);
                    }

                    ArrayList<ChannelSubscription> channelsSubscriptions;
                    ArrayList<CompletedChecklistItem> completedChecklistItems;
                    ArrayList<Height> heights;
                    ArrayList<Weight> weights;
                    // For each child of each followed journal, up to four fetches are made, and
                    // only non-empty results are queued.
                    for (Journal journal : journals) {
                        for (Child child : journal.getChildren()) {
                            channelsSubscriptions = channelApi.getAllSubscribedChannels(child.id);
                            if (!channelsSubscriptions.isEmpty()) {
                                Log.d(TAG, "Adding ChannelSubscription operations");
                                transaction.addChannelSubscriptionsOp(channelsSubscriptions);
                            }

                            completedChecklistItems = completedChecklistItemApi.getAllCompletedChecklistItems(child.id);
                            if (!completedChecklistItems.isEmpty()) {
                                Log.d(TAG, "Adding CompletedChecklistItem operations");
                                transaction.addCompletedChecklistItemsOp(completedChecklistItems);
                            }

                            heights = heightApi.getHeightRaw(child.id, false);
                            if (heights != null && !heights.isEmpty()) {
                                Log.d(TAG, "Adding Heights operations");
                                transaction.addHeightsOp(child.id, heights);
                            }

                            weights = weightApi.getWeightRaw(child.id, false);
                            if (weights != null && !weights.isEmpty()) {
                                Log.d(TAG, "Adding Weights operations");
                                transaction.addWeightsOp(child.id, weights);
                            }
                        }
                    }

                    // Pets get only subscription and checklist operations; no height or weight
                    // calls are made for them.
                    for (Journal journal : journals) {
                        for (Pet pet : journal.getPets()) {
                            channelsSubscriptions = channelApi.getAllSubscribedChannelsPets(pet.id);
                            if (!channelsSubscriptions.isEmpty()) {
                                Log.d(TAG, "Adding ChannelSubscription operations");
                                transaction.addChannelSubscriptionsOp(channelsSubscriptions);
                            }

                            completedChecklistItems = completedChecklistItemApi.getAllCompletedChecklistItemsPets(pet.id);
                            if (!completedChecklistItems.isEmpty()) {
                                Log.d(TAG, "Adding CompletedChecklistItem operations");
                                transaction.addCompletedChecklistItemsOp(completedChecklistItems);
                            }
                        }
                    }

                    // Applies everything queued since the last resolve in the per-journal loop:
                    // channels plus all child and pet operations at once.
                    transaction.resolve();

                    intent = new Intent("com.melmelin.ACTION_SYNCED_CHECKLISTS");
                    mContext.sendBroadcast(intent);

                    //ends request and finished listeners
                    intent = new Intent("com.melmelin.ACTION_SYNC_END");
                    mContext.sendBroadcast(intent);
                } catch (Exception e) {
                    // Reached by any throw from the user lookup onward that the per-journal catch
                    // did not handle; the toast is sent, then ACTION_SYNC_END so listeners still
                    // see the sync finish.
                    EventLog.logException(e);
                    intent = new Intent("com.melmelin.ACTION_TOAST_MESSAGE");
                    intent.putExtra("message", mContext.getString(R.string.toast_failedSync));
                    mContext.sendBroadcast(intent);

                    //ends request and finished listeners
                    intent = new Intent("com.melmelin.ACTION_SYNC_END");
                    mContext.sendBroadcast(intent);
                }
            } else {
                //ends request and finished listeners
                intent = new Intent("com.melmelin.ACTION_SYNC_END");
                // All three attempts returned null, so nothing was pulled and listeners are only
                // told the sync ended.
                mContext.sendBroadcast(intent);
            }
        }

        //sync media
        UploadEntriesForegroundService.Companion.enqueueWork(getContext());

        // Logged after the upload work is enqueued, which happens whether or not the pull ran or
        // failed.
        EventLog.i(TAG, "onPerformSync - end");
    }

    /**
     * Returns the first account of the upload type, or null when the account service is
     * unavailable or no such account exists.
     */
    private static Account getSyncAccount(Context context) {
        // Get an instance of the Android account manager
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        if (accountManager != null) {
            // Look up the upload account, if any
            Account[] accounts = accountManager.getAccountsByType("com.melmelin.uploadauthenticator");
            if (accounts.length > 0) {
                return accounts[0];
            }
        }
        return null;
    }

    /**
     * Immediately starts the uploading service.
     *
     * @param context The context with which the sync should be performed.
     */
    public static void syncImmediately(Context context) {
        Log.d(TAG, "syncImmediately");
        // Starts UploadService directly instead of going through the sync framework, so no sync
        // extras or account are involved.
        context.startService(new Intent(context, UploadService.class));
    }

    /**
     * Makes an expedited, manual request to sync data.
     *
     * @param context The context with which the sync should be performed.
     */
    public static void requestSync(Context context) {
        // Expedited and manual flags ask the framework to run this sync soon; the account passed
        // is null when getSyncAccount finds none.
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        ContentResolver.requestSync(getSyncAccount(context),
                "com.melmelin.uploadcontentprovider", settingsBundle);
    }

    /**
     * Schedules a periodic sync.
     *
     * @param context      The context used to access the account service
     * @param syncInterval period between syncs, in seconds
     */
    private static void configurePeriodicSync(Context context, int syncInterval, int flexTime) {
        Log.d(TAG, "configurePeriodicSync");
        Account account = UploadSyncAdapter.getSyncAccount(context);

        // Interval and flex are in seconds; the empty extras bundle means each periodic run takes
        // the full pull path in onPerformSync.
        ContentResolver.requestSync(
                new SyncRequest.Builder()
                        .syncPeriodic(syncInterval, flexTime)
                        .setSyncAdapter(account, "com.melmelin.uploadcontentprovider")
                        .setExtras(new Bundle()).build());
    }

    /**
     * Helper method to schedule the recurring sync.
     *
     * @param username  The account name
     * @param applicationContext The context used to access the account service
     */
    public static void onAccountCreated(String username, Context applicationContext) {
        // Same account type that getSyncAccount and cancelSync look up, so the account created
        // here is the one they find.
        Account newAccount = new Account(username, "com.melmelin.uploadauthenticator");
        // Get an instance of the Android account manager
        AccountManager mAccountManager = (AccountManager) applicationContext.getSystemService(Context.ACCOUNT_SERVICE);

        if (mAccountManager != null) {
            // No password or user data is stored, and the returned success flag is ignored, so the
            // steps below run even if the account already existed.
            mAccountManager.addAccountExplicitly(newAccount, null, null);
            // Recommend a schedule for automatic synchronization.
            // ... The system may modify this based on other scheduled syncs and network utilization.
            ContentResolver.setIsSyncable(newAccount, "com.melmelin.uploadcontentprovider", 1);
            // Syncable must be set to 1 as well as automatic sync, or the framework does not run
            // the adapter for this account.
            ContentResolver.setSyncAutomatically(newAccount, "com.melmelin.uploadcontentprovider", true);

            //sync every 24 hours, with an hour of flex time
            configurePeriodicSync(applicationContext, UploadSyncAdapter.SYNC_INTERVAL, UploadSyncAdapter.SYNC_FLEXTIME);

            // Any sync already running for this account is cancelled before UploadService is
            // started directly.
            if (ContentResolver.isSyncActive(newAccount, "com.melmelin.uploadcontentprovider")) {
                Log.d(TAG, "Cancelling previously active sync.");
                ContentResolver.cancelSync(newAccount, "com.melmelin.uploadcontentprovider");
            }

            UploadSyncAdapter.syncImmediately(applicationContext);
        }

        // Runs even when the account manager is null, and sets the reminder only once, while the
        // stored flag says it is unset.
        if (!SharedPreferencesT.getReminderSet(applicationContext)) {
            ReminderNotificationKt.set(applicationContext);
        }
    }

    /**
     * stops sync and kills auth account
     */
    public static void cancelSync(Context context) {
        // stop sync
        context.stopService(new Intent(context, UploadService.class));

        // delete auth account
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // Only the first account of the type is handled: its pending syncs are cancelled, then it
        // is removed.
        Account[] accounts = accountManager.getAccountsByType("com.melmelin.uploadauthenticator");
        if (accounts != null && accounts.length > 0) {
            Log.d(TAG, "cancelSync");
            Account account = accounts[0];
            ContentResolver.cancelSync(account, "com.melmelin.uploadcontentprovider");
            removeAccount(accountManager, account);
        }
    }

    private static void removeAccount(AccountManager mAccountManager, Account account) {
        // The boolean result is ignored, so the caller cannot tell whether the account was
        // removed.
        mAccountManager.removeAccountExplicitly(account);
    }
}
