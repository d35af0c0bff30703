/*
 * Wraps a status string with one PetNetwork; unlike LimitByNameResponse, it has no message field.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.PetNetwork

data class PetResponse(
    val status: String, val pet: PetNetwork
)
