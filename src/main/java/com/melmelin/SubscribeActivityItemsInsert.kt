/*
 * Runs on each combined emission and stores the month notification items for the bound journals,
 * followed by the emitted activity items, in one insert call.
 */
package com.melmelin

import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.model.Journal

internal class SubscribeActivityItemsInsert(
    private val mainViewModel: MainViewModel,
    private val journals: List<Journal>,
) : suspend (List<ActivityItem>) -> Unit {

    override suspend fun invoke(activities: List<ActivityItem>) {
        val monthActivities = mainViewModel.getMonthNotification(journals)
        // Month items come first, so 2 month items and 5 activities insert a list of 7 that starts
        // with the month items.
        val allActivities = monthActivities + activities
        mainViewModel.activityRepository.insertActivities(allActivities)
    }
}
