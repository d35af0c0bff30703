/*
 * Holds a single LikeEmotion, its only field, nothing else.
 */
package com.melmelin.base.model.response

data class LikeEntryResponse(
    val emotion: LikeEmotion,
)
