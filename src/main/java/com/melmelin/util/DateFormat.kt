/*
 * Turns calendar dates into display text: US-English month labels, coarse day, month or year "ago"
 * strings for date-only values, and finer relative strings down to minutes. Album items and
 * entries become a GregorianCalendar at local midnight with a zero-based month, which
 * Calendar.timeAgo measures against a reference time in milliseconds. toDateKey writes
 * "day_month_year" keys and parseDateKey reads them back with the same zero-based month.
 * prettyDate shows only the largest non-zero unit of the gap, with a plural suffix from resources.
 */
package com.melmelin.util

import android.content.Context
import android.content.res.Resources
import com.melmelin.R
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.models.Entry
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Calendar.monthYear(): String = SimpleDateFormat("MMMM yyyy", Locale.US).format(time)

fun Calendar.monthDay(): String = SimpleDateFormat("MMM d", Locale.US).format(time)

fun Calendar.timeAgo(from: Long, context: Context): String {
    // The year-month-day period type leaves weeks out, so totalMonths counts whole months elapsed;
    // 1 year and 3 months gives 15.
    val period = Period(timeInMillis, from, PeriodType.yearMonthDay())
    val totalMonths = (period.years * 12) + period.months

    // literal care about how many days ago it was if it's within a month
    return if (totalMonths == 0) {
        // Days come from the raw millisecond gap, truncated, not from the period's day field, so
        // 47 hours counts as 1 day.
        val diff = from - this.timeInMillis
        val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toString()
        context.resources.getString(R.string.days_ago, days)
    } else {
        // from 18 months on, show years, rounding up once 9 months into a year
        when {
            totalMonths < 18 -> context.resources.getString(R.string.months_ago, totalMonths.toString())
            else -> {
                // Worked cases: 18 months is 1 year and 6 months and shows 1; 29 months shows 2;
                // 33 months leaves 9 over and shows 3.
                val months = totalMonths % 12
                val years = totalMonths / 12
                when {
                    months < 9 -> context.resources.getString(R.string.years_ago, years.toString())
                    else -> context.resources.getString(R.string.years_ago, (years + 1).toString())
                }
            }
        }
    }
}

fun DisplayableAlbumItem.timeAgo(from: Long, context: Context) = context.timeAgo(from, year, month, day)

/**
 * No reference time is passed, so the gap is measured to the current time.
 */
fun Entry.timeAgo(context: Context) = context.timeAgo(year = year, month = month, day = day)

fun DisplayableAlbumItem.monthDay() = GregorianCalendar(year, month, day).monthDay()

fun Context.timeAgo(today: Long = Date().time, year: Int, month: Int, day: Int) : String = GregorianCalendar(year, month, day).timeAgo(today, this)

/**
 * A missing part or a non-number throws and gives null. Out-of-range values do not throw, because
 * GregorianCalendar is lenient and rolls them over: "5_2_2020" is 5 March 2020, and "31_1_2021"
 * becomes 3 March 2021.
 */
fun String.parseDateKey(): GregorianCalendar? {
    val split = "[_]".toRegex().split(this).dropLastWhile { it.isEmpty() }.toTypedArray()
    try {
        return GregorianCalendar(split[2].toInt(), split[1].toInt(), split[0].toInt())
    } catch (e: Exception) {
    }
    return null
}

/**
 * MONTH is zero-based, so 5 March 2020 gives "5_2_2020", the form parseDateKey expects.
 */
fun Calendar.toDateKey() = this.get(Calendar.DAY_OF_MONTH).toString() + "_" + this.get(Calendar.MONTH) + "_" + this.get(Calendar.YEAR)

/**
 * A null number leaves the calendar at the current time, so the gap is near zero and the result is
 * normally the just-now string.
 */
fun prettyDate(number: Number?, context: Context): String {
    return Calendar.getInstance().apply {
        number?.toLong()?.let {
            timeInMillis = it
        }
    }.prettyDate(Date().time, context)
}

fun Calendar.prettyDate(from: Long, context: Context): String {
    // The standard period type splits the gap into years, months, weeks, days, hours and minutes.
    // A gap made only of seconds falls through to just now, and 2 days 5 hours prints only the
    // days.
    val period = Period(timeInMillis, from)
    return context.resources.run {
        when {
            period.years != 0 -> appendYearSuffix(period)
            period.months != 0 -> appendMonthSuffix(period)
            period.weeks != 0 -> appendWeekSuffix(period)
            period.days != 0 -> appendDaySuffix(period)
            period.hours != 0 -> appendHourSuffix(period)
            period.minutes != 0 -> appendMinuteSuffix(period)
            else -> getString(R.string.just_now)
        }
    }
}

/**
 * Prints only the weeks field, followed by the plural form chosen for that count. The helpers
 * below do the same for their own units.
 */
private fun Resources.appendWeekSuffix(period: Period): String {
    val pluralizedSuffix = getQuantityString(R.plurals.weeks_ago, period.weeks)
    val formatter = PeriodFormatterBuilder()
        .appendWeeks().appendSuffix(pluralizedSuffix)
        .printZeroNever().toFormatter()
    return formatter.print(period)
}

private fun Resources.appendMonthSuffix(period: Period): String {
    val pluralizedSuffix = getQuantityString(R.plurals.months_ago, period.months)
    val formatter = PeriodFormatterBuilder()
        .appendMonths().appendSuffix(pluralizedSuffix)
        .printZeroNever().toFormatter()
    return formatter.print(period)
}

private fun Resources.appendYearSuffix(period: Period): String {
    val pluralizedSuffix = getQuantityString(R.plurals.years_ago, period.years)
    val formatter = PeriodFormatterBuilder()
        .appendYears().appendSuffix(pluralizedSuffix)
        .printZeroNever().toFormatter()
    return formatter.print(period)
}

private fun Resources.appendMinuteSuffix(period: Period): String {
    val pluralizedSuffix = getQuantityString(R.plurals.minutes_ago, period.minutes)
    val formatter = PeriodFormatterBuilder()
        .appendMinutes().appendSuffix(pluralizedSuffix)
        .printZeroNever().toFormatter()
    return formatter.print(period)
}

private fun Resources.appendHourSuffix(period: Period): String {
    val pluralizedSuffix = getQuantityString(R.plurals.hours_ago, period.hours)
    val formatter = PeriodFormatterBuilder()
        .appendHours().appendSuffix(pluralizedSuffix)
        .printZeroNever().toFormatter()
    return formatter.print(period)
}

private fun Resources.appendDaySuffix(period: Period): String {
    val pluralizedSuffix = getQuantityString(R.plurals.days_ago, period.days)
    val formatter = PeriodFormatterBuilder()
        .appendDays().appendSuffix(pluralizedSuffix)
        .printZeroNever().toFormatter()
    return formatter.print(period)
}
