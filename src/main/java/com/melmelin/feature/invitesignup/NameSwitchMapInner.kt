/*
 * Validates the captured name and maps it to one view state: a validate-name state on success, or
 * an error state when validation or a cast fails.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class NameSwitchMapInner(val parent: NameSwitchMap, val value: Any) : Function<Any, Observable<*>> {

    override fun apply(item: Any): Observable<*> {

        return Observable.just(value).flatMap {
            NameSwitchMapInnerValidate<Any, Any>(this).apply(it as String)
        }
                .map {
                    NameSwitchMapInnerMap(this).apply(it as Unit)
                }
                .onErrorReturn {
                    NameSwitchMapInnerError(this).apply(it)
                }
    }
}
