/*
 * Exposes reminder settings to the screen and saves edits to the preferences repository. The
 * persisted frequency and time flows feed uiState, together with the saved reminder and a
 * navigation flag. Picker callbacks only record pending choices in currentFrequency and
 * currentTime, which uiState does not show. onSave turns those pending choices into a Reminder,
 * writes it, then publishes it and raises navUpFlag.
 */
package com.melmelin.feature.more.reminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.R
import com.melmelin.domain.enums.ReminderFrequency
import com.melmelin.domain.repository.PreferencesRepository

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MoreReminderViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    private val frequencyFlow = preferencesRepository.getReminderFrequency()
    private val timeFlow = preferencesRepository.getReminderTime()

    /**
     * Set only by onSave after both preferences are written, so observers see it only once the
     * save has finished.
     */
    private val newReminder = MutableStateFlow<Reminder?>(null)
    /**
     * The pending frequency starts at NEVER, so a save with no toggle selected stores NEVER,
     * whatever was persisted before.
     */
    private val currentFrequency = MutableStateFlow(ReminderFrequency.NEVER)
    private val currentTime = MutableStateFlow<Long?>(null)
    private val navUpFlag = MutableStateFlow(false)

    /**
     * Until the first combined emission, subscribers get the default state. The upstream stays
     * collected for 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<MoreReminderUiState> = combine(
        frequencyFlow,
        timeFlow,
        newReminder,
        navUpFlag,
    ) { frequency, time, reminder, navUp ->
        // The stored frequency is the enum's ordinal
        MoreReminderUiState(
            frequency = enumValues<ReminderFrequency>()[frequency],
            time = time,
            newReminder = reminder,
            navUpFlag = navUp,
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), MoreReminderUiState())

    /**
     * Any toggle id other than daily or weekly, including none checked, maps to NEVER.
     */
    fun onFrequencySelected(checkedId: Int) = currentFrequency.update {
        when (checkedId) {
            R.id.frequency_toggle_daily -> ReminderFrequency.DAILY
            R.id.frequency_toggle_weekly -> ReminderFrequency.WEEKLY
            else -> ReminderFrequency.NEVER
        }
    }

    /**
     * Starts from the current date and time, so seconds and milliseconds carry over: picking 8:30
     * at 10:15:42 gives today 08:30:42.
     */
    fun onTimeSelected(hourOfDay: Int, minute: Int) = with(Calendar.getInstance()) {
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minute)
        currentTime.update { timeInMillis }
    }

    fun onSave() {
        viewModelScope.launch {
            val frequency = currentFrequency.value
            // With no time picked, this falls back to the first value of the stored time.
            val time = currentTime.value ?: timeFlow.first()

            val reminder = Reminder(
                frequency = frequency,
                time = time
            )

            preferencesRepository.setReminderFrequency(reminder.frequency)
            preferencesRepository.setReminderTime(reminder.time)

            // The reminder and the flag are set only after both repository calls return.
            newReminder.update { reminder }
            navUpFlag.update { true }
        }
    }
}
