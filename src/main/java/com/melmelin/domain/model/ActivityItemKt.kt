/*
 * Maps a domain ActivityItem to the database ActivityItemEntity by copying all eight of its fields
 * by name, with no values transformed.
 */
@file:JvmName("ActivityItemKt")

package com.melmelin.domain.model

import com.melmelin.data.database.tables.ActivityItemEntity

fun ActivityItem.toActivityItemEntity() = ActivityItemEntity(
    entryId = entryId,
    postUser = postUser,
    postAvatar = postAvatar,
    postDate = postDate,
    postImage = postImage,
    journalTitle = journalTitle,
    postText = postText,
    type = type
)
