/*
 * Maps a SignUpView to its Facebook sign-up trigger stream of Unit events.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable

internal object FacebookSignUpFunction : (SignUpView) -> Observable<Unit> {
    override fun invoke(view: SignUpView): Observable<Unit> {
        return view.onFacebookSignUp()
    }
}
