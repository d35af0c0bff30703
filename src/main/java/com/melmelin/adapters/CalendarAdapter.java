/*
 * Backs a ListView calendar in which each row is one Week of seven Day cells, kept in a
 * synchronized list. The weeks are built with java.util.Calendar arithmetic in createStartMonths,
 * getMonth and addDays. getView fills each cell's number, thumbnail and styling. While doing so it
 * works out the displayed month from the first visible row, notifies MonthChange and restyles
 * visible rows through updateState. Entries are merged into Day objects by addMonths, fillEntries,
 * updateEntries and updateEntry. createStartMonths must run before getMonth, getNextMonth or
 * getPrevMonth, because it creates mCalendar and mTempCalendar, which those methods overwrite as
 * shared scratch state.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.apis.ApiWorker;
import com.melmelin.fragment.CalendarFragment;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.helpers.CacheKey;
import com.melmelin.models.Day;
import com.melmelin.models.Entry;
import com.melmelin.models.Week;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CalendarAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Number of months built by createStartMonths and requested by initStartMonths, counting back
     * from INIT_FORWARD_MONTHS ahead of the current month.
     */
    public static final int INIT_TOTAL_MONTHS = 6;
    public static final int INIT_FORWARD_MONTHS = 1;
    public static final int CACHE_FORWARD_MONTHS = 6;

    /**
     * Scratch calendars; both stay null until createStartMonths runs, and
     * getMonth/getNextMonth/getPrevMonth overwrite them on every call.
     */
    Calendar mCalendar;
    Calendar mTempCalendar;
    /**
     * Iteration over a synchronizedList needs a manual lock, so every loop below synchronizes on
     * this list; setWeekItemList swaps in a new instance.
     */
    private List<Week> mWeekItemList = Collections.synchronizedList(new ArrayList<Week>());
    private LayoutInflater inflater;
    /**
     * Calendar.MONTH value (0-based) of the month treated as displayed. It starts at 0, so the
     * first bound row in any other month fires onMonthChange.
     */
    private int displayingMonthInTextView = 0;
    ListView parentListView;

    private int mCalendarTextActive;
    int mCalendarTextActiveImage;
    private int mCalendarBackgroundActive;

    private Activity mActivity;
    private int mCellWidth;

    Runnable mUpdateRunnable;
    private Calendar calendar;
    /**
     * The four id arrays are indexed by column 0..6 of a row and are read together by
     * createDateHolder.
     */
    private int[] relIds = {R.id.rel0, R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6};
    private int[] textIds = {R.id.day_text0, R.id.day_text1, R.id.day_text2, R.id.day_text3, R.id.day_text4, R.id.day_text5, R.id.day_text6};
    private int[] imageIds = {R.id.day_image0, R.id.day_image1, R.id.day_image2, R.id.day_image3, R.id.day_image4, R.id.day_image5, R.id.day_image6};
    private int[] overlayIds = {R.id.day_overlay0, R.id.day_overlay1, R.id.day_overlay2, R.id.day_overlay3, R.id.day_overlay4, R.id.day_overlay5, R.id.day_overlay6};

    private MonthChange listenerMonth;
    CalendarFragment mParentFragment;
    private ScrollToPos mScrollTo;

    public CalendarAdapter(Activity activity, int cellWidth, ListView parentListView, CalendarFragment parentFragment, MonthChange listenerMonth) {
        mActivity = activity;
        mCellWidth = cellWidth;
        this.parentListView = parentListView;
        this.listenerMonth = listenerMonth;
        mParentFragment = parentFragment;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCalendarTextActive = mActivity.getResources().getColor(R.color.blueGray);
        mCalendarTextActiveImage = mActivity.getResources().getColor(R.color.melmelin_white);
        mCalendarBackgroundActive = mActivity.getResources().getColor(R.color.baseBackground);
        mUpdateRunnable = getUpdateMonthRunnable();
        mScrollTo = new ScrollToPos(parentListView);
    }


    /**
     * Retargets the adapter and its scroll helper at a new list, fragment and listener while
     * keeping the week data.
     */
    public void updateCalendarList(ListView parentListView, CalendarFragment parentFragment, MonthChange listenerMonth) {
        this.parentListView = parentListView;
        mParentFragment = parentFragment;
        this.listenerMonth = listenerMonth;
        mScrollTo.setListView(parentListView);
    }

    public void setWeekItemList(List<Week> _weekItemList) {
        // Copies the caller's list, so later changes to it do not reach the adapter.
        mWeekItemList = Collections.synchronizedList(new ArrayList<>(_weekItemList));
        notifyDataSetChanged();
    }

    /**
     * Picks the middle date of the current month, e.g. the 15th of a 30-day month (30 / 2), and
     * centres the first week that does not end before it.
     */
    public void scrollToCurrentMonth() {
        if (parentListView.getVisibility() == View.VISIBLE && mWeekItemList != null && mWeekItemList.size() > 0) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.DATE, today.getActualMaximum(Calendar.DATE) / 2);
            int size = mWeekItemList.size();
            Date nowdate = today.getTime();
            int i = 0;
            // Advances past weeks whose last day is earlier than the target instant; today keeps
            // the current time of day.
            while (mWeekItemList.get(i).getLastDay().getTime() < nowdate.getTime() && i < size) {
                i++;
            }
            parentListView.setSelectionFromTop(i, parentListView.getHeight() / 2);
            parentListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return mWeekItemList.size();
    }

    @Override
    public Week getItem(int position) {
        return mWeekItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is derived from Week.hashCode.
        return mWeekItemList.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<DayHolder> holders;

        // A fresh row gets one DayHolder per column, stored as the view's tag so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_calendar_list_view, parent, false);

            holders = new ArrayList<>();
            for (int i = 0; i <= 6; i++) {
                holders.add(createDateHolder(convertView, relIds, textIds, imageIds, overlayIds, i));
            }

            calendar = Calendar.getInstance();
            convertView.setTag(holders);
        }
        else {
            holders = (List<DayHolder>) convertView.getTag();
        }

        int months;
        Week week = mWeekItemList.get(position);
        // Columns with a null Day are left as they were.
        for (int i = 0; i <= 6; i++) {
            if (week.get(i) != null) {
                Day day = week.get(i);
                calendar.setTime(day.date);
                DayHolder holder = holders.get(i);
                holder.frameLayout.setTag(day);

                holder.textView.setText(String.valueOf(calendar.get(Calendar.DATE)));
                // A recycled row may still have a pending load from its previous week, so requests
                // from both image libraries are cancelled and the drawable is cleared.
                Picasso.with(mActivity).cancelRequest(holder.imageView);
                Glide.with(holder.imageView).clear(holder.imageView);
                holder.imageView.setImageDrawable(null);

                // The cell's month is captured now because calendar is reused just below.
                months = calendar.get(Calendar.MONTH);

                // Displayed month = last day of the first visible week, plus one month, plus seven
                // days. For example, a week ending 3 March gives 3 April, then 10 April, so
                // newMonth is 3.
                Day dayToday = mWeekItemList.get(parentListView.getFirstVisiblePosition()).get(6);
                calendar.setTime(dayToday.date);
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DATE, 7);
                int newMonth = calendar.get(Calendar.MONTH);
                if (newMonth != displayingMonthInTextView) {
                    listenerMonth.onMonthChange(calendar.getTime());
                    displayingMonthInTextView = newMonth;
                    // A month change can restyle rows already on screen, so every visible row is
                    // refreshed through mUpdateRunnable.
                    mActivity.runOnUiThread(mUpdateRunnable);
                }

                // updateState compares holder.mMonth with displayingMonthInTextView, so both must
                // be set first.
                holder.mPosition = position;
                holder.mMonth = months;
                updateState(holder, day);

                // getDayPhoto runs before mUrlPath is read; its return value is not used.
                day.getDayPhoto();
                String photoPath = day.mUrlPath;
                // Three cases: entries with a photo path load the image; entries without one show
                // day.mResId; no entries show nothing.
                if (day.getEntries().size() != 0 && photoPath != null && !photoPath.isEmpty()) {
                    if (CacheKey.isWebFile(photoPath)) {
                        // Web paths go through Picasso with NetworkPolicy.OFFLINE, so only cached
                        // copies load; RGB_565 uses 2 bytes per pixel instead of 4.
                        Picasso.with(mActivity)
                                .load(photoPath)
                                .networkPolicy(NetworkPolicy.OFFLINE)
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.drawable.ic_download)
                                .into(holder.imageView);
                    }
                    else {
                        // Non-web paths are treated as local files and loaded by Glide from a file
                        // Uri.
                        Glide.with(holder.imageView)
                                .load(Uri.fromFile(new File(photoPath)))
                                .placeholder(R.drawable.ic_download)
                                .into(holder.imageView);
                    }
                }
                else if (day.getEntries().size() != 0) {
                    holder.imageView.setImageDrawable(mActivity.getResources().getDrawable(day.mResId));
                }
                else {
                    Picasso.with(mActivity).cancelRequest(holder.imageView);
                }
                // Days with entries get white text with a shadow so the number stays readable over
                // the image; empty days get blueGray without a shadow.
                if (day.getEntries().size() != 0) {
                    holder.textView.setShadowLayer(1f, 0f, 0f, Color.BLACK);
                    holder.textView.setTextColor(mCalendarTextActiveImage);
                }
                else {
                    holder.textView.setShadowLayer(0, 0, 0, Color.BLACK);
                    holder.textView.setTextColor(mCalendarTextActive);
                }
                holder.frameLayout.setClipToOutline(true);
            }
        }
        return convertView;
    }

    /**
     * Walks the visible positions; child index is position minus firstPosition, because ListView
     * children are numbered from the first visible row.
     */
    private Runnable getUpdateMonthRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                int firstPosition = parentListView.getFirstVisiblePosition();
                int lastPosition = parentListView.getLastVisiblePosition();
                for (int position = firstPosition; position <= lastPosition; position++) {
                    Week week = mWeekItemList.get(position);
                    List<DayHolder> holders = (List<DayHolder>)parentListView.getChildAt(position - firstPosition).getTag();
                    for (int i = 0; i < 7; i++) {
                        DayHolder holder = holders.get(i);
                        updateState(holder, week.get(i));
                    }
                }
            }
        };
    }

    /**
     * Cells in the displayed month get the active background, a ripple and a hidden overlay, and
     * today is highlighted on top. Other cells get a white background, a dimming overlay and no
     * ripple.
     */
    public void updateState(DayHolder holder, Day day) {
        if (displayingMonthInTextView == holder.mMonth) {
            holder.mCurMonth = true;
            holder.imageView.setBackgroundColor(mCalendarBackgroundActive);
            holder.frameLayout.setForeground(AppCompatResources.getDrawable(mActivity, R.drawable.compatible_ripple_square));
            holder.overlay.setVisibility(View.INVISIBLE);
            // isThisDay gets today's date, 0-based month and year from a fresh Calendar on each
            // call.
            Calendar mCurrDate = Calendar.getInstance();
            int calDay = mCurrDate.get(Calendar.DATE);
            int calMonth = mCurrDate.get(Calendar.MONTH);
            int calYear = mCurrDate.get(Calendar.YEAR);
            if (day.isThisDay(calDay, calMonth, calYear)) {
                holder.imageView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.mariGold));
                holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.BOLD);
                holder.textView.setTextColor(mCalendarTextActiveImage);
                holder.overlay.setBackgroundResource(R.drawable.selected_day);
                holder.overlay.setVisibility(View.VISIBLE);
            }
            else {
                holder.imageView.setBackgroundColor(mCalendarBackgroundActive);
                holder.textView.setTypeface(Typeface.create(holder.textView.getTypeface(), Typeface.NORMAL));
            }
        }
        else {
            holder.mCurMonth = false;
            holder.imageView.setBackgroundColor(Color.WHITE);
            holder.overlay.setVisibility(View.VISIBLE);
            holder.overlay.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.calendarDayOverlayBackground));
            holder.textView.setTypeface(Typeface.create(holder.textView.getTypeface(), Typeface.NORMAL));
            holder.frameLayout.setForeground(null);
        }
    }

    /**
     * Looks up the views of column _resId, routes their clicks to this adapter and forces each
     * cell to a square of mCellWidth pixels.
     */
    private DayHolder createDateHolder(View convertView, int[] relIds, int[] textIds, int[] imageIds, int[] overlayIds, int _resId) {
        DayHolder holder = new DayHolder();
        holder.frameLayout = (FrameLayout) convertView.findViewById(relIds[_resId]);
        holder.frameLayout.setOnClickListener(this);
        ViewGroup.LayoutParams params = holder.frameLayout.getLayoutParams();
        params.height = mCellWidth;
        params.width = mCellWidth;
        holder.frameLayout.setLayoutParams(params);
        holder.textView = (TextView) convertView.findViewById(textIds[_resId]);
        holder.textView.setShadowLayer(1.9f, 0f, 0f, Color.BLACK);
        holder.imageView = (ImageView) convertView.findViewById(imageIds[_resId]);
        holder.overlay = (ImageView) convertView.findViewById(overlayIds[_resId]);
        // This second setShadowLayer call, with radius 0, is the one left in effect.
        holder.textView.setShadowLayer(0, 0, 0, Color.BLACK);
        return holder;
    }

    /**
     * Merges pending entries from Application.getUpdatedDaysEntries into the new days, then
     * appends or prepends them while keeping the visible row in place.
     */
    public void addMonths(final List<Week> _week, final boolean atStart) {
        Log.i("CalendarAdapter", "addMonths");
        synchronized (mWeekItemList) {
            long start = System.currentTimeMillis();
            for (Week week : (List<Week>) _week) {
                for (Day day : week) {
                    day.addEntries(Application.getUpdatedDaysEntries().get(day.dateKey));
                }
            }
            // Prepending shifts every row down by the number of added weeks. For example, first
            // visible row 2 plus 5 new weeks restores row 7, with the old pixel offset of the top
            // child.
            if (atStart) {
                mWeekItemList.addAll(0, _week);
                int currentFirstPosition = parentListView.getFirstVisiblePosition();
                View v = parentListView.getChildAt(0);
                int offset = (v == null) ? 0 : v.getTop();
                int scrollPos = currentFirstPosition + _week.size();
                notifyDataSetChanged();
                mScrollTo.scrollToNow(scrollPos, offset);
            }
            else {
                mWeekItemList.addAll(_week);
                int currentFirstPosition = parentListView.getFirstVisiblePosition();
                View v = parentListView.getChildAt(0);
                int offset = (v == null) ? 0 : v.getTop();
                notifyDataSetChanged();
                mScrollTo.scrollToNow(currentFirstPosition, offset);
            }
            // Application.isLoad is cleared only after the list and scroll position are updated.
            Application.isLoad = false;
        }
    }

    /**
     * Adds entries without clearing existing ones; days whose key is absent are untouched, and no
     * redraw is requested here.
     */
    public void fillEntries(final ConcurrentHashMap<String, List<Entry>> _entriesDay) {
        Log.i("CalendarAdapter", "fillEntries");
        synchronized (mWeekItemList) {
            for (Week week : mWeekItemList) {
                for (Day day : week) {
                    if (_entriesDay.containsKey(day.dateKey)) {
                        day.addEntries(_entriesDay.get(day.dateKey));
                    }
                }
            }
        }
    }

    /**
     * Linear search for the first Day whose dateKey equals the entry's; returns null if no built
     * week holds that date.
     */
    public Day getDay(Entry entry) {
        synchronized (mWeekItemList) {
            for (Week week : mWeekItemList) {
                for (Day day : week) {
                    if (entry.getDateKey().equals(day.dateKey)) {
                        return day;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns false when the entry's date lies outside the built weeks, so the caller can tell
     * that nothing was stored.
     */
    public boolean updateEntry(Entry entry) {
        Day day = getDay(entry);
        if (day != null) {
            day.addEntry(entry);
            return true;
        }
        return false;
    }

    /**
     * Replaces entries of matching days on the thread pool, then redraws on the UI thread through
     * onMyPostExecute.
     */
    public void updateEntries(final ConcurrentHashMap<String, List<Entry>> _entriesDay) {

            new ApiAsyncTask<Void>(mActivity, Thread.currentThread().getStackTrace()) {

                @Override
                protected Void onMyExecute(Object... params) {
                    if (_entriesDay != null) {
                        synchronized (mWeekItemList) {
                            for (Week week : mWeekItemList) {
                                for (Day day : week) {
                                    if (_entriesDay.containsKey(day.dateKey)) {
                                        day.clearEntries();
                                        day.addEntries(_entriesDay.get(day.dateKey));
                                        // Removing the key from the caller's map means only the
                                        // first Day in list order with that dateKey is updated,
                                        // even if an overlapping week repeats the date.
                                        _entriesDay.remove(day.dateKey);
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onMyPostExecute(Void aVoid) {
                    notifyDataSetChanged();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onClick(View v) {
        // Clicks only open a day whose mMonth equals the displayed month; cells from neighbouring
        // months do nothing.
        if (displayingMonthInTextView == ((Day) v.getTag()).mMonth) {
            if (mParentFragment != null)
                mParentFragment.openDay(((Day) v.getTag()).dateKey.toString());
        }
    }

    /**
     * Resets both scratch calendars to the first of the current month at the minimum time of day.
     * It then builds INIT_TOTAL_MONTHS months from one month ahead backwards, prepending each so
     * the result is chronological: in June, February through July.
     */
    public ArrayList<Week> createStartMonths() {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.DATE, 1);
        mCalendar.set(Calendar.HOUR_OF_DAY, mCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        mCalendar.set(Calendar.MINUTE, mCalendar.getActualMinimum(Calendar.MINUTE));
        mCalendar.set(Calendar.SECOND, mCalendar.getActualMinimum(Calendar.SECOND));
        mCalendar.set(Calendar.MILLISECOND, mCalendar.getActualMinimum(Calendar.MILLISECOND));

        mTempCalendar = Calendar.getInstance();
        mTempCalendar.set(Calendar.DATE, 1);
        mTempCalendar.set(Calendar.HOUR_OF_DAY, mTempCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        mTempCalendar.set(Calendar.MINUTE, mTempCalendar.getActualMinimum(Calendar.MINUTE));
        mTempCalendar.set(Calendar.SECOND, mTempCalendar.getActualMinimum(Calendar.SECOND));
        mTempCalendar.set(Calendar.MILLISECOND, mTempCalendar.getActualMinimum(Calendar.MILLISECOND));
        ArrayList<Week> weeks = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.setTime(mCalendar.getTime());
        cal.add(Calendar.MONTH, INIT_FORWARD_MONTHS);
        // only the newest month gets its trailing week completed
        boolean includeLastWeek = true;
        for (int i = 0; i < INIT_TOTAL_MONTHS; i++) {
            Date date = cal.getTime();
            ArrayList<Week> week = getMonth(date, true, includeLastWeek);
            weeks.addAll(0, week);
            Log.d("CalendarAdapter", String.format("createStartMonths: %s (%d)", date.toString(), week.size()));
            cal.add(Calendar.MONTH, -1);
            includeLastWeek = false;
        }

        return weeks;
    }

    /**
     * Requests entries for the same six months as createStartMonths; results arrive through the
     * fragment's getEntriesCallback. Nothing is requested without a journal.
     */
    public void initStartMonths() {
        if (mParentFragment.mJournal != null) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DATE, 1);
            cal.add(Calendar.MONTH, INIT_FORWARD_MONTHS);
            for (int i = 0; i < INIT_TOTAL_MONTHS; i++) {
                Date date = cal.getTime();
                ApiWorker.getInstance(mActivity).getEntriesListAsync(mParentFragment.mJournal.id, date, mParentFragment.getEntriesCallback);
                cal.add(Calendar.MONTH, -1);
            }
        }
    }

    /**
     * Covers from the last day of the first week to the day before the first day of the last week.
     * For weeks Jan 29–Feb 4 through Jul 30–Aug 5, it requests Feb 1 to Jul 1. The do-while always
     * sends at least one request.
     */
    public void reloadCurMonths() {
        if (mWeekItemList != null && mWeekItemList.size() > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(getFirstMonth());
            Calendar end = Calendar.getInstance();
            end.setTime(getLastMonth());
            end.add(Calendar.DATE, -1);
            cal.set(Calendar.DATE, 1);
            do {
                Date date = cal.getTime();
                ApiWorker.getInstance(mActivity).getEntriesListAsync(Application.journal.id, date, mParentFragment.getEntriesCallback);
                cal.add(Calendar.MONTH, 1);
            } while (cal.getTimeInMillis() < end.getTimeInMillis());
        }
    }

    public interface MonthChange {
        void onMonthChange(Date date);
    }
    
    /**
     * Builds the weeks of one month. includePrevAll starts at the week holding the 1st, otherwise
     * at the first full week. includeNextAll ends at the week holding the last day, otherwise at
     * the last full week.
     */
    public ArrayList<Week> getMonth(Date _month, boolean includePrevAll, boolean includeNextAll) {
        ArrayList<Week> week = new ArrayList<Week>();

        // These helpers overwrite mTempCalendar, so they must run before mTempCalendar is set
        // below.
        Date previousMonth = getPrevMonth(_month);
        Date nextMonth = getNextMonth(_month);

        //Set previous
        mCalendar.setTime(_month);
        mCalendar.set(Calendar.DATE, 1);
        int firstDay;
        if (mCalendar.get(Calendar.DAY_OF_WEEK) != mCalendar.getFirstDayOfWeek()) {
            if (includePrevAll) {
                mTempCalendar.setTime(previousMonth);
                firstDay = mTempCalendar.getActualMaximum(Calendar.DATE);
                mTempCalendar.set(Calendar.DATE, firstDay);
                // Steps back from the previous month's last date to the first weekday.
                // Sunday-first, March 2024: Feb 29 is Thursday (5), so 29 − (5 − 1) = 25 and the
                // start is Feb 25.
                firstDay -= (mTempCalendar.get(Calendar.DAY_OF_WEEK) - mTempCalendar.getFirstDayOfWeek());
            }
            else {
                mTempCalendar.setTime(previousMonth);
                mTempCalendar.set(Calendar.DATE, mTempCalendar.getActualMaximum(Calendar.DATE));
                // Skips the partial leading week. Sunday-first, March 2024: 8 − 5 = 3, so the
                // start is Sunday March 3 of this month.
                firstDay = 8 - mTempCalendar.get(Calendar.DAY_OF_WEEK);
                mTempCalendar.setTime(_month);
            }
        }
        else {
            mTempCalendar.setTime(_month);
            firstDay = 1;
        }

        mTempCalendar.set(Calendar.DATE, firstDay);

        //Set next
        int lastDay = mCalendar.getActualMaximum(Calendar.DATE);
        mCalendar.set(Calendar.DATE, mCalendar.getActualMaximum(Calendar.DATE));
        // getLastDayOfWeek gives the weekday before the first one, wrapping 0 to 7: Saturday (7)
        // for Sunday-first.
        if (mCalendar.get(Calendar.DAY_OF_WEEK) != getLastDayOfWeek(mCalendar)) {
           if (includeNextAll) {
               int weekDay = mCalendar.get(Calendar.DAY_OF_WEEK);
               mCalendar.setTime(nextMonth);
               // Ends in the next month. March 31 2024 is Sunday (1), so 7 − 1 = 6, giving
               // Saturday April 6.
               lastDay = 7 - weekDay;
           }
           else {
               lastDay = mCalendar.getActualMaximum(Calendar.DATE);
               mCalendar.set(Calendar.DATE, lastDay);
               // Ends at the last full week. For March 2024, 31 − 1 = 30, giving Saturday March
               // 30.
               lastDay = lastDay - mCalendar.get(Calendar.DAY_OF_WEEK);
               mCalendar.set(Calendar.DATE, 1);
           }
        }
        mCalendar.set(Calendar.DATE, lastDay);
        // Clones are passed because addDays advances its start calendar, and the scratch fields
        // are reused by later calls.
        week.addAll(addDays((Calendar) mTempCalendar.clone(), (Calendar) mCalendar.clone()));
        return week;
    }

    private int getLastDayOfWeek(Calendar _calendar) {
        int lastDay = _calendar.getFirstDayOfWeek() - 1;
        if (lastDay == 0) {
            lastDay = 7;
        }
        return lastDay;
    }

    /**
     * Emits whole seven-day weeks until the start reaches the end. For example, Feb 25 to Apr 6
     * yields six weeks. The do-while always yields at least one week. Keys look like "25_1_2024",
     * with a 0-based month.
     */
    private ArrayList<Week> addDays(final Calendar _firstDay, final Calendar _lastDay) {
        ArrayList<Week> weeks = new ArrayList<Week>();
        Week week = new Week();
        do {
            for (int i = 0; i < 7; i++) {
                week.add(new Day(_firstDay.getTime(), _firstDay.get(Calendar.DATE) + "_" + _firstDay.get(Calendar.MONTH) + "_" + _firstDay.get(Calendar.YEAR)));
                _firstDay.add(Calendar.DATE, 1);
            }
            weeks.add(week);
            week = new Week();
        } while (_firstDay.getTimeInMillis() < _lastDay.getTimeInMillis());
        return weeks;
    }

    /**
     * The last day of the first week always falls in the earliest month that is fully built.
     */
    public Date getFirstMonth() {
        return mWeekItemList.get(0).getLastDay();
    }

    public Date getLastMonth() {
        return mWeekItemList.get(mWeekItemList.size() - 1).getFirstDay();
    }

    /**
     * Returns the 1st of the adjacent month, keeping the input's time of day; getPrevMonth does
     * the same one month back.
     */
    public Date getNextMonth(Date date) {
        mTempCalendar.setTime(date);
        mTempCalendar.set(Calendar.DATE, 1);
        mTempCalendar.add(Calendar.MONTH, 1);
        return mTempCalendar.getTime();
    }

    public Date getPrevMonth(Date date) {
        mTempCalendar.setTime(date);
        mTempCalendar.set(Calendar.DATE, 1);
        mTempCalendar.add(Calendar.MONTH, -1);
        return mTempCalendar.getTime();
    }
}
