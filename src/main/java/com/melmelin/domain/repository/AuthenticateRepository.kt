/*
 * Declares three account calls: authenticate, sign in and sign up. Each is a suspending call that
 * takes its own payload type and returns a matching response type wrapped in Resource.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignInPayload
import com.melmelin.data.network.payload.SignUpPayload
import com.melmelin.data.network.response.AuthenticationResponse
import com.melmelin.data.network.response.SignInResponse
import com.melmelin.data.network.response.SignUpResponse

interface AuthenticateRepository : BaseRepository {
    suspend fun authenticate(authenticationPayload: AuthenticationPayload) : Resource<AuthenticationResponse>

    suspend fun signIn(signInPayload: SignInPayload) : Resource<SignInResponse>

    suspend fun signUp(signUpPayload: SignUpPayload) : Resource<SignUpResponse>


}
