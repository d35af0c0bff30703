/*
 * For each login response, fetches the journals list through the presenter's journals repository,
 * reached through the fetch, load and switch steps, and pairs that list with the response's user.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.response.LoginResponse

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class SignUpAuthJournalLookup(private val parent: SignUpAuthFetch) : Function<LoginResponse, ObservableSource<Pair<Long, String>>> {
    override fun apply(loginResponse: LoginResponse): ObservableSource<Pair<Long, String>> {
        return parent.parent.parent.presenter.getJournalsDataRepository
                .fetch(Unit)
                .map(SignUpAuthJournalPair(loginResponse))
    }
}
