/*
 * Maps a SignUpView to its last name change stream of String values.
 */
package com.melmelin.feature.signup

import io.reactivex.Observable

internal object LastNameChangeFunction : (SignUpView) -> Observable<String> {
    override fun invoke(view: SignUpView): Observable<String> {
        return view.onLastNameChange()
    }
}
