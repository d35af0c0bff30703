/*
 * Turns a flow of PagingData of AlbumEntity into a UIModel flow. On each collect, the source is
 * subscribed through a FetchAlbumsMappedCollector that converts every item.
 */
package com.melmelin.data.repository.album

import androidx.paging.PagingData
import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.domain.model.UIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAlbumsMappedFlow(private val source: Flow<PagingData<AlbumEntity>>) :
    Flow<PagingData<UIModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UIModel>>) =
        source.collect(FetchAlbumsMappedCollector(collector))
}
