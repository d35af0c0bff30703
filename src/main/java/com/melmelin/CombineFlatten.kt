/*
 * Acts as the transform step of the combined flow: it joins the latest lists from all sources, in
 * array order, and emits them as one list.
 */
package com.melmelin

import com.melmelin.domain.model.ActivityItem
import kotlinx.coroutines.flow.FlowCollector

class CombineFlatten :
    suspend (FlowCollector<List<ActivityItem>>, Array<List<ActivityItem>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ActivityItem>>, os: Array<List<ActivityItem>>) {
        collector.emit(os.toList().flatten())
    }
}
