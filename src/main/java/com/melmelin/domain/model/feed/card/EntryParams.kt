/*
 * Adds nullable journal, entry and thumbnail properties to FeedItemParams, each read from params
 * through defaultNull delegation.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItemParams
import com.melmelin.extension.defaultNull

open class EntryParams(params: Map<String, Any?>) : FeedItemParams(params) {
    val journalId: Number? by params.defaultNull()
    val entryId: Number? by params.defaultNull()
    val thumbnailUrl: String? by params.defaultNull()
}
