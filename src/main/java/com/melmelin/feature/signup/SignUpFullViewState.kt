/*
 * Immutable snapshot of the whole sign-up form; as a data class, copy() produces updated states.
 */
package com.melmelin.feature.signup

data class SignUpFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val nameError: Boolean? = true,
    val lastNameError: Boolean? = true,
    val validated: Boolean? = null,
    val emailError: Boolean? = true,
    val passwordError: Boolean? = true,
    val familyName: String? = null,
    val journalId: Long? = null,
)
