/*
 * Singleton function value mapping a view to its load stream of User values.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.models.User

import io.reactivex.Observable

internal object OnLoadFunction: (InviteSignUpView) -> Observable<User> {
    override fun invoke(view: InviteSignUpView): Observable<User>
            = view.onLoad()
}
