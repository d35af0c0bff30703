package com.melmelin.feature.invitesignup

/**
 * Not a data class, so each instance is distinct. The checked value it carries is not read by the
 * reducer, which builds validated from the flags already in the state.
 */
class InviteSignUpValidatedViewState(val value: Any? = null): InviteSignUpViewState()
