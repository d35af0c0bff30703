/*
 * Builds the screen's state once, at construction, from navigation arguments in the
 * SavedStateHandle and exposes it as a read-only StateFlow.
 */
package com.melmelin.feature.managesubscription.subscriptionshared

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionSharedViewModel @Inject constructor(
    savedState: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SubscriptionSharedUiState())
    val uiState: StateFlow<SubscriptionSharedUiState> = _uiState.asStateFlow()

    init {
        // Both keys must be present; if either is missing, the state keeps its defaults and both
        // avatars stay empty strings.
        savedState.get<String>("userAvatar")?.let { userAvatar ->
            savedState.get<String>("followerAvatar")?.let { followerAvatar ->
                _uiState.value = SubscriptionSharedUiState(userAvatar, followerAvatar)
            }
        }
    }
}
