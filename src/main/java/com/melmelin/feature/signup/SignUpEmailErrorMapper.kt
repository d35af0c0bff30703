/*
 * Turns any error from the email check into a SignUpErrorViewState that carries that throwable.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpEmailErrorMapper(
    private val owner: SignUpEmailInner
) : Function<Throwable, SignUpViewState> {
    override fun apply(it: Throwable): SignUpViewState =
        SignUpErrorViewState(it)
}
