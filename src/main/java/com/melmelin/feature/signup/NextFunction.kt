/*
 * Maps a SignUpView to its next-action stream, which carries SignUpPayload values rather than
 * Unit.
 */
package com.melmelin.feature.signup

import com.melmelin.base.model.payload.SignUpPayload
import io.reactivex.Observable

internal object NextFunction : (SignUpView) -> Observable<SignUpPayload> {
    override fun invoke(view: SignUpView): Observable<SignUpPayload> {
        return view.onNext()
    }
}
