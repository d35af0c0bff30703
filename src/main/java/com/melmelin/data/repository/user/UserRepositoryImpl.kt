/*
 * Connects the user's profile on the remote user API, reached through RetrofitClient, with the
 * local tables behind UserDao and FollowerDao. Local reads and writes run on the injected IO
 * dispatcher, and remote calls return Resource results. getMyUser and updateUser convert the
 * response to a UserEntity, store it with userDao.insertUser and only then map it to the domain
 * User. updateNotifications writes the followings and user it gets back after a success, and the
 * other remote calls hand their Resource back without touching the database.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.database.dao.FollowerDao
import com.melmelin.data.database.dao.UserDao
import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.database.tables.toUser
import com.melmelin.data.database.types.UpdateSubscriptionEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.mapData
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.UserNetwork
import com.melmelin.data.network.model.toFollowerEntity
import com.melmelin.data.network.model.toUserEntity
import com.melmelin.data.network.payload.ResetPasswordPayload
import com.melmelin.data.network.payload.UpdateLocationPayload
import com.melmelin.data.network.payload.UpdateUserPayload
import com.melmelin.data.network.payload.UserNotificationPayload
import com.melmelin.data.network.response.DeleteUserResponse
import com.melmelin.data.network.response.ForceResyncResponse
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.GetGeolocationResponse
import com.melmelin.data.network.response.GetLocationResponse
import com.melmelin.data.network.response.ResetPasswordResponse
import com.melmelin.data.network.response.UpdateLocationResponse
import com.melmelin.data.network.response.UserNotificationResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.UserRepository
import com.melmelin.exception.GenericException
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class UserRepositoryImpl @Inject constructor(
    internal val retrofitClient: RetrofitClient,
    private val userDao: UserDao,
    private val followerDao: FollowerDao,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : UserRepository {

    override suspend fun getUser(): User? =
        withContext(ioDispatcher) {
            // Yields null when the DAO returns no stored user; otherwise the entity becomes a
            // domain User.
            userDao.getUser()?.toUser()
        }

    /**
     * flowOn moves the upstream DAO work and the mapping onto ioDispatcher, while the collector
     * keeps its own context.
     */
    override fun getUserFlow(): Flow<User?> =
        userDao.getUserFlow()!!
            .map { it?.toUser() }
            .flowOn(ioDispatcher)

    override suspend fun insertUser(user: UserNetwork): Long =
        withContext(ioDispatcher) {
            // A null row id from the DAO becomes -1, so callers always get a Long.
            userDao.insertUser(user.toUserEntity()) ?: -1
        }

    override suspend fun updateUserSubscription(payload: UpdateSubscriptionEntity): Int = withContext(ioDispatcher) {
        userDao.updateUserSubscription(payload)
    }

    override suspend fun getMyUser(): Resource<User> =
        withContext(ioDispatcher) {
            // mapData converts only the nested user of the response to a UserEntity.
            val entityResource: Resource<UserEntity> = safeApiCall(ioDispatcher) {
                retrofitClient.userAPI.getMyUser()
            }.mapData { it.user.toUserEntity() }
            // Cache the fetched user before mapping it to the domain model
            val savedResource: Resource<UserEntity> = when (entityResource) {
                is Resource.Success -> {
                    val entity = entityResource.data
                    // A Success carrying no data becomes an Error with GenericException(null), so
                    // the insert below never receives null.
                    if (entity == null) {
                        Resource.Error(GenericException(null))
                    } else {
                        // Storing before mapping means the user that getUser and getUserFlow read
                        // through userDao is already written when this call returns.
                        userDao.insertUser(entity)
                        Resource.Success(entity)
                    }
                }
                is Resource.Error -> Resource.Error(entityResource.exception ?: GenericException(null))
            }
            // The earlier when step has already given Error results a non-null exception: a null
            // one is replaced with GenericException(null).
            savedResource.mapData { it.toUser() }
        }

    override suspend fun updateUser(
        payload: UpdateUserPayload,
        file: File?
    ): Resource<User> =
        withContext(ioDispatcher) {
            // The Success, Error and caching steps match getMyUser, except that safeUpdateUserCall
            // takes the optional file and the payload, and mapUpdateUserResponse builds the
            // entity.
            val entityResource: Resource<UserEntity> = safeUpdateUserCall(file, payload).mapData { mapUpdateUserResponse(it) }
            // Cache the updated user before mapping it to the domain model
            val savedResource: Resource<UserEntity> = when (entityResource) {
                is Resource.Success -> {
                    val entity = entityResource.data
                    if (entity == null) {
                        Resource.Error(GenericException(null))
                    } else {
                        userDao.insertUser(entity)
                        Resource.Success(entity)
                    }
                }
                is Resource.Error -> Resource.Error(entityResource.exception ?: GenericException(null))
            }
            savedResource.mapData { it.toUser() }
        }

    override suspend fun updateNotifications(payload: UserNotificationPayload): Resource<UserNotificationResponse> =
        safeApiCall(ioDispatcher) {
            retrofitClient.userAPI.updateNotification(payload)
        }.apply {
            // apply returns the original Resource unchanged, and the writes below happen only on
            // Success.
            if (this is Resource.Success) {
                // Null entries are dropped before conversion; a null followings list inserts
                // nothing, but an empty list still reaches insertFollowers.
                data?.followings?.filterNotNull()?.map { i ->
                    i.toFollowerEntity()
                }?.let { follows ->
                    followerDao.insertFollowers(follows)
                }
                // This path stores the returned user with userDao.updateUser, while getMyUser and
                // updateUser use insertUser.
                data?.user?.let { user ->
                    userDao.updateUser(user.toUserEntity())
                }
            }
        }

    override suspend fun deleteUser(): Resource<DeleteUserResponse> =
        deleteUserSafeApiCall()

    override suspend fun updateLocation(payload: UpdateLocationPayload): Resource<UpdateLocationResponse> =
        safeApiCall(ioDispatcher) { retrofitClient.userAPI.updateLocation(payload) }

    override suspend fun getGeolocationPermission(): Resource<GetGeolocationResponse> =
        getGeolocationPermissionSafeApiCall()

    override suspend fun updateGeolocationAllowed(): Resource<GenericPostResponse> =
        safeApiCall(ioDispatcher) { retrofitClient.userAPI.updateGeolocationAllowed() }

    override suspend fun getLocation(): Resource<GetLocationResponse> =
        getLocationSafeApiCall()

    override suspend fun resetPassword(payload: ResetPasswordPayload): Resource<ResetPasswordResponse> =
        safeApiCall(ioDispatcher) { retrofitClient.userAPI.resetPassword(payload) }

    override suspend fun logout(): Resource<GenericPostResponse> =
        safeApiCall(ioDispatcher) { retrofitClient.userAPI.logout() }

    /**
     * The ack flag goes to forceHistoricalResyncSafeApiCall unchanged, and its Resource is
     * returned as is.
     */
    override suspend fun forceHistoricalResync(ack: Boolean): Resource<ForceResyncResponse> =
        forceHistoricalResyncSafeApiCall(ack)
}
