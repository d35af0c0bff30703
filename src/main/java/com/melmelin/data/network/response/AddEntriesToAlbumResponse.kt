/*
 * Status and message may be null, but the tagEntries list may not.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.TagEntry

data class AddEntriesToAlbumResponse(
    val status: String?,
    val message: String?,
    val tagEntries: List<TagEntry>,
)
