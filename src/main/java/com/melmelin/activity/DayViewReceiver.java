/*
 * Relays two broadcast actions into a DaysViewActivity. The reorder action builds a
 * DayViewPageReorderFragment, passes on "date_key" when present, stores it in the activity's
 * mFragment and commits it onto the back stack. The page action refreshes the current fragment
 * when it is a day page.
 */
package com.melmelin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melmelin.fragment.DayViewPageFragment;
import com.melmelin.fragment.DayViewPageReorderFragment;

public class DayViewReceiver extends BroadcastReceiver {
	DaysViewActivity mActivity=null;
	
	/**
	 * An instance made with this constructor has no activity, so onReceive ignores every broadcast
	 * it gets.
	 */
	public DayViewReceiver() {
	}
	
	public DayViewReceiver(DaysViewActivity activity) {
		mActivity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (mActivity == null)
			return;
		
		if (intent.getAction().equals("com.melmelin.FILTER_START_DAY_VIEW_PAGE_REORDER_FRAGMENT")) {
			mActivity.mFragment = new DayViewPageReorderFragment();

			if (intent.hasExtra("date_key")) {
				Bundle bundl = new Bundle();
				bundl.putString("date_key", intent.getStringExtra("date_key"));
				mActivity.mFragment.setArguments(bundl);
			}
			mActivity.fragmentCommit(mActivity.mFragment, true);
		} else if (intent.getAction().equals("com.melmelin.FILTER_START_DAY_VIEW_PAGE_FRAGMENT")) {
			// The refresh happens only if the activity's current fragment is a day page; otherwise
			// the broadcast has no effect.
			if (mActivity.mFragment instanceof DayViewPageFragment) {
				DayViewPageFragment fragment = (DayViewPageFragment) mActivity.mFragment;
				fragment.refreshView();
			}
		}
	}
}
