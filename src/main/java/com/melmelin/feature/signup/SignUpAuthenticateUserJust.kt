/*
 * Turns one incoming value into a view-state stream. It emits a loading state first. It then emits
 * either a family-name state built from the fetched user's id and email address, or an error
 * state.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpAuthenticateUserJust(
        val outer: SignUpAuthenticateUserSwitchMap,
        val value: Any
) : Function<Any, ObservableSource<SignUpViewState>> {

    /**
     * startWith puts SignUpLoadingViewState(true) ahead of the result. The pair's second element,
     * the email address, is passed as the name argument.
     */
    override fun apply(value: Any): ObservableSource<SignUpViewState> {
        return Observable.just(value)
                .flatMap(SignUpAuthenticateUserFetch(this))
                .map<SignUpViewState> { (id, name) ->
                    SignUpFamilyNameViewState(
                            id,
                            name
                    )
                }
                .onErrorReturn {
                    // A failure becomes one last error state, and the stream then completes
                    // instead of erroring.
                    SignUpErrorViewState(it)
                }
                .startWith(SignUpLoadingViewState(true))
    }
}
