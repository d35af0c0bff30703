/*
 * Submits a SignUpPayload to the presenter's sign-up repository, then passes the response with the
 * original payload to SignUpLoginFetch, and that result to SignUpJournalsFetch, in that order.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.SignUpPayload

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpFamilyNameFetch(val parent: SignUpFamilyNameLoad) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        return parent.parent.presenter.signUpDataRepository.fetch(value as SignUpPayload)
                .flatMap(SignUpLoginFetch(value, this))
                .flatMap(SignUpJournalsFetch(this))
    }
}
