/*
 * Loads the seat-eligible followers once, when the view model is created, and publishes the
 * outcome as a read-only StateFlow of ShareSeatUiState. The lookup runs in viewModelScope, so it
 * is cancelled together with the view model.
 */
package com.melmelin.feature.managesubscription.seatcommunication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShareSeatViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : ViewModel() {
    /**
     * Starts with hasFollowers null, so observers can tell "not yet known" apart from "none".
     */
    private val _uiState = MutableStateFlow(ShareSeatUiState())
    val uiState: StateFlow<ShareSeatUiState> = _uiState.asStateFlow()

    init {
        checkFollowers()
    }

    private fun checkFollowers() {
        viewModelScope.launch {
            val resource = repository.getSeatEligibleFollowers()
            if (resource is Resource.Success) {
                // A null list and an empty list both count as no followers.
                val hasFollowers = resource.data.orEmpty().isNotEmpty()
                _uiState.update {
                    it.copy(
                        loading = false,
                        hasFollowers = hasFollowers,
                        error = null
                    )
                }
            } else if (resource is Resource.Error) {
                // hasFollowers keeps its previous value on error, and any Resource other than
                // Success or Error leaves the state untouched.
                _uiState.update {
                    it.copy(
                        loading = false,
                        error = resource.exception
                    )
                }
            }

        }
    }
}
