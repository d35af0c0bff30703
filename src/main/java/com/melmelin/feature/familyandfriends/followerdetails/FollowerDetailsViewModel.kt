/*
 * Backs a follower-details screen by reading a follower item from saved navigation state, deriving
 * two permission flags from it, and sending update and removal requests to the follower
 * repository. Both flags re-query their use cases whenever the saved "follower" entry changes, and
 * they fall back to false for invitees or when no entry exists. Each action first puts the UI
 * state into loading and clears its flags. It then launches a coroutine that records either the
 * matching success flag or the repository's exception.
 */
package com.melmelin.feature.familyandfriends.followerdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.domain.model.FollowerDisplayItem
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.follower.GetIsFollowerJoHoUseCase
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FollowerDetailsViewModel @Inject constructor(
    private val followerRepository: FollowerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    private val getIsFollowerJoHoUseCase: GetIsFollowerJoHoUseCase,
    private val savedState: SavedStateHandle
) : ViewModel() {
    /**
     * Only this class writes the screen state; the UI reads the read-only view exposed as uiState.
     */
    private val _uiState = MutableStateFlow(FollowerDetailsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds false until it is collected, and also for an invitee or a missing saved follower;
     * otherwise it mirrors the use case for the item's journalId. WhileSubscribed(5000) keeps the
     * upstream running for 5 s after the last collector leaves, so a brief gap such as a rotation
     * does not restart the query.
     */
    val isAtLeastCoho: StateFlow<Boolean> =
        savedState.getStateFlow<FollowerDisplayItem?>("follower", null)
            .flatMapLatest {
                it?.let {
                    if (it.isInvitee) {
                        flowOf(false)
                    } else {
                        getIsAtLeastCohoUseCase(it.journalId)
                    }
                } ?: flowOf(false)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Built the same way as isAtLeastCoho, but it passes both journalId and followerUserId to the
     * ownership use case, and an invitee is always reported as not the owner.
     */
    val isJournalOwner: StateFlow<Boolean> =
        savedState.getStateFlow<FollowerDisplayItem?>("follower", null)
            .flatMapLatest {
                it?.let {
                    if (it.isInvitee) {
                        flowOf(false)
                    } else {
                        getIsFollowerJoHoUseCase(
                            journalId = it.journalId,
                            followerUserId = it.followerUserId
                        )
                    }
                } ?: flowOf(false)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Uses the journalId the caller passes in, whereas the two removal methods read the current
     * journal from preferences.
     */
    fun updateInvitee(
        journalId: Long,
        inviteeId: Long,
        body: UpdateFollowerPayload
    ) {
        // Both success flags are cleared before the request, so a collector that reacts to a true
        // flag cannot mistake the previous action's outcome for this one.
        _uiState.update {
            it.copy(loading = true, error = null, updateSuccessful = false, removalSuccessful = false)
        }
        viewModelScope.launch {
            when (val result =
                followerRepository.updateInvitee(journalId, inviteeId, body)) {
                is Resource.Success -> {
                    _uiState.update {
                        it.copy(loading = false, error = null, updateSuccessful = true, removalSuccessful = false)
                    }
                }

                is Resource.Error -> {
                    _uiState.update {
                        it.copy(loading = false, error = result.exception, updateSuccessful = false, removalSuccessful = false)
                    }
                }
            }
        }
    }

    /**
     * Follows the same state sequence as updateInvitee: loading, then either updateSuccessful =
     * true or the repository's exception in error.
     */
    fun updateFollower(
        journalId: Long,
        followerId: Long,
        body: UpdateFollowerPayload
    ) {
        _uiState.update {
            it.copy(loading = true, error = null, updateSuccessful = false, removalSuccessful = false)
        }
        viewModelScope.launch {
            when (val result =
                followerRepository.updateFollower(journalId, followerId, body)) {
                is Resource.Success -> {
                    _uiState.update {
                        it.copy(loading = false, error = null, updateSuccessful = true, removalSuccessful = false)
                    }
                }

                is Resource.Error -> {
                    _uiState.update {
                        it.copy(loading = false, error = result.exception, updateSuccessful = false, removalSuccessful = false)
                    }
                }
            }
        }
    }

    fun removeInvitee(inviteeId: Long) {
        _uiState.update {
            it.copy(loading = true, error = null, updateSuccessful = false, removalSuccessful = false)
        }
        viewModelScope.launch {
            // Takes only the first value of the current-journal flow; if that value is null or the
            // flow ends without emitting, 0L is sent as the journal id.
            val currentJoId = preferencesRepository.getCurrentJournal().firstOrNull() ?: 0L
            when (val result =
                followerRepository.deleteInvitee(currentJoId, inviteeId)) {
                is Resource.Success -> {
                    // A removal sets only removalSuccessful, so the UI can tell a finished removal
                    // apart from a finished update.
                    _uiState.update {
                        it.copy(loading = false, error = null, updateSuccessful = false, removalSuccessful = true)
                    }
                }

                is Resource.Error -> {
                    _uiState.update {
                        it.copy(loading = false, error = result.exception, updateSuccessful = false, removalSuccessful = false)
                    }
                }
            }
        }
    }

    /**
     * Works like removeInvitee, resolving the journal from preferences, but calls deleteFollower
     * with the follower id.
     */
    fun removeFollower(followerId: Long) {
        _uiState.update {
            it.copy(loading = true, error = null, updateSuccessful = false, removalSuccessful = false)
        }
        viewModelScope.launch {
            val currentJoId = preferencesRepository.getCurrentJournal().firstOrNull() ?: 0L
            when (val result = followerRepository.deleteFollower(currentJoId, followerId)) {
                is Resource.Success -> {
                    _uiState.update {
                        it.copy(loading = false, error = null, updateSuccessful = false, removalSuccessful = true)
                    }
                }

                is Resource.Error -> {
                    // On failure, loading ends with the exception stored in error and both success
                    // flags false, so the screen can show the error without leaving.
                    _uiState.update {
                        it.copy(loading = false, error = result.exception, updateSuccessful = false, removalSuccessful = false)
                    }
                }
            }
        }
    }
}
