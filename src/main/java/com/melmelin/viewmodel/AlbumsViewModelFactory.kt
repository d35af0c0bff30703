/*
 * Builds the album-related view models from one shared AlbumRepository. Some models get the
 * repository itself, and AlbumsViewModel gets it wrapped in the cover and smart-album use cases.
 * The companion keeps one process-wide factory, created lazily under a lock. Later getInstance
 * calls return that factory and ignore their argument until destroyInstance clears it.
 */
package com.melmelin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melmelin.repository.AlbumRepository
import com.melmelin.ui.existingmoments.ExistingMomentsViewModel
import com.melmelin.ui.story.AlbumItemsViewModel
import com.melmelin.ui.story.AlbumsViewModel
import com.melmelin.ui.story.NewAlbumViewModel
import com.melmelin.usecase.album.GetAlbumCovers
import com.melmelin.usecase.album.GetSmartAlbums

class AlbumsViewModelFactory(
  private val albumRepository: AlbumRepository,
) : ViewModelProvider.Factory {

  companion object {

    /**
     * Volatile so that a factory written inside the synchronized block is seen by threads that
     * read INSTANCE without the lock.
     */
    @Volatile
    private var INSTANCE: AlbumsViewModelFactory? = null

    fun getInstance(albumRepository: AlbumRepository): AlbumsViewModelFactory {
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: AlbumsViewModelFactory(albumRepository).also { INSTANCE = it }
      }
    }

    fun destroyInstance() {
      INSTANCE = null
    }
  }


  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    val viewModel: ViewModel = when {

      // isAssignableFrom also matches supertypes, so a request for ViewModel itself picks this
      // first branch; branch order matters.
      modelClass.isAssignableFrom(AlbumsViewModel::class.java) -> {
        AlbumsViewModel(GetAlbumCovers(albumRepository), GetSmartAlbums(albumRepository))
      }

      modelClass.isAssignableFrom(NewAlbumViewModel::class.java) -> {
        NewAlbumViewModel(albumRepository)
      }

      modelClass.isAssignableFrom(AlbumItemsViewModel::class.java) -> {
        AlbumItemsViewModel(albumRepository)
      }

      modelClass.isAssignableFrom(ExistingMomentsViewModel::class.java) -> {
        ExistingMomentsViewModel(albumRepository)
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    }

    // The unchecked cast holds because the branch chosen built an instance assignable to
    // modelClass.
    return viewModel as T
  }
}
