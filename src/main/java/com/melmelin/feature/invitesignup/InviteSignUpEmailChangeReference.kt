/*
 * Acts as a callable reference to InviteSignUpView.onEmailChange, so invoking it with a view
 * returns that view's stream of email strings.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object InviteSignUpEmailChangeReference : FunctionReferenceImpl(1, InviteSignUpView::class.java, "onEmailChange", "onEmailChange()Lio/reactivex/Observable;", 0), Function1<InviteSignUpView, Any?> {
    override fun invoke(view: InviteSignUpView): Observable<String> = view.onEmailChange()
}
