/*
 * Builds CalendarViewModel from a journal repository and a settings factory, both kept in a lazily
 * created process-wide singleton. Once set, the instance is never cleared, so arguments to later
 * getInstance calls are ignored.
 */
package com.melmelin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melmelin.library.settings.Settings
import com.melmelin.repository.JournalRepository
import com.melmelin.repository.JournalSettingsRepository
import com.melmelin.ui.calendar.CalendarViewModel
import com.melmelin.usecase.calendar.ShouldShowRenewSubscriptionDialog
import com.melmelin.usecase.calendar.UpdateRenewSubscriptionDialogLastShownTime

class CalendarViewModelFactory(
  private val journalRepository: JournalRepository,
  private val settings: Settings.Factory
) : ViewModelProvider.Factory {

  companion object {

    @Volatile
    private var INSTANCE: CalendarViewModelFactory? = null

    fun getInstance(
      journalRepository: JournalRepository,
      settings: Settings.Factory
    ): CalendarViewModelFactory {
      // Double-checked locking: the unlocked read serves the common case, and the second check
      // inside synchronized stops two racing threads from each creating a factory.
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: CalendarViewModelFactory(journalRepository, settings).also { INSTANCE = it }
      }
    }
  }


  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    return when {

      modelClass.isAssignableFrom(CalendarViewModel::class.java) -> {

        // A new settings repository is made on every create call and shared by both use cases, so
        // they read and write the same settings.
        val journalSettingsRepository = JournalSettingsRepository(settings)

        CalendarViewModel(
          shouldShowSubscriptionDialog =
          ShouldShowRenewSubscriptionDialog(journalRepository, journalSettingsRepository),
          updateSubscriptionDialogShowTime =
          UpdateRenewSubscriptionDialogLastShownTime(journalSettingsRepository)
        ) as T
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
