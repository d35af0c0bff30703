/*
 * Child record received from the network; id is required, and every other field may be null.
 */
package com.melmelin.data.network.model

data class ChildNetwork(
    val id: Long,
    val avatars: AvatarsNetwork?,
    val bio: String?,
    val deleted: Boolean?,
    val dob: String?,
    val firstName: String?,
    val fullName: String?,
    val gender: String?,
    val lastName: String?,
    val lastUpdatedTimestamp: Long?,
    val timestamp: Long?
)
