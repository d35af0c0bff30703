/*
 * Carries a status, an optional message that may be null, and an invitee record that is never
 * null.
 */
package com.melmelin.data.network.response

import androidx.annotation.Keep
import com.melmelin.data.network.model.InviteeNetwork

@Keep
data class UpdateInviteeResponse(val status: String,
                                 val message: String?,
                                 val invitee: InviteeNetwork)
