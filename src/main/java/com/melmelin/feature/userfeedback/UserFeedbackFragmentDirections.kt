/*
 * Supplies the one navigation action leaving the feedback screen as an argument-free
 * NavDirections; the private constructor leaves only the companion factory.
 */
package com.melmelin.feature.userfeedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

class UserFeedbackFragmentDirections private constructor() {
  companion object {
    public fun userFeedbackToSubmitted(): NavDirections =
        ActionOnlyNavDirections(R.id.user_feedback_to_submitted)
  }
}
