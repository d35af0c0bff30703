package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

/**
 * Feed card without params of its own.
 */
class FirstFollowerCard(uuid: String) : FeedItem(uuid)
