/*
 * Pairs a Journal with a status string, both non-null.
 */
package com.melmelin.base.model.response

data class CreateJournalResponse(
    val journal: Journal,
    val status: String
)
