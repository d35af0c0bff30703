/*
 * Logs in right after sign-up, using the email address and password from the sign-up payload
 * through the presenter's login repository.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.LoginPayload
import com.melmelin.base.model.payload.SignUpPayload
import com.melmelin.base.model.response.LoginResponse
import com.melmelin.base.model.response.SignUpResponse

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpLoginFetch(
    private val payload: SignUpPayload,
    private val owner: SignUpFamilyNameFetch
) : Function<SignUpResponse, ObservableSource<out LoginResponse>> {
    /**
     * Called for each sign-up response. The credentials come from the payload captured at
     * construction, not from the response, and the presenter is reached through
     * owner.parent.parent.
     */
    override fun apply(t: SignUpResponse): ObservableSource<out LoginResponse> =
        owner
            .parent
            .parent
            .presenter
            .loginDataRepository
            .fetch(LoginPayload(payload.emailAddress, payload.password))
}
