/*
 * Holds one home feed card as plain immutable data. Only id, type and params are non-null; every
 * other field may be null. A card can carry a nested entry, article or journal, plus timestamps
 * for its read, opened, completed, reminder and ignored states.
 */
package com.melmelin.data.network.model

/**
 * Data-class equality, hashCode and copy cover all twenty-one constructor properties.
 */
public data class HomeFeedCardNetwork(
    val id: String,
    val cardMetaId: String?,
    val type: String,
    val entry: HomeFeedEntryNetwork?,
    val article: HomeFeedArticleNetwork?,
    val deleted: Boolean?,
    val body: String?,
    val userId: Long?,
    val journal: HomeFeedJournalNetwork?,
    val lastUpdatedTimestamp: Long?,
    val title: String?,
    val sortOrder: Long?,
    val isDismissable: Boolean?,
    val completedTimestamp: Long?,
    val reminderTimestamp: Long?,
    val ignoredTimestamp: Long?,
    val readTimestamp: Long?,
    val openedTimestamp: Long?,
    val timestamp: Long?,
    val visible: Boolean?,
    val params: String
)
