/*
 * Local feed card with a fixed type string and the fixed negative uuid -102. When raw params
 * exist, its dynamic params are read as GettingStartedChildParams.
 */
package com.melmelin.common.feedmodel.card.local

import com.melmelin.common.feedmodel.FeedItem

private const val GETTING_STARTED_ADD_CHILD_TYPE =
    "models.cards.Local.GettingStartedAddChildCard"
private const val GETTING_STARTED_ADD_CHILD_ID = -102L

class GettingStartedAddChildCard : FeedItem(
    type = GETTING_STARTED_ADD_CHILD_TYPE,
    uuid = GETTING_STARTED_ADD_CHILD_ID.toString()
) {
    override fun dynamicParams() =
        rawParams?.let { GettingStartedChildParams(it) }
}
