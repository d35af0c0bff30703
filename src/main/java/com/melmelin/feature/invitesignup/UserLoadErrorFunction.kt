/*
 * Turns any throwable from the user-load chain into an InviteSignUpErrorViewState, so the chain
 * emits a state instead of terminating with an error.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class UserLoadErrorFunction(private val outer: UserLoadInnerSwitchMap) : Function<Throwable, InviteSignUpViewState> {

    override fun apply(it: Throwable): InviteSignUpViewState {
        return InviteSignUpErrorViewState(it)
    }
}
