/*
 * Record of one payment, with the amount in cents and as display text.
 */
package com.melmelin.model

data class PaymentTransaction(
    val id: Long,
    val deleted: Boolean,
    val description: String?,
    val amountDisplay: String,
    val productId: String,
    val amountInCents: Long,
    val transactionDate: String
)
