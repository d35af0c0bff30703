/*
 * Starts refresh-state collection in its own coroutine and returns that Job so callers can cancel
 * it.
 */
package com.melmelin.feature.memory.album

import com.melmelin.feature.memory.album.adapters.AlbumAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchRefreshStateCollection(
    adapter: AlbumAdapter,
    fragment: AlbumFragment,
) = launch {
    collectRefreshState(
        adapter = adapter,
        fragment = fragment,
    )
}
