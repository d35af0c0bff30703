package com.melmelin.feature.invitesignup

/**
 * No fields and no data class, so each instance is distinct.
 */
class InviteSignUpValidatedViewState: InviteSignUpViewState()
