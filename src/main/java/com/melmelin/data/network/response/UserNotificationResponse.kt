/*
 * Carries a status, a nullable user, and a list of followings where both the list and each of its
 * items may be null, so callers must check at both levels.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.FollowerNetwork
import com.melmelin.data.network.model.UserNetwork

data class UserNotificationResponse(
    val status: String,
    val user: UserNetwork?,
    val followings: List<FollowerNetwork?>?
)
