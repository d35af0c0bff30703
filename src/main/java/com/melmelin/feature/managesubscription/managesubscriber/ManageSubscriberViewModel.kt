/*
 * Tracks the state of a screen that removes one caregiver's shared access. The caregiver comes
 * from saved navigation state and is copied into uiState once at start-up. removeSharedAccess
 * turns loading on, asks the repository to unassign the seat, then records the error or clears it.
 * On success it sends a one-time event for the screen.
 */
package com.melmelin.feature.managesubscription.managesubscriber

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Caregiver
import com.melmelin.domain.repository.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ManageSubscriberViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val repository: SubscriptionRepository
) : ViewModel() {

    companion object {
        /**
         * Key under which the caregiver is read from SavedStateHandle.
         */
        const val MANAGE_SUBSCRIBER_ARGUMENT = "caregiver"
    }

    private val _uiState = MutableStateFlow(ManageSubscriberUiState())
    val uiState: StateFlow<ManageSubscriberUiState> = _uiState.asStateFlow()

    private val caregiver: StateFlow<Caregiver?> = savedState.getStateFlow(
        MANAGE_SUBSCRIBER_ARGUMENT, null
    )

    /**
     * With the default rendezvous capacity, send suspends until a collector receives, so each
     * success is delivered once and never replayed.
     */
    private val removalSuccessChannel = Channel<Unit>()
    val removalSuccessFlow: Flow<Unit> = removalSuccessChannel.receiveAsFlow()

    /**
     * Copies only the caregiver value present at creation; later saved-state changes are not
     * pushed into uiState.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(caregiver = caregiver.value)
            }
        }
    }

    fun removeSharedAccess() {
        viewModelScope.launch {
            // With no caregiver, nothing runs and loading stays false.
            val current = caregiver.value ?: return@launch
            _uiState.update { it.copy(loading = true) }
            when (
                val result = repository.unAssignSeat(current.id)
            ) {
                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = result.exception) }
                }
                is Resource.Success -> {
                    _uiState.update { it.copy(loading = false, error = null) }
                    removalSuccessChannel.send(Unit)
                }
            }
        }
    }
}
