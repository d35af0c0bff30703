package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap9InnerMap : Function<Any, InviteSignUpViewState> {
    override fun apply(d: Any): InviteSignUpViewState {
        // Ignores the Unit item; every emission maps to a success state.
        d as Unit
        return InviteSignUpSuccessViewState()
    }
}
