/*
 * Holds permission flags and a relationship string for a follower.
 */
package com.melmelin.data.network.payload

import com.melmelin.data.database.enumDatabaseTypes.RelationshipType

/**
 * Only viewEntries and viewMilestones are mutable and default to true; relationship defaults to
 * RelationshipType.OTHER's string form.
 */
data class UpdateFollowerPayload(
    val addEntries: Boolean,
    var viewEntries: Boolean = true,
    var viewMilestones: Boolean = true,
    val editMilestones: Boolean,
    val coOwner: Boolean,
    val relationship: String? = RelationshipType.OTHER.toString()
)
