/*
 * Asks the entry API to reorder one day's entries in a journal and returns the outcome as a
 * Resource rather than throwing. Successful responses become Success with the body, and other
 * statuses become Error built from the error body and status code.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.EntryReorderPayload
import com.melmelin.data.network.response.ReorderEntriesResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

@Suppress("detekt:TooGenericExceptionCaught")
internal suspend fun EntryRepositoryImpl.reorderEntriesSafeApiCall(
	journalId: Long,
	year: Int,
	month: Int,
	day: Int,
	payload: EntryReorderPayload,
): Resource<ReorderEntriesResponse> = try {
	val response = retrofitClient.entryAPI.reorderEntries(
		journalId = journalId,
		year = year,
		month = month,
		day = day,
		payload = payload
	)

	if (response.isSuccessful) {
		// A null body throws here and ends up as UnknownException through the last catch clause.
		Resource.Success(response.body()!!)
	} else {
		Resource.Error(response.errorBody().getApiError(response.code()))
	}
} catch (e: UnknownHostException) {
	// This catch must stay before the IOException one, because UnknownHostException is a subclass
	// and would otherwise be mapped to SerializationException.
	logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
	Resource.Error(NoInternetException(e))
} catch (e: IOException) {
	logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
	Resource.Error(SerializationException(e))
} catch (e: Exception) {
	logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
	Resource.Error(UnknownException(e))
}
