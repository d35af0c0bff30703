package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.util.defaultNull

/**
 * Parameters for the [EntryAddedCard].
 */
class EntryAddedParams(params: Map<String, Any?>) : EntryParams(params) {

    /**Thumbnail URL of the author.
     */
    val authorThumbnailUrl by params.defaultNull<String?>()

    /**If the entry is a video or not.
     */
    val entryIsVideo by params.defaultNull<Boolean?>()

    /**Timestamp of the entry's creation.
     */
    val entryCreatedTimestamp by params.defaultNull<Number?>()
}
