/*
 * Holds one subscription record: its owning user plus optional cycle, payment, status and date
 * fields.
 */
package com.melmelin.model

import com.melmelin.data.network.model.UserNetwork

/**
 * Only user is required; every other field may be null.
 */
data class UserSubscription(
    val id: Long?,
    val isGifted: Boolean?,
    val membershipLengthDays: Int?,
    val deleted: Boolean?,
    val startDate: Long?,
    val expiryDate: Long?,
    val status: String?,
    val renewal: String?,
    val startDateDisplay: String?,
    val expiryDateDisplay: String?,
    val user: UserNetwork,
    val cycle: Cycle?,
    val paymentTransaction: PaymentTransaction?
)
