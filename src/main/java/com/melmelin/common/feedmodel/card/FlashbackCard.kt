/*
 * Flashback card with just a uuid and typed params.
 */
package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.FeedItem

class FlashbackCard(uuid: String) : FeedItem(uuid) {
    override fun dynamicParams(): FlashbackParams? {
        // Null without raw params.
        return rawParams?.let { FlashbackParams(it) }
    }
}
