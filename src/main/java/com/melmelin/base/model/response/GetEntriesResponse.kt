/*
 * Carries a status, while entries and the remaining-entry count may both be null.
 */
package com.melmelin.base.model.response

data class GetEntriesResponse(
    val status: String,
    val entries: List<Entry>?,
    val numEntriesRemaining: Int?
)
