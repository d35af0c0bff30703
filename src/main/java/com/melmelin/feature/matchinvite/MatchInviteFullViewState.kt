/*
 * Bundles error, loading and children into one state, with children defaulting to an empty list
 * rather than null.
 */
package com.melmelin.feature.matchinvite

import com.melmelin.feature.matchinvite.adapter.MatchInviteChildModel

data class MatchInviteFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val children: List<MatchInviteChildModel>? = emptyList()
)
