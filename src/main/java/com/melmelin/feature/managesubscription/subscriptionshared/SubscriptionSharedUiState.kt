/*
 * Holds the two avatar strings shown on the shared-subscription screen; both default to empty.
 */
package com.melmelin.feature.managesubscription.subscriptionshared

data class SubscriptionSharedUiState(
    val userAvatar: String = "",
    val followerAvatar: String = "",
)
