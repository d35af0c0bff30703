/*
 * Maps a passed password check to SignUpValidatePasswordViewState.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpPasswordMapper(
    private val owner: SignUpPasswordInner
) : Function<Unit, SignUpViewState> {
    override fun apply(it: Unit): SignUpViewState =
        SignUpValidatePasswordViewState()
}
