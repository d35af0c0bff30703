/*
 * Groups timeline entries under a key that is used as epoch milliseconds. It turns that key into a
 * label: a relative day text within the last week, and a full US-format date for anything older.
 */
package com.melmelin.feature.timeline.data

import android.content.Context
import android.text.format.DateUtils

import com.melmelin.adapters.latest.Entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimelineEntryGroup(
    val key: Long,
    val items: List<TimelineEntry>
) : Entity<Long> {
    override fun id(): Long {
        return key
    }

    /**
     * Takes the text before the first comma, which drops the time-of-day part that DateUtils
     * appends after the relative day.
     */
    fun getRelativeDate(context: Context): String =
        DateUtils.getRelativeDateTimeString(
            context,
            key,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.WEEK_IN_MILLIS,
            0
        ).split(",")[0]

    val date: String
        get() = SimpleDateFormat("MMMM d, yyyy", Locale.US).format(Date(key))

    fun getTimelineDate(context: Context?): String {
        return if (context == null) {
            ""
        } else {
            // A key more than one week in the past takes the fixed "MMMM d, yyyy" format. A key
            // from three days ago takes the relative text instead.
            if (key + DateUtils.WEEK_IN_MILLIS < Date().time) date else getRelativeDate(context)
        }
    }
}
