/*
 * Response status string paired with a subscription that may be null.
 */
package com.melmelin.model

import com.melmelin.data.network.response.CurrentSubscription

data class GetLegacyPremiumResponse(
    val status: String,
    val subscription: CurrentSubscription?
)
