/*
 * Describes one follower of a journal: its user, permission flags, email frequency, sort order and
 * timestamp, where only relationship may be null.
 */
package com.melmelin.base.model.response

data class Follower(
    val URL: String,
    val addEntries: Boolean,
    val coOwner: Boolean,
    val editMilestones: Boolean,
    val emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent,
    val id: Long,
    val journalId: Long,
    val relationship: Relationship?,
    val sendFlashback: Boolean,
    val sortOrder: Int,
    val timestamp: Long,
    val user: User,
    val viewEntries: Boolean,
    val viewMilestones: Boolean
)
