/*
 * Makes the slot array that combineInternal fills, with one null entry per source flow; only the
 * flow count is read.
 */
package com.melmelin

import com.melmelin.domain.model.ActivityItem
import kotlinx.coroutines.flow.Flow

class CombinedFlowsArray(private val flowArray: Array<Flow<List<ActivityItem>>>) :
    () -> Array<List<ActivityItem>?> {

    override fun invoke(): Array<List<ActivityItem>?> {
        return arrayOfNulls(flowArray.size)
    }
}
