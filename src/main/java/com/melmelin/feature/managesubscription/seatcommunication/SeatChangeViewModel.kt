/*
 * Builds the seat-change screen state by loading the current user from the repository and two
 * shared-user values from saved navigation state, then publishing all three together as one
 * snapshot through a read-only StateFlow.
 */
package com.melmelin.feature.managesubscription.seatcommunication

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SeatChangeViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Collectors first receive a default SeatChangeUiState and get the loaded values only after
     * the init coroutine finishes.
     */
    private val _uiState = MutableStateFlow(SeatChangeUiState())
    val uiState: StateFlow<SeatChangeUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // All three lookups run concurrently before the state is updated.
            val currentUser = async { userRepository.getUser() }
            // If the key is absent, the flow yields an empty string; first() takes the current
            // value and does not wait for later changes.
            val sharedUserName = async { savedState.getStateFlow("sharedUserName", "").first() }
            val sharedUserAvatarUrl = async { savedState.getStateFlow("sharedUserAvatarUrl", "").first() }
            _uiState.update {
                it.copy(
                    user = currentUser.await(),
                    sharedUserName = sharedUserName.await(),
                    sharedUserAvatarUrl = sharedUserAvatarUrl.await(),
                )
            }
        }
    }
}
