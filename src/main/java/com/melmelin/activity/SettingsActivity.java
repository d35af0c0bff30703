/*
 * Hosts the settings screens: onCreate sets a shared toolbar and opens the page picked by the
 * intent's route code, falling back to the main settings page. While the activity is resumed, an
 * inner broadcast receiver listens for four actions and swaps in the matching sub-page through the
 * same route-code mapping.
 */
package com.melmelin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.fragment.CacheManageFragment;
import com.melmelin.fragment.EventLogListFragment;
import com.melmelin.fragment.SettingsAdvancedFragment;
import com.melmelin.fragment.SettingsFragment;
import com.melmelin.fragment.SynchronizationQueueFragment;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;

public class SettingsActivity extends MaterialDesignActivity {
	static final String TAG = "SettingsActivity";

	/**
	 * One receiver object is kept for the activity's life so the instance registered in onResume
	 * is the one unregistered in onPause.
	 */
	private FromFragmentBroadcastReceiver mIntReceiver = new FromFragmentBroadcastReceiver();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title comes from a string resource and a save icon is shown; these properties are
		// set before routeFragment attaches the first fragment.
		ToolbarDisplayProperties settingsGlobalProperties = new ToolbarDisplayProperties(
				getText(R.string.settingsGlobalActivity_title).toString(),
				ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
				ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
				ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
				ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
				ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
				ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
				ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );

		// Update the toolbar properties
		this.setToolbarDisplayProperties(settingsGlobalProperties);

		routeFragment();
	}

	private void routeFragment() {
		final Intent intent = getIntent();
		Fragment fragment;
		// A missing route extra reads as 0, which matches no case, so a plain launch gets
		// SettingsFragment.
		int route = intent.getIntExtra("route", 0);
		if((fragment = fragmentFromContentType(route)) != null) {
			setFragment(fragment);
		} else {
			setFragment(new SettingsFragment());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		IntentFilter intentFilter;
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.melmelin.global.FILTER_START_SETTINGS_ADVANCED_FRAGMENT");
		intentFilter.addAction("com.melmelin.global.FILTER_START_CACHE_MANAGE_FRAGMENT");
		intentFilter.addAction("com.melmelin.global.FILTER_START_EVENT_LOG_LIST_FRAGMENT");
		intentFilter.addAction("com.melmelin.global.FILTER_START_SYNCHRONIZATION_QUEUE_FRAGMENT");

		// Registration lasts only from onResume to onPause, so page-switch broadcasts sent while
		// this screen is in the background are not handled here.
		registerReceiver(mIntReceiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (null != mIntReceiver) {
			unregisterReceiver(mIntReceiver);
		}
	}

	// Route codes: 7 advanced settings, 20 cache, 21 synchronization queue, 22 event log.
	private Fragment fragmentFromContentType(int route) {
		// Any code without a case, including 0, returns null; routeFragment checks for that, and
		// the receiver below only passes codes that have a case.
		Fragment fragment = null;

		switch (route) {
			case 7:
				fragment = new SettingsAdvancedFragment();
				break;
			case 20:
				fragment = new CacheManageFragment();
				break;
			case 22:
				fragment = new EventLogListFragment();
				break;
			case 21:
				fragment = new SynchronizationQueueFragment();
				break;
		}

		return fragment;
	}

	/**
	 * Class definition for a broadcast receiver.
	 */
	private class FromFragmentBroadcastReceiver extends android.content.BroadcastReceiver {

		/**
		 * Handle intents on the broadcast receiver.
		 * @param context
		 * @param intent - Type of action.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each action maps to a fixed route code, so adding a page needs a case in
			// fragmentFromContentType and its action added to the filter in onResume. These calls
			// use the two-argument setFragment, unlike routeFragment.
			if(intent.getAction().equals("com.melmelin.global.FILTER_START_SETTINGS_ADVANCED_FRAGMENT")) {
				setFragment(fragmentFromContentType(7), null);
			} else if(intent.getAction().equals("com.melmelin.global.FILTER_START_CACHE_MANAGE_FRAGMENT")) {
				setFragment(fragmentFromContentType(20), null);
			} else if (intent.getAction().equals("com.melmelin.global.FILTER_START_SYNCHRONIZATION_QUEUE_FRAGMENT")) {
				setFragment(fragmentFromContentType(21), null);
			} else if (intent.getAction().equals("com.melmelin.global.FILTER_START_EVENT_LOG_LIST_FRAGMENT")) {
				setFragment(fragmentFromContentType(22), null);
			}
		}
	}
}
