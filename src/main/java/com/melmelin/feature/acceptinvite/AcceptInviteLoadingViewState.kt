/*
 * View state carrying a nullable loading flag for the accept-invite screen.
 */
package com.melmelin.feature.acceptinvite

class AcceptInviteLoadingViewState(val loading: Boolean?) :
    AcceptInviteViewState()
