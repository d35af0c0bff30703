package com.melmelin.data.network.response

/**
 * A user that holds a seat of the current premium subscription.
 */
data class SeatedUser(
    val id: Long?,
)
