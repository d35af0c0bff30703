/*
 * Carries the current user and the sharer's name and avatar URL, each null by default.
 */
package com.melmelin.feature.managesubscription.seatcommunication

import com.melmelin.domain.model.User

data class SeatChangeUiState(
    val user: User? = null,
    val sharedUserName: String? = null,
    val sharedUserAvatarUrl: String? = null
)
