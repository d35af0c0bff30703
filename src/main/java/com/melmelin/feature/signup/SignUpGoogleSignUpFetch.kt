/*
 * Re-emits its input as a one-item stream once it is cast to Unit; a non-Unit input throws
 * ClassCastException.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpGoogleSignUpFetch(private val parent: SignUpGoogleSignUpLoad) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        return Observable.just(value as Unit)
    }
}
