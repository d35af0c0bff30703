/*
 * Exposes one argument-free action from the subscriber screen to the confirmation screen through a
 * companion factory.
 */
package com.melmelin.feature.managesubscription.managesubscriber

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class ManageSubscriberFragmentDirections private constructor() {
  companion object {
    fun manageSubscriberToManageSubConfirmation(): NavDirections =
        ActionOnlyNavDirections(R.id.manage_subscriber_to_manage_sub_confirmation)
  }
}
