/*
 * Declares the contract for activity items: Flows of activity lists and of a count, plus
 * suspending writes that insert single or batched items and delete items by ActivityType.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.domain.model.ActivityItem
import kotlinx.coroutines.flow.Flow

interface ActivityRepository : BaseRepository {
    fun getActivities(): Flow<List<ActivityItem>?>
    fun getActivityByType(type: ActivityType): Flow<List<ActivityItem>?>
    /**
     * The count depends on the lastSeen value passed in and, unlike the list queries, is never
     * null.
     */
    fun getActivityCount(lastSeen: Long): Flow<Int>
    suspend fun insertActivity(activity: ActivityItem)
    suspend fun insertActivities(activities: List<ActivityItem>)
    suspend fun deleteNotificationByType(type: ActivityType)
}
