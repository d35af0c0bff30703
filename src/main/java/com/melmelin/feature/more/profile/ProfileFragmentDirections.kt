/*
 * Supplies argument-free navigation directions from the profile settings screen, each wrapping one
 * fixed action id.
 */
package com.melmelin.feature.more.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

/**
 * The private constructor means callers use only the companion factories and never create an
 * instance.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    fun profileSettingsToLanding(): NavDirections =
      ActionOnlyNavDirections(R.id.profile_settings_to_landing)

    fun profileSettingsToReminder(): NavDirections =
      ActionOnlyNavDirections(R.id.profile_settings_to_reminder)

    fun profileSettingsToMore(): NavDirections =
      ActionOnlyNavDirections(R.id.profile_settings_to_more)
  }
}
