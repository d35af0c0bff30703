/*
 * Adapts the activity DAO to the domain repository, converting domain items to database entities
 * on write and entities back to domain items on read. The read methods return flows moved onto the
 * injected IO dispatcher with flowOn, so the DAO query and the mapping both run there.
 */
package com.melmelin.data.repository.activity

import com.melmelin.data.database.dao.ActivityDao
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.data.database.tables.toActivityItem
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.model.toActivityItemEntity
import com.melmelin.domain.repository.ActivityRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class ActivityRepositoryImpl @Inject constructor(
    private val activityDao: ActivityDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ActivityRepository {

    override suspend fun insertActivities(activities: List<ActivityItem>) =
        withContext(ioDispatcher) {
            // Each item is converted to an entity before one batch insert call on the IO
            // dispatcher.
            activityDao.insertActivities(activities.map { it.toActivityItemEntity() })
        }

    /**
     * flowOn affects the upstream operators, so every emitted list is re-mapped off the
     * collector's thread.
     */
    override fun getActivities(): Flow<List<ActivityItem>> =
        activityDao.getActivities().map { list -> list.map { it.toActivityItem() } }.flowOn(ioDispatcher)

    /**
     * The count needs no conversion, so only the dispatcher changes; lastSeen goes to the DAO
     * unchanged.
     */
    override fun getActivityCount(lastSeen: Long): Flow<Int> =
        activityDao.getActivityCount(lastSeen)
            .flowOn(ioDispatcher)

    override fun getActivityByType(type: ActivityType): Flow<List<ActivityItem>> =
        activityDao.getActivityByType(type).map { list -> list.map { it.toActivityItem() } }.flowOn(ioDispatcher)

    override suspend fun deleteNotificationByType(type: ActivityType) =
        activityDao.deleteLimitActivityNotification(type)

    override suspend fun insertActivity(activity: ActivityItem) {
        activityDao.insertActivity(activity.toActivityItemEntity()) }
}
