/*
 * Formats epoch-millisecond timestamps and durations as display strings. Some use the system time
 * zone and default locale, while the two dialog formatters pin UTC.
 */
package com.melmelin.extension

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Builds a new SimpleDateFormat on each call, in the system time zone.
 */
fun Long.formatAsDateString(pattern: String) =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun Long.formatAsTimeString(context: Context) =
    DateUtils.formatDateTime(context,toZonedDateTime().toInstant().toEpochMilli(),DateUtils.FORMAT_SHOW_TIME)

fun Long.toZonedDateTime() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())

/**
 * Measures from this timestamp to now and reports only the largest whole unit: 10 days gives weeks
 * 1, so "1w", and 400 days gives "1y", because years is days / 365 with no leap-year adjustment. A
 * future timestamp yields a negative duration, so every count is at most 0 and the result is "Just
 * now".
 */
fun Long.getElapsedTimeString(): String {

    val d = Duration.between(Instant.ofEpochMilli(this), Instant.now())

    // get measures of time between these two dates
    val m = d.toMinutes()
    val h = d.toHours()
    val days = d.toDays()
    val weeks = d.toDays() / 7
    val years = d.toDays() / 365

    return when {
        years > 0 -> {
            "${years}y"
        }

        weeks > 0 -> {
            "${weeks}w"
        }

        days > 0 -> {
            "${days}d"
        }

        h > 0 -> {
            "${h}h"
        }

        m > 0 -> {
            "${m}m"
        }

        else -> {
            "Just now"
        }
    }
}

fun Long.formatDialogDate(): String {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = this
    // Calendar months are zero-based, hence + 1; there is no zero padding, so single-digit months
    // and days stay one digit.
    return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
}

fun Long.formatDialogDateExtended(): String {
    val simpleDateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
    // Uses UTC, as formatDialogDate does, so both show the same calendar day for one value.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(this)
}

fun Long.convertDurationToMinutesSeconds(): String {

    // Minutes are not wrapped into hours, and seconds are the remainder padded to two digits:
    // 125000 ms gives "2:05" and 3700000 ms gives "61:40".
    return String.format(
        "%d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this),
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(this)
        )
    )
}
