package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The validation request carries no field; the fields' own checks have already run, so the Unit
 * passes on and the reducer decides from their flags.
 */
class SignUpValidatedValidator(
    private val owner: SignUpValidatedInner
) : Function<Unit, ObservableSource<Unit>> {
    override fun apply(it: Unit): ObservableSource<Unit> =
        Observable.just(it)
}
