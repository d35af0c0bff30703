/*
 * Domain record for one person invited to a journal, holding names, contact address, relationship
 * and five permission flags.
 */
package com.melmelin.domain.model

import com.melmelin.data.database.enumDatabaseTypes.RelationshipType

/**
 * relationshipType may be null, while relationshipLabel is a non-null string.
 */
data class Invitee(
    val id: Long,
    val inviteeUserId: Long,
    val journalId: Long,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val relationshipType: RelationshipType?,
    val relationshipLabel: String,
    val timestamp: Long,
    val coOwner: Boolean,
    val addEntries: Boolean,
    val viewEntries: Boolean,
    val viewMilestones: Boolean,
    val editMilestones: Boolean
)
