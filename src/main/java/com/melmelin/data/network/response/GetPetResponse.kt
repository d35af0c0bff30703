/*
 * Pairs a required status string with a list of pets.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.PetNetwork

data class GetPetResponse(val status: String, val pets: List<PetNetwork>)
