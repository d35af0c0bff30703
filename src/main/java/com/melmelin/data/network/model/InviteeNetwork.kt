/*
 * Holds one invitee as parsed from the network, with per-invitee permission flags, the linked user
 * and avatars; InviteeNetworkKt maps it into a database entity.
 */
package com.melmelin.data.network.model

import com.melmelin.domain.model.Relationship

data class InviteeNetwork(
    val URL: String,
    val id: Long,
    val firstName: String,
    val lastName: String?,
    val emailAddress: String?,
    val viewEntries: Boolean,
    val addEntries: Boolean,
    val viewMilestones: Boolean,
    val editMilestones: Boolean,
    val coOwner: Boolean,
    val timestamp: Long,
    val relationship: Relationship?,
    val user: UserNetwork,
    val avatars: AvatarsNetwork,
)
