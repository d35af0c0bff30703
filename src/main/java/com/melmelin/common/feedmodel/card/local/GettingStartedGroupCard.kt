/*
 * Local parent card that holds the getting-started sub-cards, with its uuid fixed at -100 beside
 * the children at -101 to -103. Unlike those children, it carries a caller-supplied update
 * timestamp.
 */
package com.melmelin.common.feedmodel.card.local

import com.melmelin.common.feedmodel.FeedItem

private const val GETTING_STARTED_PARENT_TYPE = "models.cards.Local.GettingStartedGroupCard"
private const val GETTING_STARTED_PARENT_ID = -100L

class GettingStartedGroupCard(
    val subItems: List<FeedItem>,
    updatedAtTimestamp: Long
) : FeedItem(
    type = GETTING_STARTED_PARENT_TYPE,
    uuid = GETTING_STARTED_PARENT_ID.toString(),
    updatedAtTimestamp = updatedAtTimestamp
) {
    override fun dynamicParams() =
        rawParams?.let { GettingStartedChildParams(it) }
}
