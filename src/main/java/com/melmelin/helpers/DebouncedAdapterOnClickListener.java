/*
 * An item-click listener that forwards a click only when more than minimumInterval milliseconds
 * have passed since the previous click on any item.
 */
package com.melmelin.helpers;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.melmelin.global.EventLog;

public abstract class DebouncedAdapterOnClickListener implements AdapterView.OnItemClickListener {

    private final long minimumInterval;
    private long mPreviousClickTimestamp = 0;

    public DebouncedAdapterOnClickListener(long minimumIntervalMsec) {
        this.minimumInterval = minimumIntervalMsec;
    }

    public abstract void onItemDebouncedClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public synchronized void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every click resets the timestamp, even a dropped one, so steady tapping faster than the
        // interval is dropped entirely. Example: with an interval of 500, clicks at uptime 10000
        // and 10300 are 300 apart, so the second is dropped. A third click at 10900 is 600 after
        // the last and passes. The first click compares against 0.
        long lastClickTimestamp = mPreviousClickTimestamp;
        mPreviousClickTimestamp = SystemClock.uptimeMillis();
        long interval = mPreviousClickTimestamp - lastClickTimestamp;
        EventLog.i("DebounceAdapterListener", "Cur click time = " + Math.abs(interval) + " vs " + minimumInterval);
        if (Math.abs(interval) > minimumInterval) {
            onItemDebouncedClick(parent, view, position, id);
        }
    }
}
