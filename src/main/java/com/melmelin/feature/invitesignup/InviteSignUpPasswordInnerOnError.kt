/*
 * Turns a password-check failure into an InviteSignUpErrorViewState holding the Throwable; the
 * stored value must be a String.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

internal class InviteSignUpPasswordInnerOnError(private val value: Any) : Function<Throwable, InviteSignUpViewState> {
    override fun apply(it: Throwable): InviteSignUpViewState {
        value as String
        return InviteSignUpErrorViewState(it)
    }
}
