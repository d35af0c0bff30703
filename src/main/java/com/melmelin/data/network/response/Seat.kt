/*
 * Links a user id to a user subscription id, both Long values.
 */
package com.melmelin.data.network.response

data class Seat(
  val userId: Long,
  val userSubscriptionId: Long
)
