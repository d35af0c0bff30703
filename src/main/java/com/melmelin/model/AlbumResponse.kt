/*
 * Holds a status, a remaining-entry count and a nullable list of albums.
 */
package com.melmelin.model

data class AlbumResponse constructor(
		val status: String,
		val entriesRemaining: Long,
		val tags: List<Album>?
)
