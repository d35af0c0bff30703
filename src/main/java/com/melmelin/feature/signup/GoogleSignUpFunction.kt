/*
 * Maps a SignUpView to its Google sign-up trigger stream of Unit events.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable

internal object GoogleSignUpFunction : (SignUpView) -> Observable<Unit> {
    override fun invoke(view: SignUpView): Observable<Unit> {
        return view.onGoogleSignUp()
    }
}
