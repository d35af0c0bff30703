/*
 * Sealed root type for partial state changes of the invite-acceptance screen.
 */
package com.melmelin.feature.acceptinvite

sealed class AcceptInviteViewState
