/*
 * Rejects blank name text and otherwise returns a one-item stream of Unit as the success signal.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class NameSwitchMapInnerValidate<T : Any, R>(private val parent: NameSwitchMapInner) : Function<T, ObservableSource<out R>> {
    override fun apply(name: T): ObservableSource<out R> {

        // For example, a tab-only string is blank and gives NAME_ERROR, and the exception reaches
        // the chain as onError through flatMap.
        if ((name as String).isBlank()) {
            throw GenericDataException(ErrorMessageEnum.NAME_ERROR)
        }

        return Observable.just(Unit) as ObservableSource<out R>
    }
}
