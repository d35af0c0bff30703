/*
 * Holds a child's identity, names, thumbnail and dob as an immutable value.
 */
package com.melmelin.domain.model.feed.card

data class ChildGroup(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val thumbnailUrl: String?,
    val dob: Long,
)
