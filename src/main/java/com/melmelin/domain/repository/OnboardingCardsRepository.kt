/*
 * Declares the onboarding card contract. Suspend calls change or fetch cards, while getItems and
 * getOnboardingSteps return Flows of card lists for observers. Calls that mark cards completed or
 * ignored, or refresh them, return a Resource instead of a bare value.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.domain.model.OnboardingStep
import kotlinx.coroutines.flow.Flow

interface OnboardingCardsRepository {

    suspend fun setCardViewed(isViewed: Boolean, cardId: Long)
    fun getItems(): Flow<List<OnboardingStep>>
    /**
     * The nullable result leaves callers to handle a name that matches no card.
     */
    suspend fun getCardByAttributeName(attributeName: String): OnboardingStep?
    suspend fun clearAll()
    suspend fun clearViewedCards()

    suspend fun getNetworkOnboardingCards()
    suspend fun removeItem(id: Long)
    suspend fun restoreItem(itemId: Long)
    fun getOnboardingSteps(): Flow<List<OnboardingStep>>
    suspend fun markCardCompleted(cardId: Long): Resource<GenericPostResponse>
    suspend fun markCardIgnored(card: OnboardingStep): Resource<GenericPostResponse>
    suspend fun refreshNetworkOnboardingCards(): Resource<List<OnboardingStep>>


}
