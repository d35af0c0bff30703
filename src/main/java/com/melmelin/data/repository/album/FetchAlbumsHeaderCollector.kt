/*
 * Wraps a downstream collector and, when isAtLeastCoho is true, adds a UIModel.Header item to each
 * PagingData it receives before forwarding it. When it is false, each value passes through
 * unchanged.
 */
package com.melmelin.data.repository.album

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import com.melmelin.domain.model.UIModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAlbumsHeaderCollector(
    private val collector: FlowCollector<PagingData<UIModel>>,
    private val isAtLeastCoho: Boolean,
) : FlowCollector<PagingData<UIModel>> {
    override suspend fun emit(value: PagingData<UIModel>) {
        val uiModelPagingData = if (isAtLeastCoho) {
            // The header is only added once the source has finished loading
            value.insertHeaderItem(
                terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE,
                item = UIModel.Header,
            )
        } else value

        // Exactly one value goes downstream per upstream emission, whichever branch was taken.
        collector.emit(value = uiModelPagingData)
    }

}
