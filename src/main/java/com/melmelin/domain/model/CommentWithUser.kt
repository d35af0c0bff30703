/*
 * Bundles a comment with an optional follower and an optional entry.
 */
package com.melmelin.domain.model

data class CommentWithUser (
    val comment: Comment,
    val follower: Follower?,
    val entry: Entry?
)
