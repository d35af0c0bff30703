/*
 * Runs SignUpValidatedValidator on a Unit trigger and maps success to SignUpValidatedViewState.
 * Any error is turned into SignUpErrorViewState so the stream completes normally.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpValidatedInner(
    private val owner: SignUpValidatedSwitch,
    private val value: Unit
) : Function<Unit, ObservableSource<SignUpViewState>> {
    /**
     * The flatMap, then map, then onErrorReturn order means a failure from either step still
     * yields exactly one state.
     */
    override fun apply(t: Unit): ObservableSource<SignUpViewState> =
        Observable.just(value)
            .flatMap(SignUpValidatedValidator(this))
            .map(SignUpValidatedMapper(this))
            .onErrorReturn(SignUpValidatedErrorMapper(this))
}
