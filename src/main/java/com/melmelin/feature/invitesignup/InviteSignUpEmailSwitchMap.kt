package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Each value is wrapped in a one-item stream and handed to the email check (EmailSwitchMapInner).
 */
internal class InviteSignUpEmailSwitchMap : Function<Any, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> {
        return Observable.just(value)
                .flatMap(EmailSwitchMapInner(EmailSwitchMap(), value))
    }
}
