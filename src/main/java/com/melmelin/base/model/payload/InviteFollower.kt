/*
 * Describes one invitee by name, email, permission flags and relationship, and is sent with its
 * own client id.
 */
package com.melmelin.base.model.payload

import com.melmelin.model.FrequencyServerValue

data class InviteFollower(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val addEntries: Boolean,
    val viewMilestones: Boolean,
    val editMilestones: Boolean,
    val coOwner: Boolean,
    val relationship: String = "",
    val emailFrequencyOnNewEvent: String = FrequencyServerValue.DAILY.name,
) : ClientIdPayload()
