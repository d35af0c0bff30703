/*
 * Converts feed cards from network to storage to domain form: toFeedEntity flattens a
 * HomeFeedCardNetwork into a FeedEntity, and toFeedItem rebuilds a FeedItem from that row. Missing
 * network values become empty strings, zero or false, except visible, which defaults to true.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.network.model.HomeFeedCardNetwork
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.model.feed.card.getCardType

/**
 * The single network timestamp fills both updatedAtTimestamp and createdAtTimestamp, so a newly
 * stored card has equal values in the two.
 */
fun HomeFeedCardNetwork.toFeedEntity(): FeedEntity = FeedEntity(
    id,
    cardMetaId ?: "",
    userId ?: 0,
    timestamp ?: 0,
    type,
    title ?: "",
    timestamp ?: 0,
    readTimestamp ?: 0,
    completedTimestamp ?: 0,
    openedTimestamp ?: 0,
    reminderTimestamp ?: 0,
    ignoredTimestamp ?: 0,
    sortOrder ?: 0,
    deleted ?: false,
    visible ?: true,
    isDismissable ?: false,
    params,
)

fun FeedEntity.toFeedItem(): FeedItem {
    // getCardType must recognise the stored cardType or the !! throws; params is parsed once for
    // the constructor and again below for rawParams.
    return FeedItem.getFeedItemType(
        feedId,
        getCardType(cardType)!!,
        FeedItem.jsonToHashMap(params)
    ).apply {
        userId = this@toFeedItem.userId
        cardMetaId = this@toFeedItem.cardMetaId
        type = getCardType(this@toFeedItem.cardType)
        updatedAtTimestamp = this@toFeedItem.updatedAtTimestamp
        title = this@toFeedItem.title
        createdAtTimestamp = this@toFeedItem.createdAtTimestamp
        readAtTimestamp = this@toFeedItem.readAtTimestamp
        completedAtTimestamp = this@toFeedItem.completedAtTimestamp
        openedOnTimestamp = this@toFeedItem.openedOnTimestamp
        reminderOnTimestamp = this@toFeedItem.reminderOnTimestamp
        ignoredOnTimestamp = this@toFeedItem.ignoredOnTimestamp
        sortOrder = this@toFeedItem.sortOrder
        isDeleted = this@toFeedItem.isDeleted
        visible = this@toFeedItem.visible
        isDismissable = this@toFeedItem.isDismissable
        rawParams = FeedItem.jsonToHashMap(this@toFeedItem.params)
    }
}
