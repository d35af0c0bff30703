/*
 * Creates a fresh FeedDataProviderDataSource over the shared local source whenever paging asks for
 * one.
 */
package com.melmelin.feed.data

import androidx.paging.DataSource
import com.melmelin.common.feedmodel.FeedItem

class FeedPositionalDataSourceFactory(
        private val dataSource: FeedLocalDataSource<Int, FeedItem>
) : DataSource.Factory<Int, FeedItem>() {

    override fun create(): DataSource<Int, FeedItem> {
        val liveDataSource = FeedDataProviderDataSource(dataSource)
        // Publishing each new instance lets holders of sourceLiveData reach the current one.
        dataSource.sourceLiveData.postValue(liveDataSource)

        return liveDataSource
    }
}
