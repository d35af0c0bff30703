/*
 * Supplies the NavDirections for leaving the success screen: successToMore wraps a refresh flag,
 * true by default, into an action with id success_to_more.
 */
package com.melmelin.feature.gifting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R

class SuccessGiftingFragmentDirections private constructor() {
  private data class SuccessToMore(
    val shouldRefresh: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.success_to_more

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, holding the flag under the key shouldRefresh.
        val result = Bundle()
        result.putBoolean("shouldRefresh", this.shouldRefresh)
        return result
      }
  }

  companion object {
    fun successToMore(
      shouldRefresh: Boolean = true,
    ): NavDirections = SuccessToMore(shouldRefresh)
  }
}
