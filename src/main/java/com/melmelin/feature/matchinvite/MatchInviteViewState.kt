/*
 * Sealed root of the partial states that the presenter's reducer matches on.
 */
package com.melmelin.feature.matchinvite

sealed class MatchInviteViewState
