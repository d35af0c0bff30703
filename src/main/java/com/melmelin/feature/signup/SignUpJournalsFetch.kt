/*
 * Runs after login, fetching journals through the presenter's repository and pairing the first
 * journal id with the logged-in user's last name.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.response.LoginResponse

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpJournalsFetch(
    private val owner: SignUpFamilyNameFetch
) : Function<LoginResponse, ObservableSource<out Pair<Long, String>>> {
    /**
     * The presenter is reached through owner.parent.parent. The journals request takes Unit, and
     * loginData only supplies the last name.
     */
    override fun apply(loginData: LoginResponse): ObservableSource<out Pair<Long, String>> =
        owner
            .parent
            .parent
            .presenter
            .getJournalsDataRepository
            .fetch(Unit)
            .map(SignUpJournalPair(loginData))
}
