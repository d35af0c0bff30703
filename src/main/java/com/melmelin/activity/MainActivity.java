/*
 * Hosts the app's main screen after login and routes external requests into it. It watches the
 * shared view model's user session: a session opens the feed once and publishes journals and user
 * details to the Application statics, while a missing session with a stored token logs the user
 * out. Incoming intents are handled at once when the activity is resumed; otherwise the latest one
 * is kept until onResumeFragments. The "event" extra then opens the matching activity or fragment,
 * or a journal picker when no single journal qualifies. Subscription state is refreshed on resume,
 * and the Play in-app update check runs from onCreate.
 */
package com.melmelin.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.qonversion.android.sdk.Qonversion;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.ComscoreTracker;
import com.melmelin.apis.EntriesApi;
import com.melmelin.apis.UpgradeApi;
import com.melmelin.customView.MelmelinTwoButtonDialog;
import com.melmelin.feed.ui.FeedFragment;
import com.melmelin.forceUpgrade.UpgradeActivity;
import com.melmelin.fragment.CalendarFragment;
import com.melmelin.fragment.ChildDetailsFragment;
import com.melmelin.fragment.JournalSelectorFragment;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.CrashHandler;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.MelmelinFcmRegistrationJobService;
import com.melmelin.global.UploadSyncAdapter;
import com.melmelin.helpers.ToolbarDisplayPropertiesFactory;
import com.melmelin.helpers.UI;
import com.melmelin.model.JournalKt;
import com.melmelin.model.SignUpResponse;
import com.melmelin.model.TabBar;
import com.melmelin.model.UserSession;
import com.melmelin.model.UserSessionKt;
import com.melmelin.model.UserSubscriptionResponse;
import com.melmelin.model.UserType;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;
import com.melmelin.models.Follower;
import com.melmelin.models.Journal;
import com.melmelin.ui.NavigationManagerKt;
import com.melmelin.ui.SharedViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends MaterialDesignActivity {
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult matches the same value to
     * recognise the result of the immediate update flow.
     */
    private final int APP_UPDATE_REQUEST_CODE = 1991;
    /**
     * Lowest Play update priority that triggers an immediate update in checkForUpdate; an update
     * published with priority 4 is ignored, while 5 starts the flow.
     */
    private final int APP_UPGRADE_HIGH_PRIORITY = 5;
    /**
     * Created lazily by getAppUpdateManager, so onCreate and checkForUpdate share one instance.
     */
    private AppUpdateManager appUpdateManager;
    MainActivityReceiver mMainActivityReceiver;
    /**
     * Holds an intent that arrived through onNewIntent before the activity was resumed;
     * onResumeFragments replays it, and handleIntent clears it after a complete pass. Only the
     * most recent deferred intent is kept.
     */
    private Intent savedIntent = null;
    private SharedViewModel sharedViewModel;
    /**
     * Owns every Rx subscription this activity starts, so onDestroy can cancel all of them at
     * once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Reassigned on each refresh; the same subscription is also added to compositeDisposable,
     * which is what disposes it.
     */
    private Disposable updateUserDisposable;
    private Disposable subscriptionDisposable;

    /**
     * Called from both onResume and onResumeFragments; the timestamp check keeps repeated resumes
     * from refetching while the stored value is recent.
     */
    public void checkIfUserIsPremium() {
        String accessToken = Application.getAccessToken(this);
        // Refresh the user and subscription state when never fetched or older than 150 seconds
        if (!accessToken.isEmpty() &&
                (SharedPreferencesT.getUserSubscriptionUpdated(getApplicationContext()) == -1 ||
                        SharedPreferencesT.getUserSubscriptionUpdated(getApplicationContext()) < new Date().getTime() - 150_000)) {
            // Both requests run on the io scheduler, and their results are mapped on the main
            // thread; the user and subscription fetches are independent and may finish in either
            // order.
            updateUserDisposable = sharedViewModel.
                    updateUser(accessToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map((SignUpResponse response) -> {
                        // Replaces the in-memory user before writing it to the local database; a
                        // database failure is logged and the in-memory user is still kept.
                        Application.setMyUser(response.getUser().toOldModel());
                        try {
                            Application.appDB.updateUser(Application.mUser);
                        } catch (Exception e) {
                            EventLog.e("MainActivity - Insert to db", e.getLocalizedMessage(), e);
                        }
                        // The mapped value is a placeholder; the empty subscribe callbacks ignore
                        // it, and any stream error is dropped silently.
                        return "";
                    }).subscribe(s -> {
                    }, throwable -> {
                    });
            subscriptionDisposable = sharedViewModel
                    .subscriptionResponse(accessToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map((UserSubscriptionResponse subscriptionResponse) -> {
                        try {
                            // Only TRIAL and ACTIVE grant access; any other status leaves the
                            // flags on Application.mUser untouched rather than clearing them.
                            if (subscriptionResponse.getSubscription().getStatus().equals("TRIAL") ||
                                    subscriptionResponse.getSubscription().getStatus().equals("ACTIVE")) {
                                // Both flags are set together before the database write, so the
                                // in-memory user reflects the subscription even if persisting
                                // fails.
                                Application.mUser.setIsSubscribedUser(true);
                                Application.mUser.setMemoriesAccess(true);
                                try {
                                    Application.appDB.updateUser(Application.mUser);
                                    // Written only after a successful database update, so the 150
                                    // second window starts only when the subscribed state was
                                    // stored.
                                    SharedPreferencesT.setUserSubscriptionUpdated(getApplicationContext(), new Date());
                                } catch (Exception e) {
                                    EventLog.e("MainActivity - Insert to db", e.getLocalizedMessage(), e);
                                }
                            }
                        } catch (NullPointerException npe) {

                        }
                        return "";
                    }).subscribe(s -> {
                    }, throwable -> {
                    });
            compositeDisposable.add(updateUserDisposable);
            compositeDisposable.add(subscriptionDisposable);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Passing null means the superclass restores no saved state, so fragments are rebuilt from
        // the session observer rather than from a previous instance.
        super.onCreate(null);
        // The Qonversion SDK is given the same user id string as both its user id and its
        // identified user.
        Qonversion.setUserID(Application.getUserID(this).toString());
        Qonversion.identify(Application.getUserID(this).toString());
        appUpdateManager = getAppUpdateManager(this);
        // Published as the static current activity; onDestroy sets it back to null.
        Application.mActivity = this;
        // Must run before anything that uses sharedViewModel, since checkIfUserIsPremium and
        // handleIntent read it.
        initViewModel();
        ComscoreTracker.updateConsentForLoggedInUser();
        // Every action listed below is delivered to MainActivityReceiver; any new broadcast this
        // screen must react to needs its action added here.
        mMainActivityReceiver = new MainActivityReceiver();
        IntentFilter mMainActivityIF = new IntentFilter();
        mMainActivityIF.addAction("com.melmelin.ACTION_UPLOAD_COMPLETE");
        mMainActivityIF.addAction("com.melmelin.ACTION_UPLOAD_STARTED");
        mMainActivityIF.addAction("com.melmelin.ACTION_TOAST_MESSAGE");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNC_START");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNC_END");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNC_JOURNAL_CNT");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_JOURNALS");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_ENTRY");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_COLLECTION");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_ARTICLE");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_COMPLETED_CHECKLIST_ITEM");
        mMainActivityIF.addAction("com.melmelin.ACTION_UPDATE_CALENDAR");
        mMainActivityIF.addAction("com.melmelin.ACTION_UPDATE_CALENDAR_STATE");
        mMainActivityIF.addAction("com.melmelin.ACTION_UPDATE_CALENDAR_ENTRIES");
        mMainActivityIF.addAction("com.melmelin.ACTION_UPDATE_CHANNEL");
        mMainActivityIF.addAction("com.melmelin.ACTION_UPDATE_ARTICLE");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_FOLLOWINGS");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_CHECKLISTS");
        mMainActivityIF.addAction("com.melmelin.ACTION_SYNCED_ENTRIES");
        mMainActivityIF.addAction("com.melmelin.ACTION_JOURNAL_CLICK");
        mMainActivityIF.addAction("com.melmelin.ACTION_OPEN_DAY");
        mMainActivityIF.addAction("com.melmelin.ACTION_OPEN_DETAIL");
        mMainActivityIF.addAction("com.melmelin.ACTION_CREATE_HOLIDAY_VIDEO");
        mMainActivityIF.addAction("com.melmelin.CLEAR_NOTIFICATIONS_PENDING");
        // Registered as not exported, so broadcasts sent by other apps are not delivered;
        // onDestroy unregisters the same receiver.
        ContextCompat.registerReceiver(this, mMainActivityReceiver, mMainActivityIF, ContextCompat.RECEIVER_NOT_EXPORTED);
        setToolbarDisplayProperties(ToolbarDisplayPropertiesFactory.cardsToolbarDisplayProperties(getString(R.string.cards_title)));
        mTopLevelActivity = true;
        // Resets the stored delete-action count each time this activity is created.
        SharedPreferencesT.setCountOfDeleteActions(this, 0L);
        // Runs the Play update check on each creation; on failure it falls back to
        // findUpgradeFromMisatoAsync.
        checkForUpdate();
    }

    private void setFeedAsDefaultScreen(final UserSession session) {
        // The session LiveData can emit more than once; pushing the feed only while the back stack
        // is empty stops later emissions from stacking duplicate feeds or discarding the user's
        // navigation.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Starts a sync right away, and the launch intent is handled only after the feed is
            // added, so any screen it opens sits on top of the feed.
            UploadSyncAdapter.syncImmediately(this);
            NavigationManagerKt.openFragment(
                    getSupportFragmentManager(),
                    FeedFragment.Companion.newInstance(session),
                    "FeedFragment",
                    true,
                    R.id.contentContainer_activity_main
            );
            handleIntent(getIntent());
        }
    }

    /**
     * Any new session emitted by refresh reaches the observer in initViewModel, which republishes
     * the journals.
     */
    public void updateJournals() {
        sharedViewModel.refresh();
    }

    /**
     * The factory from Injection supplies the view model's dependencies, and scoping it to this
     * activity lets its fragments share the same instance.
     */
    private void initViewModel() {
        sharedViewModel = ViewModelProviders.of(this,
                Injection.INSTANCE.provideSharedViewModelFactory(this)
        ).get(SharedViewModel.class);

        // A non-null session sets up the feed, crash and analytics identity, the default journal
        // and the journal list. A null session with an empty token does nothing, while a null
        // session with a stored token forces logout.
        sharedViewModel.getUserSession().observe(this, session -> {
            if (session != null) {
                setFeedAsDefaultScreen(session);
                CrashHandler.setUserIdentifier(session.getUser());
                Analytics.setUser(session.getUser().toOldModel());
                Application.journal = UserSessionKt.getDefaultJournal(session);
                Application.journals = new ArrayList<>(session.getJournals());
                Application.journals = Application.getJournals();
                // The picker is built once and later only receives new data, so repeated session
                // emissions update it in place.
                if (mJournalPickerAdapter != null) {
                    mJournalPickerAdapter.updateData(Application.getJournals());
                } else {
                    createJournalPicker();
                }
            } else if (!Application.getAccessToken(this).isEmpty()) {
                logout();
            }
        });
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs the subscription refresh before any saved intent is handled.
        checkIfUserIsPremium();
        // Replays an intent deferred by onNewIntent now that fragments can be safely committed.
        if (savedIntent != null) {
            handleIntent(savedIntent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fragment transactions and activity starts from handleIntent need a resumed activity;
        // earlier arrivals are deferred to onResumeFragments through savedIntent.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handleIntent(intent);
        } else {
            savedIntent = intent;
        }
    }

    /**
     * With shouldBeOwner false every journal counts, so this is true only for an empty list. With
     * true, only journals where the current user's follower entry has coOwner or addEntries count.
     */
    private boolean noValidJournal(ArrayList<Journal> journals, Boolean shouldBeOwner) {
        // Uses the same permission test as getJournalId, so a false result here means getJournalId
        // has at least one candidate to consider.
        int permittedJournal = 0;
        for (Journal j : journals) {
            if (!shouldBeOwner || canAddEntries(Application.getCurrentUsersFollowerFromJournal(this, j.id))) {
                permittedJournal++;
            }
        }
        return permittedJournal == 0;
    }

    /**
     * A follower with either coOwner or addEntries set counts as able to add content.
     */
    private static boolean canAddEntries(Follower follower) {
        return follower.coOwner || follower.addEntries;
    }

    /**
     * An explicit journalId extra always wins, even a stored 0. Otherwise a journal is chosen only
     * when exactly one is permitted: for three journals where just one lets the user add entries,
     * that one's id. Zero or several permitted journals give null, and callers then show
     * JournalSelectorFragment.
     */
    public Long getJournalId(Intent intent, ArrayList<Journal> journals, Boolean shouldBeOwner) {
        Long journalId = null;
        if (intent.hasExtra("journalId")) {
            journalId = intent.getLongExtra("journalId", 0L);
        } else {
            int permittedJournal = 0;
            for (Journal j : journals) {
                if (!shouldBeOwner || canAddEntries(Application.getCurrentUsersFollowerFromJournal(this, j.id))) {
                    permittedJournal++;
                }
            }
            if (permittedJournal == 1) {
                for (Journal j : journals) {
                    if (!shouldBeOwner || canAddEntries(Application.getCurrentUsersFollowerFromJournal(this, j.id))) {
                        journalId = j.id;
                        break;
                    }
                }
            }
        }
        return journalId;
    }

    private void handleIntent(Intent intent) {
        // Storing the intent as the current one means a later getIntent, such as in
        // setFeedAsDefaultScreen, sees this request.
        setIntent(intent);
        if (intent.hasExtra("event")) {
            // A sign-up intent only registers the device's FCM instance token through the job
            // service; none of the events below run for it.
            if (intent.hasExtra("fromSignUp") && intent.getBooleanExtra("fromSignUp", false)) {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(instanceIdResult -> {
                            String newToken = instanceIdResult.getToken();
                            MelmelinFcmRegistrationJobService.Companion.enqueueWork(this, (newToken));
                        });
            } else {
                ArrayList<Journal> journals;
                try {
                    // Falls back to the session's journals when the Application list has not been
                    // filled yet; if reading either source throws, the error is logged and the
                    // first tab opens instead.
                    if (Application.journals == null && sharedViewModel.getUserSession().getValue() != null) {
                        journals = new ArrayList<>(sharedViewModel.getUserSession().getValue().getJournals());
                    } else {
                        journals = Application.getJournals();
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                    openTabBar(TabBar.Companion.withIndex(0));
                    return;
                }
                // An event string that matches none of the cases below does nothing.
                switch (intent.getStringExtra("event")) {
                    // The add cases need a journal the user may add to: none means return
                    // silently, exactly one or an explicit journalId opens the editor, and several
                    // open JournalSelectorFragment with the event name so the choice can resume
                    // the action.
                    case "addPhoto":
                        if (noValidJournal(journals, true)) return;
                        Long journalId = getJournalId(intent, journals, true);
                        if (journalId != null) {
                            // A user whose subscription permission level is above OLD_FREE's is
                            // sent to PayWallActivity instead of the editor.
                            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                                startActivity(new Intent(this, PayWallActivity.class));
                            } else {
                                Intent i = new Intent(this, AddEditMomentActivity.class);
                                // The editor receives the stored add-moment timestamp, the media
                                // type and the chosen journal as extras.
                                i.putExtra("ClickedTimestamp", mAddMomentTimestamp);
                                i.putExtra("TYPE", "PHOTO");
                                i.putExtra("journalId", journalId);
                                startActivity(i);
                            }
                        } else {
                            Bundle args = new Bundle();
                            args.putString("event", intent.getStringExtra("event"));
                            setFragment(new JournalSelectorFragment(), args, true);
                        }
                        break;
                    // Same flow as addPhoto, with the editor opened for a text moment.
                    case "addText":
                        if (noValidJournal(journals, true)) return;
                        journalId = getJournalId(intent, journals, true);
                        if (journalId != null) {
                            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                                startActivity(new Intent(this, PayWallActivity.class));
                            } else {
                                Intent i = new Intent(this, AddEditMomentActivity.class);
                                i.putExtra("ClickedTimestamp", mAddMomentTimestamp);
                                i.putExtra("TYPE", "TEXT");
                                i.putExtra("journalId", journalId);
                                startActivity(i);
                            }
                        } else {
                            Bundle args = new Bundle();
                            args.putString("event", intent.getStringExtra("event"));
                            setFragment(new JournalSelectorFragment(), args, true);
                        }
                        break;
                    // Same flow as addPhoto, with the editor opened for a video moment.
                    case "addVideo":
                        if (noValidJournal(journals, true)) return;
                        journalId = getJournalId(intent, journals, true);
                        if (journalId != null) {
                            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                                startActivity(new Intent(this, PayWallActivity.class));
                            } else {
                                Intent i = new Intent(this, AddEditMomentActivity.class);
                                i.putExtra("ClickedTimestamp", mAddMomentTimestamp);
                                i.putExtra("TYPE", "VIDEO");
                                i.putExtra("journalId", journalId);
                                startActivity(i);
                            }
                        } else {
                            Bundle args = new Bundle();
                            args.putString("event", intent.getStringExtra("event"));
                            setFragment(new JournalSelectorFragment(), args, true);
                        }
                        break;
                    case "addWeight":
                        // The boolean chooses weight (true) or height (false) for the child looked
                        // up by the childId extra, which defaults to 0 when missing.
                        openWeightFragment(true, Application.getChildFromJournalList(intent.getLongExtra("childId", 0)));
                        break;
                    case "addHeight":
                        openWeightFragment(false, Application.getChildFromJournalList(intent.getLongExtra("childId", 0)));
                        break;
                    case "addPet":
                        // A missing journalId or one equal to 0 sends the user to the journal
                        // selector; any other value opens PetActivity directly in add mode.
                        if (intent.getLongExtra("journalId", 0) != 0) {
                            Intent intent2 = new Intent(this, PetActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment", "addpet");
                            bundle.putLong("journalId", intent.getLongExtra("journalId", 0));
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            Bundle args = new Bundle();
                            args.putString("event", intent.getStringExtra("event"));
                            setFragment(new JournalSelectorFragment(), args, true);
                        }
                        break;
                    case "showPet":
                        final Journal journal = Application.appDB.getJournal(intent.getLongExtra("journalId", 0));
                        final Intent petIntent = new Intent(this, PetActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong("petId", intent.getLongExtra("petId", 0));
                        bundle1.putLong("journalId", intent.getLongExtra("journalId", 0));
                        // A journal that already has pets opens the pet view; one with none opens
                        // the add form instead, with the same petId and journalId extras in both
                        // cases.
                        if (journal.getPets().size() > 0) {
                            bundle1.putString("fragment", "showpet");
                        } else {
                            bundle1.putString("fragment", "addpet");
                        }
                        petIntent.putExtras(bundle1);
                        startActivity(petIntent);
                        break;
                    case "addChild":
                        // The child form gets the journalId extra, or 0 when it is absent.
                        ChildDetailsFragment childDetailsFragment = new ChildDetailsFragment();
                        Bundle args = new Bundle();
                        args.putLong("journalId", intent.getLongExtra("journalId", 0));
                        setFragment(childDetailsFragment, args, true);
                        break;
                    case "showChecklist":
                        // All three ids are forwarded as extras, each defaulting to 0 when absent.
                        Intent intent2 = new Intent(this, ChecklistActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("childId", intent.getLongExtra("childId", 0));
                        bundle.putLong("checklistId", intent.getLongExtra("checklistId", 0));
                        bundle.putLong("journalId", intent.getLongExtra("journalId", 0));
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                        break;
                    case "showChecklistItem":
                        // Both the child and the checklist item are looked up by id from the
                        // Application data before the fragment opens.
                        Child child = Application.getChildFromJournalList(intent.getLongExtra("childId", 0));
                        ChecklistItem checklistItem = Application.getChecklistItem(intent.getLongExtra("checklistItemId", 0));
                        openChecklistItemFragment(child, null, checklistItem, intent.getLongExtra("journalId", 0));
                        break;
                    case "showFollowers":
                        // With shouldBeOwner false any journal counts, so this returns only when
                        // the user has no journals at all.
                        if (noValidJournal(journals, false)) return;
                        journalId = getJournalId(intent, journals, false);
                        if (journalId != null) {
                            Intent i = new Intent(this, FollowersActivity.class);
                            Bundle bundle2 = new Bundle();
                            // An explicit journalId extra is used as is; otherwise the single
                            // journal found by getJournalId is the default.
                            bundle2.putLong("journalId", intent.getLongExtra("journalId", journalId));
                            i.putExtras(bundle2);
                            startActivity(i);
                        } else {
                            Bundle args1 = new Bundle();
                            args1.putString("event", intent.getStringExtra("event"));
                            setFragment(new JournalSelectorFragment(), args1, true);
                        }
                        break;
                    case "showEntry":
                        long entryID = intent.getLongExtra("entryId", 0);
                        final String UUId = intent.getStringExtra("UUId");
                        final Entry entry = Application.appDB.getSingleEntry(entryID, true, false);
                        final EntriesApi mEntriesApi = new EntriesApi(this);
                        EventLog.d("ENTRY", "entry:" + entry.toString());
                        // A negative id means the entry is not stored locally, so fetch it from the server
                        if (entry.id < 0) {
                            EventLog.d("ENTRY", "entry null");
                            // A progress dialog covers the server lookup and is dismissed whether
                            // or not an entry comes back.
                            final Dialog dlg = UI.showProgressDlg(this);
                            new ApiAsyncTask<Entry>(this, Thread.currentThread().getStackTrace()) {
                                @Override
                                protected void onMyPreExecute() {
                                }

                                @Override
                                protected Entry onMyExecute(Object... params) {
                                    // Runs on the thread pool, away from the main thread, looking
                                    // the entry up by its id and UUID.
                                    Entry tempEntry = mEntriesApi.getEntryByUUID(MainActivity.this, entryID, UUId);
                                    return tempEntry;
                                }

                                @Override
                                protected void onMyPostExecute(Entry result) {
                                    if (result != null) {
                                        // An entry fetched from the server is opened without the
                                        // UUID, while a locally stored one receives it.
                                        openEntry(result.journalId, result.id, null);
                                    } else {
                                        Toast.makeText(MainActivity.this, R.string.toast_noEntry, Toast.LENGTH_SHORT).show();
                                    }
                                    UI.dismissProgressDlg(dlg);
                                }
                            }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            EventLog.d("ENTRY", "entry is there");
                            openEntry(entry.journalId, entry.id, UUId);
                        }
                        break;
                    case "gridView":
                        // Both tab cases default to the calendar tab's index when tabBarIndex is
                        // missing; gridView opens that tab at its timeline.
                        int index = intent.getIntExtra("tabBarIndex", TabBar.CALENDAR.getIndex());
                        openTabBarToTimeline(TabBar.Companion.withIndex(index));
                        break;
                    case "tabBar":
                        index = intent.getIntExtra("tabBarIndex", TabBar.CALENDAR.getIndex());
                        openTabBar(TabBar.Companion.withIndex(index));
                        break;
                    case "upgradePremium":
                        // Uses the permissive rule, so any journal satisfies it; the journal id is
                        // needed only to decide between the subscription screens and the selector.
                        if (noValidJournal(journals, false)) return;
                        if (getJournalId(intent, journals, false) != null) {
                            // An active subscriber gets a dialog whose Manage button opens the
                            // Play Store subscription page; everyone else goes to
                            // openPremiumFeature.
                            if (Application.hasActiveSubscription()) {
                                MelmelinTwoButtonDialog.Builder dialogBuilder =
                                        new MelmelinTwoButtonDialog.Builder(
                                                this,
                                                "You're subscribed to this",
                                                "To review subscription options or cancel this subscription, tap manage.",
                                                "Manage",
                                                () -> startActivity(
                                                        new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/account/subscriptions")
                                                        )
                                                )
                                        );
                                dialogBuilder.build();
                            } else {
                                openPremiumFeature();
                            }
                        } else {
                            Bundle args1 = new Bundle();
                            args1.putString("event", intent.getStringExtra("event"));
                            setFragment(new JournalSelectorFragment(), args1, true);
                        }
                        break;
                }
            }
        } else if (intent.hasExtra("notifications")) {
            openRecentFragment();
        } else if (intent.hasExtra("entryID") && intent.hasExtra("journalID")) {
            long journalID = intent.getLongExtra("journalID", 0);
            long entryID = intent.getLongExtra("entryID", 0);
            openEntry(journalID, entryID, null);
        }
        // Clearing here stops onResumeFragments from replaying an intent that has finished.
        savedIntent = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkIfUserIsPremium();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending user and subscription callbacks from touching state after
        // the activity is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(mMainActivityReceiver);
        Application.mActivity = null;
    }

    /**
     * All calendar helpers below find the fragment by its "CalendarFragment" tag and do nothing
     * when it is not attached.
     */
    public void updateCalendar() {
        CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        if (mCalendarFragment != null) {
            mCalendarFragment.updateEntries();
        }
    }

    public void updateCalendarAsync() {
        CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        if (mCalendarFragment != null) {
            mCalendarFragment.updateEntriesUsingDayEntries();
        }
    }

    /**
     * Only entries of the current journal are touched. The work runs on AsyncTask's serial
     * executor, so several calls apply their day updates one at a time in call order.
     */
    public void addUpdateEntryAsync(final Long journalId, final Long id) {
        if (Application.isCurrentJournal(journalId)) {
            CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
            if (mCalendarFragment != null) {
                new ApiAsyncTask<Entry>(this, Thread.currentThread().getStackTrace()) {
                    @Override
                    protected Entry onMyExecute(Object... params) {
                        Entry result;
                        result = Application.appDB.getSingleEntry(id, true);
                        String day = result.getDateKey();
                        // Photos and text entries are recorded both as updated entries and as day
                        // entries; videos only update the existing day entry.
                        if (!result.isVideo()){
                            Application.addUpdatedEntries(day, result);
                            Application.addDayEntry(day, result);
                        } else {
                            Application.updateDayEntry(day, result);
                        }
                        return result;
                    }

                    @Override
                    protected void onMyPostExecute(Entry result) {
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        }

    }

    /**
     * The day entry is stored only when the calendar fragment accepts the update, so an entry not
     * shown in the calendar is not cached; a null entry is only logged.
     */
    public void addUpdateEntry(final Entry result) {
        if (result != null) {
            if (Application.isCurrentJournal(result.journalId)) {
                String day = result.getDateKey();
                CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
                if (mCalendarFragment != null && mCalendarFragment.updateEntry(result)) {
                    Application.addDayEntry(day, result);
                }
            }
        } else {
            EventLog.e("MainActivity", "Null entry");
        }
    }

    /**
     * Applies each entry through addUpdateEntry off the main thread, then refreshes the calendar
     * list once on the main thread after the last one.
     */
    public void addUpdateEntriesAsync(Long journalId, final ArrayList<Entry> entries) {
        if (Application.isCurrentJournal(journalId)) {
            if (entries != null) {
                new ApiAsyncTask<Boolean>(this, Thread.currentThread().getStackTrace()) {
                    @Override
                    protected Boolean onMyExecute(Object... params) {
                        for (Entry result : entries) {
                            addUpdateEntry(result);
                        }
                        return true;
                    }

                    @Override
                    protected void onMyPostExecute(Boolean result) {
                        CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
                        if (mCalendarFragment != null) {
                            mCalendarFragment.notifyDataSetChanged();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Entry ids arrive as one comma-separated string: "12,,15," loads entries 12 and 15 and skips
     * the empty pieces, while a non-numeric piece makes Long.valueOf throw.
     */
    public void addUpdateEntriesAsync(Long journalId, final String entry_ids) {
        if (Application.isCurrentJournal(journalId)) {
            if (entry_ids != null) {
                CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
                if (mCalendarFragment != null) {
                    new ApiAsyncTask<Boolean>(this, Thread.currentThread().getStackTrace()) {
                        @Override
                        protected Boolean onMyExecute(Object... params) {
                            for (String entryId : entry_ids.split(",")) {
                                if (!TextUtils.isEmpty(entryId)) {
                                    long longEntryId = Long.valueOf(entryId);
                                    Entry entry = Application.appDB.getSingleEntry(longEntryId, true, true);
                                    Application.addDayEntry(entry.getDateKey(), entry);
                                }
                            }
                            EventLog.i("MainActivity", "addUpdateEntriesAsync");
                            // Called only after all listed entries are stored as day entries, so
                            // the calendar reloads with the complete set before the deleted
                            // entries are cleared.
                            updateCalendarAsync();
                            Application.appDB.clearDeletedEntries();
                            return true;

                        }

                        @Override
                        protected void onMyPostExecute(Boolean result) {
                        }
                    }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
            }
        }
    }

    /**
     * Forwards the sync start or end flag to the calendar so it can show sync progress.
     */
    public void setSyncProgress(boolean start) {
        CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        if (mCalendarFragment != null) {
            mCalendarFragment.setSyncInProgress(start);
        }
    }

    public void setCalendarState(Boolean dayEntries) {
        CalendarFragment mCalendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        if (mCalendarFragment != null) {
            mCalendarFragment.setCalendarState(dayEntries);
        }
    }

    /**
     * Looks the child up in the current session's journals; with no session or no matching child
     * nothing opens.
     */
    public void openChildProfile(long childId) {
        UserSession session = sharedViewModel.getUserSession().getValue();
        if (session != null) {
            Child child = JournalKt.getChild(session.getJournals(), childId);
            if (child != null) {
                openChildFragment(child, true);
            }
        }
    }

    /**
     * Synchronized lazy creation, so concurrent callers get the same manager and it is created
     * once.
     */
    protected synchronized AppUpdateManager getAppUpdateManager(Context context) {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context);
        }
        return appUpdateManager;
    }

    /**
     * Asks the app's own upgrade API whether this client id and version must upgrade; used when
     * the Play update check fails.
     */
    public void findUpgradeFromMisatoAsync() {
        new UpgradeApi(this).checkIfRequiresUpgrade(
                Application.getTBClientId(), Application.getVersion(), updateInfo -> {
                    // A null updateInfo means no upgrade is required. Otherwise UpgradeActivity
                    // opens with the info under the com.melmelin.global.UpgradeInfo key.
                    if (updateInfo != null) {
                        Intent intent = new Intent(this, UpgradeActivity.class);
                        intent.putExtra("com.melmelin.global.UpgradeInfo", updateInfo);
                        startActivity(intent);
                    }
                    return null;
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the immediate update flow, including the user
        // cancelling it, shows a retry message.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "App Update failed, please try again on the next app launch or contact support", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void checkForUpdate() {
        // Reuses the shared manager rather than creating another one.
        AppUpdateManager appUpdateManager = getAppUpdateManager(this);

        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        // When the Play check fails, the app's own upgrade API is consulted instead; a successful
        // check never reaches it.
        appUpdateInfo.addOnFailureListener(e -> {
            Log.e("CheckForUpdate()", "OnFail", e);
            findUpgradeFromMisatoAsync();
        });

        appUpdateInfo.addOnCompleteListener(task -> {
            Log.i("CheckForUpdate()", "On Complete");
        });

        appUpdateInfo.addOnSuccessListener(info -> {
            Log.i("CheckForUpdate()", "OnSuccess " + info);
            // An immediate update starts only when it is available, its priority is at least
            // APP_UPGRADE_HIGH_PRIORITY (5), and the IMMEDIATE type is allowed.
            if ((info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    && (info.updatePriority() >= APP_UPGRADE_HIGH_PRIORITY
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))) {
                // Starting the flow can throw; the exception is only logged, while a false return
                // shows a toast.
                try {
                    boolean updateStatus = appUpdateManager.startUpdateFlowForResult(
                            info, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQUEST_CODE
                    );
                    if (!updateStatus) {
                        Toast.makeText(this, "Failed to start App Update, please contact support", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("CheckForUpdate()", "Failed to start update flow", e);
                }
            }
        });
    }
}
