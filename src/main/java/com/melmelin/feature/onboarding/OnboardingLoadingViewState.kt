/*
 * Partial onboarding state carrying a possibly null loading flag.
 */
package com.melmelin.feature.onboarding

class OnboardingLoadingViewState(val loading: Boolean?) : OnboardingViewState()
