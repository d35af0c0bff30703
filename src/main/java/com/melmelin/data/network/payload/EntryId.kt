/*
 * Wraps one Long id; EntryReorderPayload keeps a list of these wrappers.
 */
package com.melmelin.data.network.payload

data class EntryId(val id: Long)
