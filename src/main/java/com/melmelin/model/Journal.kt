/*
 * Adds lookups and parsing to Journal and lists of journals: ad checks, owner and child search,
 * id-string parsing and expiry-window tests.
 */
package com.melmelin.model

import com.melmelin.models.Child
import com.melmelin.models.Journal
import com.melmelin.util.isDaysDiffInRange

/**
 * True when any journal is neither a placeholder nor showing ads; an empty list gives false.
 */
fun List<Journal>.hasJournalWithNoAds(): Boolean {
    return any { !it.addPlaceholder && !it.shouldShowAds }
}

/**
 * Null when no journal has the id.
 */
fun List<Journal>.findOwnerIdForJournalWithId(journalId: Long): Long? {
    return find { it.id == journalId }?.userId
}

/**
 * Null when childrenString is null; unparsable parts are dropped, so "3, x,7" gives [3, 7].
 */
fun Journal.getChildrenIds(): List<Long>? {
    return childrenString
            ?.split(',')
            ?.mapNotNull {
                it.trim().toLongOrNull()
            }
}

fun Journal.getPetIds(): List<Long>? {
    return petsString
            ?.split(',')
            ?.mapNotNull { it.trim().toLongOrNull() }
}

/**
 * Checks latestSubscriptionExpiryDate with isDaysDiffInRange; the reference time defaults to now.
 */
fun Journal.isExpiryDateInDaysRange(currentDateTs: Long = System.currentTimeMillis(), daysBelowCurrentDate: Int, daysAboveCurrentDate: Int): Boolean {
    val expDate = latestSubscriptionExpiryDate
    return isDaysDiffInRange(currentDateTs, expDate, daysBelowCurrentDate, daysAboveCurrentDate)
}

fun List<Journal>.getChild(childId: Long): Child? {
    // Searches children of all journals in list order and returns the first match.
    return flatMap { it.getChildren() }.find { it.id == childId }
}
