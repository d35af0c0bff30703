/*
 * Maps a passed name check to a new InviteSignUpValidateNameViewState and ignores the item.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class NameSwitchMapInnerMap(private val parent: NameSwitchMapInner) : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return InviteSignUpValidateNameViewState()
    }
}
