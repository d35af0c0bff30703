/*
 * Singleton function value mapping a view to its Google sign-up request stream.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable

internal object OnGoogleSignUpFunction: (InviteSignUpView) -> Observable<Unit> {
    override fun invoke(view: InviteSignUpView): Observable<Unit>
            = view.onGoogleSignUp()
}
