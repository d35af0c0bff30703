/*
 * Feeds a Room-backed paging list with one journal's albums fetched over the network, one page per
 * load call. Refresh fetches from key 0, append continues from the timestamp the album DAO
 * reports, and prepend never fetches. Each successful page is stored, tag entries first and then
 * the album rows, and an empty page ends pagination. The private fetch helper turns network
 * failures into typed Resource errors, which load then reports as mediator errors.
 */
package com.melmelin.data.repository.feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.melmelin.data.database.dao.AlbumDao
import com.melmelin.data.database.dao.TagEntryDao
import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toEntity
import com.melmelin.data.database.tables.toEntityList
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetAlbumsResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logcat.LogPriority
import logcat.logcat

@OptIn(ExperimentalPagingApi::class)
class AlbumRemoteMediator(
	private val albumDao: AlbumDao,
	private val tagEntryDao: TagEntryDao,
	private val retrofitClient: RetrofitClient,
	private val journalId: Long,
	@IoDispatcher private val dispatcher: CoroutineDispatcher,
) : RemoteMediator<Int, AlbumEntity>() {
	
	override suspend fun load(
		loadType: LoadType,
		state: PagingState<Int, AlbumEntity>,
	): MediatorResult { return try {
		// REFRESH starts with a null key, which is sent as 0. PREPEND is reported finished without
		// a request. APPEND continues from the stored timestamp, or ends at once if the DAO
		// returns none.
		val currentKey = when (loadType) {
			LoadType.REFRESH -> null
			LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
			LoadType.APPEND -> {
				albumDao.getLastUpdatedTimeStamp() ?: return MediatorResult.Success(endOfPaginationReached = true)
			}
		}
		
		val response = getAlbumsByJournalId(journalId, currentKey ?: 0L)
		
		when (response) {
			is Resource.Error -> return MediatorResult.Error(Throwable())
			is Resource.Success -> {
				
				// The page is stored in reverse order, so a response of [a, b, c] is inserted as
				// c, b, a. A null body list or null tags give null here.
				val albums = response.data?.tags?.reversed()
				
				withContext(Dispatchers.IO) {
					// Tag entries of every album are inserted before any album row. Albums with
					// null tagEntries are skipped.
					albums?.forEach { album ->
						album.tagEntries?.let { tagEntryDao.insertAll(it.toEntityList()) }
					}
					albums?.map { it.toEntity() }?.let { albumDao.insertAll(it) }
				}
				
				// A null or empty page marks the end, so no further APPEND follows. Any non-empty
				// page lets paging ask for more.
				return MediatorResult.Success(endOfPaginationReached = albums.isNullOrEmpty())
			}
		}
	} catch (e: Exception) {
		// Any exception from the DAO writes or the fetch is returned as a mediator error instead
		// of escaping load.
		e.printStackTrace()
		MediatorResult.Error(e)
	} }
	
	private suspend fun getAlbumsByJournalId(
		journalId: Long,
		currentKey: Long?
	): Resource<GetAlbumsResponse> = withContext(dispatcher) {
		try {
			// The call runs on the injected dispatcher, and a null key is sent as 0.
			val response = retrofitClient.albumsAPI.getCustomAlbums(journalId, currentKey ?: 0L)
			if (response.isSuccessful) {
				// If a 2xx response has no body, the non-null assertion throws, and the generic
				// catch below maps that to UnknownException.
				Resource.Success(response.body()!!)
			} else {
				val errorResponse = response.errorBody().getApiError(response.code())
				Resource.Error(errorResponse)
			}
		} catch (hostException: UnknownHostException) {
			// UnknownHostException is an IOException, so it has to be caught before the
			// IOException branch to map to NoInternetException.
			logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${hostException.message}" }
			Resource.Error(NoInternetException(hostException))
		} catch (ioException: IOException) {
			logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${ioException.message}" }
			Resource.Error(SerializationException(ioException))
		} catch (exception: Exception) {
			logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${exception.message}" }
			Resource.Error(UnknownException(exception))
		}
	}
}
