/*
 * Wraps the subscription endpoints of the Retrofit client behind the domain
 * SubscriptionRepository, turning each HTTP call into a Resource that is either Success with the
 * parsed body or Error carrying a domain exception. Each public method first switches to the
 * injected IO dispatcher, then calls the shared safeApiCall helper, repeats the same try/catch
 * inline, or delegates to a per-endpoint helper. Failures are sorted by exception type: an unknown
 * host becomes NoInternetException, other I/O becomes SerializationException and anything else
 * becomes UnknownException. Non-2xx responses are decoded from the error body together with the
 * status code, and caught exceptions are logged at debug level through logd.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.SubConfirmationPayload
import com.melmelin.data.network.response.AssignSeatResponse
import com.melmelin.data.network.response.AvailableSeatsResponse
import com.melmelin.data.network.response.GetAdsResponse
import com.melmelin.data.network.response.GetFeatureLimitByNameResponse
import com.melmelin.data.network.response.GetFeatureLimitsResponse
import com.melmelin.data.network.response.LimitByNameResponse
import com.melmelin.data.network.response.SubConfirmationResponse
import com.melmelin.data.network.response.UnassignSeatResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Caregivers
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import com.melmelin.model.GetLegacyPremiumResponse
import com.melmelin.model.UserSubscriptionResponse

import java.io.IOException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logcat.LogPriority
import logcat.LogcatLogger

import retrofit2.Response
import retrofit2.http.Body

/**
 * Annotated as a singleton, so the injector hands out one shared instance; it holds no mutable
 * state of its own beyond the client and the dispatcher.
 */
@Singleton
class SubscriptionRepositoryImpl @Inject constructor(
    internal val retrofitClient: com.melmelin.data.network.retrofit.RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SubscriptionRepository {

    override suspend fun getSeatEligibleFollowers(): Resource<List<Caregivers>> = withContext(ioDispatcher) {
        // This call post-processes the body, so the result of safeApiCall is inspected here rather
        // than returned as it stands.
        when (val apiResult = safeApiCall { retrofitClient.subscriptionAPI.getSeatEligibleFollowers() }) {
            is Resource.Success -> {
                // A successful response whose data field is null is still reported as a failure,
                // as a GenericException with no cause.
                val networkDTOList = apiResult.data
                    ?: return@withContext Resource.Error(GenericException(null))

                return@withContext try {
                    // Mapping the DTO list to domain Caregivers runs on the Default dispatcher,
                    // which keeps this CPU work off the IO pool; any exception thrown by the
                    // mapping is caught and returned as GenericException.
                    val mappedList = withContext(Dispatchers.Default) {
                        networkDTOList.toCaregiversList()
                    }
                    Resource.Success(mappedList)
                } catch (e: Exception) {
                    Resource.Error(GenericException(e))
                }
            }

            is Resource.Error -> Resource.Error(GenericException(apiResult.exception))
        }
    }

    override suspend fun getLegacyPremium(): Resource<GetLegacyPremiumResponse> {
        return withContext(ioDispatcher) {
            // The legacy premium fetch delegates to its own helper instead of safeApiCall, so only
            // the dispatcher switch happens here.
            getLegacyPremiumSafeApiCall()
        }
    }

    override suspend fun getSubscriptions(): Resource<UserSubscriptionResponse> {
        return withContext(ioDispatcher) {
            safeApiCall { retrofitClient.subscriptionAPI.getSubscriptions() }
        }
    }

    override suspend fun getAvailableSeats(): Resource<AvailableSeatsResponse> {
        return withContext(ioDispatcher) {
            safeApiCall { retrofitClient.subscriptionAPI.getAvailableSeats() }
        }
    }

    /**
     * Repeats the logic of safeApiCall inline, with the same success check, error-body decoding
     * and exception mapping, so a change to that mapping has to be made here, in
     * confirmSubscription and in safeApiCall alike.
     */
    override suspend fun assignSeat(followerUserId: Long): Resource<AssignSeatResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.subscriptionAPI.assignSeat(followerUserId)
                if (response.isSuccessful) {
                    val response2 = response.body()!!
                    Resource.Success(response2)
                } else {
                    // For a non-2xx status, for example 409, both the error body and the code are
                    // passed to getApiError to build the domain error.
                    Resource.Error(response.errorBody().getApiError(response.code()))
                }
            } catch (e: UnknownHostException) {
                logd("UnknownHostException, ${e.message}")
                Resource.Error(NoInternetException(e))
            } catch (e: IOException) {
                logd("IOException, ${e.message}")
                Resource.Error(SerializationException(e))
            } catch (e: Exception) {
                logd("Exception, ${e.message}")
                Resource.Error(UnknownException(e))
            }
        }
    }

    override suspend fun unAssignSeat(followerUserId: Long): Resource<UnassignSeatResponse> {
        return withContext(ioDispatcher) {
            safeApiCall { retrofitClient.subscriptionAPI.unAssignSeat(followerUserId) }
        }
    }

    /**
     * Same inline handling as assignSeat, with the payload passed straight to the API call.
     */
    override suspend fun confirmSubscription(@Body payload: SubConfirmationPayload): Resource<SubConfirmationResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.subscriptionAPI.confirmSubscription(payload)
                if (response.isSuccessful) {
                    val response2 = response.body()!!
                    Resource.Success(response2)
                } else {
                    Resource.Error(response.errorBody().getApiError(response.code()))
                }
            } catch (e: UnknownHostException) {
                logd("UnknownHostException, ${e.message}")
                Resource.Error(NoInternetException(e))
            } catch (e: IOException) {
                logd("IOException, ${e.message}")
                Resource.Error(SerializationException(e))
            } catch (e: Exception) {
                logd("Exception, ${e.message}")
                Resource.Error(UnknownException(e))
            }
        }
    }

    /**
     * Both ads-state methods delegate to per-endpoint helpers; this variant forwards the journal
     * id along with the feature name.
     */
    override suspend fun getAdsStateByJournalId(
        feature: String,
        journalId: Long
    ): Resource<GetAdsResponse> {
        return withContext(ioDispatcher) {
            getAdsStateByJournalIdSafeApiCall(feature, journalId)
        }
    }

    override suspend fun getAdsState(feature: String): Resource<GetAdsResponse> {
        return withContext(ioDispatcher) {
            getAdsStateSafeApiCall(feature)
        }
    }

    override suspend fun getUserLimitByName(limitName: String): Resource<LimitByNameResponse> {
        return withContext(ioDispatcher) {
            safeApiCall { retrofitClient.subscriptionAPI.getUserLimitByName(limitName) }
        }
    }

    override suspend fun getFeatureLimits(): Resource<GetFeatureLimitsResponse> {
        return withContext(ioDispatcher) {
            safeApiCall { retrofitClient.subscriptionAPI.getFeatureLimits() }
        }
    }

    override suspend fun getFeatureLimitByName(limitName: String): Resource<GetFeatureLimitByNameResponse> {
        return withContext(ioDispatcher) {
            safeApiCall { retrofitClient.subscriptionAPI.getFeatureLimitByName(limitName) }
        }
    }

    // Runs an API call and maps the response or the thrown exception to a Resource.
    private suspend inline fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        // Because the function is inline, its body is copied into each caller, so the try/catch
        // wraps the suspend call made inside that caller's withContext block.
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(response.errorBody().getApiError(response.code()))
            }
        } catch (e: UnknownHostException) {
            logd("UnknownHostException, ${e.message}")
            Resource.Error(NoInternetException(e))
        } catch (e: IOException) {
            logd("IOException, ${e.message}")
            Resource.Error(SerializationException(e))
        } catch (e: Exception) {
            logd("Exception, ${e.message}")
            Resource.Error(UnknownException(e))
        }
    }

    /**
     * The loggability check skips the log call when debug output is off; every message carries the
     * tag SafeApiCall, including those from the inline handlers in assignSeat and
     * confirmSubscription.
     */
    private fun logd(message: String) {
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", message)
        }
    }
}
