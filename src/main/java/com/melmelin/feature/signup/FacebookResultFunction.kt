/*
 * Maps a SignUpView to its Facebook result stream of AuthenticatePayload values, as a plain
 * function object.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.AuthenticatePayload
import io.reactivex.Observable

internal object FacebookResultFunction : (SignUpView) -> Observable<AuthenticatePayload> {
    override fun invoke(view: SignUpView): Observable<AuthenticatePayload> {
        return view.onFacebookResult()
    }
}
