/*
 * Drives an endless week list: as the ListView scrolls, it tracks the scroll direction, slides a
 * fixed-size window of WeekListViewItem rows up or down by SCROLL_BUFFER weeks, and works out
 * which month is on screen. Scroll callbacks start LoadMoreAsyncTask to shift the rows and
 * ResolveCurrentCalendarMonthAsyncTask to store month and year, call MonthChange and refresh the
 * visible rows. The loadingMore flag is shared by the manager and both tasks, so a new shift is
 * not started while one is pending, and month resolution backs off until the shift is done.
 * Neither task does work in doInBackground, so their list and adapter changes happen in
 * onPostExecute on the UI thread.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melmelin.global.EventLog;
import com.melmelin.helpers.Str;
import com.melmelin.models.Entry;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarManager implements AbsListView.OnScrollListener{
    /**
     * Number of weeks added at one end and removed from the other in each shift, so
     * listViewHandlers keeps its size.
     */
    private static final int SCROLL_BUFFER = 30;
    ListView listView;
    DelegatingListAdapter listViewAdapter;
    List<WeekListViewItem> listViewHandlers;
    /**
     * How close, in rows, the visible window may come to either end of listViewHandlers before a
     * shift is started.
     */
    int thresholdItemCount = 5;
    /**
     * Set while a shift is pending. onScroll starts no new shift and resolveMonth returns false
     * while it is set, and LoadMoreAsyncTask clears it after repositioning the list.
     */
    boolean loadingMore = false;
    /**
     * First visible index and the top pixel of that row, as recorded by getScrollDirection.
     * onScroll compares previousPosition to skip callbacks in which the first visible row has not
     * changed.
     */
    int previousPosition;
    int previousOffset;
    /**
     * pause and cancel both set this flag and resume clears it, while reset replaces the instance
     * instead of clearing it.
     */
    CancelFlag cancelFlag = new CancelFlag();

    Context context;
    public int month;
    public int year;
    View.OnClickListener dayClickListener;
    /**
     * Set when scrolling starts again, so the two delayed tasks started on IDLE skip their work if
     * the list moved during their 500 ms wait.
     */
    boolean cancelNotifications;
    boolean scrolling;
    ShowActionBarListener mAbListener;
    MonthChange mMonthChange;

    public CalendarManager(Context context, ListView listView, DelegatingListAdapter listViewAdapter, List<WeekListViewItem> listViewHandlers, View.OnClickListener dayClickListener, ShowActionBarListener action_listener, MonthChange monthchange) {
        this.context = context;
        this.listView = listView;
        this.listViewAdapter = listViewAdapter;
        this.listViewHandlers = listViewHandlers;
        this.dayClickListener = dayClickListener;
        mAbListener = action_listener;
        mMonthChange = monthchange;
    }

    /**
     * @return if new month year combination is different to the combination that was set before
     */
    public boolean setMonthYear(Calendar cal) {
        // Compares the month and year read from cal with the stored pair. On a difference it
        // stores the new pair and calls cacheEntries for it. After reset both are 0, so any cal
        // whose year is not 0 counts as a change.
        int newMonth = cal.get(Calendar.MONTH);
        int newYear = cal.get(Calendar.YEAR);

        if (newMonth != month || newYear != year) {
            month = newMonth;
            year = newYear;
            cacheEntries(month, year);
            return true;
        }
        return false;
    }
    public Calendar getMonthYear() {
        // The result is the first day of the stored month and year. Month is zero-based like
        // Calendar.MONTH, and the time of day is left as getInstance set it.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);

        return cal;
    }

    public void cacheEntry(Entry entry) {
        // TODO: deserialise the entry and store it in cache
    }

    public boolean cacheEntries(int month, int year) {
        // TODO: deserialise the entry and store it in cache
        return false;
    }

    public void uncacheEntries(int month, int year) {
    }

    /**
     * pause and cancel have the same effect on the shared flag.
     */
    public void pause() {
        cancelFlag.cancelled = true;
    }
    public void resume() {
        cancelFlag.cancelled = false;
    }
    public void cancel() {
        cancelFlag.cancelled = true;
    }
    public void reset() {
        // Zeroing month and year makes the next setMonthYear report a change unless the year read
        // is 0.
        month = 0;
        year = 0;
        cancelFlag = new CancelFlag();
    }
    private String getCacheKey(int month, int year) {
        // Joins month and year with a slash, e.g. month 4 and year 12 give "4/12".
        return month + "/" + year;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The action bar hides while the user drags the list and shows again when it settles.
        // Fling changes neither.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            mAbListener.hide();
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mAbListener.show();
        }

        // On IDLE both flags are cleared and two tasks are queued on the thread pool, each waiting
        // 500 ms. Any other state sets cancelNotifications, so tasks still waiting then do
        // nothing.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolling = false;
            cancelNotifications = false;

            // resolve current calendar month and load images fully
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object... nothing) {
                    try {Thread.sleep(500);} catch (Exception e) {} // only quickly execute actions, if scrolling actually stops

                    return null;
                }

                @Override
                protected void onPostExecute(Object nothing) {
                    // Runs on the UI thread after the wait. fully=true makes the month task
                    // refresh the cover photos of the visible rows.
                    if (!cancelNotifications)
                        new ResolveCurrentCalendarMonthAsyncTask(CalendarManager.this, true).execute();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // load more frames if needed
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object... nothing) {
                    try {Thread.sleep(500);} catch (Exception e) {} // only quickly execute actions, if scrolling actually stops

                    return null;
                }

                @Override
                protected void onPostExecute(Object nothing) {
                    if  (!cancelNotifications) {
                        // With thresholdItemCount 5, a first visible position of 4 shifts upward.
                        // With 100 rows, a last visible position above 94 shifts downward. When
                        // both hold, only the upward shift starts.
                        if (listView.getFirstVisiblePosition() < thresholdItemCount) {
                            loadingMore = true;
                            new LoadMoreAsyncTask(CalendarManager.this, ScrollDirection.UP, SCROLL_BUFFER).execute();
                        } else if (listView.getLastVisiblePosition() > listViewHandlers.size() - thresholdItemCount - 1){
                            loadingMore = true;
                            new LoadMoreAsyncTask(CalendarManager.this, ScrollDirection.DOWN, SCROLL_BUFFER).execute();
                        }
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            scrolling = true;
            cancelNotifications = true;
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // previousPosition is updated only in getScrollDirection, which is reached only when no
        // shift is pending.
        if (previousPosition == firstVisibleItem)
            return;
        if (listViewHandlers.size() <= 0) {
            return;
        }

        // resolve current calendar month
        new ResolveCurrentCalendarMonthAsyncTask(this, false).execute();

        // The month task above starts on every position change and uses fully=false, so only
        // overlays refresh, and its resolveMonth returns false while a shift is pending.
        if (loadingMore) {
            return;
        }

        // The flag is claimed before deciding and released in the else branch when neither end is
        // near.
        loadingMore = true;

        ScrollDirection scrollDirection = getScrollDirection();

        // Check if we need to load more entries
        boolean loadUp = ScrollDirection.UP.equals(scrollDirection) && firstVisibleItem < thresholdItemCount;
        // Example: rows 88 to 97 visible out of 100 gives 88 + 10 = 98, which is at least 95, so a
        // downward shift starts. A null direction passes neither test.
        boolean loadDown = ScrollDirection.DOWN.equals(scrollDirection) && firstVisibleItem + visibleItemCount >= totalItemCount - thresholdItemCount;

        if (loadUp || loadDown) {
            new LoadMoreAsyncTask(this, scrollDirection, SCROLL_BUFFER).execute();
        } else {
            loadingMore = false;
        }

    }

    /**
     * UP when the first visible index shrank, or the same row's top moved down; DOWN for the
     * reverse. Returns null when nothing moved, and then neither load condition holds. Also
     * records the current position and offset for the next call.
     */
    private ScrollDirection getScrollDirection() {
        ScrollDirection scrollDirection = null;

        // getTop of the first child is 0 or negative as the row scrolls off. At the same position
        // 10, an offset going from -40 to -20 means the row moved down, which reads as UP.
        int currPosition = listView.getFirstVisiblePosition();
        View currView = listView.getChildAt(0);

        int offset = 0;
        if (currView != null)
            offset = currView.getTop();

        if (previousPosition > currPosition || (previousPosition == currPosition && previousOffset < offset)) {
            scrollDirection = ScrollDirection.UP;
        } else if (previousPosition < currPosition || (previousPosition == currPosition && previousOffset > offset)) {
            scrollDirection = ScrollDirection.DOWN;
        }

        previousPosition = currPosition;
        previousOffset = offset;

        return scrollDirection;
    }

    enum ScrollDirection {
        UP,
        DOWN;
    }

    /**
     * Its doInBackground returns at once, so execute only defers shiftRows to onPostExecute on the
     * UI thread. The constructor sets loadingMore, so the flag is held from the moment the task is
     * created, whichever path creates it.
     */
    private static class LoadMoreAsyncTask extends AsyncTask {
        int itemsToAddCount;
        CalendarManager calendarManager;
        ScrollDirection scrollDirection;

        private LoadMoreAsyncTask(CalendarManager calendarManager, ScrollDirection scrollDirection, int itemsToAddCount) {
            this.calendarManager = calendarManager;
            this.scrollDirection = scrollDirection;
            this.itemsToAddCount = itemsToAddCount;
            calendarManager.loadingMore = true;
        }

        @Override
        protected Object doInBackground(Object... nothing) {
            return null;
        }

        /**
         * Upward example: with row offsets 0..99 and 30 to add, it reads offset 0, inserts -1 to
         * -30 at the front and drops one last row per insert, ending with -30..69. Downward, it
         * appends after the last offset and drops from the front. The list must not be empty.
         */
        private Object shiftRows() {

            boolean atTop;

            // Add to top
            if (scrollDirection.equals(ScrollDirection.UP)) {
                atTop = true;
                int offset = calendarManager.listViewHandlers.get(0).offset;

                for (int i = 1; i <= itemsToAddCount; i++) {
                    calendarManager.listViewHandlers.add(0, new WeekListViewItem(calendarManager, offset - i, calendarManager.dayClickListener));

                    // Remove from bottom
                    calendarManager.listViewHandlers.remove(calendarManager.listViewHandlers.size() - 1);
                }
            } else { // Add to bottom
                atTop = false;
                int offset = calendarManager.listViewHandlers.get(calendarManager.listViewHandlers.size() - 1).offset;
                for (int i = 1; i <= itemsToAddCount; i++) {
                    calendarManager.listViewHandlers.add(new WeekListViewItem(calendarManager, offset + i, calendarManager.dayClickListener));

                    // Remove from top
                    calendarManager.listViewHandlers.remove(0);
                }
            }

            return atTop;
        }

        @Override
        protected void onPostExecute(Object arg) {
            // The scrollbar stays disabled while rows shift and the selection moves, and is
            // enabled again after loadingMore is cleared.
            calendarManager.listView.setVerticalScrollBarEnabled(false);
            shiftRows();
            if (scrollDirection.equals(ScrollDirection.UP)) {
                calendarManager.listViewAdapter.notifyDataSetChanged();

                // 30 rows were inserted above, so the week that was at the first visible index now
                // sits 30 places later. Selecting position + 30 at the same top offset keeps it at
                // the same pixel.
                int position = calendarManager.listView.getFirstVisiblePosition();
                View view =  calendarManager.listView.getChildAt(0);

                int offset = 0;
                if (view != null)
                    offset = view.getTop();

                // set position so view won't jump after adding to top
                calendarManager.listView.setSelectionFromTop(position + itemsToAddCount, offset);
            } else {
                calendarManager.listViewAdapter.notifyDataSetChanged();

                // 30 rows were removed from the top, so the same week now sits 30 indices earlier.
                int position = calendarManager.listView.getFirstVisiblePosition();
                View view =  calendarManager.listView.getChildAt(0);

                int offset = 0;
                if (view != null)
                    offset = view.getTop();

                // set position so view won't jump after removing from top
                calendarManager.listView.setSelectionFromTop(position - itemsToAddCount, offset);
            }
            // Cleared only after repositioning, so the month task started next does not return
            // early on loadingMore.
            calendarManager.loadingMore = false;
            calendarManager.listView.setVerticalScrollBarEnabled(true);

            // resolve current calendar month and load images fully
            new ResolveCurrentCalendarMonthAsyncTask(calendarManager, true).execute();
        }
    }

    /**
     * hide is called when a touch scroll starts and show when scrolling becomes idle.
     */
    public interface ShowActionBarListener {
        public void show();
        public void hide();
    }

    /**
     * Works only in onPostExecute on the UI thread. fully chooses between refreshing cover photos
     * and refreshing overlays of the visible rows. Each constructor writes the same timestamp to
     * both static tags.
     */
    private static class ResolveCurrentCalendarMonthAsyncTask extends AsyncTask<Object, Object, Boolean> {
        public static long tag;
        public static long globalTag;
        CalendarManager calendarManager;
        boolean fully;

        private ResolveCurrentCalendarMonthAsyncTask(CalendarManager calendarManager, boolean fully) {
            this.calendarManager = calendarManager;
            this.fully = fully;
            tag = new Date().getTime();
            globalTag = tag;
        }

        @Override
        protected Boolean doInBackground(Object... nothing) {
            return null;
        }

        private Boolean resolveMonth() {
            if (tag != globalTag)
                return false;
            if (calendarManager.loadingMore)
                return false;

            boolean foundMonth = false;
            // List positions are used directly as listViewHandlers indices. With the first visible
            // at 10 and the last at 16, rows 12 to 15 are scanned. The first week that holds the
            // first of a month decides the month. If none is found, the stored month and year stay
            // unchanged.
            int start = calendarManager.listView.getFirstVisiblePosition() + 2;
            int end = calendarManager.listView.getLastVisiblePosition();
            for (int i = start; i < end; i++) {
                WeekListViewItem item = calendarManager.listViewHandlers.get(i);
                int indexOfFirstDayOfMonth = item.getDayIndexForFirstOfMonth();
                if (indexOfFirstDayOfMonth != -1) {
                    // setMonthYear stores the month of that day and, on a change, calls
                    // cacheEntries.
                    Date date = item.getDayAt(indexOfFirstDayOfMonth);

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    if (!calendarManager.setMonthYear(cal) && fully) {
                    }

                    foundMonth = true;
                    break;
                }
            }

            return foundMonth;
        }

        @Override
        protected void onPostExecute(Boolean foundMonth) {
            try {
                foundMonth = resolveMonth();
                // TODO: set month/year on title

                String month_and_year = Str.getLocalisedShortMonth(calendarManager.month) + " " + calendarManager.year;
                // Called on every run, including when no month was found, and then it passes the
                // values already stored.
                calendarManager.mMonthChange.onMonthChange(calendarManager.month, calendarManager.year);

                if (tag != globalTag) {
                }

                // FIXME: handle case where user scrolled away, ie. getFirstVisiblePosition returns anything outside of the range to pick

                // resolve and load images fully for all widget items ids withind the current visible window
                if (foundMonth) {
                    // getChildAt takes an index relative to the first visible child, hence i -
                    // firstIndex. Each visible row's tag is cast to ViewHolder.
                    if (fully) {
                        int firstIndex = calendarManager.listView.getFirstVisiblePosition();
                        int lastIndex = calendarManager.listView.getLastVisiblePosition();
                        View visibleView;
                        for (int i = firstIndex; i <= lastIndex; i++) {
                            visibleView = calendarManager.listView.getChildAt(i - firstIndex);

                            WeekListViewItem.ViewHolder holder = (WeekListViewItem.ViewHolder) visibleView.getTag();
                            holder.weekListViewItem.updateCoverPhotos(holder);
                        }
                    } else {
                        int firstIndex = calendarManager.listView.getFirstVisiblePosition();
                        int lastIndex = calendarManager.listView.getLastVisiblePosition();
                        View visibleView;
                        for (int i = firstIndex; i <= lastIndex; i++) {
                            visibleView = calendarManager.listView.getChildAt(i - firstIndex);

                            WeekListViewItem.ViewHolder holder = (WeekListViewItem.ViewHolder) visibleView.getTag();
                            holder.weekListViewItem.updateOverlays(holder);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure during resolving or refreshing is logged and not rethrown, so the
                // rows keep their current state.
                EventLog.logException(e);
            }
        }
    }

    /**
     * Listener that will get called every time the user scrolls from one calendar month to the other
     */
    public interface MonthChange {
        /**
         * month is the zero-based Calendar.MONTH value.
         */
        public void onMonthChange(int month, int year);
    }
}
