/*
 * Builds the inner user-load chain from the stored value and ignores its argument. It re-emits the
 * value as a User and maps it to a user state. Any failure, such as a failed cast, is replaced
 * with an error state.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class UserLoadInnerSwitchMap(private val outer: UserLoadSwitchMap, val value: Any) : Function<Any, ObservableSource<InviteSignUpViewState>> {

    override fun apply(it: Any): ObservableSource<InviteSignUpViewState> {
        return Observable.just(value).flatMap(UserValueObservableFunction(this))
            .map(UserToViewStateFunction(this))
            .onErrorReturn(UserLoadErrorFunction(this))
    }
}
