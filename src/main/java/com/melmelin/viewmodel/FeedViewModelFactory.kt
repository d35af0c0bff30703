/*
 * Builds FeedViewModel from a single FeedRepository held in a lazily created process-wide
 * singleton that destroyInstance can reset. Arguments to getInstance are used only when no
 * instance exists yet.
 */
package com.melmelin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melmelin.feed.data.FeedRepository
import com.melmelin.feed.domain.DismissFeedItemUseCase
import com.melmelin.feed.domain.MarkAsOpenedUseCase
import com.melmelin.feed.ui.FeedViewModel

class FeedViewModelFactory(
  private val repository: FeedRepository,
) : ViewModelProvider.Factory {

  companion object {

    @Volatile
    private var INSTANCE: FeedViewModelFactory? = null

    fun getInstance(repository: FeedRepository): FeedViewModelFactory {
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: FeedViewModelFactory(repository).also { INSTANCE = it }
      }
    }

    fun destroyInstance() {
      INSTANCE = null
    }
  }


  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    val viewModel: ViewModel = when {

      modelClass.isAssignableFrom(FeedViewModel::class.java) -> {
        // Both use cases act on the repository's remote source, and the view model runs on the
        // dispatcher the repository exposes, so all three share that repository's threading.
        FeedViewModel(
          repository,
          MarkAsOpenedUseCase(repository.remote),
          DismissFeedItemUseCase(repository.remote),
          repository.dispatcher
        )
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    }

    return viewModel as T
  }
}
