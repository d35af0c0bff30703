/*
 * Turns any error from the name chain into an InviteSignUpErrorViewState that carries that
 * throwable.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class NameSwitchMapInnerError(private val parent: NameSwitchMapInner) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        val value = parent.value as String
        return InviteSignUpErrorViewState(error)
    }
}
