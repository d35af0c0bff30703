/*
 * Collects smart album results: hides the label while loading, then updates the adapter and shows
 * the label once loaded.
 */
package com.melmelin.feature.memory.album

import android.view.View
import com.melmelin.common.ResultWithLoading
import com.melmelin.domain.model.Album
import com.melmelin.feature.memory.album.adapters.SmartAlbumsAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class SmartAlbumsCollector(
    private val fragment: AlbumFragment,
    private val smartAdapter: SmartAlbumsAdapter,
) : FlowCollector<ResultWithLoading<List<Album>>> {

    override suspend fun emit(value: ResultWithLoading<List<Album>>) {
        when (value) {
            is ResultWithLoading.Loading -> fragment.binding.smartAlbumTv.visibility = View.GONE
            is ResultWithLoading.Success -> {
                // An empty list keeps the adapter's previous items, yet the label still shows.
                if (value.data.isNotEmpty()) {
                    smartAdapter.updateList(value.data)
                    // On deeplink access, opens the first album's details straight away.
                    if (fragment.isDeeplinkAccess()) {
                        fragment.navigateAlbumDetails(value.data[0])
                    }
                }
                fragment.binding.smartAlbumTv.visibility = View.VISIBLE
            }

            is ResultWithLoading.Error -> Unit
        }
    }
}
