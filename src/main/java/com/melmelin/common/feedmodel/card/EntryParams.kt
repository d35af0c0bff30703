/*
 * Base params for entry cards, reading journal id, entry id and thumbnail URL from the map.
 */
package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.FeedItemParams
import com.melmelin.common.feedmodel.util.defaultNull

open class EntryParams(params: Map<String, Any?>) : FeedItemParams(params) {
    val journalId by params.defaultNull<Number?>()

    val entryId by params.defaultNull<Number?>()

    val thumbnailUrl by params.defaultNull<String?>()
}
