/*
 * Redeems a gift code through the gifting repository and publishes progress through a state flow.
 * Loading turns on before the request, then turns off together with the stored result.
 */
package com.melmelin.feature.gifting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.payload.GiftingRedeemPayload
import com.melmelin.domain.repository.GiftingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RedeemGiftViewModel @Inject constructor(
    private val giftingRepository: GiftingRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(RedeemUiState())
    val uiState = _uiState.asStateFlow()

    fun redeemGift(code: String) {
        viewModelScope.launch {
            // The payload build, the repository call and both state writes all run on the IO
            // dispatcher. MutableStateFlow accepts value writes from any thread.
            withContext(Dispatchers.IO) {
                val redeemGiftRequest = GiftingRedeemPayload(code)
                _uiState.value = _uiState.value.copy(loading = true)
                val redeemResult = giftingRepository.redeemGift(redeemGiftRequest)
                // Both fields change in one copy, so observers see loading end and the new result
                // in the same emission.
                _uiState.value = _uiState.value.copy(loading = false, redeemResult = redeemResult)
            }
        }
    }
}
