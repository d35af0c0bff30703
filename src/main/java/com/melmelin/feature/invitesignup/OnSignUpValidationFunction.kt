/*
 * Singleton function value mapping a view to its sign-up validation trigger stream.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable

internal object OnSignUpValidationFunction: (InviteSignUpView) -> Observable<Unit> {
    override fun invoke(view: InviteSignUpView): Observable<Unit>
            = view.onSignUpValidation()
}
