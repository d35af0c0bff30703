/*
 * Emits a loading state first, then one family-name state per item the authenticate fetch emits,
 * or an error state if the fetch fails. Example: a fetch that emits one item and completes yields
 * Loading(true) followed by FamilyName.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.model.payload.AuthenticatePayload
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpFacebookResultInner(private val presenter: InviteSignUpPresenter, private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(item: Any): ObservableSource<*> {
        return Observable.just(item)
                .flatMap {
                    // If this cast fails, the exception is thrown inside flatMap and reaches the
                    // same onErrorReturn as a failed fetch.
                    it as AuthenticatePayload
                    presenter.authenticateDataRepository.fetch(it)
                }
                .map {
                    InviteSignUpFamilyNameViewState() as InviteSignUpViewState
                }
                .onErrorReturn {
                    // Failures map to an error state, but only if the captured value is an
                    // AuthenticatePayload.
                    value as AuthenticatePayload
                    InviteSignUpErrorViewState(it)
                }
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
