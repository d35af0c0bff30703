/*
 * Signals that the next action finished, so the reducer clears any earlier error.
 */
package com.melmelin.feature.matchinvite

class MatchInviteSuccessViewState : MatchInviteViewState()
