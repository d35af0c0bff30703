/*
 * Groups one EntryEntity with lists of its comments, comment replies, emotions, pets and children,
 * plus the entry-pet and entry-child tag rows, so they travel as one value.
 */
package com.melmelin.data.database.types

import com.melmelin.data.database.associativetables.EntryChildTag
import com.melmelin.data.database.associativetables.EntryPetTag
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.tables.CommentEntity
import com.melmelin.data.database.tables.CommentReplyEntity
import com.melmelin.data.database.tables.EmotionEntity
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.PetEntity

/**
 * Equality and copy cover every list, so two instances match only when all their lists match.
 */
data class FullEntry(
    val entry: EntryEntity,
    val comments: List<CommentEntity>,
    val emotions: List<EmotionEntity>,
    val pets: List<PetEntity>,
    val children: List<ChildEntity>,
    val entryPetTags: List<EntryPetTag>,
    val entryChildTags: List<EntryChildTag>,
    val commentReplies: List<CommentReplyEntity>,
)
