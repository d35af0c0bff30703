/*
 * Turns an authenticate payload into view states: a loading state first, then a family-name state
 * for each item the repository fetch emits, or an error state if the fetch or cast fails.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.model.payload.AuthenticatePayload
import io.reactivex.Observable
import io.reactivex.functions.Function

class AuthenticateSwitchMapInner(val parent: AuthenticateSwitchMap, private val value: Any) : Function<Any, Observable<*>> {

    override fun apply(item: Any): Observable<*> {
        return Observable.just(item).flatMap {
            // An item that is not an AuthenticatePayload fails this cast, and onErrorReturn turns
            // that into an error state.
            parent.presenter.authenticateDataRepository.fetch(it as AuthenticatePayload)
        }
                .map {
                    InviteSignUpFamilyNameViewState() as Any
                }
                .onErrorReturn {
                    InviteSignUpErrorViewState(it)
                }
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
