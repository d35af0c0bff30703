/*
 * Builds the start, day-view and add/edit moment view models from auth, following and entry
 * repositories kept in a lazily created, never-cleared singleton. StartViewModel gets the auth and
 * following repositories directly. The other two each get their own flashback use case over the
 * same entry repository.
 */
package com.melmelin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.repository.AuthRepository
import com.melmelin.repository.EntryRepository
import com.melmelin.repository.FollowingRepository
import com.melmelin.ui.AddEditMomentViewModel
import com.melmelin.ui.dayview.DayViewPageViewModel
import com.melmelin.ui.signup.StartViewModel
import com.melmelin.usecase.GetFlashbackEntry

class MelmelinViewModelFactory(
  private val authRepository: AuthRepository,
  private val followingRepository: FollowingRepository,
  private val entryRepository: EntryRepository
) : ViewModelProvider.Factory {

  companion object {

    @Volatile
    private var INSTANCE: MelmelinViewModelFactory? = null

    fun getInstance(
      authRepository: AuthRepository,
      followingRepository: FollowingRepository,
      entryRepository: EntryRepository
    ): MelmelinViewModelFactory {
      // Only the repositories from the first successful call are kept; later callers receive that
      // factory regardless of what they pass.
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: MelmelinViewModelFactory(
          authRepository,
          followingRepository,
          entryRepository
        ).also { INSTANCE = it }
      }
    }
  }


  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    return when {

      modelClass.isAssignableFrom(StartViewModel::class.java) -> {
        StartViewModel(authRepository, followingRepository)
      }

      // Each create call makes a separate use case instance, but all of them query the same
      // entryRepository.
      modelClass.isAssignableFrom(DayViewPageViewModel::class.java) -> {
        DayViewPageViewModel(GetFlashbackEntry(entryRepository))
      }

      // This model also gets a new dispatcher provider per creation, unlike DayViewPageViewModel.
      modelClass.isAssignableFrom(AddEditMomentViewModel::class.java) -> {
        AddEditMomentViewModel(
          GetFlashbackEntry(entryRepository),
          CoroutinesDispatcherProvider()
        )
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
  }
}
