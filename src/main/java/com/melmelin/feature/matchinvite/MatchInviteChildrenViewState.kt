/*
 * Carries a nullable list of child models as one match-invite view state.
 */
package com.melmelin.feature.matchinvite

import com.melmelin.feature.matchinvite.adapter.MatchInviteChildModel

class MatchInviteChildrenViewState(val children: List<MatchInviteChildModel>?) : MatchInviteViewState()
