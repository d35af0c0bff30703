/*
 * Immutable article record whose content, contentUrl and trackingPixelUrl may be null while the
 * thumbnail URL is required.
 */
package com.melmelin.model

data class Article constructor(
		val id: Long,
		val title: String,
		val content: String?,
		val contentUrl: String?,
		val sponsored: Boolean,
		val timestamp: Long,
		val monthStart: Int,
		val monthEnd: Int,
		val lastUpdatedTimestamp: Long,
		val thumbnailImageUrl: String,
		val trackingPixelUrl: String?
)
