/*
 * Callback run when a task finishes: it shows Application.mRecentActivityCount on the badge button
 * and, if a CalendarFragment is registered under the tag "CalendarFragmentNew", asks it to refresh
 * its recent counter. A failed task changes nothing.
 */
package com.melmelin.helpers;

import android.app.FragmentManager;

import com.melmelin.customView.BadgeImageButton;
import com.melmelin.fragment.CalendarFragment;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;

public class UpdateRecentNewCounter extends TinyCallback {

    FragmentManager mFragmentMgr;
    BadgeImageButton mButton;

    public UpdateRecentNewCounter(FragmentManager fm, BadgeImageButton button) {

        mFragmentMgr = fm;
        mButton = button;
    }

    @Override
    public void onTaskCompleted(Object result) {

        mButton.setBadgeNumb(Application.mRecentActivityCount);
        CalendarFragment calendarFragment = (CalendarFragment) mFragmentMgr.findFragmentByTag("CalendarFragmentNew");
        if (null != calendarFragment) {
            calendarFragment.updateRecentCounter();
        }
    }

    @Override
    public void onTaskFailed(Object result) {

    }
}
