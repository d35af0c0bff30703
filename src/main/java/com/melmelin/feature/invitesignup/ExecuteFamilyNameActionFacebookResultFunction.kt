/*
 * Adds a navigation side effect to the Facebook result stream. When the state is
 * InviteSignUpFamilyNameViewState, it schedules navigation to the notification screen on the
 * Android main thread. It always returns the incoming state unchanged, so the reducer still
 * receives it and turns loading off.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.common.BasePresenter

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class ExecuteFamilyNameActionFacebookResultFunction(private val basePresenter: BasePresenter<*, *, *>, private val presenter: InviteSignUpPresenter) : Function<InviteSignUpViewState, ObservableSource<InviteSignUpViewState>> {
    override fun apply(state: InviteSignUpViewState): ObservableSource<InviteSignUpViewState> {

        if (state is InviteSignUpFamilyNameViewState) {
            // Navigation is scheduled only when the base presenter has an actionDisposable; the
            // subscription is added to it, and errors go to the shared
            // executeActionOnErrorConsumer.
            basePresenter.actionDisposable?.let { disposable ->
                disposable.add(
                    Observable.just(state).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        presenter.navigator.navController.navigate(InviteSignUpFragmentDirections.acceptInviteToNotification())
                    }, BasePresenter.executeActionOnErrorConsumer)
                )
            }
        }

        return Observable.just(state)
    }
}
