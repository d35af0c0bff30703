/*
 * Supplies the followers matching a set of user ids within one journal, read from saved state, as
 * a StateFlow that a screen can collect.
 */
package com.melmelin.feature.daymoment.user

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.model.Follower
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DayMomentUserViewModel @Inject constructor(
    private val followerRepository: FollowerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * When the userIds key changes, the inner flow re-subscribes to journalId, and a change to
     * either key cancels the running repository query and starts a new one. A missing key defaults
     * to an empty array or 0L, and a null result becomes an empty list. The flow stays active for
     * 5 seconds after the last collector leaves, for example across a rotation.
     */
    val users: StateFlow<List<Follower>> = savedStateHandle
        .getStateFlow("userIds", longArrayOf())
        .flatMapLatest { userIds ->
            savedStateHandle.getStateFlow("journalId", 0L).flatMapLatest { journalId ->
                followerRepository.getFollowersByIds(journalId, userIds.toList()).map { it.orEmpty() }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )
}
