/*
 * Wraps each incoming value in a one-item stream handled by a fresh SignUpAuthLoad, which also
 * keeps that value for its error branch.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpAuthSwitch(val presenter: SignUpPresenter) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        return Observable.just(value)
                .flatMap(SignUpAuthLoad(this, value))
    }
}
