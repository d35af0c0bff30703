/*
 * Navigation directions for leaving the activity screen. Companion factories return NavDirections
 * that pair an action id with a Bundle of arguments. The private constructor makes those factories
 * the only way to get these objects.
 */
package com.melmelin.feature.activity

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class ActivityFragmentDirections private constructor() {
  private data class ActivityToDayView(
    val entryId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.activity_to_day_view

    /**
     * Builds a fresh Bundle on every read, so changing it does not affect the stored entryId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("entryId", this.entryId)
        return result
      }
  }

  private data class ActivityToLastMonth(
    val month: Int
  ) : NavDirections {
    override val actionId: Int = R.id.activity_to_last_month

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("month", this.month)
        return result
      }
  }

  companion object {
    /**
     * The filters action takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    public fun activityToFilters(): NavDirections = ActionOnlyNavDirections(R.id.activity_to_filters)

    public fun activityToDayView(entryId: Long): NavDirections = ActivityToDayView(entryId)

    public fun activityToLastMonth(month: Int): NavDirections = ActivityToLastMonth(month)
  }
}
