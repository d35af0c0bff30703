/*
 * Maps the validated signal to a new InviteSignUpValidatedViewState and ignores the item.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.functions.Function

class ValidatedSwitchMapInnerMap(private val parent: ValidatedSwitchMapInner) : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return InviteSignUpValidatedViewState()
    }
}
