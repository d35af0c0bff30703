/*
 * Copies all eight fields into a domain Comment by position, so the argument order must match
 * Comment's constructor.
 */
@file:JvmName("CommentEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.domain.model.Comment

fun CommentEntity.toComment() = Comment(this.commentId , this.commentEntryId , this.details , this.repliesCount , this.deleted
, this.createdAt , this.updatedAt , this.commentUserId)
