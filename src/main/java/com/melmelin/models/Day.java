package com.melmelin.models;

import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.global.DayEntryMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A calendar cell: its date, its key ("day_month_year", month 0-based as in Calendar) and the entries
 * of that day. getDayPhoto picks what the cell shows.
 */
public class Day {

    public Date date;
    public String dateKey;
    /** The month of the date, 0-based as in Calendar. */
    public int mMonth;
    /** The picture of the shown entry, or null. */
    public String mUrlPath;
    /** The art shown when the shown entry has no picture (a text moment). */
    public int mResId = R.drawable.text_quotes_background_image;

    private final List<Entry> mEntries = new ArrayList<>();

    public Day(Date date, String dateKey) {
        this.date = date;
        this.dateKey = dateKey;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        mMonth = cal.get(Calendar.MONTH);
    }

    public Date getDate() {
        return date;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public void addEntry(Entry entry) {
        if (entry != null && !mEntries.contains(entry)) mEntries.add(entry);
    }

    public void addEntries(Collection<Entry> entries) {
        if (entries == null) return;
        for (Entry entry : entries) addEntry(entry);
    }

    public void clearEntries() {
        mEntries.clear();
    }

    /** Sets mUrlPath to the picture of the entry the day shows (pinned first), or null. */
    public void getDayPhoto() {
        Entry shown = DayEntryMap.shownEntry(mEntries);
        mUrlPath = shown == null || !(shown.isPhoto() || shown.isVideo()) ? null : Application.getAvailableThumb(shown);
    }

    /** month is 0-based, as in Calendar. */
    public boolean isThisDay(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DATE) == day && cal.get(Calendar.MONTH) == month && cal.get(Calendar.YEAR) == year;
    }
}
