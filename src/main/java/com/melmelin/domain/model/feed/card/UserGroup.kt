package com.melmelin.domain.model.feed.card

/**
 * Data class representing the user of group.
 */
data class UserGroup(
        val id: Long,
        val name: String?,
        val fullName: String?,
        val thumbnailUrl: String?
)
