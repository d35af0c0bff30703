package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * SignUpAuthenticateUserFetch reaches the presenter's authenticateDataRepository through this outer
 * reference.
 */
class SignUpAuthenticateUserSwitchMap(
        val outer: SignUpPresenter
) : Function<Any, ObservableSource<SignUpViewState>> {

    /**
     * Each incoming value starts its own fetch chain through SignUpAuthenticateUserJust.
     */
    override fun apply(value: Any): ObservableSource<SignUpViewState> {
        return Observable.just(value)
                .flatMap(SignUpAuthenticateUserJust(this, value))
    }
}
