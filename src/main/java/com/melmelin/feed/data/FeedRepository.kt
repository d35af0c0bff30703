/*
 * Assembles the paged feed. feed() wires the in-memory cache into a positional data source factory
 * and attaches a boundary callback that loads from the remote source. It returns the paged
 * LiveData together with network state, initial-loading state and a refresh action. removeFeedItem
 * edits the cache directly, and clear cancels the current callback's requests.
 */
package com.melmelin.feed.data

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.feed.domain.FeedResult
import com.melmelin.repository.NetworkState
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FeedRepository(
    val remote: FeedRemoteDataSource,
    private val cache: FeedInMemoryDataSource,
    private val localFactory: FeedLocalFactory,
    val dispatcher: CoroutinesDispatcherProvider,
    private val pagingFetchExecutor: Executor = Executors.newSingleThreadExecutor()
) {

    /**
     * Set only by feed(), so calling clear() before feed() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boundaryCallback: FeedBoundaryCallback

    companion object {
        private const val DATABASE_PAGE_SIZE = 10
        /**
         * Three pages of 10, so the first load asks for 30 items.
         */
        const val INITIAL_LOAD_SIZE: Int = DATABASE_PAGE_SIZE * 3
    }

    fun feed(): FeedResult {
        val sourceFactory = FeedPositionalDataSourceFactory(cache)

        boundaryCallback = FeedBoundaryCallback(remote, cache, localFactory, dispatcher)
        val networkState = boundaryCallback.networkState()
        val initialLoading = boundaryCallback.initialLoading()

        val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(INITIAL_LOAD_SIZE)
                .setPageSize(DATABASE_PAGE_SIZE)
                .build()

        val data: LiveData<PagedList<FeedItem>> = LivePagedListBuilder(sourceFactory, pagedListConfig)
                .setBoundaryCallback(boundaryCallback)
                .setFetchExecutor(pagingFetchExecutor)
                .build()

        return FeedResult(
            data = data,
            networkState = networkState,
            initialLoading = initialLoading,
            refresh = { boundaryCallback.refresh() })
    }

    fun removeFeedItem(item: FeedItem) {
        cache.removeItem(item)
    }

    fun clear() {
        boundaryCallback.cancelAllRequests()
    }
}
