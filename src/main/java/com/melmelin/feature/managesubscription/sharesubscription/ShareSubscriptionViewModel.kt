/*
 * Loads the followers eligible for a subscription seat when created and publishes them, with
 * loading and error flags, through one state flow. It also assigns a seat to a chosen follower and
 * stores whether the caregiver came from a manual invitation. Repository calls return a Resource,
 * and each outcome becomes a state update. One-off events travel through rendezvous channels
 * exposed as flows, so each value reaches one collector, and a send waits until that collector
 * receives it. Preference values are read synchronously with runBlocking.
 */
package com.melmelin.feature.managesubscription.sharesubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Caregivers
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ShareSubscriptionViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ShareSubscriptionUiState())
    val uiState: StateFlow<ShareSubscriptionUiState> = _uiState.asStateFlow()

    /**
     * With no buffer, send suspends the loading coroutine until the screen collects, so the
     * followers update after it waits as well.
     */
    private val _noEligibleFollowers: Channel<Boolean> = Channel()
    val noEligibleFollowers: Flow<Boolean> = _noEligibleFollowers.receiveAsFlow()

    /**
     * The first value is the current user's medium avatar and the second is the assigned
     * caregiver's; either may be null.
     */
    private val _assignSeatResponse: Channel<Pair<String?, String?>> = Channel()
    val assignSeatResponse: Flow<Pair<String?, String?>> = _assignSeatResponse.receiveAsFlow()

    private val caregiverCheck = preferencesRepository.isCaregiverFromManualInvitation()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        getSeatEligibleFollowers()
    }

    /**
     * Runs only from init, so the list is not reloaded after a seat is assigned. A null payload
     * only clears loading and leaves the followers unchanged.
     */
    private fun getSeatEligibleFollowers() {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            when (val response = subscriptionRepository.getSeatEligibleFollowers()) {
                is Resource.Success -> {
                    val eligibleFollowers = response.data ?: run {
                        _uiState.update { it.copy(loading = false) }
                        return@launch
                    }
                    if (eligibleFollowers.isEmpty()) {
                        _noEligibleFollowers.send(true)
                    }
                    _uiState.update {
                        it.copy(
                            followers = getCaregiversList(eligibleFollowers),
                            loading = false,
                            error = null,
                        )
                    }
                }

                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = response.exception) }
                }
            }
        }
    }

    /**
     * Example: for A and C with null seatGivenBy, B with it set, and the flag true, the first list
     * goes [A, C] to [C, A, C], and distinct keeps first occurrences to give [C, A]; the second
     * list is [B]. If the last entry had seatGivenBy set, it would appear in both lists.
     */
    private fun getCaregiversList(data: List<Caregivers>): Pair<List<Caregivers>, List<Caregivers>> {
        val caregiversList = mutableListOf<Caregivers>()
        val assignedCaregivers = data.filter { it.seatGivenBy == null }
        val unAssignedCaregivers = data.filter { it.seatGivenBy != null }
        caregiversList.addAll(assignedCaregivers)
        // Blocks the coroutine's thread until the preference flow emits its first value.
        val isFromManualInvitation = runBlocking { preferencesRepository.isCaregiverFromManualInvitation().first() }
        // A caregiver invited manually is the last entry and is moved to the top of the list
        if (isFromManualInvitation == true && data.isNotEmpty()) {
            caregiversList.add(0, data.last())
        }

        return Pair(caregiversList.distinct(), unAssignedCaregivers)
    }

    /**
     * Only a success triggers the avatar event, and it first waits for the user lookup.
     */
    fun assignSeat(caregivers: Caregivers) {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            when (val response = subscriptionRepository.assignSeat(caregivers.user.userId)) {
                is Resource.Success -> {
                    val user = userRepository.getUser()
                    _assignSeatResponse.send(Pair(user?.avatars?.medium, caregivers.user.avatars?.medium))
                    _uiState.update { it.copy(loading = false, error = null) }
                }

                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = response.exception) }
                }
            }
        }
    }

    /**
     * The write is not awaited, and the flag is read only while the list is built from init, so
     * only a later instance of this ViewModel sees it.
     */
    fun setCaregiver(fromManual: Boolean) {
        viewModelScope.launch {
            preferencesRepository.setCaregiverFromManualInvitation(fromManual)
        }
    }

    /**
     * Blocks the caller until the current journal preference emits once.
     */
    fun getJournalId() = runBlocking { preferencesRepository.getCurrentJournal().first() }
}
