/*
 * Fetches the journals list through the presenter that a SignUpAuthFetch reaches via its load and
 * switch steps, then maps it with the login response into an id and name pair.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.response.LoginResponse

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class SignUpJournalLookup(private val parent: SignUpAuthFetch) : Function<LoginResponse, ObservableSource<Pair<Long, String>>> {
    override fun apply(loginResponse: LoginResponse): ObservableSource<Pair<Long, String>> {
        return parent.parent.parent.presenter.getJournalsDataRepository
                .fetch(Unit)
                .map(SignUpJournalPair(loginResponse))
    }
}
