/*
 * Room result for one emotion row, joined to the follower with the same follower_id and the entry
 * with the same entry_id; either is null when unmatched.
 */
package com.melmelin.data.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.melmelin.data.database.tables.EmotionEntity
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.FollowerEntity

data class EmotionWithUserEntity(
    @Embedded
    val emotion: EmotionEntity,

    @Relation(
        parentColumn = "follower_id",
        entityColumn = "follower_id",
    )
    val follower: FollowerEntity?,

    @Relation(
        parentColumn = "entry_id",
        entityColumn = "entry_id",
    )
    val entry: EntryEntity?,
)
