/*
 * Maps a passed combined validation to SignUpValidatedViewState.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpValidatedMapper(
    private val owner: SignUpValidatedInner
) : Function<Unit, SignUpViewState> {
    override fun apply(it: Unit): SignUpViewState =
        SignUpValidatedViewState()
}
