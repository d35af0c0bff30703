/*
 * Bundles an Entry with an optional follower and nullable lists of comments, emotions, pets and
 * children.
 */
package com.melmelin.domain.model

data class EntryData(
    val entry: Entry,
    val follower: Follower?,
    val comments: List<CommentAndReplies>?,
    val emotions: List<Emotion>?,
    val pets: List<Pet>?,
    val children: List<Child>?
)
