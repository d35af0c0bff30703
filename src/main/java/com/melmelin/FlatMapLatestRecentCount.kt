/*
 * Turns an incoming value into the recent activity count flow and forwards every count from it to
 * the given collector.
 */
package com.melmelin

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestRecentCount {
    val model: MainViewModel

    constructor(model: MainViewModel) {
        this.model = model
    }

    public suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        val lastSeen = (value as Number).toLong()
        // the recent count flow is built on the default dispatcher
        val recentCountFlow = withContext(model.defaultDispatcher) {
            RecentCountLambda(
                model,
                lastSeen
            ).invoke(this)
        }
        // Only building the flow ran on the default dispatcher; the flow is collected here, in the
        // caller's context.
        flowCollector.emitAll(recentCountFlow)
    }
}
