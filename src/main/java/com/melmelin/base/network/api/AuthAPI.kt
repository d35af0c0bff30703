/*
 * Declares the sign-in, sign-up and subscription endpoints, each returning an RxJava Single that
 * emits one parsed response or an error.
 */
package com.melmelin.base.network.api

import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.payload.LoginPayload
import com.melmelin.base.model.payload.SignUpPayload
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.model.response.SignUpResponse
import com.melmelin.model.UserSubscriptionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthAPI {

    /**
     * acceptInvite and login send an identical POST with the same payload type, and authenticate
     * uses the same path with another body type.
     */
    @POST("authenticate")
    fun acceptInvite(@Body payload: LoginPayload): Single<LoginResponse>

    @POST("authenticate")
    fun authenticate(@Body payload: AuthenticatePayload): Single<LoginResponse>

    @GET("premiumSubscription")
    fun getSubscriptions(): Single<UserSubscriptionResponse>

    @POST("authenticate")
    fun login(@Body payload: LoginPayload): Single<LoginResponse>

    @POST("users")
    fun signUp(@Body payload: SignUpPayload): Single<SignUpResponse>
}
