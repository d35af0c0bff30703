/*
 * Holds the feed screen's loading and error state, optional journal and user ids, and onboarding
 * steps.
 */
package com.melmelin.feature.feed.ui

import com.melmelin.domain.model.OnboardingStep

data class FeedUiState(
  val loading: Boolean = false,
  val error: Throwable? = null,
  val journalId: Long? = null,
  val userId: Long? = null,
  val onboardingCards: List<OnboardingStep> = emptyList()
)
