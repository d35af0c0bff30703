/*
 * Immutable subscription record; as a data class it compares, hashes and copies by all ten
 * constructor fields.
 */
package com.melmelin.base.model.response

data class CurrentSubscription(
    val URL: String,
    val expiryDate: Long,
    val expiryDateDisplay: String,
    val journalId: Int,
    val renewal: String,
    val startDate: Long,
    val startDateDisplay: String,
    val status: String,
    val subscriptionProduct: SubscriptionProduct,
    val subscriptionProductId: Int
)
