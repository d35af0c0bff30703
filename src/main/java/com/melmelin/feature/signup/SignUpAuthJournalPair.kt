/*
 * Pairs the first journal's id with the logged-in user's last name; with an empty journals list
 * the index lookup throws, and the load step's onErrorReturn turns that into an error state.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.response.GetJournalsResponse
import com.melmelin.base.model.response.LoginResponse

import io.reactivex.functions.Function

internal class SignUpAuthJournalPair(private val loginResponse: LoginResponse) : Function<GetJournalsResponse, Pair<Long, String>> {
    override fun apply(it: GetJournalsResponse): Pair<Long, String> {
        return Pair(it.journals[0].id, loginResponse.user.lastName)
    }
}
