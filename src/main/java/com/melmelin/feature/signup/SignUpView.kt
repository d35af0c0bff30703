/*
 * Declares the event streams a sign-up screen exposes: email, name, last name and password
 * changes, validation and next actions, and Facebook and Google sign-up triggers and results. Each
 * stream has one matching function object in this package that returns it. The view is typed on
 * SignUpFullViewState through BaseView.
 */
package com.melmelin.feature.signup

import com.melmelin.base.common.BaseView
import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.payload.SignUpPayload
import io.reactivex.Observable

interface SignUpView : BaseView<SignUpFullViewState> {

    fun onEmailChange(): Observable<String>

    fun onLastNameChange(): Observable<String>

    fun onNameChange(): Observable<String>

    fun onPasswordChange(): Observable<String>

    fun onSignUpValidation(): Observable<Unit>

    fun onNext(): Observable<SignUpPayload>

    fun onFacebookSignUp(): Observable<Unit>

    /**
     * Results carry AuthenticatePayload, the only type SignUpAuthFetch accepts without failing.
     */
    fun onFacebookResult(): Observable<AuthenticatePayload>

    fun onGoogleSignUp(): Observable<Unit>

    fun onGoogleResult(): Observable<AuthenticatePayload>
}
