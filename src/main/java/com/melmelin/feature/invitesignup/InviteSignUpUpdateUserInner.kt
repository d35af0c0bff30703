/*
 * Runs one user update per item: the item, cast to UpdateUserPayload, goes to the presenter's
 * updateUserDataRepository, and each result becomes InviteSignUpFamilyNameViewState, with
 * InviteSignUpLoadingViewState(true) emitted before anything else.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.model.payload.UpdateUserPayload
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpUpdateUserInner(private val presenter: InviteSignUpPresenter, private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(item: Any): ObservableSource<*> {
        return Observable.just(item)
                .flatMap {
                    it as UpdateUserPayload
                    presenter.updateUserDataRepository.fetch(it)
                }
                .map {
                    InviteSignUpFamilyNameViewState() as InviteSignUpViewState
                }
                .onErrorReturn {
                    value as UpdateUserPayload
                    // onErrorReturn emits this state and then completes, so a failed update yields
                    // the loading state and then this error state.
                    InviteSignUpErrorViewState(it)
                }
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
