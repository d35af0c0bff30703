/*
 * Turns each incoming value into a one-item stream and flat-maps it through
 * InviteSignUpUpdateUserInner, passing the presenter whose repository does the update.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpUpdateUserSwitchMap(private val presenter: InviteSignUpPresenter) : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
                .flatMap(InviteSignUpUpdateUserInner(presenter, value))
    }
}
