package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Needs no presenter, because this Google sign-up path reads no repository.
 */
class SignUpGoogleSignUpSwitch : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        return Observable.just(value)
                .flatMap(SignUpGoogleSignUpLoad(this, value))
    }
}
