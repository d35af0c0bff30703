/*
 * Converts the Unit emitted by the fetch step into a SignUpSuccessViewState; non-Unit input
 * throws.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpSuccessMapper(private val parent: SignUpSuccessLoad) : Function<Any, SignUpViewState> {

    override fun apply(value: Any): SignUpViewState {

        value as Unit
        return SignUpSuccessViewState()
    }
}
