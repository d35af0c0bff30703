/*
 * Carries a nullable throwable as the error case of the match-invite view state.
 */
package com.melmelin.feature.matchinvite

class MatchInviteErrorViewState(val error: Throwable?) : MatchInviteViewState()
