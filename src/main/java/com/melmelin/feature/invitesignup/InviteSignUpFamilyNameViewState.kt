package com.melmelin.feature.invitesignup

/**
 * Holds no fields, so every instance carries identical information.
 */
class InviteSignUpFamilyNameViewState : InviteSignUpViewState()
