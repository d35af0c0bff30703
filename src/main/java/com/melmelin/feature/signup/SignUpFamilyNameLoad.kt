/*
 * Turns one SignUpPayload into view states: a loading state first, then a family-name state from
 * the id and name pair the fetch chain emits, or an error state if any step fails.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.SignUpPayload

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpFamilyNameLoad(val parent: SignUpFamilyNameSwitch, val value: Any) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        value as SignUpPayload
        // Example: a pair of 7 and a name emits SignUpLoadingViewState(true), then
        // SignUpFamilyNameViewState(7, name).
        return Observable.just(value)
                .flatMap(SignUpFamilyNameFetch(this))
                .map<SignUpViewState> {
                    it as Pair<Long, String>
                    SignUpFamilyNameViewState(it.first, it.second)
                }
                .onErrorReturn {
                    this.value as SignUpPayload
                    SignUpErrorViewState(it)
                }
                .startWith(SignUpLoadingViewState(true))
    }
}
