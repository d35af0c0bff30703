/*
 * Maps a SignUpView to its password change stream of String values.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable

internal object PasswordChangeFunction : (SignUpView) -> Observable<String> {
    override fun invoke(view: SignUpView): Observable<String> {
        return view.onPasswordChange()
    }
}
