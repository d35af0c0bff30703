/*
 * Pages feed items straight from a FeedLocalDataSource by forwarding count and range requests; the
 * Int key serves as the start position.
 */
package com.melmelin.feed.data

import com.melmelin.common.feedmodel.FeedItem

class FeedDataProviderDataSource(
    private val dataSource: FeedLocalDataSource<Int, FeedItem>
) : BasePositionalDataSource<FeedItem>(){

    override fun countItems(): Int {
        return dataSource.count()
    }

    override fun loadRangeAtPosition(position: Int, size: Int): List<FeedItem> {
        return dataSource.subList(position, size)
    }

}
