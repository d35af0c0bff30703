/*
 * Holds a status string plus an optional message that may be null.
 */
package com.melmelin.data.network.response

data class RemoveJournalResponse(val status: String, val message: String?)
