/*
 * Turns any error from the Google sign-up chain into a SignUpErrorViewState, after casting the
 * load step's stored value to Unit.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpGoogleSignUpErrorMapper(private val parent: SignUpGoogleSignUpLoad) : Function<Throwable, SignUpViewState> {

    override fun apply(value: Throwable): SignUpViewState {

        parent.value as Unit
        return SignUpErrorViewState(value)
    }
}
