/*
 * Login screen state; field errors default to true, so untouched input counts as invalid.
 */
package com.melmelin.feature.onboarding.login

import com.melmelin.domain.enums.ErrorMessageEnum

data class LoginUiState(
  val emailError: Boolean = true,
  val passwordError: Boolean = true,
  val loginError: ErrorMessageEnum? = null,
  val loading: Boolean = false,
)
