/*
 * Turns any error from the last-name check into a SignUpErrorViewState that carries the throwable.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpLastNameErrorMapper(
    private val owner: SignUpLastNameInner
) : Function<Throwable, SignUpViewState> {
    override fun apply(it: Throwable): SignUpViewState =
        SignUpErrorViewState(it)
}
