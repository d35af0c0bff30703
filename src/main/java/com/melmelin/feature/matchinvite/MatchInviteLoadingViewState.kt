/*
 * Carries a nullable loading flag as one match-invite view state.
 */
package com.melmelin.feature.matchinvite

class MatchInviteLoadingViewState(val loading: Boolean?) : MatchInviteViewState()
