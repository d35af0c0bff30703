/*
 * State for the share-seat screen; hasFollowers stays null until a follower lookup succeeds.
 */
package com.melmelin.feature.managesubscription.seatcommunication

data class ShareSeatUiState(
    val hasFollowers: Boolean? = null,
    val loading: Boolean = false,
    val error: Throwable? = null
)
