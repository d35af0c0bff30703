/*
 * Sends the AuthenticatePayload to the presenter's authenticate repository and hands each login
 * response to SignUpAuthJournalLookup, which turns it into a journal id and last name pair.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.AuthenticatePayload

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpAuthFetch(val parent: SignUpAuthLoad) : Function<Any, ObservableSource<*>> {

    override fun apply(value: Any): ObservableSource<*> {

        return parent.parent.presenter
                .authenticateDataRepository
                .fetch(value as AuthenticatePayload)
                .flatMap(SignUpAuthJournalLookup(this))
    }
}
