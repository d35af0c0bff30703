/*
 * Pairs a status string with a follower list declared non-nullable.
 */
package com.melmelin.base.model.response

data class GetFollowersResponse(
    val status: String,
    val followers: List<Follower>
)
