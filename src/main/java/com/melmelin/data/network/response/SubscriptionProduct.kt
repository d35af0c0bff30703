/*
 * Holds one subscription product record with its price, store codes, billing cycle, dates and
 * status, and can be passed between Android components as a Parcelable. Only the id may be null,
 * and the cents and dollar amounts are stored separately with nothing here keeping them
 * consistent.
 */
package com.melmelin.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubscriptionProduct(val id: Long?,
                               val URL: String,
                               val amountInCents: Long,
                               val amountInDollarsAndCents: Double,
                               val code: String,
                               val codeAppStore: String,
                               val codePlayStore: String,
                               val cycle: Cycle,
                               val cycleDuration: Long,
                               val dateCreated: String,
                               val description: String,
                               val lastUpdated: String,
                               val name: String,
                               val productStatus: String,
                               val tier: String): Parcelable
