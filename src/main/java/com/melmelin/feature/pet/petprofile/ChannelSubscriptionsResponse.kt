/*
 * Wraps a status, a message and a subscription list; any of the three may be null.
 */
package com.melmelin.feature.pet.petprofile

data class ChannelSubscriptionsResponse(
    val status: String?,
    val message: String?,
    val channelSubscriptions: List<ChannelSubscription>?,
)
