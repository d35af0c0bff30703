/*
 * Provides one shared worker that runs local-database reads and a connectivity check off the
 * calling thread and hands the results back through callbacks. Each public method builds an
 * anonymous ApiAsyncTask. Its onMyExecute reads from Application.appDB or from data cached on
 * Application. Its onMyPostExecute passes the result to a TinyCallback or, for the recent-activity
 * count, writes it into static fields on Application. Entry loading uses the serial executor and
 * every other task goes to the thread pool executor, so those tasks can finish in any order. The
 * Context kept at first construction is passed to every task.
 */
package com.melmelin.apis;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.model.JournalKt;
import com.melmelin.models.Channel;
import com.melmelin.models.Child;
import com.melmelin.models.Collection;
import com.melmelin.models.Entry;
import com.melmelin.models.Follower;
import com.melmelin.models.Height;
import com.melmelin.models.Invite;
import com.melmelin.models.Invitee;
import com.melmelin.models.Journal;
import com.melmelin.models.ThemedCardBorder;
import com.melmelin.models.Weight;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApiWorker {
	/**
	 * Held for the life of the singleton; it is the Context captured by the first getInstance
	 * call, and every ApiAsyncTask, EntriesApi and preference lookup below uses it.
	 */
	private Context context;
	
	private static ApiWorker instance;

	/**
	 * This member variables is set from the singleton
	 */
	private ApiWorker(Context context) {
		this.context = context;
	}

	/**
	 * Creates the instance lazily under the class lock, so concurrent first calls still produce
	 * one object. Only the first caller's Context is kept; a later call with a different Context
	 * gets the existing instance unchanged.
	 */
	public static synchronized ApiWorker getInstance(Context context) {
		if (instance == null) {
			instance = new ApiWorker(context);
		}
		return instance;
	}
	
	/**
	 * Receives the outcome of the connectivity checks below.
	 */
	public interface InternetConnection {
		void IsConnected();

		void IsDisconnected();
	}

	/**
	 * Checks synchronously in two steps: the active network must be connected or connecting, and
	 * then a DNS lookup of a public host must succeed. The lookup blocks the calling thread, and
	 * any exception from it, such as an unresolved host, is logged and reported as disconnected.
	 */
	public void isInternetAvailable(final InternetConnection checkInternetListener) {
			ConnectivityManager conMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = null;
			// getSystemService can return null; ni then stays null and the check reports
			// disconnected.
			if (conMgr != null) {
				ni = conMgr.getActiveNetworkInfo();
			}
			boolean status = ((ni != null) && ni.isConnectedOrConnecting());
			if (status) {
				try {
					InetAddress ipAddr = InetAddress.getByName("google.com");
					if (ipAddr.equals("")) {
						checkInternetListener.IsDisconnected();
					} else {
						checkInternetListener.IsConnected();
					}
				} catch (Exception e) {
					EventLog.logException(e);
					checkInternetListener.IsDisconnected();
				}
			} else {
				checkInternetListener.IsDisconnected();
			}
	}

	/**
	 * Runs the same two-step check as isInternetAvailable, but only the network-state test runs on
	 * the calling thread. When that test fails, the listener is called right away; otherwise the
	 * DNS lookup runs on the thread pool and the listener is called from onMyPostExecute.
	 */
	public void isInternetAvailableAsync(
			final InternetConnection checkInternetListener) {
					ConnectivityManager conMgr = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo ni = null;
					if (conMgr != null) {
						ni = conMgr.getActiveNetworkInfo();
					}
					boolean status = ((ni != null) && ni
							.isConnectedOrConnecting());
					if (status) {
						// Create an anonymous AsyncTask
						new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
							@Override
							protected Boolean onMyExecute(Object... obj) {
								try {
									InetAddress ipAddr = InetAddress
											.getByName("google.com");
									if (ipAddr.equals("")) {
										return false;
									} else {
										return true;
									}
								} catch (Exception e) {
									// A failed lookup is logged and falls through to return false,
									// which becomes IsDisconnected.
									EventLog.logException(e);
								}
								return false;
							}

							@Override
							protected void onMyPostExecute(Boolean result) {
								if (result)
									checkInternetListener.IsConnected();
								else
									checkInternetListener.IsDisconnected();
							}
						}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						checkInternetListener.IsDisconnected();
					}
	}

	/**
	 * Returns all entries asynchronously as retrieved from the local database
	 * 
	 * @param journalId
	 * @param day
	 * @param getEntriesListener
	 */
	public void getEntriesListAsync(final long journalId,
			final Date day, final TinyCallback getEntriesListener) {
		// Created on the calling thread so the background task can call createDays on it.
		final EntriesApi entriesApi = new EntriesApi(context);
		
		// onTaskCreated fires synchronously, before the task is queued, so the listener hears of
		// the load even while earlier serial tasks are still running.
		if(getEntriesListener != null) getEntriesListener.onTaskCreated();
		
		ApiAsyncTask<ConcurrentHashMap<String, List<Entry>>> asyncTask = new ApiAsyncTask<ConcurrentHashMap<String, List<Entry>>>(context, Thread.currentThread().getStackTrace()) {
			

			@Override
			protected ConcurrentHashMap<String, List<Entry>> onMyExecute(Object... params) {
				ConcurrentHashMap<String, List<Entry>> entriesFromBd = null;
				ArrayList<Entry> listFromDb = null;
				
				// A null day loads every entry of the journal; a non-null day loads only the
				// entries of that day's month through getEntryByMonth.
				if(day == null){
					listFromDb = Application.appDB.getEntries(journalId);
				} else {
					listFromDb = Application.appDB.getEntryByMonth(day, journalId);
				}
				
				// An empty list leaves entriesFromBd null, so the listener receives null rather
				// than an empty map and addDayEntries is skipped.
				if (!listFromDb.isEmpty()) {
					entriesFromBd = entriesApi.createDays(listFromDb);
				} else if (day != null) {

					EventLog.d("ApiWorker",  "getEntriesListAsync:" + day.toString() + " - empty");
				}
				return entriesFromBd;
			}
			
			@Override
			protected void onMyPostExecute(ConcurrentHashMap<String, List<Entry>> result) {
				
				// Logs the number of day keys and the requested day; for example, a result with 3
				// keys for a null day logs (3):null.
				EventLog.d("ApiWorker",  String.format("onMyPostExecute - result from - getEntriesListAsync(%d):%s", (result!=null?result.size():0), String.valueOf(day)));
				if(result != null){
					// Hands the day-keyed map to Application.addDayEntries before the listener
					// runs, so the listener is notified only after the merge.
					Application.addDayEntries(result);
				}
				if(getEntriesListener != null) getEntriesListener.onTaskCompleted(result);
			}
		};
		
		// Entries are loaded one task at a time
		asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Returns list of photo entries asynchronously as retrieved from the local
	 * database
	 * 
	 * @param journalId
	 */
	public void getPhotoEntriesFromLocalDataSourceAsync(
			final Long journalId, final TinyCallback tinyCallback) {

		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Entry>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected void onMyPreExecute() {
				super.onMyPreExecute();
				
				// runs on UI thread
			}

			@Override
			protected ArrayList<Entry> onMyExecute(Object... params) {
				// runs on background thread
				ArrayList<Entry> entryList = new ArrayList<Entry>();

				entryList = Application.appDB.getPhotoEntries(journalId, 50L); // Return only 50.
				return entryList;
			}

			@Override
			protected void onMyPostExecute(ArrayList<Entry> result) {

				// runs on UI thread
				if (result.isEmpty()) {
					// An empty result is reported through onTaskFailed with the empty list itself,
					// not with null.
					tinyCallback.onTaskFailed(result);
				} else {

					tinyCallback.onTaskCompleted(result);
				}
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Get invitees
	 * 
	 * @param journalId
	 * @param tinyCallback
	 */
	public void getInviteesFromLocalDataSourceAsync(
			final Long journalId, final TinyCallback tinyCallback) {

		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Invitee>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Invitee> onMyExecute(Object... params) {
				// runs on background thread
				ArrayList<Invitee> invitees = new ArrayList<Invitee>();
				// Followers are added first and pending invites after them, so the returned list
				// keeps that grouping.
				ArrayList<Follower> followers = Application.appDB
						.getFollowers(journalId);

				// If Application has no cached journals, ownerId stays null and no invitee is
				// marked as owner.
				Long ownerId = null;
				ArrayList<Journal> journals = Application.getJournals();
				if(journals != null){
					ownerId = JournalKt.findOwnerIdForJournalWithId(journals,
							journalId);
				}

				for (Follower follower : followers) {
					Invitee invitee = new Invitee(follower);

					// ownerId is checked first so that equals is never called with a null owner
					// id.
					if (ownerId != null && follower.userId.equals(ownerId)) {
						invitee.setJournalOwner(true);
					}
					invitees.add(invitee);
				}

				ArrayList<Invite> invites = Application.appDB
						.getInvites(journalId);

				for (Invite invite : invites) {
					Invitee invitee = new Invitee(invite);
					invitees.add(invitee);
				}

				return invitees;
			}

			@Override
			protected void onMyPostExecute(ArrayList<Invitee> result) {
				// runs on UI thread
				tinyCallback.onTaskCompleted(result);
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Get followers for Journal
	 * 
	 * @param journalId
	 * @param tinyCallback
	 */
	public void getFollowersFromLocalDataSourceAsync(
			final Long journalId, final TinyCallback tinyCallback) {

		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Follower>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Follower> onMyExecute(Object... params) {
				// runs on background thread
				ArrayList<Follower> followers = new ArrayList<Follower>();
				followers = Application.appDB.getFollowers(journalId);
				
				return followers;
			}

			// The follower list is passed through as read, with no owner marking.
			@Override
			protected void onMyPostExecute(ArrayList<Follower> result) {
				// runs on UI thread
				tinyCallback.onTaskCompleted(result);
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Get invites for journal
	 * 
	 * @param journalId
	 * @param tinyCallback
	 */
	public void getInvitesFromLocalDataSourceAsync(
			final Long journalId, final TinyCallback tinyCallback) {

		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Invite>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Invite> onMyExecute(Object... params) {
				// runs on background thread
				ArrayList<Invite> invites = new ArrayList<Invite>();
				invites = Application.appDB.getInvites(journalId);
				
				return invites;
			}

			@Override
			protected void onMyPostExecute(ArrayList<Invite> result) {
				// runs on UI thread
				tinyCallback.onTaskCompleted(result);
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Get journals
	 * 
	 * @param tinyCallback
	 */
	public void getJournalsFromLocalDataSourceAsync(final TinyCallback tinyCallback) {

		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Journal>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Journal> onMyExecute(Object... params) {
				// runs on background thread
				ArrayList<Journal> journals = new ArrayList<Journal>();
				
				// If getJournals throws, journals keeps the empty list created above, so the
				// callback gets an empty list; if it returns null, the callback gets null.
				try{
					journals = Application.getJournals();
				}catch(Exception e){
					EventLog.logException(e);
				}
				
				return journals;
			}

			@Override
			protected void onMyPostExecute(ArrayList<Journal> result) {
				// runs on UI thread
				tinyCallback.onTaskCompleted(result);
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * Get weights for child
	 * 
	 * @param childId
	 * @param getWeightsListener
	 */
	public void getChildWeightsFromLocalDataSourceAsync(final Long childId, final TinyCallback getWeightsListener) {
		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Weight>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Weight> onMyExecute(Object... params) {
				ArrayList<Weight> weights = new ArrayList<Weight>(); 
				
				try{					
					// The database list is copied into a fresh list. On any exception the callback
					// receives null instead, so listeners must handle both an empty result and a
					// null one.
					weights.addAll(Application.appDB.getWeightsList(childId));
				} catch (Exception e) {
					EventLog.logException(e);
					weights = null;
				}
				
				return weights;
			}
			
			@Override
			protected void onMyPostExecute(ArrayList<Weight> result) {
				getWeightsListener.onTaskCompleted(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void getChildHeightsFromLocalDataSourceAsync(final Long childId, final TinyCallback getHeightsListener) {
		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Height>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Height> onMyExecute(Object... params) {
				ArrayList<Height> heights = new ArrayList<Height>(); 
				try{
					// Works like the weight loader: a copied list on success, and null after a
					// logged exception.
					heights.addAll(Application.appDB.getHeightList(childId));
				} catch (Exception e) {
					EventLog.logException(e);
					heights = null;
				}
				return heights;
			}
			
			@Override
			protected void onMyPostExecute(ArrayList<Height> result) {
				getHeightsListener.onTaskCompleted(result);
			}
			
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Get Channel list
	 */
	public void getChannelList(Context viewContext, final Child child, final TinyCallback listener) {
		// The progress dialog uses the caller's viewContext, while the task uses the singleton's
		// Context. The dialog is dismissed in onMyPostExecute before the listener runs, on success
		// and failure alike.
		final Dialog dlg = UI.showProgressDlg(viewContext);
		
		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Channel>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Channel> onMyExecute(Object... params) {
				ArrayList<Channel> channels = new ArrayList<Channel>(); 
				try{
					// The cache is refreshed before channelChildMap is read; if the map is still
					// null afterwards, the method returns an empty list rather than null.
					Application.updateCachedData(false); // Generate cache
					if(Application.channelChildMap != null){						
						for (Channel channel : Application.mChannels) {
							// Only channels for which getChannel returns a value for this child
							// are kept.
							Channel channelToChildrenMap = Application.getChannel(channel, child);						
							if(channelToChildrenMap != null) channels.add(channelToChildrenMap);
						}
	
						// When both channels have a subscription, the subscription order decides;
						// subscribed channels come before unsubscribed ones; otherwise the channel's
						// own sortOrder does. A null sortOrder throws into
						// the catch, so the callback gets null.
						Collections.sort(channels, new Comparator<Channel>() {
							@Override
							public int compare(Channel c1, Channel c2) {
								if(c1.mSubscription != null && c2.mSubscription != null){
									return c1.mSubscription.sortOrder.compareTo(c2.mSubscription.sortOrder);
								} else if(c1.mSubscription != null || c2.mSubscription != null){
									return c1.mSubscription != null ? -1 : 1;
								} else {
									return c1.sortOrder.compareTo(c2.sortOrder);
								}
							}
						});
					}
				} catch (Exception e) {
					EventLog.logException(e);
					channels = null;
				}
				return channels;
			}
			
			@Override
			protected void onMyPostExecute(ArrayList<Channel> result) {
				UI.dismissProgressDlg(dlg);				
				listener.onTaskCompleted(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void getCollectionList(final long journalId, final TinyCallback listener) {
		// Create an anonymous AsyncTask
		new ApiAsyncTask<ArrayList<Collection>>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Collection> onMyExecute(Object... params) {
				ArrayList<Collection> collections = new ArrayList<Collection>(); 
				try{
					// On an exception the listener receives null instead of a list.
					collections = Application.appDB.getCollectionList(journalId);
				} catch (Exception e) {
					EventLog.logException(e);
					collections = null;
				}
				return collections;
			}
			
			@Override
			protected void onMyPostExecute(ArrayList<Collection> result) {
				listener.onTaskCompleted(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void getCollection(final long journalId, final long id, final TinyCallback listener) {
		// Create an anonymous AsyncTask
		new ApiAsyncTask<Collection>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected Collection onMyExecute(Object... params) {
				Collection collection = null;
				try{
					// An exception during the lookup is logged and the listener receives null.
					collection = Application.appDB.getCollection(id);
				} catch (Exception e) {
					EventLog.logException(e);
				}
				return collection;
			}
			
			@Override
			protected void onMyPostExecute(Collection result) {
				listener.onTaskCompleted(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	public void getRecentUpdateSize() {
		// Create an anonymous AsyncTask
		new ApiAsyncTask<Integer>(context, Thread.currentThread().getStackTrace()) {

			@Override
			protected Integer onMyExecute(Object... params) {
				// Reads the last-seen time from preferences and, on the background thread, stores
				// the recent sources since then in Application.recentActivity. The count must be
				// taken after that assignment because it is computed from the same list.
				long timestamp = SharedPreferencesT.getRecentLastTime(ApiWorker.this.context);
				Application.recentActivity = Application.appDB.getRecentSources(timestamp); 
				// Records which journal the recent activity was gathered for; when there is no
				// current journal, the previous id is left as it is.
				if(Application.journal != null) Application.recentActivityJournalId = Application.journal.id;
				return (int)Application.appDB.getRecentSourcesCount(Application.recentActivity);
			}
			
			@Override
			protected void onMyPostExecute(Integer result) {
				// No callback is made; the count is published only through this static field, and
				// a null result is stored as 0.
				Application.mRecentActivityCount = (result == null) ? 0 : result;
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void getThemedCardBordersFromLocalDataSourceAsync(final TinyCallback tinyCallback) {
		// Create an anonymous AsyncTask
				new ApiAsyncTask<ArrayList<ThemedCardBorder>>(context, Thread.currentThread().getStackTrace()) {

					@Override
					protected void onMyPreExecute() {
						super.onMyPreExecute();
						
						// runs on UI thread
					}

					@Override
					protected ArrayList<ThemedCardBorder> onMyExecute(Object... params) {
						ArrayList<ThemedCardBorder> themedCardBorders = new ArrayList<ThemedCardBorder>();				
						return themedCardBorders;
					}

					@Override
					protected void onMyPostExecute(ArrayList<ThemedCardBorder> result) {

						// runs on UI thread
						if (result.isEmpty()) {
							tinyCallback.onTaskFailed(result);
						} else {

							tinyCallback.onTaskCompleted(result); 
						}
					}

				}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
	}
}
