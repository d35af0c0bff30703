/*
 * Builds a child card from fixed params keys at construction; numeric values arrive as Double and
 * are truncated to Long.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

/**
 * Feed card describing a child, read from the card's params.
 */
class FirstChildCard(uuid: String, params: Map<String, Any>) : FeedItem(uuid) {
    /**
     * A missing or non-Double childDOB throws here, failing construction.
     */
    val childDOB = (params["childDOB"] as Double).toLong()
    val childName = (params["childName"] ?: "") as String
    val childThumbnailUrl = (params["childThumbnailUrl"] ?: "") as String
    val childId = (params["childId"] as Double).toLong()
    val thumbnailUrl = (params["thumbnailUrl"] ?: "") as String
}
