/*
 * Maps each Unit item to a new InviteSignUpSuccessViewState; a non-Unit item throws
 * ClassCastException.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

internal class InviteSignUpGoogleSignUpInnerMap : Function<Any, InviteSignUpViewState> {
    override fun apply(item: Any): InviteSignUpViewState {
        item as Unit
        return InviteSignUpSuccessViewState()
    }
}
