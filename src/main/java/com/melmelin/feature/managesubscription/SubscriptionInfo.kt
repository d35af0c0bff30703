/*
 * Holds four nullable subscription values, each defaulting to null so callers can supply any
 * subset.
 */
package com.melmelin.feature.managesubscription

data class SubscriptionInfo(
    val cycle: String? = null,
    val amount: Int? = null,
    val dateDisplay: String? = null,
    val membershipLengthDays: Int? = null
)
