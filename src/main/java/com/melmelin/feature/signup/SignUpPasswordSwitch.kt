/*
 * Wraps a password string in a single-item Observable and hands it to SignUpPasswordInner. The
 * result is one view state per string.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpPasswordSwitch :
    Function<String, ObservableSource<SignUpViewState>> {
    override fun apply(t: String): ObservableSource<SignUpViewState> =
        Observable.just(t)
            .flatMap(SignUpPasswordInner(this, t))
}
