/*
 * Wraps the device register and unregister calls of the Retrofit device API so callers get a
 * Resource instead of a raw response or a thrown exception. Each method switches to the injected
 * IO dispatcher and makes one call. It returns Success with the response body for a successful
 * status, or Error built from the error body and status code otherwise. Thrown exceptions are
 * logged under the tag SafeApiCall and mapped to the app's own exception types.
 */
package com.melmelin.data.repository.device

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.RegisterDevicePayload
import com.melmelin.data.network.response.RegisterDeviceResponse
import com.melmelin.data.network.response.UnregisterDeviceResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.DeviceRepository
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logcat.logcat

/**
 * One shared instance is injected; it holds only the client and dispatcher, so concurrent calls
 * share no mutable state.
 */
@Singleton
class DeviceRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : DeviceRepository {

    override suspend fun registerDevice(
        payload: RegisterDevicePayload
    ) : Resource<RegisterDeviceResponse> {
        // withContext runs the network call on the IO dispatcher and returns the try block's last
        // expression as the result.
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.deviceAPI.registerDevice(payload)
                // isSuccessful is true only for status codes 200 to 299, so a 404, for example,
                // takes the else branch.
                when (response.isSuccessful) {
                    true -> {
                        // A successful response with no body makes the !! throw a
                        // NullPointerException, which the generic catch turns into
                        // UnknownException.
                        Resource.Success(data = response.body()!!)
                    }
                    else -> {
                        // getApiError is called on the error body, which may be null, and also
                        // receives the status code.
                        Resource.Error(exception = response.errorBody().getApiError(code = response.code()))
                    }
                }
            } catch (ex: UnknownHostException) {
                // UnknownHostException is a subclass of IOException, so this catch must stay above
                // the IOException one, or a failed host lookup would become a
                // SerializationException.
                logcat("SafeApiCall") { "UnknownHostException, ${ex.message}" }
                Resource.Error(NoInternetException(ex))
            } catch (ex: IOException) {
                logcat("SafeApiCall") { "IOException, ${ex.message}" }
                Resource.Error(SerializationException(ex))
            } catch (ex: Exception) {
                // Any exception not caught above ends here and is wrapped as UnknownException.
                logcat("SafeApiCall") { "Exception, ${ex.message}" }
                Resource.Error(UnknownException(ex))
            }
        }
    }

    /**
     * Follows the same steps and exception mapping as registerDevice, passing the device id
     * straight to the API.
     */
    override suspend fun unregisterDevice(
        deviceId: String
    ): Resource<UnregisterDeviceResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.deviceAPI.unregisterDevice(deviceId = deviceId)
                when (response.isSuccessful) {
                    true -> {
                        Resource.Success(data = response.body()!!)
                    }
                    else -> {
                        Resource.Error(exception = response.errorBody().getApiError(code = response.code()))
                    }
                }
            } catch (ex: UnknownHostException) {
                logcat("SafeApiCall") { "UnknownHostException, ${ex.message}" }
                Resource.Error(NoInternetException(ex))
            } catch (ex: IOException) {
                logcat("SafeApiCall") { "IOException, ${ex.message}" }
                Resource.Error(SerializationException(ex))
            } catch (ex: Exception) {
                logcat("SafeApiCall") { "Exception, ${ex.message}" }
                Resource.Error(UnknownException(ex))
            }
        }
    }

}
