/*
 * Wraps the two debug endpoints of the Retrofit client so that callers receive a Resource instead
 * of exceptions. Each method switches to the injected IO dispatcher and makes one call. A 2xx
 * response becomes Resource.Success holding its body. Any other status becomes Resource.Error,
 * built by getApiError from the error body and status code. Thrown exceptions are logged at debug
 * level and mapped by type to Resource.Error.
 */
package com.melmelin.data.repository.debug

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.ExchangeTokenPayload
import com.melmelin.data.network.response.DebugTokensResponse
import com.melmelin.data.network.response.ExchangeTokenResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.DebugRepository
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logcat.LogPriority
import logcat.logcat

@Singleton
class DebugRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : DebugRepository {

    /**
     * The network call runs on the IO dispatcher so callers on the main thread are not blocked.
     * The value of the try or catch branch that runs becomes the result of withContext.
     */
    override suspend fun getDebugTokens(): Resource<DebugTokensResponse> = withContext(ioDispatcher) {
        try {
            val response = retrofitClient.debugAPI.getDebugTokens()
            if (response.isSuccessful) {
                // If a successful response has a null body, this throws, and the last catch below
                // turns it into an UnknownException.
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

    /**
     * Uses the same response-to-Resource mapping as getDebugTokens and sends the payload as the
     * request argument.
     */
    override suspend fun exchangeToken(payload: ExchangeTokenPayload): Resource<ExchangeTokenResponse> =
        withContext(ioDispatcher) {
            try {
                val response = retrofitClient.debugAPI.exchangeToken(payload)
                if (response.isSuccessful) {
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
}
