package com.melmelin.feature.invitesignup

import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.response.LoginResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpSwitchMap8Inner(private val presenter: InviteSignUpPresenter, private val value: Any) : Function<Any, ObservableSource<*>> {
    override fun apply(v: Any): ObservableSource<*> {
        return Observable.just(v)
                .flatMap {
                    it as AuthenticatePayload
                    presenter.authenticateDataRepository.fetch(it)
                }
                .map {
                    it as LoginResponse
                    InviteSignUpFamilyNameViewState() as InviteSignUpViewState
                }
                .onErrorReturn {
                    // Failures map to an error state, but only if the captured value is an
                    // AuthenticatePayload.
                    value as AuthenticatePayload
                    InviteSignUpErrorViewState(it) as InviteSignUpViewState
                }
                .startWith(InviteSignUpLoadingViewState(true))
    }
}
