/*
 * Pairs the first journal's id with the last name of the user who just logged in.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.response.GetJournalsResponse
import com.melmelin.base.model.response.LoginResponse

import io.reactivex.functions.Function

class SignUpJournalPair(
    private val loginData: LoginResponse
) : Function<GetJournalsResponse, Pair<Long, String>> {
    override fun apply(it: GetJournalsResponse): Pair<Long, String> =
        Pair(it.journals[0].id, loginData.user.lastName)
}
