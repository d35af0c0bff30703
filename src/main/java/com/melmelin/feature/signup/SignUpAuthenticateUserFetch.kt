package com.melmelin.feature.signup

import com.melmelin.base.model.payload.AuthenticatePayload
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpAuthenticateUserFetch(
        val outer: SignUpAuthenticateUserJust
) : Function<Any, ObservableSource<Pair<Long, String>>> {

    override fun apply(payload: Any): ObservableSource<Pair<Long, String>> {
        // Any payload other than AuthenticatePayload throws ClassCastException here, which reaches
        // SignUpAuthenticateUserJust's onErrorReturn as an error state.
        return (payload as AuthenticatePayload).let { authenticatePayload ->
            outer.outer.outer.authenticateDataRepository.fetch(authenticatePayload)
        }.flatMap { data ->
            Observable.just(data.user.id to data.user.emailAddress)
        }
    }
}
