package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.FeedItemParams
import com.melmelin.common.feedmodel.util.defaultNull

/**
 * Extends FeedItemParams directly, so journalId and thumbnailUrl are declared here rather than
 * inherited.
 */
class FirstChildCardParams(params: Map<String, Any?>) : FeedItemParams(params) {

    /**The ID of the journal the child was added to.
     */
    val journalId by params.defaultNull<Number?>()

    /**The name of the child.
     */
    val childName by params.defaultNull<String?>()

    /**The ID of the child profile.
     */
    val childId by params.defaultNull<Number?>()

    /**The thumbnail URL.
     */
    val thumbnailUrl by params.defaultNull<String?>()
}
