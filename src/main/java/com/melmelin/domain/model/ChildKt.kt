/*
 * Maps the Child domain model onto the ChildEntity database row and onto the generic Bean used
 * where different kinds of items are shown together.
 */
@file:JvmName("ChildKt")

package com.melmelin.domain.model

import com.melmelin.data.database.tables.ChildEntity

/**
 * A null deleted is stored as false, and tag is not carried into the entity.
 */
fun Child.toDatabase(): ChildEntity {
    return ChildEntity(
        childId = childId,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        gender = gender,
        dob = dob,
        relationship = relationship,
        bio = bio,
        avatars = avatars,
        deleted = deleted ?: false,
        childJournalId = childJournalId,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
}

/**
 * Only the id, avatars, first name and creation time are kept, and beanType is fixed to CHILD.
 */
fun Child.toBean(): Bean {
    return Bean(
        id = childId,
        avatars = avatars,
        name = firstName,
        createdAt = createdAt,
        beanType = BeanType.CHILD
    )

}
