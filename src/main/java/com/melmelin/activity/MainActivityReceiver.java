/*
 * Takes app-wide broadcasts about sync progress, uploads, cached content and journals, and turns
 * each action into a call on the main activity held in Application.mActivity or into a change of
 * Application's static state. The toast action is shown even with no activity; every other action
 * is dropped when the action or the activity is null. Sync start and per-journal count broadcasts
 * share static counters that decide when to show the first-sync toast. Database and cache work
 * goes to background ApiAsyncTask instances, so onReceive returns without waiting for it.
 */
package com.melmelin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.apis.ApiWorker;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.models.Article;
import com.melmelin.models.Channel;
import com.melmelin.models.Journal;

import java.util.ArrayList;

/**
 * Broadcast receiver that relays sync, upload and journal events to the main activity.
 */
public class MainActivityReceiver extends BroadcastReceiver {

	static final String TAG = "MainActivityReceiver";
	/**
	 * The counters are static so they persist across broadcasts whichever receiver instance
	 * handles them, and only ACTION_SYNC_START resets them.
	 */
	static int mJournalCnt = 0;
	static long mJournalEntriesRemaining = 0;
	static int mRxdJournalCnt = 0;

	@Override
    public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		Log.d(TAG, "action: " + action);

		// Show the message sent with the broadcast as a toast.
		if(action != null && action.equals("com.melmelin.ACTION_TOAST_MESSAGE")) {
			String message = intent.getStringExtra("message");
			Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
		}

		// The toast check sits above this return so it works without a main activity; every case
		// below dereferences mActivity.
		if(action == null || Application.mActivity == null) {
			return;
		}

        switch(action) {

            case "com.melmelin.ACTION_SYNCED_FOLLOWINGS":
                // followersSynced makes this run once: the first broadcast marks a sync in
                // progress, forces completed checklists to reload and re-opens the current
                // journal, and later broadcasts are ignored while the flag stays true.
                if(!Application.followersSynced) {
                    EventLog.i(TAG, "Synced Followings");
                    Application.mSyncInProgress = true;
                    Application.mLoadedCompletedChecklists = false;
                    Application.mActivity.changeJournal(Application.journal);
                    Application.followersSynced = true;
                }
                break;

            case "com.melmelin.ACTION_SYNCED_COMPLETED_CHECKLIST_ITEM":
                if(intent.hasExtra("id")) {
                    final Long completedChecklistItemId = intent.getLongExtra("id", 0);
                    // The database read for the item happens off the main thread inside
                    // addCompletedChecklistItem.
                    addCompletedChecklistItem(context, completedChecklistItemId);
                }
                break;

            case "com.melmelin.ACTION_SYNCED_CHECKLISTS":
                EventLog.i(TAG, "Synced Completed Checklists");
                updateCachedData(context);
                break;

            case "com.melmelin.ACTION_UPDATE_CHANNEL":
                if (intent.hasExtra("CHANNEL_OBJECT")) {
                    EventLog.i(TAG, "Synced channel");
                    // Local put
                    Channel channel = intent.getExtras().getParcelable("CHANNEL_OBJECT");
                    Application.addChannel(channel);
                }
                break;

            case "com.melmelin.ACTION_UPDATE_ARTICLE":
                if (intent.hasExtra("ARTICLE_OBJECT")) {
                    EventLog.i(TAG, "Synced article");
                    // Local put
                    Article article = intent.getExtras().getParcelable("ARTICLE_OBJECT");
                    Application.addArticle(article);
                }
                break;

            case "com.melmelin.ACTION_UPDATE_CALENDAR_STATE":
                if(intent.hasExtra("journal_is_empty")) {
                    EventLog.i(TAG, "Updating Calendar State");
                    Boolean journalEmpty = intent.getBooleanExtra("journal_is_empty", false);
                    Application.mActivity.setCalendarState(journalEmpty);
                }
                break;
            case "com.melmelin.ACTION_CREATE_HOLIDAY_VIDEO":
                if(intent.hasExtra("ENTRY_OBJECTS")) {
                    ArrayList entries = intent.getExtras().getParcelableArrayList("ENTRY_OBJECTS");
					Application.mActivity.reloadSharableVideoFragment(entries);
                }
                break;
            case "com.melmelin.ACTION_UPLOAD_COMPLETE":
                // The start and the end of an upload trigger the same entry and calendar refresh,
                // so the shown entry follows the upload at both points.
                if (intent.hasExtra("entry_id") && intent.hasExtra("journal_id")) {
                    Long entryId = intent.getLongExtra("entry_id", 0);
                    Long journalId = intent.getLongExtra("journal_id", 0);
                    EventLog.d(TAG, "Upload complete:" + entryId);
                    Application.mActivity.addUpdateEntryAsync(journalId, entryId);
                    Application.mActivity.updateCalendar();
                }
                break;
            case "com.melmelin.ACTION_UPLOAD_STARTED":
                if (intent.hasExtra("entry_id") && intent.hasExtra("journal_id")) {
                    Long entryId = intent.getLongExtra("entry_id", 0);
                    Long journalId = intent.getLongExtra("journal_id", 0);
                    EventLog.d(TAG, "Upload started:" + entryId);
                    Application.mActivity.addUpdateEntryAsync(journalId, entryId);
                    Application.mActivity.updateCalendar();
                }
                break;
            case "com.melmelin.ACTION_SYNC_END":
                // The flag is cleared before it is passed, so the activity receives false.
                Application.mSyncInProgress = false;
                EventLog.i(TAG, "Sync End");
                Application.mActivity.setSyncProgress(Application.mSyncInProgress);
                break;
            case "com.melmelin.ACTION_SYNCED_ENTRY":
                if (intent.hasExtra("entry_id") && intent.hasExtra("journal_id")) {
                    Long entryId = intent.getLongExtra("entry_id", 0);
                    Long journalId = intent.getLongExtra("journal_id", 0);
                    EventLog.d(TAG, "Synced Entry:" + entryId);
                    Application.mActivity.addUpdateEntryAsync(journalId, entryId);
                }
                break;
            case "com.melmelin.ACTION_SYNCED_ENTRIES":
                // With a journal id only that journal's calendar screen is refreshed, and the
                // break inside the if skips the general updateEntries below; without one, all
                // entries are refreshed.
                if (intent.hasExtra("journal_id")) {
                    Long journalId = intent.getLongExtra("journal_id", 0);
                    Application.mActivity.updateCalendarScreen(journalId);
                    ApiWorker.getInstance(Application.mActivity).getRecentUpdateSize();
                    break;
                }
                EventLog.i(TAG, "Synced Entries");
                Application.mActivity.updateEntries();
                break;

            case "com.melmelin.ACTION_UPDATE_CALENDAR_ENTRIES":
                if (intent.hasExtra("journal_id")) {
                    Long journalId = intent.getLongExtra("journal_id", 0);
                    EventLog.i(TAG, "Synced Entries for journal " + journalId);

                    ArrayList entries = intent.getExtras().getParcelableArrayList("ENTRY_OBJECTS");
                    Application.mActivity.addUpdateEntriesAsync(journalId, entries);
                }
                break;

            case "com.melmelin.ACTION_UPDATE_CALENDAR":
                if (intent.hasExtra("journal_id") && intent.hasExtra("entry_ids")) {
                    Long journalId = intent.getLongExtra("journal_id", 0);
                    // Here the entries arrive as one string of ids and go to the
                    // addUpdateEntriesAsync overload taking a String, unlike the parcelable list
                    // in the case above.
                    String entries = intent.getStringExtra("entry_ids");
                    EventLog.i(TAG, "Synced Entry Block");
                    Application.mActivity.addUpdateEntriesAsync(journalId, entries);
                }
                break;
			case "com.melmelin.ACTION_JOURNAL_CLICK":
				// The cache refresh runs in the background while the journal switch proceeds at
				// once with the current Application.journal.
				updateCachedData(context);
				final Journal journal = Application.journal;
				Application.mActivity.changeJournal(journal, true);
				break;
			case "com.melmelin.ACTION_SYNCED_JOURNALS":
				EventLog.i(TAG, "Synced Journals");
				// The first-start flag is cleared once journals have synced.
				if (SharedPreferencesT.isFirstStart(context.getApplicationContext()))
					SharedPreferencesT.setIsStart(context.getApplicationContext(), false);
				Application.mActivity.updateJournals();
				break;
			case "com.melmelin.ACTION_SYNC_JOURNAL_CNT":
				// Each of these broadcasts counts as one received journal in
				// updateJournalCounters; missing extras read as 0.
				int cnt = intent.getIntExtra("journal_count", 0);
				long entriesRemaining = intent.getLongExtra("count", 0);
				updateJournalCounters(context, cnt, entriesRemaining);
				break;
			case "com.melmelin.ACTION_SYNC_START":
				Application.mSyncInProgress = true;
				// Counters start from zero for every sync so the first-sync toast is worked out
				// per sync run.
				resetJournalCounters();
				EventLog.i(TAG, "Sync Start");
				Application.mActivity.setSyncProgress(Application.mSyncInProgress);
				break;
			// All pending notifications have been handled, so clear them from the db.
			case "com.melmelin.CLEAR_NOTIFICATIONS_PENDING":
				deleteAllNotifications(context);
				break;
			default:

		}
	}

	/**
	 * Marks channels and completed checklists as not loaded, then rebuilds the cache on the thread
	 * pool. An exception is logged and turned into false rather than thrown, and onMyPostExecute
	 * ignores the result.
	 */
	public void updateCachedData(Context context) {
		Application.mLoadedChannels = false;
		Application.mLoadedCompletedChecklists = false;

		new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
			@Override
			protected Boolean onMyExecute(Object... params) {
				try {
					Application.updateCachedData(true);
				}
				catch (Exception e) {
					EventLog.logException(e);
					return false;
				}
				return true;
			}

			@Override
			protected void onMyPostExecute(Boolean result) {
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void resetJournalCounters() {
		mJournalEntriesRemaining = 0;
		mRxdJournalCnt = 0;
		mJournalCnt = 0;
	}

	private void updateJournalCounters(Context context, int cnt, long entriesRemaining) {
		// The largest count reported wins, so a broadcast with a smaller or zero count does not
		// lower the target.
		mJournalCnt = Math.max(mJournalCnt, cnt);
		mRxdJournalCnt++;
		mJournalEntriesRemaining += entriesRemaining;

		// Example: after a sync start, three broadcasts with journal_count 3 bring counts 5, 0 and
		// 7; on the third, received 3 equals 3 and remaining is 12, so the toast shows 12. If
		// every count is 0 no toast appears, and further broadcasts push the received count past
		// the target, so equality is not met again until the next reset unless a larger journal
		// count arrives.
		if (mJournalCnt == mRxdJournalCnt && 0 != mJournalEntriesRemaining) {
			String msg = context.getString(R.string.toast_firstSync, mJournalEntriesRemaining);
			Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
		}
	}

	private void addCompletedChecklistItem(final Context context, final Long id) {
		new ApiAsyncTask<Void>(context.getApplicationContext(), Thread.currentThread().getStackTrace()) {

			@Override
			protected Void onMyExecute(Object... params) {
				// this runs in the background
				EventLog.d(TAG, "Synced Completed Checklist Item:" + id);

				// The item is loaded from appDB by id on the background thread and handed to
				// Application.addCompletedChecklistItem.
				Application.addCompletedChecklistItem(Application.appDB.getCompletedChecklistItem(id));
				return null;
			}

			@Override
			protected void onMyPostExecute(Void param) {
				// this is on the main thread
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Runs on SERIAL_EXECUTOR, so the delete waits for earlier serially queued tasks and runs one
	 * at a time, unlike the thread-pool tasks above.
	 */
	private void deleteAllNotifications(final Context context) {
		new ApiAsyncTask<Void>(context.getApplicationContext(), Thread.currentThread().getStackTrace()) {

			@Override
			protected Void onMyExecute(Object... params) {
				Application.appDB.deleteAllNotifications();
				return null;
			}

			@Override
			protected void onMyPostExecute(Void param) {
			}

		}.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}
}
