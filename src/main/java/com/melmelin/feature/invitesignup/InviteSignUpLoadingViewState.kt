/*
 * Carries a nullable loading flag as one InviteSignUpViewState subtype.
 */
package com.melmelin.feature.invitesignup

class InviteSignUpLoadingViewState(val loading: Boolean?) : InviteSignUpViewState()
