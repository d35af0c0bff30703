/*
 * Builds SharedViewModel from a Context and several repositories, with no singleton, so each
 * factory keeps the objects it was given. GetJournals combines the journal, child and pet
 * repositories, and GetUser wraps the user repository.
 */
package com.melmelin.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.repository.ChildRepository
import com.melmelin.repository.JournalRepository
import com.melmelin.repository.PetRepository
import com.melmelin.repository.RxAuthRepository
import com.melmelin.repository.UserRepository
import com.melmelin.ui.SharedViewModel
import com.melmelin.usecase.GetJournals
import com.melmelin.usecase.GetUser

class SharedViewModelFactory(
  private val context: Context,
  private val journalRepository: JournalRepository,
  private val userRepository: UserRepository,
  private val childRepository: ChildRepository,
  private val petRepository: PetRepository,
  private val rxAuthRepository: RxAuthRepository
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    return when {

      modelClass.isAssignableFrom(SharedViewModel::class.java) -> {
        // Every create call makes fresh use cases and a new dispatcher provider, while the Context
        // and the auth repository are passed through as held.
        SharedViewModel(
          context,
          GetJournals(journalRepository, childRepository, petRepository),
          GetUser(userRepository),
          CoroutinesDispatcherProvider(),
          rxAuthRepository
        )
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
  }
}
