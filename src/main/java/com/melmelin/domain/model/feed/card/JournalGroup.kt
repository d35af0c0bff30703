package com.melmelin.domain.model.feed.card

/**
 * Data class representing the journal group.
 */
data class JournalGroup(
        val id: Long,
        val name: String?
)
