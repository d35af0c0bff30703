/*
 * Turns emitted limit counters into the activity's limitsReached flag.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityLimitsCollector(
    private val activity: MainActivity,
) : FlowCollector<Map<String, Int>> {
    override suspend fun emit(value: Map<String, Int>) {
        // Missing keys default to 0, so an empty map gives 0 >= 0 and counts as reached.
        val limit = value["limit_threshold"] ?: 0
        val used = value["limit_used_times"] ?: 0
        // A threshold of -1 means there is no limit
        activity.limitsReached = limit != -1 && used >= limit
    }
}
