/*
 * Holds one child record with nested Avatars and User objects; every field is non-null except bio.
 */
package com.melmelin.base.model.response

data class Children(
    val URL: String,
    val avatars: Avatars,
    val bio: String?,
    val deleted: Boolean,
    val dob: String,
    val firstName: String,
    val fullName: String,
    val gender: String,
    val id: Int,
    val lastName: String,
    val lastUpdatedTimestamp: Long,
    val timestamp: Long,
    val user: User
)
