/*
 * Wraps a last-name string in a single-item Observable and hands it to SignUpLastNameInner. The
 * result is one view state per string.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpLastNameSwitch :
    Function<String, ObservableSource<SignUpViewState>> {
    override fun apply(t: String): ObservableSource<SignUpViewState> =
        Observable.just(t)
            .flatMap(SignUpLastNameInner(this, t))
}
