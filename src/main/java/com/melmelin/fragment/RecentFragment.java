/*
 * Shows the current journal's recent activity list, with an empty state, an invite prompt for
 * co-owners and an optional auto-refreshing banner ad. onCreateView inflates the layout, decides
 * whether the journal filter is shown and wires item clicks. onActivityCreated then loads the
 * journals, reattaches any adapter kept from an earlier view, starts loadRecentActivity and sets
 * up the ad. loadRecentActivity reads the list off the main thread and reuses the copy cached in
 * Application unless the filter or the selected journal changed; a non-empty result goes to
 * RecentCallback, which either refreshes or rebuilds the adapter. filterForm drops the adapter so
 * the next load builds a new one.
 */
package com.melmelin.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.PayWallActivity;
import com.melmelin.adapters.RecentAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.NotificationsTrackable;
import com.melmelin.data.local.AppOpenHelper;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.DebouncedAdapterOnClickListener;
import com.melmelin.helpers.FilterableFormFragment;
import com.melmelin.model.JournalKt;
import com.melmelin.models.Journal;
import com.melmelin.models.Notification;
import com.melmelin.models.Recent;
import com.melmelin.models.RecentType;
import com.melmelin.programmatic.AdsProvider;
import com.melmelin.programmatic.MelmelinAdsHelperKt;
import com.melmelin.programmatic.viewcomponent.AutoRefreshAdComponent;
import com.melmelin.util.CursorUtilKt;
import com.melmelin.util.ViewHelpersKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class RecentFragment extends Fragment implements FilterableFormFragment {
    public static final String TAG = RecentFragment.class.getSimpleName();

    private MaterialDesignActivity parentActivity;
    private ListView mRecentListView;
    private RecentAdapter mRecentAdapter;
    /**
     * Timestamp of the first item of the list that last rebuilt the adapter, and 0 until the first
     * load. It is passed to getRecentSources and compared with each new result to choose between
     * refreshing and rebuilding the adapter.
     */
    private long tempRecentLastTime = 0;
    /**
     * Notifications passed through newInstance, possibly null, and handed unchanged to each
     * RecentAdapter this fragment builds.
     */
    private ArrayList<Notification> mNotificationsToHighlight;
    private RecentCallback mRecentCallback;
    private View rootView;
    private @NonNull ArrayList<Journal> journals = new ArrayList<>();
    /**
     * True when JournalKt.hasJournalWithNoAds finds such a journal; no ad is then built and the
     * screen view is tracked with SHOW_ADS false.
     */
    private boolean hideAds;

    public static RecentFragment newInstance(@Nullable ArrayList<Notification> notificationsToHighlight) {
        RecentFragment recentFragment = new RecentFragment();
        recentFragment.mNotificationsToHighlight = notificationsToHighlight;
        return recentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecentCallback = new RecentCallback();
    }

    /**
     * Returns the shared journal list. When Application.journals is null, it logs that as an
     * exception and queries the Journal table, then stores the result in Application.journals so
     * later calls take the cached branch.
     */
    private ArrayList<Journal> getJournals() {
        if(Application.journals == null) {
            EventLog.logException(new Exception("journals empty in memory"));
            AppOpenHelper appOpenHelper = Injection.INSTANCE.provideAppOpenHelper(requireContext());
            SQLiteDatabase db = appOpenHelper.getReadableDatabase();
            Application.journals = new ArrayList<>(CursorUtilKt.getDataList(db, "SELECT * FROM Journal",
                    cursor -> null));
        } else {
            return Application.getJournals();
        }
        return Application.journals;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Journals must be read before hideAds is derived from them, and before createAdsComponent
        // reads hideAds.
        journals = getJournals();
        hideAds = JournalKt.hasJournalWithNoAds(journals);
        // An adapter kept from an earlier view is attached to the new ListView at once, so the old
        // rows show while the reload runs; after filterForm it is null and nothing is attached.
        if (mRecentAdapter != null) {
            mRecentListView.setAdapter(mRecentAdapter);
        }
        loadRecentActivity();
        createAdsComponent();
        trackScreen(!hideAds);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        parentActivity = (MaterialDesignActivity) getActivity();

        mRecentListView = rootView.findViewById(R.id.recent_listView);

        parentActivity.setViewToToolbarHeight(rootView, R.id.recent_toolbar_space);

        // Ignore the "Start Journal" journal when deciding whether to show the filter.
        journals = new ArrayList<>(getJournals());
        ArrayList<Journal> journalsToIgnore = new ArrayList<>();
        for (Journal journal : journals) {
            if (journal.title.equals(parentActivity.getString(R.string.startJournal))) {
                journalsToIgnore.add(journal);
            }
        }
        journals.removeAll(journalsToIgnore);

        // With the Start Journal entries removed, the filter is hidden only when exactly one
        // journal is left: for [Start Journal, Family] the count is 1 and the filter is hidden,
        // while zero, two or more journals show it.
        if (journals.size() == 1) {
            parentActivity.showFilter(false);
        } else {
            parentActivity.showFilter(true);
        }

        AdapterView.OnItemClickListener onItemClick = new DebouncedAdapterOnClickListener(1500) {
            @Override
            public void onItemDebouncedClick(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
                Analytics.trackEvent(NotificationsTrackable.Event.OPEN_NOTIFICATION.trackableEvent);

                Recent recent = (Recent) mRecentAdapter.getItem(position);
                // A position with no item ends the click after the analytics event, without
                // navigating.
                if (recent == null) {
                    return;
                }

                // Entry, Comment and Emotion rows all open the entry by its journal id and id;
                // GivePremium opens the paywall, RateMelmelin the store page, and any other type
                // does nothing beyond the event tracked above.
                if (recent.mType.equals(RecentType.Entry) || recent.mType.equals(RecentType.Comment) || recent.mType.equals(RecentType.Emotion)) {
                    parentActivity.openEntry(recent.journalId, recent.id, null);
                } else if (recent.mType.equals(RecentType.GivePremium)) {
                    startActivity(new Intent(requireActivity(), PayWallActivity.class));
                } else if (recent.mType.equals(RecentType.RateMelmelin)) {
                    Uri uri = Uri.parse("market://details?id=" + parentActivity.getPackageName());
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(rateIntent);
                    } catch (ActivityNotFoundException e) {
                        EventLog.logException(e);
                    }
                }
            }
        };
        mRecentListView.setOnItemClickListener(onItemClick);

        parentActivity.setViewToToolbarHeight(rootView, R.id.recent_toolbar_space);

        return rootView;
    }

    private void trackScreen(boolean showAds) {
        HashMap<String, Object> screenViewParams = new HashMap<>();
        screenViewParams.put(Analytics.SHOW_ADS, showAds);
        // showAds is the negation of hideAds, as passed from onActivityCreated.
        Analytics.trackScreenView(NotificationsTrackable.Screen.NOTIFICATIONS_LIST.trackableScreen, screenViewParams);
    }

    /**
     * Receives the list loaded by loadRecentActivity. onTaskCompleted is only called with a
     * non-empty list, which its get(0) calls require.
     */
    private class RecentCallback extends TinyCallback {

        @Override
        public void onTaskCompleted(@NonNull Object object) {
            ArrayList<Recent> recentActivity = (ArrayList<Recent>) object;

            // The adapter is refreshed in place only when it already shows rows and the new list
            // starts with the same timestamp as the last rebuild. For example, a first load with
            // tempRecentLastTime at 0 always rebuilds, while a later load whose first item still
            // has that timestamp only calls notifyDataSetChanged.
            if (mRecentAdapter != null && mRecentAdapter.entries != null && !mRecentAdapter.entries.isEmpty()
                    && tempRecentLastTime != 0 && recentActivity.size() != 0
                    && tempRecentLastTime == recentActivity.get(0).getTimestamp()) {
                mRecentAdapter.notifyDataSetChanged();
            } else {
                mRecentAdapter = new RecentAdapter(parentActivity, R.layout.item_recent_activity_list_view, recentActivity, mNotificationsToHighlight);
                mRecentListView.setAdapter(mRecentAdapter);

                // A rebuild clears the shared recent activity count.
                Application.mRecentActivityCount = 0;

                // Kept for the next comparison and the next query; lastUpdatedTimestamp is saved
                // to preferences only when non-zero, so a zero never overwrites the stored time.
                tempRecentLastTime = recentActivity.get(0).getTimestamp();
                if (recentActivity.get(0).lastUpdatedTimestamp != 0) {
                    SharedPreferencesT.setRecentLastTime(parentActivity, recentActivity.get(0).lastUpdatedTimestamp);
                }
            }
        }

        /**
         * Empty body; loadRecentActivity calls it for a null or empty result after it has already
         * shown the empty state.
         */
        @Override
        public void onTaskFailed(@NonNull Object object) {
        }
    }

    private void loadRecentActivity() {
        // Runs on AsyncTask.THREAD_POOL_EXECUTOR, so onMyExecute can overlap other tasks instead
        // of queuing on the serial executor.
        new ApiAsyncTask<ArrayList<Recent>>(parentActivity, Thread.currentThread().getStackTrace()) {
            @Nullable
            @Override
            protected ArrayList<Recent> onMyExecute(Object... params) {
                ArrayList<Recent> recentActivity = Application.recentActivity;

                // Reload the list only if the filter or the journal has changed, or nothing is cached yet
                if (parentActivity.mFilterChanged || recentActivity == null || Application.journal == null
                    || Application.journal.id.longValue() != Application.recentActivityJournalId) {
                    // Queries from tempRecentLastTime, stores the result as the shared cache and
                    // clears mFilterChanged, so later loads reuse the list until the filter or
                    // journal changes again.
                    recentActivity = Application.appDB.getRecentSources(tempRecentLastTime);
                    Application.recentActivity = recentActivity;

                    parentActivity.mFilterChanged = false;
                }

                return recentActivity;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Recent> recentActivity) {
                LinearLayout invite;
                ConstraintLayout emptyLayout = (ConstraintLayout) rootView.findViewById(R.id.recent_empty_constraintLayout);
                invite = rootView.findViewById(R.id.recent_invite_faf);
                Button inviteButton = rootView.findViewById(R.id.recent_invite_button);
                inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parentActivity.openFollowersFragment();
                    }
                });
                // A null or empty list swaps the list for the empty layout, and the invite prompt
                // is shown only when Application.isCoOwner holds for the activity.
                if (recentActivity == null || recentActivity.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    if (Application.isCoOwner(parentActivity)) {
                        invite.setVisibility(View.VISIBLE);
                    } else {
                        invite.setVisibility(View.GONE);
                    }
                    mRecentListView.setVisibility(View.GONE);
                    mRecentCallback.onTaskFailed(recentActivity);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    mRecentListView.setVisibility(View.VISIBLE);
                    mRecentCallback.onTaskCompleted(recentActivity);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void filterForm() {
        Analytics.trackEvent(NotificationsTrackable.Event.OPEN_NOTIFICATION_FILTERS_BUTTON.trackableEvent);

        // With the adapter dropped, the callback's refresh check fails when the fragment loads
        // again, so the filtered list gets a new adapter.
        mRecentAdapter = null;
        parentActivity.openFragment(new NotificationFilterFragment(), NotificationFilterFragment.class.getSimpleName());
    }

    private void createAdsComponent() {
        // Returns before touching the ViewStub, so the stub stays uninflated when ads are hidden;
        // a ViewStub can be inflated only once, and each onCreateView supplies a fresh rootView
        // with its own stub.
        if (hideAds) return;

        final ViewStub stub = rootView.findViewById(R.id.ad_container);
        final View inflated = stub.inflate();
        final FrameLayout flAd = inflated.findViewById(R.id.sticky_ad_frameLayout);
        final PublisherAdView gamAdView = new PublisherAdView(getActivity());
        gamAdView.setAdSizes(AdSize.BANNER);
        gamAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        final Pair<AdsProvider, AdsProvider> providers = MelmelinAdsHelperKt.defaultAdsProviders(gamAdView, "YOUR_AD_SLOT_UUID");
        final AutoRefreshAdComponent adComponent = new AutoRefreshAdComponent(gamAdView, providers);
        // The component is given a refresh interval of 30 seconds.
        adComponent.setAutoRefresh(30, TimeUnit.SECONDS);
        // On each loaded ad the container is shown and the ad view is detached from any earlier
        // parent before being added, since a View can have only one parent and this listener can
        // fire again on every refresh.
        adComponent.setTinyAdListener(() -> {
            inflated.setVisibility(View.VISIBLE);
            flAd.removeAllViews();
            ViewHelpersKt.removeFromParent(gamAdView);
            flAd.addView(gamAdView);
            flAd.setVisibility(View.VISIBLE);
        });
        // Observing the view lifecycle rather than the fragment's ties the ad component to this
        // rootView, which is replaced whenever the view is recreated.
        getViewLifecycleOwner().getLifecycle().addObserver(adComponent);
    }

}
