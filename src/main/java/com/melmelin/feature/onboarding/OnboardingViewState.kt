/*
 * Sealed root of the partial states, so the presenter's reducer `when` stays exhaustive.
 */
package com.melmelin.feature.onboarding

sealed class OnboardingViewState
