/*
 * Bundles a user and their journals into a Parcelable session, with helpers that pick journals by
 * ownership.
 */
package com.melmelin.model

import android.os.Parcelable
import com.melmelin.models.Journal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserSession(
    val user: User,
    val journals: List<Journal>,
): Parcelable

/**
 * Falls back to the first journal when the user owns none, so an empty list throws.
 */
val UserSession.defaultJournal: Journal
    get() = journals.firstOrNull { it.userId == user.id } ?: journals.first()

/**
 * Returns null when no journal is owned or marked coOwner.
 */
fun UserSession.getMyWritableJournal(): Journal? {
    return journals.find { it.userId == user.id || it.coOwner }
}

fun UserSession.hasJournalWithNoAds(): Boolean {
    return journals.hasJournalWithNoAds()
}
