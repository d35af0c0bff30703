/*
 * Maps a passed email check to a new InviteSignUpValidateEmailViewState and ignores the item.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class EmailSwitchMapInnerMap(private val parent: EmailSwitchMapInner) : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return InviteSignUpValidateEmailViewState()
    }
}
