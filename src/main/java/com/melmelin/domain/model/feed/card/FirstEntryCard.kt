/*
 * Reads one journal entry's fields from params while the card is constructed, so a malformed value
 * fails construction rather than a later access.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

/**
 * Feed card describing a journal entry, read from the card's params.
 */
class FirstEntryCard(uuid: String, params: Map<String, Any>) : FeedItem(uuid) {
    val authorThumbnailUrl = (params["authorThumbnailUrl"] ?: "") as String
    val journalName = (params["journalName"] ?: "") as String
    val entryIsVideo = (params["entryIsVideo"] ?: false) as Boolean
    /**
     * Required: a missing key or non-Double value throws; 1.7E12 truncates to 1700000000000.
     */
    val entryCreatedTimestamp = (params["entryCreatedTimestamp"] as Double).toLong()
    val entryDate = (params["entryDate"] as Double).toLong()
    val authorName = (params["authorName"] ?: "") as String
    /**
     * Only the caption may stay null; other absent text fields become empty strings.
     */
    val entryCaption = params["entryCaption"] as String?
    val journalId = (params["journalId"] as Double).toLong()
    val authorId = (params["authorId"] as Double).toLong()
    val entryId = (params["entryId"] as Double).toLong()
    val thumbnailUrl = (params["thumbnailUrl"] ?: "") as String
}
