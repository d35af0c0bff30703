/*
 * Maps the Unit signal from the password check to an InviteSignUpValidatePasswordViewState; a
 * non-Unit item throws.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

internal class InviteSignUpPasswordInnerMap : Function<Any, InviteSignUpViewState> {
    override fun apply(item: Any): InviteSignUpViewState {
        item as Unit
        return InviteSignUpValidatePasswordViewState()
    }
}
