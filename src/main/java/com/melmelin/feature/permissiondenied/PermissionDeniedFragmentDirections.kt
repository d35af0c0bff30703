/*
 * Builds the navigation actions out of the permission-denied screen. Each function wraps a fixed
 * action id in an ActionOnlyNavDirections, which carries no arguments. The private constructor
 * leaves only the companion functions usable.
 */
package com.melmelin.feature.permissiondenied

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class PermissionDeniedFragmentDirections private constructor() {
  companion object {
    public fun permissionDeniedToMelmelinPromise(): NavDirections =
        ActionOnlyNavDirections(R.id.permission_denied_to_melmelin_promise)

    public fun permissionDeniedToAccountCreation(): NavDirections =
        ActionOnlyNavDirections(R.id.permission_denied_to_account_creation)
  }
}
