/*
 * Supplies the navigation action from redeem to success. The constructor is private, so only the
 * companion function can be reached.
 */
package com.melmelin.feature.gifting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class RedeemGiftFragmentDirections private constructor() {
  companion object {
    fun redeemToSuccess(): NavDirections = ActionOnlyNavDirections(R.id.redeem_to_success)
  }
}
