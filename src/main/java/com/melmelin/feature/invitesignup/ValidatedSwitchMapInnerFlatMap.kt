/*
 * Re-emits the item as a one-item stream of Unit; when this runs as a flatMap mapper, RxJava
 * reports a non-Unit item's failed cast as onError.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ValidatedSwitchMapInnerFlatMap<T : Any, R>(private val parent: ValidatedSwitchMapInner) : Function<T, ObservableSource<out R>> {
    override fun apply(item: T): ObservableSource<out R> {
        return Observable.just(item as Unit) as ObservableSource<out R>
    }
}
