/*
 * Provides the navigation action from the share-seat sheet to the share-subscription screen.
 */
package com.melmelin.feature.managesubscription.seatcommunication

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class ShareSeatFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, only the action id.
     */
    fun shareSeatToShareSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.share_seat_to_share_subscription)
  }
}
