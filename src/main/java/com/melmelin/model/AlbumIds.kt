/*
 * Wraps a list of tag ids in a single value object.
 */
package com.melmelin.model

data class AlbumIds constructor(
		val tagIds: List<Long>
)
