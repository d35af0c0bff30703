/*
 * Holds a status, an optional message and a followers list that may be null.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.FollowerNetwork

data class GetFollowersResponse(
    val status: String,
    val message: String?,
    val followers: List<FollowerNetwork>?
)
