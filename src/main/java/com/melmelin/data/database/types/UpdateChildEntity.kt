/*
 * Carries a child's id and optional new field values; only childId is required, so any other field
 * may be left null.
 */
package com.melmelin.data.database.types

import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.domain.model.Avatars

data class UpdateChildEntity(
    val childId: Long,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val gender: GenderType?,
    val dob: String?,
    val relationship: String?,
    val bio: String?,
    val avatars: Avatars?,
    val deleted: Boolean?,
    val createdAt: Long?,
    val updatedAt: Long?,
)
