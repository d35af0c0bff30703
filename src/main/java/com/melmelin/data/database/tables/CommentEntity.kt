/*
 * Holds one comment row, linked to an entry by commentEntryId and to a user by commentUserId.
 */
package com.melmelin.data.database.tables

data class CommentEntity(
    val commentId : Long ,
    val commentEntryId : Long ,
    val details : String? ,
    val repliesCount : Int ,
    val deleted : Boolean ,
    val createdAt : Long ,
    val updatedAt : Long  ,
    val commentUserId: Long
)
