/*
 * Contract for building generated albums for a journal, such as favourites, children, random and
 * current-month selections, plus two mutable size limits.
 */
package com.melmelin.data.local

import com.melmelin.model.DisplayableAlbum

interface SmartAlbumDataSource {
    fun getSmartAlbums(userId: Long, journalId: Long): List<DisplayableAlbum>
    /**
     * getSmartAlbums takes userId first, while the favourites methods take journalId first.
     */
    fun getFamilyFavorites(journalId: Long, userId: Long): DisplayableAlbum?
    fun getMyFavorites(journalId: Long, userId: Long): DisplayableAlbum?
    fun getChildren(journalId: Long): List<DisplayableAlbum>?
    fun getRandom(journalId: Long): DisplayableAlbum?
    fun getCurrentMonth(journalId: Long): DisplayableAlbum?
    var minAlbumSize: Int
    var maxRandomSize: Int
}
