/*
 * Combined state drawn by AcceptInviteFragment.render. A null error or validated value leaves that
 * part of the screen unchanged, and both field errors default to true.
 */
package com.melmelin.feature.acceptinvite

data class AcceptInviteFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val emailError: Boolean? = true,
    val validated: Boolean? = null,
    val passwordError: Boolean? = true,
    val hasChildren: Boolean? = null
)
