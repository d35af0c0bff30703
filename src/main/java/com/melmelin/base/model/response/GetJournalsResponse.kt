/*
 * Pairs a journal list, declared non-nullable, with a status string.
 */
package com.melmelin.base.model.response

data class GetJournalsResponse(
    val journals: List<Journal>,
    val status: String
)
