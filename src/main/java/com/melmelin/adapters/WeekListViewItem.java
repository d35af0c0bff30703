/*
 * Builds one calendar row of seven consecutive days, starting on the Sunday of the week that lies
 * offset weeks from the current one. getView inflates the row, caches its views in a ViewHolder,
 * and then fills each day cell in turn. For each day it stores the Date in the cell's tag, sets
 * the day-number label, shows an overlay when the day falls outside CalendarManager's month and
 * year, and renders the cover photo of that day's shown entry. Photo files come from CacheManager;
 * files not yet cached are loaded by DownloadAndRenderImageTask on the thread pool, which shares
 * the manager's cancel flag. updateCoverPhotos and updateOverlays repeat those steps using the
 * Dates already stored in the tags, so getView must have bound the holder first.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.global.DayEntryMap;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.CacheManager;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.Str;
import com.melmelin.helpers.UI;
import com.melmelin.models.Entry;
import com.melmelin.models.Journal;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekListViewItem implements DelegatingListAdapter.Handler {

    /**
     * Taken from calendarManager; getView casts it to Activity to measure the screen width, so it
     * must be an Activity.
     */
    Context context;
    Journal journal;
    /**
     * Week distance from the current week: 0 is this week, -1 the previous week, 2 two weeks
     * ahead.
     */
    int offset;
    CalendarManager calendarManager;
    /**
     * Shared by all seven day cells; each cell's tag holds its Date, so the listener can tell
     * which day was tapped.
     */
    View.OnClickListener dayClickListener;
    /**
     * Side length in pixels of a square day cell; it stays null until the first row is inflated
     * and is then reused.
     */
    Integer dayWidthHeight = null;

    /**
     * calendarManager must be non-null, since the context is read from it here.
     */
    public WeekListViewItem(CalendarManager calendarManager, int offset, View.OnClickListener dayClickListener)
    {
        this.context = calendarManager.context;
        this.journal = Application.journal;
        this.calendarManager = calendarManager;
        this.offset = offset;
        this.dayClickListener = dayClickListener;
    }

    /**
     * Reports every position as disabled, so the row itself is not selected; taps reach the
     * per-day click listeners instead.
     */
    public boolean isEnabled(int i)
    {
        return false;
    }

    /**
     * Every row from this handler reports the same view type.
     */
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View row, ViewGroup listView) {

        // A recycled row already carries its ViewHolder in its tag, so inflating and finding views
        // happens only for new rows.
        if (row == null) {
            if (dayWidthHeight == null) {
                // Splits the screen width less 2 pixels into seven columns and subtracts 1; for
                // example, a width of 1080 gives 1078/7 - 1 = 153.
                dayWidthHeight = (UI.getWidthInPixels((Activity) context) - 2)/7 - 1;
            }
            row = UI.getLayoutInflater(context).inflate(R.layout.activity_calendar_week_list_item, null);
            ViewHolder holder = new ViewHolder();

            // A single LayoutParams instance is set on all seven cells, so any change to it
            // affects every cell at once.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dayWidthHeight, dayWidthHeight);
            lp.leftMargin = 1;
            lp.rightMargin = 1;
            lp.topMargin = 1;
            lp.bottomMargin = 1;

            holder.day0 = (View) row.findViewById(R.id.day0);
            holder.day0.setLayoutParams(lp);
            holder.day0.setClickable(true);
            holder.day0.setOnClickListener(dayClickListener);

            holder.day1 = (View) row.findViewById(R.id.day1);
            holder.day1.setLayoutParams(lp);
            holder.day1.setClickable(true);
            holder.day1.setOnClickListener(dayClickListener);

            holder.day2 = (View) row.findViewById(R.id.day2);
            holder.day2.setLayoutParams(lp);
            holder.day2.setClickable(true);
            holder.day2.setOnClickListener(dayClickListener);

            holder.day3 = (View) row.findViewById(R.id.day3);
            holder.day3.setLayoutParams(lp);
            holder.day3.setClickable(true);
            holder.day3.setOnClickListener(dayClickListener);

            holder.day4 = (View) row.findViewById(R.id.day4);
            holder.day4.setLayoutParams(lp);
            holder.day4.setClickable(true);
            holder.day4.setOnClickListener(dayClickListener);

            holder.day5 = (View) row.findViewById(R.id.day5);
            holder.day5.setLayoutParams(lp);
            holder.day5.setClickable(true);
            holder.day5.setOnClickListener(dayClickListener);

            holder.day6 = (View) row.findViewById(R.id.day6);
            holder.day6.setLayoutParams(lp);
            holder.day6.setClickable(true);
            holder.day6.setOnClickListener(dayClickListener);

            // These overlays are shown over days that fall outside the manager's month.
            holder.day0Overlay = (View) row.findViewById(R.id.overlay0);
            holder.day1Overlay = (View) row.findViewById(R.id.overlay1);
            holder.day2Overlay = (View) row.findViewById(R.id.overlay2);
            holder.day3Overlay = (View) row.findViewById(R.id.overlay3);
            holder.day4Overlay = (View) row.findViewById(R.id.overlay4);
            holder.day5Overlay = (View) row.findViewById(R.id.overlay5);
            holder.day6Overlay = (View) row.findViewById(R.id.overlay6);


            holder.photo0ImageView = (ImageView) row.findViewById(R.id.photo0);
            holder.photo1ImageView = (ImageView) row.findViewById(R.id.photo1);
            holder.photo2ImageView = (ImageView) row.findViewById(R.id.photo2);
            holder.photo3ImageView = (ImageView) row.findViewById(R.id.photo3);
            holder.photo4ImageView = (ImageView) row.findViewById(R.id.photo4);
            holder.photo5ImageView = (ImageView) row.findViewById(R.id.photo5);
            holder.photo6ImageView = (ImageView) row.findViewById(R.id.photo6);

            holder.label0TextView = (TextView) row.findViewById(R.id.label0);
            holder.label1TextView = (TextView) row.findViewById(R.id.label1);
            holder.label2TextView = (TextView) row.findViewById(R.id.label2);
            holder.label3TextView = (TextView) row.findViewById(R.id.label3);
            holder.label4TextView = (TextView) row.findViewById(R.id.label4);
            holder.label5TextView = (TextView) row.findViewById(R.id.label5);
            holder.label6TextView = (TextView) row.findViewById(R.id.label6);

            // Storing the holder in the row's tag lets later getView calls on the recycled row
            // skip the lookups above.
            row.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) row.getTag();
        // Rebound on every call because a recycled row may previously have shown a different week.
        holder.weekListViewItem = this;

        Date date;
        boolean isCurrentMonth;

        // This one Calendar steps through all seven days, moving forward by one day after each
        // cell is filled.
        Calendar cal = Calendar.getInstance();
        // The pattern "d" gives the day of month without padding, for example 5 rather than 05.
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        // getDayAt(0) returns midnight on this row's Sunday.
        date = getDayAt(0);
        cal.setTime(date);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        // The tagged Date is read back by the click listener and by updateCoverPhotos and
        // updateOverlays.
        holder.day0.setTag(date);
        holder.label0TextView.setText(Str.formatDate(date, sdf));
        // The overlay is hidden for days in the manager's month and shown for spill-over days from
        // the adjacent months.
        updateOverlay(holder.day0Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo0ImageView, holder.label0TextView, getTopEntryForDay(cal), isCurrentMonth);

        // Adding to DAY_OF_MONTH rolls over month and year boundaries, so the 31st of December
        // plus one day gives the 1st of January of the next year.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        holder.day1.setTag(date);
        holder.label1TextView.setText(Str.formatDate(date, sdf));
        updateOverlay(holder.day1Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo1ImageView, holder.label1TextView, getTopEntryForDay(cal), isCurrentMonth);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        holder.day2.setTag(date);
        holder.label2TextView.setText(Str.formatDate(date, sdf));
        updateOverlay(holder.day2Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo2ImageView, holder.label2TextView, getTopEntryForDay(cal), isCurrentMonth);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        holder.day3.setTag(date);
        holder.label3TextView.setText(Str.formatDate(date, sdf));
        updateOverlay(holder.day3Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo3ImageView, holder.label3TextView, getTopEntryForDay(cal), isCurrentMonth);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        holder.day4.setTag(date);
        holder.label4TextView.setText(Str.formatDate(date, sdf));
        updateOverlay(holder.day4Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo4ImageView, holder.label4TextView, getTopEntryForDay(cal), isCurrentMonth);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        holder.day5.setTag(date);
        holder.label5TextView.setText(Str.formatDate(date, sdf));
        updateOverlay(holder.day5Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo5ImageView, holder.label5TextView, getTopEntryForDay(cal), isCurrentMonth);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        isCurrentMonth = isCurrentMonth(cal);
        holder.day6.setTag(date);
        holder.label6TextView.setText(Str.formatDate(date, sdf));
        updateOverlay(holder.day6Overlay, isCurrentMonth ? View.INVISIBLE: View.VISIBLE);
        downloadAndRender(holder.photo6ImageView, holder.label6TextView, getTopEntryForDay(cal), isCurrentMonth);

        return row;
    }

    /**
     * Redraws all seven photos from the Dates stored in the day tags; the holder must already have
     * been bound by getView, or those tags are not Dates.
     */
    public void updateCoverPhotos(ViewHolder holder)
    {
        downloadAndRender(holder.photo0ImageView, holder.label0TextView, getTopEntryForDay((Date) holder.day0.getTag()), isCurrentMonth((Date) holder.day0.getTag()));
        downloadAndRender(holder.photo1ImageView, holder.label1TextView, getTopEntryForDay((Date) holder.day1.getTag()), isCurrentMonth((Date) holder.day1.getTag()));
        downloadAndRender(holder.photo2ImageView, holder.label2TextView, getTopEntryForDay((Date) holder.day2.getTag()), isCurrentMonth((Date) holder.day2.getTag()));
        downloadAndRender(holder.photo3ImageView, holder.label3TextView, getTopEntryForDay((Date) holder.day3.getTag()), isCurrentMonth((Date) holder.day3.getTag()));
        downloadAndRender(holder.photo4ImageView, holder.label4TextView, getTopEntryForDay((Date) holder.day4.getTag()), isCurrentMonth((Date) holder.day4.getTag()));
        downloadAndRender(holder.photo5ImageView, holder.label5TextView, getTopEntryForDay((Date) holder.day5.getTag()), isCurrentMonth((Date) holder.day5.getTag()));
        downloadAndRender(holder.photo6ImageView, holder.label6TextView, getTopEntryForDay((Date) holder.day6.getTag()), isCurrentMonth((Date) holder.day6.getTag()));
    }

    /**
     * Recomputes all seven overlays from the tagged Dates; like updateCoverPhotos, it depends on
     * getView having run on this holder.
     */
    public void updateOverlays(ViewHolder holder)
    {
        updateOverlay(holder.day0Overlay, isCurrentMonth((Date) holder.day0.getTag()) ? View.INVISIBLE : View.VISIBLE);
        updateOverlay(holder.day1Overlay, isCurrentMonth((Date) holder.day1.getTag()) ? View.INVISIBLE : View.VISIBLE);
        updateOverlay(holder.day2Overlay, isCurrentMonth((Date) holder.day2.getTag()) ? View.INVISIBLE : View.VISIBLE);
        updateOverlay(holder.day3Overlay, isCurrentMonth((Date) holder.day3.getTag()) ? View.INVISIBLE : View.VISIBLE);
        updateOverlay(holder.day4Overlay, isCurrentMonth((Date) holder.day4.getTag()) ? View.INVISIBLE : View.VISIBLE);
        updateOverlay(holder.day5Overlay, isCurrentMonth((Date) holder.day5.getTag()) ? View.INVISIBLE : View.VISIBLE);
        updateOverlay(holder.day6Overlay, isCurrentMonth((Date) holder.day6.getTag()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * setVisibility is called only when the visibility actually changes.
     */
    public void updateOverlay(View overlay, int newVisibility)
    {
        if (overlay.getVisibility() != newVisibility) {
            overlay.setVisibility(newVisibility);
        }
    }

    /**
     * Chooses how to fill a day's photo: clear it when there is no url, show a placeholder and
     * load in the background when the file is not cached, run the task for cached files in the
     * current month, and otherwise decode directly with an in-memory bitmap cache.
     */
    private void downloadAndRender(ImageView imageView, TextView labelView, Entry entry, boolean isCurrentMonth)
    {
        // A day with no entry yields a null url and ends in the else branch that clears the image.
        String url = (entry != null) ? entry.blobSmall2 : null;

        if (Str.isNotEmpty(url)) {
            // The view is tagged with the url it should show before any load is started.
            imageView.setTag(url);
            File imageFile = CacheManager.getInstance().get(new CacheKey(url));
            // The file is not cached yet, so a placeholder is shown immediately and the download
            // runs on the thread pool.
            if (imageFile == null) {
                Img.setDrawable(imageView, R.raw.empty_avatar);
                new DownloadAndRenderImageTask(imageView)
                        .setCancelFlag(calendarManager.cancelFlag)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            } else {
                // Cached days in the current month are still rendered through the background task.
                if (isCurrentMonth) {
                    new DownloadAndRenderImageTask(imageView)
                            .setCancelFlag(calendarManager.cancelFlag)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                } else {
                    // Cached days outside the month are decoded here on the calling thread, so the
                    // old bitmap is cleared first.
                    imageView.setImageBitmap(null);
                    if (Str.isNotEmpty(url)) {
                        Bitmap bitmap = CacheManager.getInstance().getBitmap(new CacheKey(url));
                        if (bitmap == null) {
                            bitmap = Img.decodeStream(imageFile, 30, null);
                            if (bitmap != null) {
                                // Keeping the decoded bitmap in memory lets the next render of
                                // this url skip decoding the file.
                                CacheManager.getInstance().putBitmap(new CacheKey(url), bitmap);
                            }
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        } else {
            // Clearing the image stops a recycled row from still showing a photo from the week it
            // displayed before.
            imageView.setImageBitmap(null);
        }
    }

    /**
     * Delegates to the Calendar overload after loading the Date into a fresh Calendar.
     */
    public boolean isCurrentMonth(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return isCurrentMonth(cal);
    }

    /**
     * Compares against Calendar.MONTH, which is zero-based, so calendarManager.month must use the
     * same base (January is 0).
     */
    public boolean isCurrentMonth(Calendar cal)
    {
        return cal.get(Calendar.MONTH) == calendarManager.month &&
                cal.get(Calendar.YEAR) == calendarManager.year;
    }

    /**
     * True for even MONTH values, that is January (0), March (2) and so on, which are the odd
     * months in one-based counting.
     */
    public boolean isOddMonth(Calendar cal) {
        return (cal.get(Calendar.MONTH) % 2 == 0);
    }

    /**
     * Moves to midnight on the Sunday of the current week, then shifts by offset weeks and weekDay
     * days. For example, on a Wednesday (DAY_OF_WEEK 4) the subVals step subtracts 3 days to reach
     * Sunday; offset 1 adds 7 days, and weekDay 6 lands on that week's Saturday.
     */
    public Date getDayAt(int weekDay)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // now
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int dayOfWeekOfNow = cal.get(Calendar.DAY_OF_WEEK); //1-7 -> Sun-Sat
        // subVals[k] equals -k, and it is indexed by the day of week minus SUNDAY (1), so the
        // index is always in the range 0 to 6.
        int[] subVals = new int[]{0, -1, -2, -3, -4, -5, -6}; // translates day of week to correct offset based on start of week.
        cal.add(Calendar.DAY_OF_MONTH, subVals[dayOfWeekOfNow-Calendar.SUNDAY]);
        cal.add(Calendar.DAY_OF_MONTH, offset*7);
        cal.add(Calendar.DAY_OF_MONTH, weekDay);
        return cal.getTime();
    }

    /**
     * Returns the position (0 to 6) within this row of a month's 1st day, or -1 if the row has
     * none; a row running 29, 30, 31, 1, 2, 3, 4 returns 3.
     */
    public int getDayIndexForFirstOfMonth()
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDayAt(0));
        for (int i=0; i<7; i++) {
            if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
                return i;
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    /**
     * Converts the Date to a Calendar and defers to the Calendar overload.
     */
    public Entry getTopEntryForDay(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getTopEntryForDay(cal);
    }

    /**
     * Builds the slot key from the day of month, the zero-based month and the year, fetches that
     * slot's entries from Application.mUpdatedEntries, and lets DayEntryMap.shownEntry pick the
     * one to display; downloadAndRender handles a null result as a day without a photo.
     */
    public Entry getTopEntryForDay(Calendar cal)
    {
        int dayInt = cal.get(Calendar.DAY_OF_MONTH);
        int monthInt = cal.get(Calendar.MONTH);
        int yearInt = cal.get(Calendar.YEAR);

        List<Entry> entries = Application.mUpdatedEntries.get(Entry.slotKey(dayInt, monthInt, yearInt));

        return DayEntryMap.shownEntry(entries);
    }

    /**
     * Caches the 28 views of one row: seven cells, seven overlays, seven photos and seven labels.
     * The same digit in each name refers to the same day, with 0 being Sunday.
     */
    public static class ViewHolder {
        public View day0;
        public View day1;
        public View day2;
        public View day3;
        public View day4;
        public View day5;
        public View day6;

        public View day0Overlay;
        public View day1Overlay;
        public View day2Overlay;
        public View day3Overlay;
        public View day4Overlay;
        public View day5Overlay;
        public View day6Overlay;

        public ImageView photo0ImageView;
        public ImageView photo1ImageView;
        public ImageView photo2ImageView;
        public ImageView photo3ImageView;
        public ImageView photo4ImageView;
        public ImageView photo5ImageView;
        public ImageView photo6ImageView;

        public TextView label0TextView;
        public TextView label1TextView;
        public TextView label2TextView;
        public TextView label3TextView;
        public TextView label4TextView;
        public TextView label5TextView;
        public TextView label6TextView;

        /**
         * The item that last bound this row, reassigned on each getView call.
         */
        WeekListViewItem weekListViewItem;
    }
}
