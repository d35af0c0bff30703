/*
 * Holds one child row as stored data, with nullable fields for everything except the id; mapping
 * extensions in ChildEntityKt turn it into domain objects.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.domain.model.Avatars

data class ChildEntity(
    val childId : Long,
    val firstName : String?,
    val lastName : String?,
    val fullName : String?,
    val gender: GenderType?,
    val dob: String?,
    val relationship: String?,
    val bio : String?,
    val avatars: Avatars?,
    val deleted: Boolean?,
    val childJournalId: Long?,
    val createdAt : Long?,
    val updatedAt : Long?
)
