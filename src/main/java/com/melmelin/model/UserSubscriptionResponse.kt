/*
 * Wraps a subscription lookup result: a required status, an optional message and a possibly absent
 * subscription.
 */
package com.melmelin.model

data class UserSubscriptionResponse(
    val status: String,
    val message: String?,
    val subscription: UserSubscription?
)
