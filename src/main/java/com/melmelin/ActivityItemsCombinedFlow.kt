// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin

import com.melmelin.domain.model.ActivityItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Merges the given flows into a single flow that carries one flattened list of the newest items
 * from every source.
 */
class ActivityItemsCombinedFlow(private val flowArray: Array<Flow<List<ActivityItem>>>) :
    Flow<List<ActivityItem>> {

    override suspend fun collect(collector: FlowCollector<List<ActivityItem>>) {
        // combineInternal uses CombinedFlowsArray to make the slot array. It waits until every
        // flow has emitted once, then passes the latest values to CombineFlatten on each later
        // emission.
        collector.combineInternal(
            flowArray,
            CombinedFlowsArray(flowArray),
            CombineFlatten()
        )
    }
}
