package com.melmelin.feature.signup

import com.melmelin.base.model.response.GetJournalsResponse
import com.melmelin.base.model.response.LoginResponse

import io.reactivex.functions.Function

internal class SignUpJournalPair(private val loginResponse: LoginResponse) : Function<GetJournalsResponse, Pair<Long, String>> {
    override fun apply(it: GetJournalsResponse): Pair<Long, String> {
        // An empty journal list throws here. Journal ids [42, 7] with last name "Smith" give (42,
        // "Smith").
        return Pair(it.journals[0].id, loginResponse.user.lastName)
    }
}
