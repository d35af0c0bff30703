/*
 * Singleton function value mapping a view to its password text change stream.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable

internal object OnPasswordChangeFunction: (InviteSignUpView) -> Observable<String> {
    override fun invoke(view: InviteSignUpView): Observable<String>
            = view.onPasswordChange()
}
