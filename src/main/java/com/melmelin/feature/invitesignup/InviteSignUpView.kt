/*
 * Declares each input of the invite sign-up screen as an RxJava Observable, one method per event
 * stream. The BaseView type argument ties the view to InviteSignUpFullViewState, and the
 * On*Function objects in this package each call one of these methods.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.common.BaseView
import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.payload.UpdateUserPayload
import com.melmelin.models.User

import io.reactivex.Observable

interface InviteSignUpView: BaseView<InviteSignUpFullViewState> {
    fun onLoad(): Observable<User>

    // email
    fun onEmailChange(): Observable<String>

    // name
    fun onNameChange(): Observable<String>

    // last name
    fun onLastNameChange(): Observable<String>

    // password
    fun onPasswordChange(): Observable<String>

    // facebook
    fun onFacebookSignUp(): Observable<Unit>
    /**
     * Carries the authentication payload, unlike the Unit start stream above.
     */
    fun onFacebookResult(): Observable<AuthenticatePayload>

    // google
    fun onGoogleSignUp(): Observable<Unit>
    /**
     * Carries the authentication payload, unlike the Unit start stream above.
     */
    fun onGoogleResult(): Observable<AuthenticatePayload>

    // next
    fun onNext(): Observable<UpdateUserPayload>

    // validate
    fun onSignUpValidation(): Observable<Unit>
}
