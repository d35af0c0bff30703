/*
 * Formats dates as year-month-day strings and splits a date's distance from today into whole years
 * and leftover days.
 */
package com.melmelin.extensions

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Date.toSimpleString(): String {
    val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    return outputFormat.format(this);
}

fun Date.elapsedYearsAndDays(): Pair<Long, Long> {
    // Distance is measured to the start of today in UTC, and abs treats past and future dates the
    // same way.
    val elapsedTime = Math.abs(this.time - LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    val days = TimeUnit.DAYS.convert(elapsedTime, TimeUnit.MILLISECONDS)
    // A year counts as 366 days when the current year is a leap year, so 800 days gives 2 years
    // and 68 days.
    return Pair(if (LocalDate.now().isLeapYear) days / 366 else days / 365,
            if (LocalDate.now().isLeapYear) days % 366 else days % 365)
}
