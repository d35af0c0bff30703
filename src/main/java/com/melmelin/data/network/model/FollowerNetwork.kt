/*
 * Network-side record of one follower of a journal: the follower's user, relationship, permission
 * flags and notification settings, later mapped into a FollowerEntity by toFollowerEntity.
 */
package com.melmelin.data.network.model

import com.melmelin.domain.model.EmailFrequencyOnNewEventNetwork
import com.melmelin.domain.model.Relationship

data class FollowerNetwork(
    val URL: String,
    val addEntries: Boolean,
    val coOwner: Boolean,
    val editMilestones: Boolean,
    val emailFrequencyOnNewEvent: EmailFrequencyOnNewEventNetwork?,
    val id: Long,
    val journalId: Long,
    val relationship: Relationship?,
    val sendFlashback: Boolean,
    val sortOrder: Int,
    val timestamp: Long,
    val user: UserNetwork,
    val viewEntries: Boolean,
    val viewMilestones: Boolean
)
