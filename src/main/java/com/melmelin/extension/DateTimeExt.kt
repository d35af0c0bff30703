/*
 * Formats and parses dates for display: relative time-ago text from plural resources,
 * string-to-Date parsing, and month or day pieces from ISO date strings. The parsing helpers
 * swallow parse failures and return null or an empty string instead of throwing.
 */
package com.melmelin.extension

import android.annotation.SuppressLint
import android.content.Context
import com.melmelin.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

fun Date.getTimeAgo(context: Context): String {
    val now = Date()
    val date = now.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    val itemDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    // The calendar-day difference in the system zone decides years, months and days, and the exact
    // elapsed duration is used only below one day, so 23 hours across midnight reads as 1 day.
    val period = Period.between(itemDate, date)
    val duration = Duration.between(this.toInstant(), now.toInstant())

    return when {
        period.years > 0 -> {
            "${period.years} ${
                context.resources.getQuantityString(
                    R.plurals.years_ago,
                    period.years
                )
            }"
        }

        period.months > 0 -> {
            "${period.months} ${
                context.resources.getQuantityString(
                    R.plurals.months_ago,
                    period.months
                )
            }"
        }

        period.days > 0 -> {
            "${period.days} ${
                context.resources.getQuantityString(
                    R.plurals.days_ago,
                    period.days
                )
            }"
        }

        duration.toHours() > 0 -> {
            "${duration.toHours()} ${
                context.resources.getQuantityString(
                    R.plurals.hours_ago,
                    duration.toHours().toInt()
                )
            }"
        }

        duration.toMinutes() > 0 -> {
            "${duration.toMinutes()} ${
                context.resources.getQuantityString(
                    R.plurals.minutes_ago,
                    duration.toMinutes().toInt()
                )
            }"
        }

        else -> {
            // Anything under one minute lands here, as does any date later than now, since its
            // period and duration are negative.
            context.resources.getString(R.string.just_now)
        }
    }
}

@SuppressLint("SimpleDateFormat")
fun String.toDate(format: String = "yyyy-MM-dd"): Date? = try {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    formatter.parse(this)
} catch (ignored: Exception) {
    null
}


fun Long.toDate() = Date(this)

fun getLastMonthValue(postDate: Long): Int {
    // The month is taken in UTC, so a timestamp near a month boundary can differ from the local
    // month; March gives 2 and January gives 12.
    val postDate =
        Instant.ofEpochMilli(postDate).atOffset(ZoneOffset.UTC).toLocalDateTime().month
    // January wraps around to December
    return if (postDate.value - 1 == 0) {
        12
    } else {
        postDate.value - 1
    }
}

fun getDayMonthDisplay(input: Int): String {
    // Zero-pads single digits, so 7 becomes "07" and 12 stays "12".
    return if (input < 10) {
        "0$input"
    } else {
        "$input"
    }
}

fun getMonthAndDay(date: String?): String {
    try {
        // Null input returns an empty string before parsing, and the text is expected as ISO
        // yyyy-MM-dd.
        val postDate = LocalDate.parse(date ?: return "")
        val formatter = DateTimeFormatter.ofPattern("MMM dd")
        return formatter.format(postDate)
    } catch (exception: DateTimeParseException) {
        return ""
    }
}

fun getDayFromTimestamp(date: String): String {
    try {
        return LocalDate.parse(date).dayOfMonth.toString()
    } catch (exception: DateTimeParseException) {
        return ""
    }
}

fun getMonthYearFromTimestamp(date: String): String {
    try {
        val localDate = LocalDate.parse(date)
        // A newline splits the month abbreviation from the year, giving two display lines.
        val formatter = DateTimeFormatter.ofPattern("MMM\nyyyy")
        return formatter.format(localDate)
    } catch (exception: DateTimeParseException) {
        return ""
    }
}
