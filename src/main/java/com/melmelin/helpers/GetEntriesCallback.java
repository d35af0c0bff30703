/*
 * Receives the result of an entries load and pushes it into a CalendarAdapter, refreshing the
 * calendar only when a non-empty map keyed by string arrives. Success and failure take the same
 * path, so a map handed to onTaskFailed is still shown, and failure also raises a long toast.
 */
package com.melmelin.helpers;

import android.app.Activity;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.adapters.CalendarAdapter;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.models.Entry;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GetEntriesCallback extends TinyCallback {
    private Activity mActivity;
    private CalendarAdapter mCalendarAdapter;

    public GetEntriesCallback(Activity activity, CalendarAdapter calendarAdapter) {
        mActivity = activity;
        mCalendarAdapter = calendarAdapter;
    }

    /**
     * With no adapter the entries are dropped and Application.isLoad is cleared instead; a null or
     * empty map leaves the adapter untouched.
     */
    private void handleTaskComplete(ConcurrentHashMap<String, List<Entry>> entries) {
        if (mCalendarAdapter != null) {
            if (entries != null && entries.size() > 0) {
                mCalendarAdapter.fillEntries(entries);
                mCalendarAdapter.notifyDataSetChanged();
            }
        } else {
            Application.isLoad = false;
        }

    }

    @Override
    public void onTaskCompleted(Object obj) {
        handleTaskComplete((ConcurrentHashMap<String, List<Entry>>) obj);
    }

    @Override
    public void onTaskFailed(Object obj) {
        handleTaskComplete((ConcurrentHashMap<String, List<Entry>>) obj);
        Toast.makeText(mActivity, R.string.toast_failedSync, Toast.LENGTH_LONG).show();
    }

}
