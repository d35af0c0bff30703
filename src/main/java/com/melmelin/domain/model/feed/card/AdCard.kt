package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

/**
 * Feed card that holds an ad slot; it carries no params of its own.
 */
class AdCard(uuid: String) : FeedItem(uuid) {
    override var type: CardType? = CardType.AD
}
