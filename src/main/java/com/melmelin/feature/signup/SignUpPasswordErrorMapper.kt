/*
 * Turns any error from the password check into a SignUpErrorViewState that carries the throwable.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpPasswordErrorMapper(
    private val owner: SignUpPasswordInner
) : Function<Throwable, SignUpViewState> {
    override fun apply(it: Throwable): SignUpViewState =
        SignUpErrorViewState(it)
}
