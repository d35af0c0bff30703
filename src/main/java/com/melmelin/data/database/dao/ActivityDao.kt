/*
 * Stores activity items and reads them back as streams, filtered by type or counted against a
 * lastSeen value.
 */
package com.melmelin.data.database.dao

import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.data.database.tables.ActivityItemEntity

import kotlinx.coroutines.flow.Flow

interface ActivityDao : BaseDao {

    fun getActivities(): Flow<List<ActivityItemEntity>>

    suspend fun insertActivity(activity: ActivityItemEntity): Long

    suspend fun deleteAll()

    suspend fun insertAll(activities: List<ActivityItemEntity>)

    // Replaces all stored activities with the given list
    suspend fun insertActivities(activities: List<ActivityItemEntity>) {
        deleteAll()
        insertAll(activities)
    }

    suspend fun deleteLimitActivityNotification(type: ActivityType)

    fun getActivityByType(type: ActivityType): Flow<List<ActivityItemEntity>>

    fun getActivityCount(lastSeen: Long): Flow<Int>
}
