/*
 * Expands each sign-up view state into an Observable: a user state is followed by a user state
 * holding null, and every other state passes through as a single emission.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// Re-emits a user state followed by a cleared user state
class EmitUserAfterFunction : Function<InviteSignUpViewState, ObservableSource<InviteSignUpViewState>> {

    override fun apply(it: InviteSignUpViewState): ObservableSource<InviteSignUpViewState> {
        return if (it is InviteSignUpUserViewState) {
            // In the presenter's reducer, the second emission sets user back to null right after
            // the loaded user has been applied.
            Observable.fromIterable(listOf(it, InviteSignUpUserViewState(null)))
        } else {
            Observable.just(it)
        }
    }
}
