/*
 * Feed card with only a uuid, keeping FeedItem's dynamicParams behaviour.
 */
package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.FeedItem

class FirstFollowerCard(uuid: String) : FeedItem(uuid)
