/*
 * Provides the navigation action from the debug menu to the debug user screen.
 */
package com.melmelin.feature.more.debug

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class DebugFragmentDirections private constructor() {
  companion object {
    fun debugToDebugUser(): NavDirections = ActionOnlyNavDirections(R.id.debug_to_debug_user)
  }
}
