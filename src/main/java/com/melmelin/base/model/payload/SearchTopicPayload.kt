/*
 * Groups a journal id with a search term, sort string and length.
 */
package com.melmelin.base.model.payload

data class SearchTopicPayload (
    val journalId: Long,
    val term: String,
    val sort : String,
    val length : Int
)
