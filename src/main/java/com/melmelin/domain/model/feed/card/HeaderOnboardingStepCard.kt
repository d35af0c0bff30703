package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

/**
 * Header item at the top of the home feed; the adapter draws it from its onboarding step list.
 */
class HeaderOnboardingStepCard(cardId: String) : FeedItem(cardId) {
    override var type: CardType? = CardType.HEADER_ONBOARDING
}
