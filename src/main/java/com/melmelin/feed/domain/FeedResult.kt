/*
 * Bundles the paged feed, its ongoing and initial load states, and a refresh callback, so they can
 * be observed together.
 */
package com.melmelin.feed.domain

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.repository.NetworkState

data class FeedResult(
        val data: LiveData<PagedList<FeedItem>>,
        val networkState: LiveData<NetworkState>,
        val initialLoading: LiveData<NetworkState>,
        val refresh: () -> Unit
)
