package com.melmelin.base.model.response

/**
 * The server's answer to a pet delete.
 */
data class DeletePetResponse(
    val success: Boolean
)
