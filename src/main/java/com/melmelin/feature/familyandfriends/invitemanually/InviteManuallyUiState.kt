/*
 * State the manual-invite screen renders: a loading flag, the last error, and whether the invite
 * succeeded.
 */
package com.melmelin.feature.familyandfriends.invitemanually

data class InviteManuallyUiState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val invitedSuccessfully: Boolean = false
)
