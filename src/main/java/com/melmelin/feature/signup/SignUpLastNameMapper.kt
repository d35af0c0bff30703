/*
 * Maps a passed last-name check to SignUpValidateLastNameViewState.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpLastNameMapper(
    private val owner: SignUpLastNameInner
) : Function<Unit, SignUpViewState> {
    override fun apply(it: Unit): SignUpViewState =
        SignUpValidateLastNameViewState()
}
