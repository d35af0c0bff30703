/*
 * Sends an invite that adds a contact as a follower of a journal, and publishes the result as an
 * InviteManuallyUiState StateFlow for the screen to observe. inviteFollower reads the current user
 * id, asks the use case whether this journal allows inviting, builds the invite payloads from the
 * contact and sends them through the follower repository. On success it sets the success flag and
 * can complete an onboarding card; on error it stores the exception. setCaregiver saves a flag to
 * preferences. Both methods run their work in viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.melmelin.feature.familyandfriends.invitemanually

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Contact
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.completeOnboardingCard
import com.melmelin.feature.familyandfriends.mapToInvitePayload
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InviteManuallyViewModel @Inject constructor(
    private val followerRepository: FollowerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val userRepository: UserRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    private val onboardingCardsRepository: OnboardingCardsRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(InviteManuallyUiState())
    val uiState: StateFlow<InviteManuallyUiState> = _uiState.asStateFlow()

    fun inviteFollower(journalId: Long, contact: Contact, onboardingCardId: Long) {
        viewModelScope.launch {
            // If the user flow is empty or has no user, 0L is used as the user id in the payloads.
            val userId = userRepository.getUserFlow().firstOrNull()?.userId ?: 0L
            // first() suspends until the use case emits a value. If that value is false, no
            // request is sent and the state stays as it was.
            val isInvitePermitted = getIsAtLeastCohoUseCase(journalId).first()
            if (isInvitePermitted) {
                val invitePayloads = contact.mapToInvitePayload(journalId, userId)
                val response = followerRepository.createNewInvitee(journalId, invitePayloads)
                // A response that is neither Success nor Error leaves the state unchanged.
                if (response is Resource.Success) {
                    // update applies the copy atomically, so it cannot overwrite a concurrent
                    // state change.
                    _uiState.update { it.copy(loading = false, error = null, invitedSuccessfully = true) }
                    // Complete onboarding card.
                    if (onboardingCardId != 0L) {
                        completeOnboardingCard(onboardingCardId, onboardingCardsRepository)
                    }
                } else if (response is Resource.Error) {
                    _uiState.update { it.copy(loading = false, error = response.exception, invitedSuccessfully = false) }
                }
            }
        }
    }

    fun setCaregiver(fromManual: Boolean) {
        viewModelScope.launch {
            preferencesRepository.setCaregiverFromManualInvitation(fromManual)
        }
    }
}
