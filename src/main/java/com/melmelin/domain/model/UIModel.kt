/*
 * Sealed item type: a single header with fixed id -1, or an album wrapper whose id is its album
 * id.
 */
package com.melmelin.domain.model

sealed class UIModel(val id: Long) {
    object Header : UIModel(-1)
    data class AlbumModel(val item: Album) : UIModel(item.albumId)
}
