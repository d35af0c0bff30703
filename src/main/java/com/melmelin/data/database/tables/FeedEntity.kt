/*
 * Holds one home feed card as a flat row, with each timestamp as a Long and the card's parameters
 * kept as a JSON string in params.
 */
package com.melmelin.data.database.tables

/**
 * A zero timestamp means the network card had no value, because toFeedEntity replaces each null
 * with 0.
 */
data class FeedEntity(
    val feedId: String,
    val cardMetaId: String,
    val userId: Long,
    val updatedAtTimestamp: Long,
    val cardType: String,
    val title: String,
    val createdAtTimestamp: Long,
    val readAtTimestamp: Long,
    val completedAtTimestamp: Long,
    val openedOnTimestamp: Long,
    val reminderOnTimestamp: Long,
    val ignoredOnTimestamp: Long,
    val sortOrder: Long,
    val isDeleted: Boolean,
    val visible: Boolean,
    val isDismissable: Boolean,
    val params: String,
)
