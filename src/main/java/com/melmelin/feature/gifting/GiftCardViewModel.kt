/*
 * Exposes a state flow whose isUserPremium flag is filled from subscription checks. It starts as a
 * default GiftCardUiState and changes only when checkUserSubscription runs.
 */
package com.melmelin.feature.gifting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.extension.isLegacyPremiumUser
import com.melmelin.extension.isNotGiftedUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GiftCardViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(GiftCardUiState())
    val uiState = _uiState.asStateFlow()

    fun checkUserSubscription() {
        viewModelScope.launch {
            // The user counts as premium when either check is true. Because || short-circuits, the
            // legacy check runs only when the first check returns false.
            _uiState.update { it.copy(isUserPremium = subscriptionRepository.isNotGiftedUser() || subscriptionRepository.isLegacyPremiumUser()) }
        }
    }
}
