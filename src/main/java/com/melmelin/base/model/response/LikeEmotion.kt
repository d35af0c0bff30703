/*
 * Wraps one emotion id, the only payload of LikeEntryResponse.
 */
package com.melmelin.base.model.response

data class LikeEmotion(
    val id: Long,
)
