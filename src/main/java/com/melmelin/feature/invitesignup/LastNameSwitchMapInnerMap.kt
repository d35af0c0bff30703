/*
 * Maps a passed last-name check to a new InviteSignUpValidateLastNameViewState and ignores the
 * item.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class LastNameSwitchMapInnerMap(private val parent: LastNameSwitchMapInner) : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return InviteSignUpValidateLastNameViewState()
    }
}
