/*
 * Immutable form state for account creation; validity flags default to true and errors to null, so
 * an untouched form shows none.
 */
package com.melmelin.feature.onboarding.accountcreation

import com.melmelin.domain.enums.PasswordErrorMessageEnum

data class AccountCreationUiState(
    val loading: Boolean = false,
    val signUpError: Int? = null,
    val firstNameValid: Boolean = true,
    val lastNameValid: Boolean = true,
    val emailValid: Boolean = true,
    val passwordErrorMessages: List<PasswordErrorMessageEnum>? = null
)
