/*
 * Turns an error from the validated chain into an InviteSignUpErrorViewState that carries the
 * throwable.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class ValidatedSwitchMapInnerError(private val parent: ValidatedSwitchMapInner) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        val value = parent.value as Unit
        return InviteSignUpErrorViewState(error)
    }
}
