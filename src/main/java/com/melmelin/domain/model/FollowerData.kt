/*
 * FollowerData pairs a Follower with its matching User record.
 */
package com.melmelin.domain.model

data class FollowerData(
    val follower: Follower,
    val user: User,
)
