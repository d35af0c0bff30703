/*
 * Request body listing the card ids sent to markRead.
 */
package com.melmelin.feed.domain

import com.google.gson.annotations.Expose

data class FeedItemIds(
        @Expose
        val cardIds: List<String>
)
