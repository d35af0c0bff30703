/*
 * Maps a passed email check to SignUpValidateEmailViewState.
 */
package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpEmailMapper(
    private val owner: SignUpEmailInner
) : Function<Unit, SignUpViewState> {
    override fun apply(it: Unit): SignUpViewState =
        SignUpValidateEmailViewState()
}
