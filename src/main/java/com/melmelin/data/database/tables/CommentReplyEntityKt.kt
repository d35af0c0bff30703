/*
 * Copies all seven fields into a domain CommentReply by position, so the argument order must match
 * CommentReply's constructor.
 */
@file:JvmName("CommentReplyEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.domain.model.CommentReply

fun CommentReplyEntity.toCommentReply() = CommentReply(this.commentReplyId , this.commentReplyParentId , this.details , this.deleted ,
this.createdAt , this.updatedAt , this.commentUserId)
