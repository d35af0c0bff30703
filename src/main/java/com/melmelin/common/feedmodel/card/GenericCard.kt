/*
 * Feed card that passes both uuid and update timestamp to FeedItem.
 */
package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.FeedItem

class GenericCard(
    uuid: String,
    updatedAtTimestamp: Long
) : FeedItem(uuid, updatedAtTimestamp)
