/*
 * Wraps a list of entry ids in a single value object.
 */
package com.melmelin.model

data class AlbumEntryIds constructor(
		val entryIds: List<Long>
)
