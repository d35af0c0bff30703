/*
 * Scrolls the custom album list to the top and hides the loader whenever the refresh state becomes
 * not loading.
 */
package com.melmelin.feature.memory.album

import android.view.View
import androidx.paging.LoadState
import com.melmelin.feature.memory.album.adapters.AlbumAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

internal suspend fun collectRefreshState(
    adapter: AlbumAdapter,
    fragment: AlbumFragment,
) {
    // Emits only when refresh changes, so append or prepend updates don't re-trigger the scroll.
    adapter.loadStateFlow
        .distinctUntilChangedBy { it.refresh }
        .filter { it.refresh is LoadState.NotLoading }
        .collect {
            fragment.binding.customAlbumRv.smoothScrollToPosition(0)
            fragment.binding.albumLoader.root.visibility = View.GONE
        }
}
