/*
 * The presenter's inputs: each method emits Unit per sign-up or accept-invite request.
 */
package com.melmelin.feature.onboarding

import com.melmelin.base.common.BaseView
import io.reactivex.Observable

interface OnboardingView : BaseView<OnboardingFullViewState> {
  fun onSignUp(): Observable<Unit>
  fun onAcceptInvite(): Observable<Unit>
}
