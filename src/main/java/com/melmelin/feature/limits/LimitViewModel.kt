/*
 * Exposes limit-screen state as a StateFlow fed by two long-lived collectors started from init.
 * One watches the stored LIMIT activity and sets isLimitNotificationStored. The other starts only
 * after CheckLimitsUseCase returns Resource.Success, and mirrors the preferences limits map.
 * Adding or removing the limit notification writes the preference flag and inserts or deletes the
 * LIMIT activity, without touching uiState directly, so such changes can only reach uiState
 * through the activity flow.
 */
package com.melmelin.feature.limits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.repository.ActivityRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.CheckLimitsUseCase
import com.melmelin.util.DisplayString
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LimitViewModel @Inject constructor(
    private val activityRepository: ActivityRepository,
    private val preferencesRepository: PreferencesRepository,
    private val checkLimitsUseCase: CheckLimitsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(LimitUiState())
    val uiState: StateFlow<LimitUiState> = _uiState.asStateFlow()

    init {
        checkIfLimitNotificationStored()
        fetchLimits()
    }

    fun fetchLimits() {
        viewModelScope.launch {
            // On any non-success result nothing is collected, so limits keeps its current value,
            // which is an empty map at first.
            checkLimitsUseCase().let { resource ->
                if (resource is Resource.Success) {
                    getLimits()
                }
            }
        }
    }

    fun getLimits() {
        viewModelScope.launch {
            // Each call starts another collector that runs until viewModelScope is cancelled.
            // stateIn turns it into a StateFlow, so an emission equal to the previous value does
            // not trigger an update.
            preferencesRepository.getLimits().stateIn(viewModelScope).collect { limits ->
                _uiState.update {
                    it.copy(limits = limits)
                }
            }
        }
    }

    fun removeLimitNotification() {
        viewModelScope.launch {
            preferencesRepository.setShowLimitNotification(false)
            activityRepository.deleteNotificationByType(ActivityType.LIMIT)
        }
    }

    fun addLimitNotification() {
        viewModelScope.launch {
            preferencesRepository.setShowLimitNotification(true)
            insertLimitNotification()
        }
    }

    /**
     * Suspends until the insert returns. The timestamp is the current epoch milliseconds, the text
     * fields are empty, and the type is ActivityType.LIMIT, the same type the other methods query
     * and delete by.
     */
    suspend fun insertLimitNotification() {
        val activityItem = ActivityItem(
            null,
            DisplayString.RegularString(""),
            null,
            Instant.now().toEpochMilli(),
            null,
            "",
            DisplayString.RegularString(""),
            ActivityType.LIMIT
        )
        activityRepository.insertActivity(activityItem)
    }

    private fun checkIfLimitNotificationStored() {
        viewModelScope.launch {
            activityRepository.getActivityByType(ActivityType.LIMIT).stateIn(viewModelScope).collect { limitNotification ->
                _uiState.update {
                    // Any non-null LIMIT activity counts as stored, and null means none exists.
                    it.copy(isLimitNotificationStored = limitNotification != null)
                }
            }
        }
    }
}
