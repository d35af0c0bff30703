/*
 * Expands each sign-up view state into an Observable: an error state becomes two emissions, the
 * error and then an error state holding null, while any other state passes through alone.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// Re-emits an error state followed by a cleared error state
class EmitErrorAfterFunction : Function<InviteSignUpViewState, ObservableSource<InviteSignUpViewState>> {

    override fun apply(it: InviteSignUpViewState): ObservableSource<InviteSignUpViewState> {
        return if (it is InviteSignUpErrorViewState) {
            // When the presenter's reducer applies the null-error state, it sets error back to
            // null and leaves the per-field flags as they were.
            Observable.fromIterable(listOf(it, InviteSignUpErrorViewState(null)))
        } else {
            Observable.just(it)
        }
    }
}
