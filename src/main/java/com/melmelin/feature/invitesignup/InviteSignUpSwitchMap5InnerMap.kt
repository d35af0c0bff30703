package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap5InnerMap : Function<Any, InviteSignUpViewState> {
    override fun apply(d: Any): InviteSignUpViewState {
        // Only asserts the upstream item is Unit; any other type throws.
        d as Unit
        return InviteSignUpValidatePasswordViewState()
    }
}
