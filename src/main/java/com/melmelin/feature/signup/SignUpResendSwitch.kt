package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Needs no presenter, because this resend path reads no repository.
 */
class SignUpResendSwitch : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        return Observable.just(value)
                .flatMap(SignUpResendLoad(this, value))
    }
}
