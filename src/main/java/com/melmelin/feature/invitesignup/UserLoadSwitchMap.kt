/*
 * Starts the onLoad user-load chain by wrapping the incoming value and flatMapping it through
 * UserLoadInnerSwitchMap, which gets that same value as both its argument and its stored value.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class UserLoadSwitchMap : Function<Any, ObservableSource<InviteSignUpViewState>> {

    override fun apply(it: Any): ObservableSource<InviteSignUpViewState> {
        return Observable.just(it).flatMap(UserLoadInnerSwitchMap(this, it))
    }
}
