/*
 * Sends facet requests through the Retrofit facets API and wraps each outcome in a Resource, so
 * callers get a result instead of an exception. Each call switches to the injected IO dispatcher,
 * runs the request, and returns Resource.Success with the response body or Resource.Error. HTTP
 * error replies are turned into an error via getApiError, and thrown exceptions are sorted into
 * NoInternetException, SerializationException or UnknownException. The singleton holds no mutable
 * state, so calls may run concurrently.
 */
package com.melmelin.data.repository.facets

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.UnlockFacetPayload
import com.melmelin.data.network.response.FacetsResponse
import com.melmelin.data.network.response.UnlockFacetResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.FacetsRepository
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
class FacetsRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : FacetsRepository {

    override suspend fun unlockFacet(payload: UnlockFacetPayload): Resource<UnlockFacetResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.facetsAPI.unlockFacet(payload = payload)

                // isSuccessful is true for 2xx codes only; any other code, such as 404, passes its
                // error body and status code to getApiError instead.
                if (response.isSuccessful) {
                    Resource.Success(
                        data = response.body()!!,
                    )
                } else {
                    val error = response.errorBody().getApiError(code = response.code())
                    Resource.Error(error)
                }
            } catch (e: UnknownHostException) {
                // UnknownHostException is a subclass of IOException, so this catch must stay
                // before the IOException one, or a failed host lookup would come back as
                // SerializationException rather than NoInternetException.
                logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
                Resource.Error(NoInternetException(e))
            } catch (e: IOException) {
                logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
                Resource.Error(SerializationException(e))
            } catch (e: Exception) {
                // A successful reply with a null body makes the !! above throw a
                // NullPointerException, which ends up here as UnknownException.
                logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
                Resource.Error(UnknownException(e))
            }
        }
    }

    /**
     * Same steps and exception mapping as unlockFacet, so a change to one mapping has to be
     * repeated here.
     */
    override suspend fun getFacets(): Resource<FacetsResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.facetsAPI.getFacets()

                if (response.isSuccessful) {
                    Resource.Success(
                        data = response.body()!!,
                    )
                } else {
                    val error = response.errorBody().getApiError(code = response.code())
                    Resource.Error(error)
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
}
