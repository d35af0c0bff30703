/*
 * Builds the email check for one string as a single-item Observable. The validator runs first,
 * success maps to SignUpValidateEmailViewState, and any error becomes SignUpErrorViewState through
 * onErrorReturn.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpEmailInner(
    private val owner: SignUpEmailSwitch,
    private val value: String
) : Function<String, ObservableSource<SignUpViewState>> {
    /**
     * Checks the value captured at construction, and the catch sits inside this Observable, so the
     * stream emits one state and completes instead of failing.
     */
    override fun apply(t: String): ObservableSource<SignUpViewState> =
        Observable.just(value)
            .flatMap(SignUpEmailValidator(this))
            .map(SignUpEmailMapper(this))
            .onErrorReturn(SignUpEmailErrorMapper(this))
}
