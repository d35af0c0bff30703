/*
 * Holds one stored invitee row and maps it to the domain Invitee. Here only the relationship label
 * may be null, so names, email and relationship type pass straight through.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.RelationshipType
import com.melmelin.domain.model.Invitee

/**
 * Has no avatar, sort order, flashback or email-frequency fields, so toInvitee has nothing to fill
 * in for them.
 */
data class InviteeEntity(
    val id : Long,
    val inviteeUserId : Long,
    val journalId: Long,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val relationship: RelationshipType,
    val relationshipLabel: String?,
    val timestamp: Long,
    val coOwner : Boolean,
    val addEntries : Boolean,
    val viewEntries: Boolean,
    val viewMilestones : Boolean,
    val editMilestones : Boolean
)

/**
 * Only a null relationshipLabel is replaced, with "Other": a null label gives "Other", and "Aunt"
 * stays "Aunt". The relationship field is renamed to relationshipType, and every other field is
 * copied as is.
 */
fun InviteeEntity.toInvitee() = Invitee(
    id = id,
    inviteeUserId = inviteeUserId,
    journalId =  journalId,
    firstName =  firstName,
    lastName =  lastName,
    emailAddress =  emailAddress,
    relationshipType =  relationship,
    relationshipLabel =  relationshipLabel ?: "Other",
    coOwner =  coOwner,
    addEntries =  addEntries,
    viewEntries =  viewEntries,
    viewMilestones =  viewMilestones,
    editMilestones =  editMilestones,
    timestamp =  timestamp,
)
