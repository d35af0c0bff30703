/*
 * Declares user account operations. The user is read once with getUser or observed with
 * getUserFlow, inserted from a network model, and updated with subscription data. The remaining
 * suspend calls return a Resource.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.types.UpdateSubscriptionEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.UserNetwork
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
import com.melmelin.domain.model.User
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UserRepository : BaseRepository {
    /**
     * Nullable, so callers must handle the case where no user is available.
     */
    suspend fun getUser(): User?
    fun getUserFlow(): Flow<User?>
    /**
     * Takes the network-layer UserNetwork rather than the domain User, and returns a Long.
     */
    suspend fun insertUser(user: UserNetwork): Long
    suspend fun logout(): Resource<GenericPostResponse>
    suspend fun updateGeolocationAllowed(): Resource<GenericPostResponse>
    suspend fun forceHistoricalResync(ack: Boolean): Resource<ForceResyncResponse>
    suspend fun getGeolocationPermission(): Resource<GetGeolocationResponse>
    suspend fun getLocation(): Resource<GetLocationResponse>
    suspend fun deleteUser(): Resource<DeleteUserResponse>
    suspend fun resetPassword(payload: ResetPasswordPayload): Resource<ResetPasswordResponse>
    suspend fun updateNotifications(payload: UserNotificationPayload): Resource<UserNotificationResponse>
    suspend fun updateLocation(payload: UpdateLocationPayload): Resource<UpdateLocationResponse>
    /**
     * Returns the domain User wrapped in a Resource, while getUser returns it bare and nullable.
     */
    suspend fun getMyUser(): Resource<User>
    /**
     * file defaults to null, so callers can update fields without sending a file.
     */
    suspend fun updateUser(payload: UpdateUserPayload, file: File? = null): Resource<User>
    /**
     * Returns an Int, not a Resource, unlike the other update calls here.
     */
    suspend fun updateUserSubscription(payload: UpdateSubscriptionEntity): Int
}
