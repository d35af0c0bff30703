/*
 * Partial onboarding state carrying a possibly null error to show.
 */
package com.melmelin.feature.onboarding

class OnboardingErrorViewState(val error: Throwable?) : OnboardingViewState()
