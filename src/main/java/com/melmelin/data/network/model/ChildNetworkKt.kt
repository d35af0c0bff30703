/*
 * Maps a network child into two database shapes: a full ChildEntity tied to a journal, and an
 * UpdateChildEntity with no journal. Both apply the same defaults.
 */
@file:JvmName("ChildNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.types.UpdateChildEntity

/**
 * A missing gender becomes UNSURE and a missing deleted becomes false. Relationship is always null
 * because the network record has no such field.
 */
internal fun ChildNetwork.toChildEntity(journalId: Long): ChildEntity = ChildEntity(
        childId = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        gender = gender?.let { GenderType.toGenderType(value = it) }
            ?: GenderType.UNSURE,
        dob = dob,
        relationship = null,
        bio = bio,
        deleted = deleted ?: false,
        avatars = avatars?.toAvatars(),
        childJournalId = journalId,
        createdAt = timestamp,
        updatedAt = lastUpdatedTimestamp
    )

/**
 * Mirrors toChildEntity but omits childJournalId, so any default changed here must change there
 * too.
 */
internal fun ChildNetwork.toChildUpdateEntity(): UpdateChildEntity = UpdateChildEntity(
        childId = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        gender = gender?.let { GenderType.toGenderType(value = it) }
            ?: GenderType.UNSURE,
        dob = dob,
        relationship = null,
        bio = bio,
        deleted = deleted ?: false,
        avatars = avatars?.toAvatars(),
        createdAt = timestamp,
        updatedAt = lastUpdatedTimestamp
    )
