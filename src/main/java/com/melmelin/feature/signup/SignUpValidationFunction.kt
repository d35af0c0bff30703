/*
 * Maps a SignUpView to its sign-up validation trigger stream of Unit events.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable

internal object SignUpValidationFunction : (SignUpView) -> Observable<Unit> {
    override fun invoke(view: SignUpView): Observable<Unit> {
        return view.onSignUpValidation()
    }
}
