/*
 * Local feed card with a fixed type string and the fixed negative uuid -101. When raw params
 * exist, its dynamic params are read as GettingStartedChildParams.
 */
package com.melmelin.common.feedmodel.card.local

import com.melmelin.common.feedmodel.FeedItem

private const val GETTING_STARTED_ADD_MOMENT_TYPE =
    "models.cards.Local.GettingStartedAddMomentCard"
private const val GETTING_STARTED_ADD_MOMENT_ID = -101L

class GettingStartedAddMomentCard : FeedItem(
    type = GETTING_STARTED_ADD_MOMENT_TYPE,
    uuid = GETTING_STARTED_ADD_MOMENT_ID.toString()
) {
    override fun dynamicParams() =
        rawParams?.let { GettingStartedChildParams(it) }
}
