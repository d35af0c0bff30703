/*
 * Wraps a raw parameter map as a feed item for an added entry, reading and casting each field once
 * at construction. String fields fall back to empty text, but id and date keys are required.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

class EntryAddedCard(
    val uuid: String,
    val params: Map<String, Any?>,
) : FeedItem(uuid) {
    val authorThumbnailUrl: String = (params["authorThumbnailUrl"] ?: "") as String
    val journalName: String = (params["journalName"] ?: "") as String
    /**
     * Missing or null gives false; any non-Boolean value throws.
     */
    val entryIsVideo: Boolean = (params["entryIsVideo"] ?: false) as Boolean
    // Numeric values in params are stored as doubles.
    val entryCreatedTimestamp: Long = (params["entryCreatedTimestamp"] as Double).toLong()
    /**
     * A missing, null or non-Double value throws here, as for every id and timestamp field.
     */
    val entryDate: Long = (params["entryDate"] as Double).toLong()
    val authorName: String = (params["authorName"] ?: "") as String
    val entryCaption: String? = params["entryCaption"] as String?
    val journalId: Long = (params["journalId"] as Double).toLong()
    val authorId: Long = (params["authorId"] as Double).toLong()
    /**
     * toLong truncates, so 42.9 becomes 42.
     */
    val entryId: Long = (params["entryId"] as Double).toLong()
    val thumbnailUrl: String = (params["thumbnailUrl"] ?: "") as String
}
