/*
 * Converts a network caregiver into the domain Caregivers, mapping its nested user through toUser.
 */
@file:JvmName("CaregiversNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.domain.model.Caregivers

internal fun CaregiversNetwork.toCaregivers(): Caregivers {
    return Caregivers(
        seatGivenBy = this.seatGivenBy,
        user = this.user.toUser()
    )
}
