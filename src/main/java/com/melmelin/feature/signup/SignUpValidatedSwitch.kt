/*
 * Wraps a Unit trigger in a single-item Observable and hands it to SignUpValidatedInner. The
 * result is one view state per trigger.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpValidatedSwitch :
    Function<Unit, ObservableSource<SignUpViewState>> {
    override fun apply(t: Unit): ObservableSource<SignUpViewState> =
        Observable.just(t)
            .flatMap(SignUpValidatedInner(this, t))
}
