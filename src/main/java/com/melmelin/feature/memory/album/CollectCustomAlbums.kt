/*
 * Streams the view model's paged custom albums into the album adapter.
 */
package com.melmelin.feature.memory.album

import com.melmelin.feature.memory.album.adapters.AlbumAdapter
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCustomAlbums(
    fragment: AlbumFragment,
    adapter: AlbumAdapter,
) {
    // Newer paging data cancels any submitData still running.
    fragment.viewModel.customAlbums.collectLatest { pagedData ->
        adapter.submitData(pagedData)
    }
}
