/*
 * Partial state for a completed onboarding action; the reducer clears error and loading.
 */
package com.melmelin.feature.onboarding

class OnboardingSuccessViewState : OnboardingViewState()
