/*
 * Fetches the server status JSON from a fixed URL and returns it as a Resource instead of
 * throwing. The request runs on the injected IO dispatcher. A successful response becomes Success
 * with its body, and an HTTP error response becomes Error built from its error body and status
 * code. Thrown exceptions are mapped to the app's own exception types.
 */
package com.melmelin.data.repository.serverstatus

import com.melmelin.BuildConfig
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.ServerStatusResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.ServerStatusRepository
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

@Singleton
class ServerStatusRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ServerStatusRepository {

    override suspend fun getServerStatus(): Resource<ServerStatusResponse> {
        return withContext(ioDispatcher) {
            try {
                val response =
                    retrofitClient.serverStatusAPI.getServerStatus(SERVER_STATUS_URL)
                // Any non-2xx status counts as a failure here, so a 503, for example, yields
                // Resource.Error rather than a parsed body.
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

    companion object {
        // The status page sits at the root of the API host (the API_URL setting).
        private val SERVER_STATUS_URL =
            BuildConfig.API_URL.toHttpUrl().resolve("/server-status/status.json").toString()
    }
}
