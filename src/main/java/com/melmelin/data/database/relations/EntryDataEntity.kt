/*
 * Room aggregate built around one entry row. The author comes from follower_id, and comments (each
 * with its replies) and emotions come from rows sharing entry_id. Children and pets come through
 * the EntryChildTag and EntryPetTag junction tables.
 */
package com.melmelin.data.database.relations

import androidx.room.Embedded
import com.melmelin.data.database.associativetables.EntryChildTag
import com.melmelin.data.database.associativetables.EntryPetTag
import androidx.room.Junction
import androidx.room.Relation
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.tables.EmotionEntity
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.PetEntity

/**
 * For the junction lists, Room finds the junction rows carrying this entry's entry_id, then loads
 * the child or pet rows their child_id or pet_id points to. Each nested CommentAndRepliesEntity
 * then resolves its own author, entry and replies.
 */
data class EntryDataEntity(
    @Embedded
    val entry: EntryEntity,

    @Relation(parentColumn = "follower_id", entityColumn = "follower_id")
    val follower: FollowerEntity?,

    @Relation(parentColumn = "entry_id", entityColumn = "entry_id")
    val comments: List<CommentAndRepliesEntity>?,

    @Relation(parentColumn = "entry_id", entityColumn = "entry_id")
    val emotions: List<EmotionEntity>?,

    @Relation(
        parentColumn = "entry_id", entityColumn = "child_id",
        associateBy = Junction(EntryChildTag::class)
    )
    val children: List<ChildEntity>?,

    @Relation(
        parentColumn = "entry_id", entityColumn = "pet_id",
        associateBy = Junction(EntryPetTag::class)
    )
    val pets: List<PetEntity>?,
)
