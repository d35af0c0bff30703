/*
 * Shows every journal with its stored notification filter, lets the user change them, and writes
 * the choices to shared preferences on save. onCreateView creates the list view and adapter and
 * keeps the host activity. onActivityCreated then loads the journals, looks up each one's saved
 * filter and hands the rows to the adapter, so it depends on both fields set in onCreateView.
 * saveForm reads the edited rows back from the adapter, stores each filter name under its journal
 * id, sets the activity's mFilterChanged flag and navigates back.
 */
package com.melmelin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.adapters.NotificationFilterAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.NotificationsTrackable;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.models.Journal;
import com.melmelin.models.NotificationFilter;
import com.melmelin.models.NotificationFilterItem;

import java.util.ArrayList;
import java.util.List;

public class NotificationFilterFragment extends Fragment implements SaveableFormFragment {

	public static final String TAG = "NotificationFilterFragment";

	private ListView mFilteredJournalsListView;

	private MaterialDesignActivity mMaterialDesignActivity;

	private NotificationFilterAdapter mNotificationFilterAdapter;

	/**
	 * Filter options loaded when the fragment is constructed; the first option's name is the
	 * default for journals with no saved setting, so onActivityCreated needs this list to hold at
	 * least one element.
	 */
	List<NotificationFilter> notificationFilterPrefs = NotificationFilter.list();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_notification_filter, container, false);

        // The host must be a MaterialDesignActivity, or this cast throws ClassCastException.
        mMaterialDesignActivity = (MaterialDesignActivity) this.getActivity();

        mFilteredJournalsListView = (ListView) rootView.findViewById(R.id.notificationFilter_journals_listView);
        // The adapter starts with the filter options; the per-journal rows replace its data later,
        // in onActivityCreated.
        mNotificationFilterAdapter = new NotificationFilterAdapter(inflater, notificationFilterPrefs);
        mFilteredJournalsListView.setAdapter(mNotificationFilterAdapter);

		mMaterialDesignActivity.showSave(true);
		mMaterialDesignActivity.setTitle(getString(R.string.notificationFilter_title));

		return rootView;
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Analytics.trackScreenView(NotificationsTrackable.Screen.NOTIFICATIONS_FILTERS.trackableScreen);
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        ArrayList<Journal> mJournals = Application.getJournals();
        ArrayList<NotificationFilterItem> filteredJournals = new ArrayList<NotificationFilterItem>();

        // Builds one row per journal, skipping any journal whose title equals the localized
        // start-journal string.
        for(Journal journal : mJournals) {
            // don't want to add start journal
            if(!journal.title.equals(mMaterialDesignActivity.getString(R.string.startJournal))) {
                // look in settings to see what type of filter is on for that journal
                NotificationFilter notificationFilter = NotificationFilter.find(SharedPreferencesT.getNotificationFilterPrefs(mMaterialDesignActivity, journal.id, notificationFilterPrefs.get(0).name));
                // When the stored name matches no filter, find yields null and the journal gets no
                // row, so saveForm never rewrites its setting.
                if(notificationFilter != null) {
	                filteredJournals.add(new NotificationFilterItem(journal.id, journal.title, notificationFilter));
                }
            }
        }

		mNotificationFilterAdapter.setData(filteredJournals);
    }

	@Override
	public void saveForm() {
		Analytics.trackEvent(NotificationsTrackable.Event.NOTIFICATIONS_FILTERS_SAVE_BUTTON.trackableEvent);

		ArrayList<NotificationFilterItem> newNotificationFilter = mNotificationFilterAdapter.getData();
		for(int i = 0; i < newNotificationFilter.size(); i++) {
			NotificationFilterItem item = newNotificationFilter.get(i);
			// Each row's chosen filter is persisted by name, keyed by the journal id the row was
			// built with.
			SharedPreferencesT.setNotificationFilterPrefs(mMaterialDesignActivity, item.getId(), item.getNameLabel().name);
		}

		// The flag is set before onBackPressed so it is already true when the fragment is left.
		mMaterialDesignActivity.mFilterChanged = true;
		mMaterialDesignActivity.onBackPressed();
	}
}
