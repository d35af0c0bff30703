/*
 * Screen state; null emailValid means no email checked yet.
 */
package com.melmelin.feature.resetpassword

import androidx.annotation.StringRes

data class ResetPasswordUiState(
    val loading: Boolean = false,
    @StringRes val error: Int? = null,
    val emailValid: Boolean? = null,
)
