/*
 * Holds one snapshot of the manage-subscription screen. Every data field defaults to null,
 * `loading` defaults to false, and `error` holds a Throwable when set.
 */
package com.melmelin.feature.managesubscription

import com.melmelin.domain.model.Caregiver
import com.melmelin.util.SubscriptionType

data class ManageSubscriptionUiState(
    val subscriptionType: SubscriptionType? = null,
    val seatAvailable: Boolean? = null,
    val seatedUser: Caregiver? = null,
    val subscriber: SubscriberInfo? = null,
    val subscriptionInfo: SubscriptionInfo? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
)
