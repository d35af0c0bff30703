/*
 * Re-emits each item as a one-item stream; any item that is not Unit fails the cast with
 * ClassCastException.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpGoogleSignUpInnerFlatMap<T : Any, R> : Function<T, ObservableSource<out R>> {
    override fun apply(item: T): ObservableSource<out R> {
        return Observable.just(item as Unit) as ObservableSource<out R>
    }
}
