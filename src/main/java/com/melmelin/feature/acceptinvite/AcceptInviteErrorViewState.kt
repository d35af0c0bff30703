/*
 * View state wrapping a nullable Throwable for the accept-invite screen.
 */
package com.melmelin.feature.acceptinvite

class AcceptInviteErrorViewState(val error: Throwable?) :
    AcceptInviteViewState()
