@file:JvmName("ChildNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.types.UpdateChildEntity

/**
 * A missing gender becomes UNSURE and a missing deleted flag becomes false. dueDate is always
 * empty, since the response carries no due date.
 */
internal fun ChildNetwork.toChildEntity(journalId: Long): ChildEntity = ChildEntity(
        kidId = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        gender = gender?.let { GenderType.toGenderType(gender = it) }
            ?: GenderType.UNSURE,
        dateOfBirth = dob,
        dueDate = "",
        bio = bio,
        deleted = deleted ?: false,
        avatars = avatars?.toAvatars(),
        journalId = journalId,
        time = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp
    )

/**
 * Same defaults as toChildEntity, but journalId is left out of the update.
 */
internal fun ChildNetwork.toChildUpdateEntity(): UpdateChildEntity = UpdateChildEntity(
        kidId = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        gender = gender?.let { GenderType.toGenderType(gender = it) }
            ?: GenderType.UNSURE,
        dateOfBirth = dob,
        dueDate = "",
        bio = bio,
        deleted = deleted ?: false,
        avatars = avatars?.toAvatars(),
        time = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp
    )
