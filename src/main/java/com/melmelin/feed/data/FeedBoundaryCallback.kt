/*
 * Loads feed pages from the network whenever the paged list reaches a boundary. An empty list
 * triggers a full refresh, and reaching the last item fetches the next page, using that item's
 * updatedAtTimestamp as the cursor. Both paths launch on one scope backed by a supervisor job,
 * fetch through the remote data source, merge the results via the local factory and write them
 * into the in-memory data source. Each path reports progress on its own LiveData, which also acts
 * as a guard: a second request of the same kind is skipped while one is LOADING. After
 * cancelAllRequests cancels the shared job, the scope starts no new work.
 */
package com.melmelin.feed.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.model.Status
import com.melmelin.repository.NetworkState
import com.melmelin.repository.Resource
import com.melmelin.repository.networkState
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedBoundaryCallback(
    private val remoteDataSource: FeedRemoteDataSource,
    private val inMemoryDataSource: FeedInMemoryDataSource,
    private val localFactory: FeedLocalFactory,
    private val dispatcher: CoroutinesDispatcherProvider
) : PagedList.BoundaryCallback<FeedItem>() {

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings, and cancelling it stops
     * every request launched through scope.
     */
    private var parentJob: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(dispatcher.main + parentJob)

    private val networkState: MutableLiveData<NetworkState> = MutableLiveData()
    fun networkState(): LiveData<NetworkState> = networkState

    private val initialLoading: MutableLiveData<NetworkState> = MutableLiveData()
    fun initialLoading(): LiveData<NetworkState> = initialLoading

    override fun onZeroItemsLoaded() {
        Log.d("FeedBoundaryCallback", "onZeroItemsLoaded")
        refresh()
    }

    override fun onItemAtEndLoaded(itemAtEnd: FeedItem) {
        Log.d("FeedBoundaryCallback", "onItemAtEndLoaded")
        // LOADING is cleared only when requestAndCacheData posts SUCCESS or an error state.
        if (networkState.value == NetworkState.LOADING) {
            return // no need to make multiple page calls at once
        }

        networkState.postValue(NetworkState.LOADING)
        scope.launch(dispatcher.computation) {
            // The last item's timestamp is the cursor for the next page.
            requestAndCacheData(itemAtEnd.updatedAtTimestamp, networkState)
        }
    }

    fun cancelAllRequests() {
        parentJob.cancel()
    }

    fun refresh() {
        Log.d("FeedBoundaryCallback", "refresh")
        // This guard is separate from networkState, so a refresh and a next-page load can be in
        // flight at the same time.
        if (initialLoading.value == NetworkState.LOADING) {
            return
        }
        initialLoading.postValue(NetworkState.LOADING)
        scope.launch(dispatcher.computation) {
            refresh(initialLoading)
        }
    }

    /**
     * A null timestamp fetches with the data source's defaults; otherwise it asks for
     * NETWORK_PAGE_SIZE items from that timestamp.
     */
    private suspend fun requestAndCacheData(nextTimestamp: Long? = null, networkState: MutableLiveData<NetworkState>) {
        val feedResponse = if (nextTimestamp == null) {
            remoteDataSource.getFeedItems()
        } else {
            remoteDataSource.getFeedItems(nextTimestamp, NETWORK_PAGE_SIZE)
        }
        when (feedResponse.status) {
            Status.SUCCESS -> {
                feedResponse.data?.let {
                    // Next pages are joined with programmatic cards and appended, whereas refresh
                    // resets the factory cache and replaces every in-memory item.
                    val currentFeedItems = localFactory.joinWithProgrammaticCards(it)
                    inMemoryDataSource.addItems(currentFeedItems)
                }
                withContext(dispatcher.main) {
                    networkState.postValue(NetworkState.SUCCESS)
                }
            }
            Status.ERROR -> {
                Log.d("RepoBoundaryCallback", feedResponse.message)
                withContext(dispatcher.main) {
                    networkState.postValue(feedResponse.networkState())
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    private suspend fun refresh(networkState: MutableLiveData<NetworkState>) {
        val feedResponse: Resource<List<FeedItem>> = remoteDataSource.getFeedItems()
        when (feedResponse.status) {
            Status.SUCCESS -> {
                feedResponse.data?.let {
                    // The cache is reset before the first-load join, and refreshAll then replaces
                    // the list rather than appending to it.
                    localFactory.resetCache()
                    val currentFeedItems = localFactory.joinWithLocalCardsFirstLoad(it)
                    inMemoryDataSource.refreshAll(currentFeedItems)
                }
                withContext(dispatcher.main) {
                    networkState.postValue(NetworkState.SUCCESS)
                }
            }
            Status.ERROR -> {
                Log.d("RepoBoundaryCallback", feedResponse.message)
                withContext(dispatcher.main) {
                    networkState.postValue(feedResponse.networkState())
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    companion object {
        /**
         * This size applies only to next-page requests; refresh calls getFeedItems with no
         * arguments.
         */
        private const val NETWORK_PAGE_SIZE = 20
    }
}
