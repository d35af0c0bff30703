/*
 * Converts a Room relation result for one entry into the domain EntryData by mapping each nested
 * row through its own table converter.
 */
package com.melmelin.data.database.relations

import com.melmelin.data.database.tables.toChild
import com.melmelin.data.database.tables.toEmotion
import com.melmelin.data.database.tables.toEntry
import com.melmelin.data.database.tables.toFollower
import com.melmelin.data.database.tables.toPet
import com.melmelin.domain.model.EntryData

/**
 * Only entry is required; a null follower or null list stays null instead of becoming an empty
 * list.
 */
internal fun EntryDataEntity.toEntryData() = EntryData(
    entry = entry.toEntry(),
    follower = follower?.toFollower(),
    comments = comments?.map { it.toCommentAndReplies() },
    emotions = emotions?.map { it.toEmotion()},
    pets = pets?.map { it.toPet() },
    children = children?.map { it.toChild() },
)
