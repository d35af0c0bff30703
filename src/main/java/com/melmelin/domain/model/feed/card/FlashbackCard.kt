/*
 * Parses the same entry fields as FirstEntryCard, with explicit types, and also keeps uuid and the
 * raw params map as public properties.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

class FlashbackCard(val uuid: String, val params: Map<String, Any>) : FeedItem(uuid) {
    val authorThumbnailUrl : String = (params["authorThumbnailUrl"] ?: "") as String
    val journalName : String = (params["journalName"] ?: "") as String
    /**
     * Falls back to false only when the key is absent or null; a non-Boolean value throws
     * ClassCastException.
     */
    val entryIsVideo : Boolean = (params["entryIsVideo"] ?: false) as Boolean
    val entryCreatedTimestamp : Long = (params["entryCreatedTimestamp"] as Double).toLong()
    val entryDate : Long = (params["entryDate"] as Double).toLong()
    val authorName : String = (params["authorName"] ?: "") as String
    val entryCaption : String? = params["entryCaption"] as String?
    val journalId : Long = (params["journalId"] as Double).toLong()
    val authorId : Long = (params["authorId"] as Double).toLong()
    /**
     * toLong truncates toward zero, so 42.0 gives 42 and 42.9 also gives 42.
     */
    val entryId : Long = (params["entryId"] as Double).toLong()
    val thumbnailUrl : String = (params["thumbnailUrl"] ?: "") as String
}
