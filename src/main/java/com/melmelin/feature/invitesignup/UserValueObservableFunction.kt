/*
 * Re-emits its input as a one-item Observable of User. A non-User input makes the cast throw
 * ClassCastException inside apply, and the inner chain's onErrorReturn converts that into an error
 * state.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.models.User

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class UserValueObservableFunction(private val outer: UserLoadInnerSwitchMap) : Function<Any, ObservableSource<User>> {

    override fun apply(it: Any): ObservableSource<User> {
        return Observable.just(it as User)
    }
}
