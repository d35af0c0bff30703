/*
 * Singleton function value mapping a view to its last-name text change stream.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable

internal object OnLastNameChangeFunction: (InviteSignUpView) -> Observable<String> {
    override fun invoke(view: InviteSignUpView): Observable<String>
            = view.onLastNameChange()
}
