/*
 * View state carrying a nullable hasChildren flag for the accept-invite screen.
 */
package com.melmelin.feature.acceptinvite

class AcceptInviteDataViewState(val hasChildren: Boolean?) :
    AcceptInviteViewState()
