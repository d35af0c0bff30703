/*
 * Pairs a status string with a non-null UserSubscription model.
 */
package com.melmelin.data.network.response

import com.melmelin.model.UserSubscription

data class SubConfirmationResponse(
  val status: String,
  val subscription: UserSubscription
)
