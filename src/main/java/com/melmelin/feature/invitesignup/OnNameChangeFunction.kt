/*
 * Singleton function value mapping a view to its name text change stream.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable

internal object OnNameChangeFunction: (InviteSignUpView) -> Observable<String> {
    override fun invoke(view: InviteSignUpView): Observable<String>
            = view.onNameChange()
}
