/*
 * Mirrors the view model's onboarding cards into the fragment's list and adapter once emissions
 * settle.
 */
package com.melmelin.feature.feed.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class FeedOnboardingCollector(private val fragment: FeedFragment) {
    suspend fun collectOnboardingCards() {
        fragment.viewModel.onboardingCards
            .debounce(500)
            .collectLatest { steps ->
                fragment.onboardingCards.clear()
                // The list is replaced, not appended to, and it still updates while the adapter is
                // null.
                fragment.onboardingCards.addAll(steps)
                fragment.feedAdapter?.updateOnboardingList(steps)
            }
    }
}
