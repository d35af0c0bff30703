/*
 * Holds one reply row, tied to a parent record through commentReplyParentId and to a user through
 * commentUserId.
 */
package com.melmelin.data.database.tables

data class CommentReplyEntity(
    val commentReplyId : Long ,
    val commentReplyParentId : Long ,
    val details : String? ,
    val deleted : Boolean ,
    val createdAt : Long ,
    val updatedAt : Long ,
    val commentUserId: Long
)
