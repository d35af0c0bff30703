/*
 * Both fields may be null: a list of JournalNetwork journals and a status string.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.JournalNetwork

data class GetJournalsResponse(
    val journals: List<JournalNetwork>?,
    val status: String?
)
