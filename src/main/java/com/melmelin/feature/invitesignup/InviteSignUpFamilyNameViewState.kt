package com.melmelin.feature.invitesignup

/**
 * Carries the signed-up user, if the call gave one; the reducer reads none of it.
 */
class InviteSignUpFamilyNameViewState(val user: Any? = null) : InviteSignUpViewState()
