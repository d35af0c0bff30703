/*
 * Error fallback that turns the caught Throwable into an InviteSignUpErrorViewState carrying it;
 * the stored value must be Unit.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

internal class InviteSignUpGoogleSignUpInnerOnError(private val value: Any) : Function<Throwable, InviteSignUpViewState> {
    override fun apply(it: Throwable): InviteSignUpViewState {
        value as Unit
        return InviteSignUpErrorViewState(it)
    }
}
