/*
 * Singleton function value that maps a view to its Facebook result stream, usable wherever a
 * lambda fits.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.model.payload.AuthenticatePayload

import io.reactivex.Observable

internal object OnFacebookResultFunction: (InviteSignUpView) -> Observable<AuthenticatePayload> {
    override fun invoke(view: InviteSignUpView): Observable<AuthenticatePayload>
            = view.onFacebookResult()
}
