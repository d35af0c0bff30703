/*
 * Holds a status string, a UserNetwork, an access token, and a didCreateUser flag.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.UserNetwork

data class SignInResponse(
  val didCreateUser: Boolean,
  val status: String,
  val user: UserNetwork,
  val accessToken: String
)
