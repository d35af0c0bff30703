/*
 * Posts a GraphQL request built from the payload's file, query type and params to the repository's
 * entry API and returns a Resource. A successful status gives Success with the response body.
 * Other statuses give Error with the API error parsed from the error body and code. Caught
 * exceptions are logged and become NoInternet, Serialization or Unknown errors.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.GQLPayload
import com.melmelin.data.network.response.EntriesGraphQLResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import com.melmelin.util.GraphQLUtil

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

suspend fun getGraphEntriesSinceResource(repository: EntryRepositoryImpl, payload: GQLPayload) : Resource<EntriesGraphQLResponse> {
    return try {
        val response = repository.retrofitClient.graphEntryAPI.getEntries(
            GraphQLUtil.createGraphQLRequestBodyFromGQQuery(payload.file, payload.queryType, payload.params)
        )
        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()) as GenericException)
        }
    } catch (e: UnknownHostException) {
        logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat("SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        // Catches whatever the earlier clauses miss, including a null body on a successful
        // response or a failed GenericException cast.
        logcat("SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
