package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpResendLoad(private val parent: SignUpResendSwitch, val value: Any) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        // This is checked synchronously, so non-Unit input fails the outer flatMap instead of
        // becoming an error state.
        value as Unit
        return Observable.just(value)
                .flatMap(SignUpResendFetch(this))
                .map(SignUpResendSuccessMapper(this))
                .onErrorReturn(SignUpResendErrorMapper(this))
                .startWith(SignUpLoadingViewState(true))
    }
}
