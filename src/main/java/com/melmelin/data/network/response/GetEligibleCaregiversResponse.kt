/*
 * Pairs a required status string with a non-null list of CaregiversNetwork items.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.CaregiversNetwork

data class GetEligibleCaregiversResponse(
    val status: String,
    val caregivers: List<CaregiversNetwork>
)
