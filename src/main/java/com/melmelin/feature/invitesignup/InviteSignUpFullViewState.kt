/*
 * Holds the whole sign-up screen state in one immutable data class, so copy can derive new states.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.models.User

/**
 * The four field error flags default to true, while every other field defaults to null.
 */
data class InviteSignUpFullViewState(
        val error: Throwable? = null,
        val loading: Boolean? = null,
        val user: User? = null,
        val nameError: Boolean? = true,
        val lastNameError: Boolean? = true,
        val validated: Boolean? = null,
        val emailError: Boolean? = true,
        val passwordError: Boolean? = true,
        val familyName: String? = null
)
