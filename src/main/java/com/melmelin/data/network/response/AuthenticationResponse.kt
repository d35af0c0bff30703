/*
 * Bundles a status, a UserNetwork, an access token and a didCreateUser flag, all non-null.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.UserNetwork

data class AuthenticationResponse(
    val didCreateUser: Boolean,
    val status: String,
    val user: UserNetwork,
    val accessToken: String,
)
