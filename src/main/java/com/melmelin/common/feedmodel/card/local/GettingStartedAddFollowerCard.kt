/*
 * Local feed card with a fixed type string and the fixed negative uuid -103. It shares the params
 * shape of the add-child and add-moment cards.
 */
package com.melmelin.common.feedmodel.card.local

import com.melmelin.common.feedmodel.FeedItem

private const val GETTING_STARTED_ADD_FOLLOWER_TYPE =
    "models.cards.Local.GettingStartedAddFollowerCard"
private const val GETTING_STARTED_ADD_FOLLOWER_ID = -103L

class GettingStartedAddFollowerCard : FeedItem(
    type = GETTING_STARTED_ADD_FOLLOWER_TYPE,
    uuid = GETTING_STARTED_ADD_FOLLOWER_ID.toString()
) {
    override fun dynamicParams() =
        rawParams?.let { GettingStartedChildParams(it) }
}
