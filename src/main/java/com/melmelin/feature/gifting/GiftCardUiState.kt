/*
 * Holds the gift-card screen state, with the premium flag defaulting to false.
 */
package com.melmelin.feature.gifting

data class GiftCardUiState(
    val isUserPremium: Boolean = false
)
