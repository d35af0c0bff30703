/*
 * Carries just the title for a new journal.
 */
package com.melmelin.data.network.payload

data class NewJournalPayload(
	val title: String
)
