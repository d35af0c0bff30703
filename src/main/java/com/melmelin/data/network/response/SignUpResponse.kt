/*
 * Pairs a status string with a non-null UserNetwork value.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.UserNetwork

data class SignUpResponse(
  val status: String,
  val user: UserNetwork
)
