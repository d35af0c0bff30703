/*
 * Singleton function value mapping a view to its Facebook sign-up request stream.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable

internal object OnFacebookSignUpFunction: (InviteSignUpView) -> Observable<Unit> {
    override fun invoke(view: InviteSignUpView): Observable<Unit>
            = view.onFacebookSignUp()
}
