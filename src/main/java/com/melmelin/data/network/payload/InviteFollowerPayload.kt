/*
 * Holds an invite to follow a journal; its permission flags default to viewing entries and
 * milestones only, with daily emails on new events.
 */
package com.melmelin.data.network.payload

data class InviteFollowerPayload(
	var firstName: String = "",
	var lastName: String = "",
	var emailAddress: String = "",
	var viewEntries: Boolean = true,
	var addEntries: Boolean = false,
	var viewMilestones: Boolean = true,
	var editMilestones: Boolean = false,
	var message: String? = null,
	var relationship: String = "",
	var emailFrequencyOnNewEvent: String = "DAILY",
	var journalId: Long,
	var invitationUserId: Long,
)
