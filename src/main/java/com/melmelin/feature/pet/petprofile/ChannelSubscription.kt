/*
 * One user's channel subscription: timestamps, optional sort order, optional child or pet, and the
 * channel.
 */
package com.melmelin.feature.pet.petprofile

data class ChannelSubscription(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val lastViewedTimestamp: Long,
    val sortOrder: Long?,
    val childId: Long?,
    val petId: Long?,
    val userId: Long,
    val channel: Channel,
)
