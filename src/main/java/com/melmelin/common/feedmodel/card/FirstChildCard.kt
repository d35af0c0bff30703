/*
 * Feed card for a first child, holding an optional ChildGroup.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose
import com.melmelin.common.feedmodel.FeedItem

class FirstChildCard(uuid: String, @Expose val child: ChildGroup?) : FeedItem(uuid) {
    override fun dynamicParams(): FirstChildCardParams? {
        // Null when the item has no raw params.
        return rawParams?.let { FirstChildCardParams(it) }
    }
}
