/*
 * Wraps the loaded user, which may be null, as one state.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.models.User

class InviteSignUpUserViewState(
        val user: User?
): InviteSignUpViewState()
