/*
 * Entry deletion reply with a required status; message, details and error id are nullable.
 */
package com.melmelin.data.network.response

data class DeleteEntryResponse(
    val status: String,
    val detailedMessage: String?,
    val message: String?,
    val errorId: String?,
)
