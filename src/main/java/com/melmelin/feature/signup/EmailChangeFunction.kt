/*
 * Maps a SignUpView to its email change stream of String values.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable

internal object EmailChangeFunction : (SignUpView) -> Observable<String> {
    override fun invoke(view: SignUpView): Observable<String> {
        return view.onEmailChange()
    }
}
