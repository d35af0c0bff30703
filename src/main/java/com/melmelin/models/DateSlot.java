/*
 * Represents one calendar day with a zero-based month, ordered newest first and exposed as an
 * entity keyed by its localized date text. It turns the day into a localized display string and
 * into a millisecond range in the default time zone, from the day's start up to the next day's
 * start.
 */
package com.melmelin.models;

import com.melmelin.adapters.latest.Entity;

import java.text.DateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateSlot implements Comparable<DateSlot>, Entity<String> {
    int year;
    int month;
    int day;

    public DateSlot(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Expects a "yyyy-MM-dd" style date; month is stored zero-based
    public DateSlot(String date) {
        // Reads fixed character positions, so the string needs at least 10 characters with a
        // four-digit year, two-digit month and two-digit day; otherwise substring or parseInt
        // throws.
        this.year = Integer.parseInt(date.substring(0, 4));
        this.month = Integer.parseInt(date.substring(5, 7)) - 1;
        this.day = Integer.parseInt(date.substring(8, 10));
    }

    public String asFormattedDate() {
        // Starts from the current instant and overwrites only the date fields. The date-only
        // format hides the leftover time of day.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);
        return DateFormat.getDateInstance().format(c.getTime());
    }

    public long minTimestamp() {
        // Makes the month one-based again. A four-digit year passes through %02d unchanged, giving
        // the eight-digit yyyyMMdd text parsed below.
        String date = String.format("%02d%02d%02d", year, month + 1, day);
        return DateTime.parse(date, DateTimeFormat.forPattern("yyyyMMdd")).withTimeAtStartOfDay().getMillis();
    }

    public long maxTimestamp() {
        String date = String.format("%02d%02d%02d", year, month + 1, day);
        // The start of the following day, so a record falls in this slot when minTimestamp <= t <
        // maxTimestamp.
        return DateTime.parse(date, DateTimeFormat.forPattern("yyyyMMdd")).plusDays(1).withTimeAtStartOfDay().getMillis();
    }

    @Override
    public String toString() {
        return "DateSlot{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateSlot dateSlot = (DateSlot) o;

        if (year != dateSlot.year) return false;
        if (month != dateSlot.month) return false;
        return day == dateSlot.day;

    }

    @Override
    public int hashCode() {
        // Packs the date into one increasing number. Within a year, month 1 day 31 adds 31+31=62
        // while month 2 day 1 adds 63. A one-year step adds 365*31=11315, which is more than any
        // month and day can add (at most 372), so a larger result means a later date.
        int result = year;
        result = 365 * result + month;
        result = 31 * result + day;
        return result;
    }

    // Later dates sort first
    @Override
    public int compareTo(DateSlot another) {
        // Relies on hashCode growing with the date, so the result is positive when another is
        // later.
        return another.hashCode() - hashCode();
    }

    @Override
    public String id() {
        // The localized date string serves as the identity, so it follows the default locale.
        return asFormattedDate();
    }
}
