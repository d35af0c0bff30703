/*
 * Wraps an email string in a single-item Observable and hands it to SignUpEmailInner. The result
 * is exactly one view state per string, valid or not.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpEmailSwitch :
    Function<String, ObservableSource<SignUpViewState>> {
    override fun apply(t: String): ObservableSource<SignUpViewState> =
        Observable.just(t)
            .flatMap(SignUpEmailInner(this, t))
}
