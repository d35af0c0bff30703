package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class LastNameSwitchMapInnerMap(private val parent: LastNameSwitchMapInner) : Function<Any, Any> {
    /**
     * Ignores its input; reaching here means the last name passed validation.
     */
    override fun apply(p0: Any): Any {
        return InviteSignUpValidateLastNameViewState()
    }
}
