/*
 * Turns any error from the combined validation step into a SignUpErrorViewState that carries the
 * throwable.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpValidatedErrorMapper(
    private val owner: SignUpValidatedInner
) : Function<Throwable, SignUpViewState> {
    override fun apply(it: Throwable): SignUpViewState =
        SignUpErrorViewState(it)
}
