/*
 * Builds the password check for one string as a single-item Observable. The validator runs first,
 * success maps to SignUpValidatePasswordViewState, and errors become SignUpErrorViewState.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpPasswordInner(
    private val owner: SignUpPasswordSwitch,
    private val value: String
) : Function<String, ObservableSource<SignUpViewState>> {
    /**
     * Validates the value captured at construction, and onErrorReturn keeps a failed check from
     * ending the stream.
     */
    override fun apply(t: String): ObservableSource<SignUpViewState> =
        Observable.just(value)
            .flatMap(SignUpPasswordValidator(this))
            .map(SignUpPasswordMapper(this))
            .onErrorReturn(SignUpPasswordErrorMapper(this))
}
