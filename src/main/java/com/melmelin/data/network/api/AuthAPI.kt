/*
 * Declares Retrofit authentication calls. Sign-up posts to "users". Sign-in and authenticate both
 * post to the same "authenticate" path and differ only in payload and response types, so the body
 * decides which flow the server handles.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignInPayload
import com.melmelin.data.network.payload.SignUpPayload
import com.melmelin.data.network.response.AuthenticationResponse
import com.melmelin.data.network.response.SignInResponse
import com.melmelin.data.network.response.SignUpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthAPI {

    @POST("users")
    suspend fun signUp(
        @Body signUpPayload: SignUpPayload
    ): Response<SignUpResponse>

    @POST("authenticate")
    suspend fun signIn(
        @Body signInPayload: SignInPayload
    ): Response<SignInResponse>

    @POST("authenticate")
    suspend fun authenticate(
        @Body authenticationPayload: AuthenticationPayload
    ): Response<AuthenticationResponse>
}
