/*
 * Card params view; journalId is null when the map lacks the key, rather than throwing.
 */
package com.melmelin.common.feedmodel.card.local

import com.melmelin.common.feedmodel.FeedItemParams
import com.melmelin.common.feedmodel.util.defaultNull

class GettingStartedChildParams(params: Map<String, Any?>) : FeedItemParams(params) {
    val journalId: Number? by params.defaultNull()
}
