/*
 * Provides the argument-free navigation action from the gift-card screen to the redeem screen.
 */
package com.melmelin.feature.gifting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class GiftCardFragmentDirections private constructor() {
  companion object {
    fun giftToRedeemCard(): NavDirections = ActionOnlyNavDirections(R.id.gift_to_redeem_card)
  }
}
