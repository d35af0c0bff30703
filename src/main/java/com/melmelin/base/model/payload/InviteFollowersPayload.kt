/*
 * Batch invite body that wraps the invitee list; client ids travel on each InviteFollower, not on
 * this wrapper.
 */
package com.melmelin.base.model.payload

data class InviteFollowersPayload(
    val invite: List<InviteFollower>
)
