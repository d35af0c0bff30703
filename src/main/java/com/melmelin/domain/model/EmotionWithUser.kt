/*
 * Pairs a required Emotion with an optional Follower and an optional Entry.
 */
package com.melmelin.domain.model

data class EmotionWithUser(
    val emotion: Emotion,
    val follower: Follower?,
    val entry: Entry?
)
