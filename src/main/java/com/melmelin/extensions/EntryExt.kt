/*
 * Predicates on Entry: one compares its id and dateKey, and the other tests whether its date is
 * earlier than this moment one day ago.
 */
package com.melmelin.extensions

import com.melmelin.models.Entry
import java.util.Calendar
import java.util.Date

fun Entry.isSyncedAndNotInSameDate(date: String): Boolean {
    return (id == null || id != 0L) && dateKey != date
}

fun Entry.isDateInThePast(): Boolean {
    val yesterday = Calendar.getInstance().apply {
        time = Date()
        add(Calendar.DATE, -1)
    }

    return date.before(yesterday.time)
}
