/*
 * Pairs the reply text with the id of its parent item.
 */
package com.melmelin.data.network.payload

data class ReplyPayload(
	val details: String,
	val parentId: Long
)
