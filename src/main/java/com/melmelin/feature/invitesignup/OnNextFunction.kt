/*
 * Singleton function value mapping a view to its next stream, which emits UpdateUserPayload
 * values.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.model.payload.UpdateUserPayload

import io.reactivex.Observable

internal object OnNextFunction: (InviteSignUpView) -> Observable<UpdateUserPayload> {
    override fun invoke(view: InviteSignUpView): Observable<UpdateUserPayload>
            = view.onNext()
}
