/*
 * Carries a nullable Throwable as one InviteSignUpViewState subtype.
 */
package com.melmelin.feature.invitesignup

class InviteSignUpErrorViewState(val error: Throwable?) : InviteSignUpViewState()
