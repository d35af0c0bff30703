/*
 * Turns one AuthenticatePayload into a stream of view states: a loading state first, then either a
 * family-name state built from the fetched journal id and last name, or an error state carrying
 * whatever failed.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.AuthenticatePayload

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpAuthLoad(val parent: SignUpAuthSwitch, val value: Any) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        value as AuthenticatePayload
        // The map's explicit SignUpViewState type lets onErrorReturn and startWith put other state
        // subtypes into the same stream.
        return Observable.just(value)
                .flatMap(SignUpAuthFetch(this))
                .map<SignUpViewState> {
                    it as Pair<Long, String>
                    SignUpFamilyNameViewState(it.first, it.second)
                }
                .onErrorReturn {
                    this.value as AuthenticatePayload
                    SignUpErrorViewState(it)
                }
                .startWith(SignUpLoadingViewState(true))
    }
}
