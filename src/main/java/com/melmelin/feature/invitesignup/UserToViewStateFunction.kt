/*
 * Maps the loaded value to InviteSignUpUserViewState. The cast expects a User, which
 * UserValueObservableFunction has already produced earlier in the chain.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.models.User

import io.reactivex.functions.Function

class UserToViewStateFunction(private val outer: UserLoadInnerSwitchMap) :
    Function<Any, InviteSignUpViewState> {

    override fun apply(it: Any): InviteSignUpViewState {
        return InviteSignUpUserViewState(it as User)
    }
}
