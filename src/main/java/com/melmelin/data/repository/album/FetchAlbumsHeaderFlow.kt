/*
 * Lazily decorates a PagingData flow: each collect subscribes to the source through a
 * FetchAlbumsHeaderCollector, which adds the optional header before values reach the caller.
 */
package com.melmelin.data.repository.album

import androidx.paging.PagingData
import com.melmelin.domain.model.UIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAlbumsHeaderFlow(
    private val source: Flow<PagingData<UIModel>>,
    private val isAtLeastCoho: Boolean,
) : Flow<PagingData<UIModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UIModel>>) =
        source.collect(FetchAlbumsHeaderCollector(collector, isAtLeastCoho))
}
