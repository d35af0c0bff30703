/*
 * Carries a status, an optional message that may be null, and a follower record that is never
 * null.
 */
package com.melmelin.data.network.response

import androidx.annotation.Keep
import com.melmelin.data.network.model.FollowerNetwork

@Keep
data class UpdateFollowerResponse(val status: String,
                                  val message: String?,
                                  val follower: FollowerNetwork)
