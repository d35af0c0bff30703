/*
 * Supplies the single navigation action from reset-password back to login, carrying no arguments.
 */
package com.melmelin.feature.resetpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class ResetPasswordFragmentDirections private constructor() {
  companion object {
    public fun resetToLogin(): NavDirections = ActionOnlyNavDirections(R.id.reset_to_login)
  }
}
