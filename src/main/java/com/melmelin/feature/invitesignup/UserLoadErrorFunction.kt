package com.melmelin.feature.invitesignup

import com.melmelin.models.User

import io.reactivex.functions.Function

class UserLoadErrorFunction(private val outer: UserLoadInnerSwitchMap) : Function<Throwable, InviteSignUpViewState> {

    /**
     * Maps any load failure to an error state that carries the throwable.
     */
    override fun apply(it: Throwable): InviteSignUpViewState {
        val user = outer.value as? User
        return InviteSignUpErrorViewState(it)
    }
}
