/*
 * Converts each upstream PagingData of AlbumEntity into PagingData of UIModel and hands the result
 * to the wrapped collector.
 */
package com.melmelin.data.repository.album

import androidx.paging.PagingData
import androidx.paging.map
import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.domain.model.UIModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAlbumsMappedCollector(private val collector: FlowCollector<PagingData<UIModel>>) :
    FlowCollector<PagingData<AlbumEntity>> {

    override suspend fun emit(value: PagingData<AlbumEntity>) {

        // A fresh mapper is created for each emitted PagingData and reused for every entity within
        // it.
        val mapper = FetchAlbumsUiModelMapper()
        val uiModelPagingData: PagingData<UIModel> = value.map {
            mapper(entity = it)
        }

        collector.emit(value = uiModelPagingData)
    }
}
