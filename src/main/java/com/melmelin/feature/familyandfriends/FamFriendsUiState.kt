/*
 * Holds the family and friends screen state: followers, invitees, loading and error flags,
 * children names and the count text, each defaulting to empty, false or null.
 */
package com.melmelin.feature.familyandfriends

import com.melmelin.domain.model.Follower
import com.melmelin.domain.model.Invitee

data class FamFriendsUiState(
    val followers: List<Follower> = emptyList(),
    val invitees: List<Invitee> = emptyList(),
    val johoId: Long? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val childrenName: List<String> = emptyList(),
    val famFriendsCountText: String = ""
)
