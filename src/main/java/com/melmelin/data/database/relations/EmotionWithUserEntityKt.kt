/*
 * Converts the Room emotion result to the domain type; the emotion is always converted, while
 * follower and entry are converted only when not null.
 */
package com.melmelin.data.database.relations

import com.melmelin.data.database.tables.toEmotion
import com.melmelin.data.database.tables.toEntry
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.EmotionWithUser

fun EmotionWithUserEntity.toEmotionWithUser() = EmotionWithUser(
    emotion = this.emotion.toEmotion(),
    follower = this.follower?.toFollower(),
    entry = this.entry?.toEntry()
)
