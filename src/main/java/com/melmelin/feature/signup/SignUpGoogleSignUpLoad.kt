/*
 * Runs the Google sign-up chain for a Unit trigger: it emits a loading state, then a success state
 * from the success mapper, or an error state if any step throws.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpGoogleSignUpLoad(private val parent: SignUpGoogleSignUpSwitch, val value: Any) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        value as Unit
        return Observable.just(value)
                .flatMap(SignUpGoogleSignUpFetch(this))
                .map(SignUpGoogleSignUpSuccessMapper(this))
                .onErrorReturn(SignUpGoogleSignUpErrorMapper(this))
                .startWith(SignUpLoadingViewState(true))
    }
}
