/*
 * Describes a journal nested in a home feed card; both fields are nullable.
 */
package com.melmelin.data.network.model

public data class HomeFeedJournalNetwork(
    val id: Long?,
    val name: String?
)
