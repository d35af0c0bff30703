/*
 * Calls the follower update endpoint for one journal and follower and returns success or error
 * instead of throwing, turning network failures into app exceptions.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.data.network.response.UpdateFollowerResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

internal class UpdateFollowerSafeApiCall(
    private val repo: FollowRepositoryImpl,
    private val journalId: Long,
    private val followerId: Long,
    private val body: UpdateFollowerPayload
) {
    /**
     * Catch order matters: UnknownHostException is an IOException, so it must come first to be
     * reported as no internet rather than as a serialization error.
     */
    suspend fun call(): Resource<UpdateFollowerResponse> = try {
        val response = repo.retrofitClient.followersAPI.updateFollower(
            journalId,
            followerId,
            body
        )
        if (response.isSuccessful) {
            // If a successful response has no body, this throws, and the generic Exception branch
            // reports it as an unknown error.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()))
        }
    } catch (e: UnknownHostException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
