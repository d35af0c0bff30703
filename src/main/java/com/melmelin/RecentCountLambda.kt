/*
 * Builds the recent count flow for a lastSeen value by wrapping the repository's nullable activity
 * count flow in RecentCountFlow, which drops nulls; nothing is collected here.
 */
package com.melmelin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RecentCountLambda {
    val lastSeen: Long
    val model: MainViewModel
    constructor(model: MainViewModel, lastSeen: Long) {
        this.model = model
        this.lastSeen = lastSeen
    }

    suspend fun invoke(scope: CoroutineScope): Flow<Int> {
        val activityCountFlow = model.activityRepository.getActivityCount(lastSeen)
        return RecentCountFlow(activityCountFlow)
    }
}
