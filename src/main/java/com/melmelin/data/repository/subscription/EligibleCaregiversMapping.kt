/*
 * Converts an eligible-caregivers response into a list of domain Caregivers, one per entry, in the
 * same order.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.model.toCaregivers
import com.melmelin.data.network.response.GetEligibleCaregiversResponse
import com.melmelin.domain.model.Caregivers

internal fun GetEligibleCaregiversResponse.toCaregiversList(): List<Caregivers> =
    caregivers.map { it.toCaregivers() }
