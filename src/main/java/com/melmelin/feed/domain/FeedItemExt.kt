/*
 * Extension helpers that classify feed items as read, local or pending mark-as-read, and build
 * their tracking parameters.
 */
package com.melmelin.feed.domain

import com.melmelin.common.feedmodel.FeedItem

fun FeedItem.isRead() = readAtTimestamp > 0

fun FeedItem.isPendingMarkAsRead() = !isLocal() && !isRead()

/**
 * A uuid such as "-5" counts as local, while "7" or a non-numeric uuid does not.
 */
fun FeedItem.isLocal() = uuid.toLongOrNull()?.let { it < 0 } ?: false

/**
 * cardId is always present; the other keys are added only when their values are non-null.
 */
fun FeedItem.trackingParams() = mutableMapOf<String, Any>("cardId" to uuid).also {
    cardMetaId?.let { id -> it["cardMetaId"] = id }
    type?.let { type -> it["type"] = type }
    rawParams?.get("isSponsored")?.let { sponsored ->
        it["isSponsored"] = sponsored
    }
    rawParams?.get("articleId")?.let { articleId ->
        it["articleId"] = articleId
    }
}
