/*
 * Builds the domain comment from the Room result, always converting the comment and converting its
 * follower and entry only when present; absent ones stay null.
 */
package com.melmelin.data.database.relations

import com.melmelin.data.database.tables.toComment
import com.melmelin.data.database.tables.toEntry
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.CommentWithUser

fun CommentWithUserEntity.toCommentWithUser() = CommentWithUser(
    comment = this.comment.toComment(),
    follower = this.follower?.toFollower(),
    entry = this.entry?.toEntry()
)
