/*
 * Opens the user feedback screen for each non-empty crash event id and passes the id in a bundle
 * under the feedback view model's key.
 */
package com.melmelin

import androidx.core.os.bundleOf
import com.melmelin.feature.userfeedback.UserFeedbackViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MainActivitySubscribeToUserFeedbackCollector(
    private val activity: MainActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty string is skipped and does not navigate.
        if (value.isNotEmpty()) {
            val bundle =
                bundleOf(
                    UserFeedbackViewModel.USER_FEEDBACK_EVENT_KEY to value,
                )
            activity.viewModel.clearLastCrashEventId()
            activity.navController.navigate(R.id.user_feedback, bundle)
        }
    }
}
