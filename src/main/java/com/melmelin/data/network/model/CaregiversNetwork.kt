/*
 * Network record pairing a required user with an optional seatGivenBy id.
 */
package com.melmelin.data.network.model

data class CaregiversNetwork(
    val seatGivenBy: Long?,
    val user: UserNetwork
)
