/*
 * Helpers for invitee lists: drop those whose userId matches, then order by relationship sort
 * order and first name.
 */
package com.melmelin.extensions

import com.melmelin.models.Invitee

fun List<Invitee>.excluding(userId: Long): List<Invitee> {
    return filter { it.userId == null || it.userId != userId }
}

fun List<Invitee>.sortByRelationship(): List<Invitee> {
    return sortedWith(
        compareBy(
            { it.relationship.sortOrder },
            { it.firstName }
        )
    )
}
